/*
 * Confirmation dialog whose yes button finishes the activity hosting it and whose no button only
 * dismisses.
 */
package com.ht.news.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ht.news.R;

/**
 * Asks before leaving the app; yes closes the home screen.
 */
public class AppQuitDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.app_quit_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // requireActivity throws if the fragment is no longer attached; finish
                        // ends only this host activity, not others in the task.
                        requireActivity().finish();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create();
    }
}
