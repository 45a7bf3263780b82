/*
 * Builds and shows a two-button dialog in a single call.
 */
package common;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A yes/no question in a dialog.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static AlertDialog showConfirmDialog(Activity activity, String title, String message, String yes,
                                                DialogInterface.OnClickListener onYes, String no, DialogInterface.OnClickListener onNo) {
        // The dialog is already showing when it is returned, so the caller can keep it to dismiss
        // later. A null listener makes its button simply close the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, onYes)
                .setNegativeButton(no, onNo)
                .show();
    }
}
