/*
 * Provides a night-mode switch: the switch starts from the value stored by PreferenceManager, and
 * each toggle writes the new value back.
 */
package com.ht.news.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ht.news.R;
import com.ht.news.manager.PreferenceManager;

public class NightModeFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    private Switch mSetNightModeToggleButton;
    private PreferenceManager mPref;
    private boolean isNightModeEnable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nightmode_screen_layout, container, false);
        mPref = PreferenceManager.getInstance(getActivity());
        mSetNightModeToggleButton = (Switch) view.findViewById(R.id.night_mode_switch);
        // Background drawable is set before the listener is attached.
        mSetNightModeToggleButton.setBackgroundResource(R.drawable.switch_thumb);

        isNightModeEnable = mPref.getNightModeEnable();

        if (isNightModeEnable) {
            mSetNightModeToggleButton.setChecked(true);
        } else {
            mSetNightModeToggleButton.setChecked(false);
        }
        // Attached after the initial setChecked, so restoring the saved state does not write it
        // back to preferences.
        mSetNightModeToggleButton.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Matches on the view id, so only the night-mode switch changes the preference; other
        // buttons are ignored.
        switch (compoundButton.getId()) {
            case R.id.night_mode_switch:
                if (isChecked) {
                    mPref.setNightModeEnable(true);
                } else {
                    mPref.setNightModeEnable(false);
                }
                break;
        }
    }
}
