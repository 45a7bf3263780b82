/*
 * Observes error messages from the related-stories detail flow and shows each one through
 * ImageLoader.showMessage on the detail activity.
 */
package relatedstory;

import androidx.lifecycle.Observer;

import app.util.ImageLoader;

import com.jalbenia.hindinews.ui.relatedstories.RelatedStoriesDetailActivity;

/**
 * A detail fetch failed: its message is shown.
 */
public class ErrorObserver implements Observer<String> {

    public final RelatedStoriesDetailActivity activity;

    public ErrorObserver(RelatedStoriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        ImageLoader.showMessage(activity, message);
    }
}
