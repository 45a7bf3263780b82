/*
 * Observes a loading flag and toggles the detail activity's progress bar to match.
 */
package relatedstory;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.ui.relatedstories.RelatedStoriesDetailActivity;

/**
 * Shows the progress bar while a detail fetch runs.
 */
public class ProgressObserver implements Observer<Boolean> {

    public final RelatedStoriesDetailActivity activity;

    public ProgressObserver(RelatedStoriesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean loading) {
        // Boolean.TRUE.equals treats a null value as not loading, which hides the bar instead of
        // failing on unboxing.
        activity.binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }
}
