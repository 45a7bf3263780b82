/*
 * Sends an event named by the caller, with an empty bundle, through the application's analytics
 * instance. The other three methods are aliases.
 */
package utils;

import android.content.Context;
import android.os.Bundle;

import com.jalbenia.hindinews.AppController;

/**
 * Sends a screen-view event, named by the screen, to the app's analytics instance.
 */
public class ScreenTracker {

    public static void trackScreen(Context context, String screenEvent) {
        // A null context sends nothing; otherwise the application object must be an AppController
        // or the cast throws.
        if (context != null) {
            ((AppController) context.getApplicationContext()).getHiAnalyticsInstance().onEvent(screenEvent, new Bundle());
        }
    }

    public static void logScreen(Context context, String screenEvent) {
        trackScreen(context, screenEvent);
    }

    public static void logScreenView(Context context, String screenEvent) {
        trackScreen(context, screenEvent);
    }

    public static void track(Context context, String screenEvent) {
        trackScreen(context, screenEvent);
    }
}
