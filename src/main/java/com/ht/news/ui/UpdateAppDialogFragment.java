/*
 * Two-button prompt: update calls Utils.rateApplication with the host activity, and later only
 * dismisses.
 */
package com.ht.news.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ht.news.R;
import com.ht.news.utils.Utils;

/**
 * Tells that a newer version of the app is out; update opens its store page.
 */
public class UpdateAppDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.update_app_message)
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This runs inside the click, while the dialog's fragment is still
                        // attached, so requireActivity finds the host.
                        Utils.rateApplication(requireActivity());
                    }
                })
                .setNegativeButton(R.string.later, null)
                .create();
    }
}
