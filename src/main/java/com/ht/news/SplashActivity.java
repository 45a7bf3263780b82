/*
 * Decides once, from the guide-shown preference, which screen to open, forwards every launch extra
 * to it, and then finishes itself so that back does not return to the splash.
 */
package com.ht.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.ht.news.manager.PreferenceManager;
import com.ht.news.ui.ApplicationGuideStartActivity;
import com.ht.news.ui.HomeActivity;
import com.ht.news.utils.ActivityHelper;

/**
 * Start of the older screens (a push notification opens it): the application guide the first time,
 * the home screen after that. The launch extras (a push's target_uri, story_id ...) go on to the next
 * screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);
        Intent intent = new Intent(this, PreferenceManager.getInstance(this).isGuideShown()
                ? HomeActivity.class : ApplicationGuideStartActivity.class);
        // getExtras is null when the activity is launched without extras, and copying is skipped
        // then.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        ActivityHelper.startActivity(this, intent);
        finish();
    }
}
