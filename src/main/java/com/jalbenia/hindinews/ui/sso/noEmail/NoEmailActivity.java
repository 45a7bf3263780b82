/*
 * Shows a screen whose toolbar up arrow and single action button both close it: the arrow goes
 * through onBackPressed and the button calls finish. The layout's dark-mode flag and the arrow's
 * tint follow the system night mode. The screen is reported as a generic screen view each time it
 * is created.
 */
package com.jalbenia.hindinews.ui.sso.noEmail;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import bindings.ActivityNoEmailBinding;

import com.jalbenia.hindinews.R;

import androidx.appcompat.content.res.AppCompatResources;

import dagger.android.support.DaggerAppCompatActivity;

import utils.ScreenTracker;
import utils.StringUtils;

public class NoEmailActivity extends DaggerAppCompatActivity
{
    public ActivityNoEmailBinding binding;
    public static final int REQUEST_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_email);
        boolean isDarkMode = StringUtils.isNightMode(this);
        binding.setIsDarkMode(isDarkMode);

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(AppCompatResources.getDrawable(this, R.drawable.ic_arrow_back));
        }

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // The tint is applied after setHomeAsUpIndicator so that it acts on the icon the toolbar
        // actually shows: white in dark mode, black otherwise, both blended with SRC_ATOP.
        if (binding.toolbar.getNavigationIcon() != null)
        {
            if (isDarkMode)
                binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            else
                binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }

        binding.actionButton.setOnClickListener(v -> finish());

        ScreenTracker.trackScreen(this, "screen_view_others");
    }
}
