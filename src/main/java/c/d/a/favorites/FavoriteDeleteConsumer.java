/*
 * Finishes a favorite deletion on the main thread once the database delete emits its result. It
 * closes the progress dialog that FavoriteDeleteDialogListener stored in the one-slot array, then
 * removes the story from the adapter's list and refreshes it. When nothing is left, the fragment
 * switches to its empty view.
 */
package c.d.a.favorites;

import androidx.appcompat.app.AlertDialog;

import app.util.AnalyticsLogger;

import com.jalbenia.hindinews.ui.favorite.FavoriteFragment;

import io.reactivex.functions.Consumer;

public final class FavoriteDeleteConsumer implements Consumer<Integer> {
    public final FavoriteDeleteDialogListener listener;
    public final AlertDialog[] dialogs;
    public final int position;

    public FavoriteDeleteConsumer(FavoriteDeleteDialogListener listener,
                                  AlertDialog[] dialogs, int position) {
        this.listener = listener;
        this.dialogs = dialogs;
        this.position = position;
    }

    @Override
    public final void accept(Integer it) {
        FavoriteDeleteDialogListener deleteListener = this.listener;
        AlertDialog[] progressDialogs = this.dialogs;
        int removedPosition = this.position;
        // Close the progress dialog shown while the story was being deleted
        if (progressDialogs != null && progressDialogs[0] != null) {
            progressDialogs[0].dismiss();
        }

        FavoritesAdapter adapter = deleteListener.fragment.adapter;
        // Removes by index, so this relies on stories being unchanged since the row was bound;
        // e.g. position 2 removes stories[2], which was shown in adapter row 3.
        adapter.stories.remove(removedPosition);
        adapter.notifyDataSetChanged();
        if (adapter.stories.isEmpty()) {
            ((FavoriteFragment) adapter.listener).setEmptyViewVisible(true);
        }

        AnalyticsLogger.logItemEvent(deleteListener.fragment.getActivity(), "SectionPage/फेवरिट", "SectionPage/फेवरिट", "फेवरेट हटाया गया" /*Favorites deleted*/);
    }
}
