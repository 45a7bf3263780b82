/*
 * Builds a one-button alert from string resources. OK has no listener, so tapping it only
 * dismisses the dialog, and the fragment rebuilds the same dialog after a configuration change.
 */
package com.ht.news.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ht.news.R;

/**
 * Tells that there is no network connection.
 */
public class AlertDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.network_alert_title)
                .setMessage(R.string.network_alert_message)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
