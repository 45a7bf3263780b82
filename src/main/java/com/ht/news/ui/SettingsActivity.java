/*
 * Fills the whole content view with SettingsFragment, starting at the section index from the
 * intent, or 0 when that extra is absent.
 */
package com.ht.news.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The older settings: SettingsFragment's tabbed pages, opened at the entry chosen in the settings
 * drawer ("settings_section", its place in R.array.setting_list).
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a first start; after recreation the fragment manager restores the
        // existing fragment, and a replace would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SettingsFragment.getInstance(getIntent().getIntExtra("settings_section", 0)))
                    .commit();
        }
    }
}
