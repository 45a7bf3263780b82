/*
 * Starts an activity and applies the slide transition to that switch.
 */
package com.ht.news.utils;

import android.app.Activity;
import android.content.Intent;

import com.ht.news.R;

/**
 * Starts the old screens with their slide-in transition.
 */
public class ActivityHelper {

    private ActivityHelper() {
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // This has to follow startActivity directly, because it sets the animation for the switch
        // just started.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
