/*
 * Fills the RFU activity's list from a LiveData answer, replacing the old rows.
 */
package listing;

import android.view.View;

import androidx.lifecycle.Observer;

import app.util.ImageLoader;

import com.jalbenia.hindinews.pojo.relatednews.RelatedNewsPOJO;
import com.jalbenia.hindinews.ui.rfu.RfuListingActivity;

import java.util.List;

/**
 * Receives the RFU answer: hides the progress view, then shows the stories, or the error message
 * when the request failed (null).
 */
public class ResultObserver implements Observer<List<RelatedNewsPOJO>> {

    public final RfuListingActivity activity;

    public ResultObserver(RfuListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<RelatedNewsPOJO> news) {
        // The progress view is hidden before the null check, so it also goes away on failure.
        activity.binding.progressView.setVisibility(View.GONE);
        if (news == null) {
            // On failure the previous rows stay as they were and the repository's errorMessage is
            // shown.
            ImageLoader.showMessage(activity, activity.viewModel.repository.errorMessage);
            return;
        }
        // Clearing and refilling the activity's own list keeps the adapter bound to the same list
        // object, which notifyDataSetChanged then redraws.
        activity.relatedNews.clear();
        activity.relatedNews.addAll(news);
        activity.adapter.notifyDataSetChanged();
    }
}
