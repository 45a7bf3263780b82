/*
 * Closes the dialog whose button was pressed; the favorite-delete confirmation passes it alongside
 * the cancel label.
 */
package c.d.a.favorites;

import android.content.DialogInterface;

import com.jalbenia.hindinews.ui.favorite.FavoriteFragment;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(FavoriteFragment fragment) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
