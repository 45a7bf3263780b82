/*
 * Shadows AppWidgetManager so that updates reach only widgets the test host has placed. An update
 * addressed to a provider is passed on for that provider's placed ids. An update for one id
 * reaches Robolectric's shadow only when that id is among NewAppWidget's placed ids.
 */
package com.jalbenia.hindinews;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The app-widget host as Robolectric plays it, also for what a launcher does beyond it: an update
 * addressed to the provider goes to every widget of that provider, and one for a widget id the
 * host has not placed is dropped.
 */
@Implements(AppWidgetManager.class)
public class HostAppWidgetManager extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }

    @Override
    @Implementation
    protected void updateAppWidget(int appWidgetId, RemoteViews views) {
        // Only NewAppWidget's ids are checked: with id 3 placed, an update for id 5 is dropped.
        for (int placed : getAppWidgetIds(new ComponentName("com.jalbenia.hindinews", NewAppWidget.class.getName()))) {
            if (placed == appWidgetId) {
                super.updateAppWidget(appWidgetId, views);
            }
        }
    }
}
