/*
 * Sets up the saved-articles screen. It reads an optional Config from the launching intent and
 * configures the toolbar and the e-paper icon from it. It then adds FavoriteFragment on first
 * creation and logs a page view.
 */
package com.jalbenia.hindinews.ui.favorite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.util.AnalyticsLogger;

import c.d.a.favorites.EpaperClickListener;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Saved articles, readable offline. Hosts FavoriteFragment; the toolbar's e-paper icon is shown
 * only when the config extra carries an e-paper URL (Splash's "read offline" passes no config).
 */
public class FavouriteActivity extends DaggerAppCompatActivity {
    public Config config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        config = getIntent().getParcelableExtra("config");
        // The profile screen's "saved articles" passes the same Config under another key.
        if (config == null) config = getIntent().getParcelableExtra("key_app_config");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.navigation_drawer_saved_article_text);
        }
        View epaper = findViewById(R.id.epaper);
        // Both a config and a non-empty e-paper URL are needed; an empty string hides the icon
        // just as a missing one does.
        if (config != null && !TextUtils.isEmpty(config.getEpaper_url())) {
            epaper.setVisibility(View.VISIBLE);
            epaper.setOnClickListener(new EpaperClickListener(this));
        } else {
            epaper.setVisibility(View.GONE);
        }
        // On recreation the fragment manager restores the existing FavoriteFragment, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.favourite_container, new FavoriteFragment())
                    .commit();
        }
        // Runs on every onCreate, so a rotation logs another page view.
        AnalyticsLogger.logPageView(this, "/favourite");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and returns to whichever screen opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
