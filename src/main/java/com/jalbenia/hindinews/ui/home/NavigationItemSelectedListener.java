/*
 * Turns a drawer tap into an action. The tapped item's id indexes destinationIds and, below
 * sections.size(), the sections list as well. Sections are logged as page views and then go to a
 * browser link, to the news timeline, or to the section pager. The remaining indexes navigate
 * straight to their stored destination. Both arrays are supplied by HomeActivity and must line up
 * index for index with the menu item ids.
 */
package com.jalbenia.hindinews.ui.home;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.util.AnalyticsLogger;
import app.util.CommonMethods;

import com.google.android.material.navigation.NavigationView;
import com.huawei.hms.ads.banner.BannerView;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Section;

import java.util.List;

/**
 * Handles taps on the drawer menu that HomeActivity builds. An item id is an index into
 * destinationIds: the first sections.size() ids are sections, the next two the news timeline and
 * settings actions.
 * - a web-based section (destination 10000) opens its sectionUrl as a TYPE 4 link;
 * - a section of feed type "newstimeline" opens the news timeline;
 * - any other section opens the section pager (nav_section) on that section;
 * - notifications and settings follow their action.
 */
public class NavigationItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Indexed by menu item id, so the menu's ids have to run 0, 1, 2 and so on in the same order
     * as this array.
     */
    public final int[] destinationIds;
    public final List<Section> sections;
    public final HomeActivity activity;
    public final NavController navController;
    public final NavigationView navigationView;
    public final BannerView adView;

    public NavigationItemSelectedListener(int[] destinationIds, List<Section> sections, HomeActivity activity,
                                          NavController navController, NavigationView navigationView, BannerView adView) {
        this.destinationIds = destinationIds;
        this.sections = sections;
        this.activity = activity;
        this.navController = navController;
        this.navigationView = navigationView;
        this.adView = adView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes before any checks, so it closes even for a tap that is rejected below.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        int index = item.getItemId();
        // An id that has no slot in destinationIds returns false, which leaves that item
        // unselected in the drawer.
        if (index < 0 || index >= destinationIds.length) {
            return false;
        }
        int destinationId = destinationIds[index];
        // Ids below sections.size() are sections. With 5 sections, ids 5 and 6 fall through to the
        // news timeline and settings destinations.
        if (index < sections.size()) {
            Section section = sections.get(index);
            if (section == null) {
                return false;
            }
            // The page path is "/" followed by the display name, so a section shown as "Sports"
            // logs "/Sports". It is logged before the web, timeline or pager branch is chosen.
            AnalyticsLogger.logPageView(activity, "/" + section.getDisplayName());
            // Either the reserved destination id or the section's own web flag sends the section
            // outside the graph. Returning false keeps the drawer's check mark where it was,
            // because no destination changed.
            if (destinationId == 10000 || section.isWebBasedSection()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", section.getSectionUrl());
                bundle.putInt("TYPE", 4);
                CommonMethods.openUrl(activity, bundle);
                return false;
            }
            // The feed type is compared without regard to case, so "NewsTimeline" matches as well.
            if ("newstimeline".equalsIgnoreCase(section.getFeedType())) {
                navController.navigate(R.id.action_nav_home_to_nav_news_timeline);
                return true;
            }
            // The pager is rebuilt on the chosen section; the back stack keeps one section pager.
            Bundle args = new Bundle();
            args.putParcelable("section", section);
            NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.nav_section, true).build();
            navController.navigate(R.id.nav_section, args, options);
            return true;
        }
        // Non-section ids use the stored destination or action id as it is, with no arguments and
        // no pop.
        navController.navigate(destinationId);
        return true;
    }
}
