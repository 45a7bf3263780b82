/*
 * Observes the topic-tag LiveData that TopicTagsRepository fills and applies each answer to
 * TopicTagsActivity. The progress bar is hidden for every outcome. A non-zero code shows its
 * message. A successful answer replaces the activity's blockItems and refreshes the adapter.
 */
package topictags;

import android.view.View;

import androidx.lifecycle.Observer;

import app.util.ImageLoader;

import com.jalbenia.hindinews.pojo.topicTag.StoryTagResponsePOJO;
import com.jalbenia.hindinews.ui.topicTags.TopicTagsActivity;

/**
 * Receives the topic tag's answer: hides the progress bar, then either shows the error message or
 * adds the tag's stories to the screen's list.
 */
public class OtpTextWatcher implements Observer<StoryTagResponsePOJO> {

    public final TopicTagsActivity activity;

    public OtpTextWatcher(TopicTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(StoryTagResponsePOJO response) {
        activity.binding.progressBar.setVisibility(View.GONE);
        // The repository's error responses carry the HTTP code, so any non-zero code counts as a
        // failure; a 404 shows CommonUtils' message for 404.
        if (response.getResponceCode() != 0) {
            ImageLoader.showMessage(activity, response.getErrorMessage());
        } else if (response.getContent() != null && response.getContent().getTagItems() != null) {
            // Clearing first makes a repeated answer replace the rows instead of adding
            // duplicates.
            activity.blockItems.clear();
            activity.blockItems.addAll(response.getContent().getTagItems());
            // A full refresh, since the whole list may have changed.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
