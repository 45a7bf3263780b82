/*
 * Checks the drawer entry that matches the controller's new destination, choosing it by its
 * position among the menu items of group 1. The navigation view is held weakly, so the listener
 * does not keep it alive; once it has been collected, the next destination change unregisters the
 * listener. Destinations other than the news timeline and settings leave the drawer as it is.
 */
package com.jalbenia.hindinews.ui.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationView;
import com.jalbenia.hindinews.R;

import java.lang.ref.WeakReference;

/**
 * Keeps the drawer's check mark on the entry of the shown destination. The news timeline and the
 * settings destinations check the two entries of group 1 (notifications, settings); on the section
 * pager the pager itself moves the check mark. Once the drawer view is gone the listener removes
 * itself from the controller.
 */
public class NavDestinationChangedListener implements NavController.OnDestinationChangedListener {
    /**
     * get() returns null once the drawer view has been collected, and that is the signal to stop
     * listening.
     */
    public final WeakReference<NavigationView> navigationViewRef;
    public final NavController navController;

    public NavDestinationChangedListener(WeakReference<NavigationView> navigationViewRef, NavController navController) {
        this.navigationViewRef = navigationViewRef;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationView navigationView = navigationViewRef.get();
        if (navigationView == null) {
            // Unregistering here stops every later destination change from reaching a listener
            // that has no view left to update.
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        // This is a position counted among the group 1 items only, not among all menu items. The
        // news timeline picks the first of them and settings picks the second.
        int groupIndex;
        if (destination.getId() == R.id.nav_news_timeline) {
            groupIndex = 0;
        } else if (destination.getId() == R.id.nav_setting) {
            groupIndex = 1;
        } else {
            return;
        }
        Menu menu = navigationView.getMenu();
        // Counts group 1 items in menu order until it reaches groupIndex. For settings, the first
        // group 1 item raises found to 1 and the second one is checked. With fewer group 1 items
        // than needed, nothing is checked.
        int found = 0;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getGroupId() == 1) {
                if (found == groupIndex) {
                    item.setChecked(true);
                    return;
                }
                found++;
            }
        }
    }
}
