/*
 * Reuses the settings web page fragment inside the sign-in flow, replacing only the view creation
 * step.
 */
package com.jalbenia.hindinews.ui.sso.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.settings.SettingWebPageFragment;

/**
 * The settings web page (terms of use, privacy policy: the "web_url" argument) inside the sign-in
 * activity, which keeps its own toolbar; the settings screen's version switches the home
 * activity's toolbars.
 */
public class SsoSettingWebPageFragment extends SettingWebPageFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated into the binding field inherited from SettingWebPageFragment, with
        // attachToRoot false, and its root is returned. All other lifecycle methods are inherited
        // unchanged.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_web_page, container, false);
        return binding.getRoot();
    }
}
