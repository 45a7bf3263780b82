/*
 * Dismisses whichever dialog it is attached to and does nothing else; the index of the pressed
 * button is not read.
 */
package logout;

import android.content.DialogInterface;

/**
 * "No" in the logout dialog: it only closes.
 */
public class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
