/*
 * Shows the explore-apps screen inside HomeActivity and turns three app tiles into links. When the
 * view is created it reads the config JSON cached in preferences under "config" and parses it with
 * Gson. For each of the three cross-app download URLs that is non-empty, it attaches a click
 * listener that opens the URL with an ACTION_VIEW intent. The lifecycle overrides swap the host's
 * toolbars, clear the options menu and report foreground changes to comScore.
 */
package com.jalbenia.hindinews.ui.exploreapps;

import json.GsonParser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.crossapp.CrossAppDownloadURLs;
import com.jalbenia.hindinews.ui.home.HomeActivity;

import databinding.ExploreAppsBinding;

import base.BaseFragment;

import utils.ScreenTracker;
import utils.PreferenceStore;
import utils.StringUtils;

public class ExploreAppsFragment extends BaseFragment {
    public Context context;
    public ExploreAppsBinding binding;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Context applicationContext = requireContext();
        this.context = applicationContext;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears every item added to the menu, including the superclass's, so this screen shows no
        // option entries; setHasOptionsMenu(true) in onCreateView is what makes this callback run
        // at all.
        menu.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_explore_apps, container, false, null);
        View view = binding.getRoot();
        ((HomeActivity) getActivity()).homeToolbar.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).innerToolbar.setVisibility(View.VISIBLE);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String strconfig = PreferenceStore.getString(context, "config");
        Config config = (Config) GsonParser.fromJson(Config.class, strconfig);
        // With no cached config, or no cross-app block in it, no listener is attached and the
        // tiles do nothing when tapped.
        if (config != null && config.getCrossAppDownloadUrls() != null) {
            CrossAppDownloadURLs crossAppDownloadUrls = config.getCrossAppDownloadUrls();
            String htDownloadUrl = crossAppDownloadUrls.getHTDownloadURL();
            String lmDownloadURL = crossAppDownloadUrls.getLMDownloadURL();
            String healthshotDownloadURL = crossAppDownloadUrls.getHealthshotDownloadURL();
            // A null or empty URL leaves that tile without a listener, so no intent with an empty
            // URI is ever started.
            if (StringUtils.isNotEmpty(htDownloadUrl)) {
                binding.htAppView.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(htDownloadUrl));
                    startActivity(intent);
                });
            }
            if (StringUtils.isNotEmpty(lmDownloadURL)) {
                binding.lmAppView.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(lmDownloadURL));
                    startActivity(intent);
                });
            }
            if (StringUtils.isNotEmpty(healthshotDownloadURL)) {
                binding.healthshotAppView.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(healthshotDownloadURL));
                    startActivity(intent);
                });
            }
        }
        ScreenTracker.trackScreen(getContext(), "screen_view_others");
    }
}
