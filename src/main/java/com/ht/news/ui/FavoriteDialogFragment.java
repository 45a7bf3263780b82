/*
 * One-button notice built from string resources. OK has no listener, so it only dismisses, and the
 * fragment rebuilds the same dialog after a configuration change.
 */
package com.ht.news.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ht.news.R;

/**
 * Tells that the favourites are full, so nothing more can be saved until one is removed.
 */
public class FavoriteDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.favorite_title)
                .setMessage(R.string.favorite_full_message)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
