/*
 * Dismisses the snackbar it was built with on each click; the fragment argument is accepted but
 * not stored.
 */
package app.story.detail;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class UndoClickListener implements View.OnClickListener {
    public final Snackbar snackbar;

    public UndoClickListener(StoryDetailFragment fragment, Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
