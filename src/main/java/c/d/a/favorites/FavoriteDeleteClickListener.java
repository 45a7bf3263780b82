/*
 * Handles a tap on a favorite row's delete button by showing a confirmation dialog. The adapter's
 * listener is cast to FavoriteFragment, so the adapter must be built with that fragment.
 * Confirming hands the story and its index to FavoriteDeleteDialogListener, which starts the
 * delete; cancelling only dismisses the dialog.
 */
package c.d.a.favorites;

import android.view.View;

import app.util.CommonMethods;

import app.story.model.Story;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.favorite.FavoriteFragment;

public class FavoriteDeleteClickListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    public final int position;
    public final Story story;

    public FavoriteDeleteClickListener(FavoritesAdapter adapter,
                                  int position, Story story) {
        this.adapter = adapter;
        this.position = position;
        this.story = story;
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException if the adapter was given any other FavoriteActionListener.
        FavoriteFragment fragment = (FavoriteFragment) adapter.listener;
        // Nothing is shown while fragment.getActivity() is null. position is the story index, not the
        // adapter row.
        if (fragment.getActivity() != null) {
            CommonMethods.showDialog(fragment.getActivity(), fragment.getString(R.string.navigation_drawer_saved_article_text),
                fragment.getString(R.string.favorite_delete), R.string.ok_string, R.string.cancel_string,
                new FavoriteDeleteDialogListener(fragment, story, position), new DismissDialogListener(fragment), Boolean.TRUE);
        }
    }
}
