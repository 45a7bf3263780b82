/*
 * Handles every drawer or hashtag navigation: it closes the drawer, navigates, and then titles the
 * action bar after the drawer entry.
 */
package com.jalbenia.hindinews.ui.home;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

/**
 * Opens a destination of the home graph for a drawer entry or a hashtag.
 */
public class NavigationHelper {

    /**
     * item is the drawer entry that stands for the destination, or null when none does. With an
     * item its title is shown in the action bar. destinationId is the graph destination (for
     * example nav_section_item_hashtag) and args its arguments. A destination already on top is
     * replaced rather than stacked a second time.
     */
    public static void navigate(HomeActivity activity, MenuItem item, NavController navController, Bundle args, int destinationId) {
        // A null drawerLayout is skipped, so activities without a drawer can call this as well.
        if (activity.drawerLayout != null && activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        }
        NavOptions.Builder options = new NavOptions.Builder();
        // Popping the destination inclusively before navigating to it again leaves one copy on the
        // back stack. Opening hashtag B while hashtag A is shown leaves only B, with B's args.
        if (navController.getCurrentDestination() != null
                && navController.getCurrentDestination().getId() == destinationId) {
            options.setPopUpTo(destinationId, true);
        }
        navController.navigate(destinationId, args, options.build());
        // A hashtag passes no item, so the current title is kept.
        if (item != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(item.getTitle());
        }
    }
}
