/*
 * Hosts the app's main screen: it builds the side drawer from the parcelled config's section list,
 * ties the drawer and action bar to the navigation controller, and on a fresh launch acts on the
 * notification extras carried by the launching intent. onCreate must run before navigateToSection
 * or onBackPressed, because both read config, navigationView, drawerLayout and navController,
 * which onCreate assigns. Drawer item ids, slots in the destination array and positions in the
 * section list share one index space. Back first closes the drawer, then rewinds a section pager
 * to its first page, then asks before exiting.
 */
package com.jalbenia.hindinews.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.customview.widget.Openable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notify.NotificationOpenReporter;
import app.notify.PushContext;
import app.home.listeners.DrawerSearchClickListener;
import app.home.listeners.DrawerFavouriteClickListener;
import app.home.listeners.ExitYesClickListener;
import app.home.listeners.ExitNoClickListener;
import app.home.blocks.HashtagAdapter;
import app.util.AnalyticsLogger;
import app.util.CommonMethods;
import app.util.CommonUtils;
import app.util.DrawerContext;

import com.google.android.material.navigation.NavigationView;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.pojo.config.Hashtag;
import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.ui.section.fragment.SectionFragment;
import com.huawei.hms.ads.banner.BannerView;

import dagger.android.support.DaggerAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class HomeActivity extends DaggerAppCompatActivity {

    public static final int NO_FLAGS = 0;
    public RelativeLayout homeToolbar;
    public RelativeLayout detailToolbar;
    public BannerView adView;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public NavController navController;
    public AppBarConfiguration appBarConfiguration;
    /**
     * Assigned in onCreateOptionsMenu from the inflated action-bar menu; the local of the same
     * name in onCreate is the drawer's settings entry and does not set this field.
     */
    public MenuItem settingsMenuItem;
    /**
     * Read from the launching intent's "config" parcelable in onCreate; its section order fixes
     * the drawer item ids and the first menu positions.
     */
    public AppConfig config;
    /**
     * True while the first page of a bottom section is shown; the bottom-section pager keeps it.
     */
    public static boolean isHomeScreen;
    public ImageView searchIcon;
    public TextView toolbarTitle;
    public RelativeLayout innerToolbar;

    public HomeActivity() {
        new HashSet<>();
    }

    /**
     * Finds the first section whose trimmed id equals sectionId ignoring case, skipping empty ids,
     * then checks that drawer item and hands it on. Only the stored id is trimmed, not the
     * argument. Example: ids "home" and " Sports " with sectionId "sports" give position 1, so
     * drawer item 1 is checked. With no match, a null item is passed to NavigationHelper.navigate.
     */
    public void navigateToSection(String sectionId, int defaultSelectionIndex, Bundle args) {
        List<Section> sections = config.getSectionList();
        int size = sections.size();
        int position = -1;
        for (int index = 0; index < size; index++) {
            String sectionID = sections.get(index).getSectionID();
            if (!TextUtils.isEmpty(sectionID) && sectionID.trim().equalsIgnoreCase(sectionId)) {
                position = index;
                break;
            }
        }
        // Section items were added to the drawer first and in list order, so the menu position is
        // looked up with the section index.
        MenuItem item = position >= 0 ? navigationView.getMenu().getItem(position) : null;
        if (item != null) {
            item.setChecked(true);
        }
        NavigationHelper.navigate(this, item, navController, args, defaultSelectionIndex);
    }

    @Override
    public void onBackPressed() {
        // An open drawer absorbs the back press, and nothing else runs.
        if (drawerLayout.isOpen()) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // Only the section destination gets the pager rewind and the exit prompt; every other
        // destination takes the default back handling.
        if ((this.navController.getCurrentDestination().getId()
                == R.id.nav_section)) {
            // The first child fragment of the nav host is taken as the section fragment, and the
            // cast depends on it being a SectionFragment.
            List fragmentList = this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments();
            SectionFragment sectionFragment = (SectionFragment) fragmentList.get(0);
            // Back on a later pager page returns to page 0 instead of prompting. For example, from
            // page 3 the first press shows page 0 and a second press reaches the exit dialog.
            if ((sectionFragment != null) && sectionFragment.viewPager.getCurrentItem() != 0) {
                sectionFragment.viewPager.setCurrentItem(0);
                return;
            }

            // Logged only when back reaches the exit prompt, not when the pager is rewound.
            AnalyticsLogger.logItemEvent(
                    this,
                    "Back Button",
                    "Clicked",
                    "backbuttonClicked");

            String title = getString(R.string.exit_message_dialog_title);
            String message = getString(R.string.exit_message);
            int appLabel = R.string.ok_string;
            int cancelLabel = R.string.cancel_string;

            ExitYesClickListener yesListener = new ExitYesClickListener(this);
            ExitNoClickListener noListener = new ExitNoClickListener(this);

            // Exiting is left to the dialog's listeners, which receive this activity; this method
            // returns without finishing anything itself.
            CommonMethods.showDialog(this, title, message, appLabel, cancelLabel, yesListener, noListener, true);

        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Removes the inset a Toolbar keeps between the navigation icon and the title, so the
        // title starts right after the drawer toggle.
        toolbar.setContentInsetStartWithNavigation(0);
        setSupportActionBar(toolbar);
        AnalyticsLogger.logPageView(
                this,
                "/Landingpage/" + "होम");

        drawerLayout = findViewById(R.id.drawer_layout);
        homeToolbar = findViewById(R.id.layoutHomeToolbar);
        detailToolbar = findViewById(R.id.layoutDetailToolbar);
        homeToolbar.setVisibility(View.VISIBLE);
        searchIcon = findViewById(R.id.searchIcon);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        innerToolbar = findViewById(R.id.layoutInnerToolbar);
        navigationView = findViewById(R.id.nav_view);
        adView = findViewById(R.id.ad_view);

        // Precondition: the launching intent must carry extras with a "config" parcelable, since
        // getExtras() returns null when there are none.
        config = getIntent().getExtras().getParcelable("config");
        List<Section> sectionList = config.getSectionList();

        NavigationView navView = this.navigationView;
        List<Section> sectionItems = config.getSectionList();

        View headerView = navView.getHeaderView(0);
        RecyclerView hashtagsRsr = headerView.findViewById(R.id.hash_tag_strip_drawer);

        // A null hashtag list leaves the strip as laid out, while an empty list hides it.
        if (config.getHashtags() != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
            ArrayList<Hashtag> hashTagList = (ArrayList<Hashtag>) config.getHashtags();
            hashtagsRsr.removeAllViews();
            if (hashTagList != null && hashTagList.size() > 0) {
                // Hashtags show in a two-column grid.
                hashtagsRsr.setLayoutManager(new GridLayoutManager(this, 2));
                HashtagAdapter hashtagAdapter = new HashtagAdapter(this, hashTagList);
                // The adapter's listener gets the same list plus the drawer, so a tapped hashtag
                // can be handled alongside the drawer.
                hashtagAdapter.listener = new DrawerContext((ArrayList) hashTagList, this, drawerLayout);
                hashtagsRsr.setAdapter(hashtagAdapter);
            } else {
                hashtagsRsr.setVisibility(View.GONE);
            }
        }

        ((LinearLayout) headerView.findViewById(R.id.search_drawer))
                .setOnClickListener(new DrawerSearchClickListener(this));
        ((LinearLayout) headerView.findViewById(R.id.fav_drawer))
                .setOnClickListener(new DrawerFavouriteClickListener(this));

        Menu drawerMenu = navView.getMenu();

        int maxMenu = sectionItems.size();
        // One destination per section, plus notifications and settings
        int[] menuDestinationIDs = new int[maxMenu + 2];

        // A null section gets no menu item, and its slot in menuDestinationIDs stays 0. Later
        // sections still use their own list index as their id.
        for (int index = 0; index < maxMenu; index++) {
            Section sectionItem = sectionItems.get(index);
            if (sectionItem == null) {
                continue;
            }

            int menuDestinationId = R.id.nav_section;

            // The home-feed section is stored on the intent as "section" and keeps the section
            // destination. If several sections are home feeds, the last one stored wins.
            if (sectionItem.isHomeFeedURL()) {
                getIntent().putExtra("section", sectionItem);
            } else if (sectionItem.isWebBasedSection()) {
                menuDestinationId = 10000;
            } else if (sectionItem.getSubcategory() != null) {
                sectionItem.getSubcategory().size();
            }

            menuDestinationIDs[index] = menuDestinationId;

            String menuItemTitle = sectionItem.getDisplayName();

            // The item id is the list index, the same index used for menuDestinationIDs. Group 0
            // holds sections, and group 1 holds the notifications and settings entries.
            MenuItem tempItem = drawerMenu.add(0, index, 0, menuItemTitle);
            tempItem.setCheckable(true);
        }

        // Notifications and settings take the two slots after the sections. With 5 sections they
        // get ids 5 and 6, which fills the array of length 7.
        final int notificationIndex = maxMenu;

        MenuItem notificationsItem =
                drawerMenu.add(1, notificationIndex, 0, getString(R.string.notification));
        menuDestinationIDs[notificationIndex] = R.id.action_nav_home_to_nav_news_timeline;
        notificationsItem.setCheckable(true);
        notificationsItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_notifications));

        final int settingsIndex = maxMenu + 1;

        MenuItem settingsMenuItem =
                drawerMenu.add(1, settingsIndex, 0, getString(R.string.setting));
        menuDestinationIDs[settingsIndex] = R.id.action_nav_home_to_nav_setting;
        settingsMenuItem.setCheckable(true);
        settingsMenuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_settings));

        // Set first menu item as "checked"
        if (drawerMenu.size() > 0) {
            // This checks the first non-null section; if every section is null, it falls on the
            // notifications entry.
            drawerMenu.getItem(0).setChecked(true);
        }

        // Each id in the array is treated as top level, so the action bar shows the drawer toggle
        // there instead of an Up arrow, and setOpenableLayout ties that toggle to drawerLayout.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(menuDestinationIDs);
        builder.setOpenableLayout(drawerLayout);
        appBarConfiguration = builder.build();
        // The nav host fragment exists here because setContentView has already inflated it from
        // the layout.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        CommonUtils.setupBannerAd(adView, false);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // The selection listener receives the destination array and the section list indexed the
        // same way as the menu ids, plus the controller, drawer and ad view.
        navigationView.setNavigationItemSelectedListener(
                new NavigationItemSelectedListener(menuDestinationIDs, sectionList, this, navController, navigationView, adView));

        NavigationView navigationViewWeakRef = navigationView;

        // The destination listener holds the drawer view only through a weak reference.
        navController.addOnDestinationChangedListener(new NavDestinationChangedListener(new WeakReference<NavigationView>(navigationViewWeakRef), navController));

        // On recreation the notification extras were already acted on at first launch, so
        // returning here keeps a restore from reopening a story, URL or timeline.
        if (savedInstanceState != null) {
            return;
        }

        Bundle bundle = getIntent().getExtras();
        // A non-empty notification id is reported on its own thread, so onCreate does not wait for
        // it.
        String notificationId = bundle.getString("notification_id", "");
        if (!TextUtils.isEmpty(notificationId)) {
            PushContext pushContext = new PushContext(this);
            new Thread(new NotificationOpenReporter(pushContext, notificationId)).start();
        }
        boolean hidePhoto = bundle.getBoolean("isHidePhoto", false);
        // A parcelled block item takes priority: it opens the story screen, and all "type"
        // handling below is skipped.
        if (bundle.containsKey("blockItem")) {
            Intent blockItemIntent = CommonMethods.buildStoryIntent(this, 9002,
                    (BlockItem) bundle.getParcelable("blockItem"), 1);
            this.startActivity(blockItemIntent);
        } else {
            String type = bundle.getString("type");
            if (!TextUtils.isEmpty(type)) {
                String eventLabel = "";
                // Types are matched ignoring case, and an unknown type does nothing. Flash and
                // score-card types only log an event.
                if (type.equalsIgnoreCase("flash")
                        || type.equalsIgnoreCase("Score Card")) {
                    eventLabel = "Flash Notification Received";
                    String eventValue = bundle.getString("alert");
                    AnalyticsLogger.logItemEvent(this, "PushNotification", eventLabel, eventValue);
                } else if (type.equalsIgnoreCase("Web View")) {
                    // The URL opens only when present, but the web-notification event is logged
                    // either way, with the same TYPE 4 that the e-paper action uses.
                    String url = bundle.getString("url");
                    if (!TextUtils.isEmpty(url)) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", url);
                        bundle1.putInt("TYPE", 4);
                        CommonMethods.openUrl(this, bundle1);
                    }
                    String eventValue = bundle.getString("alert");
                    AnalyticsLogger.logItemEvent(this, "PushNotification",
                            "Web Notification Received", eventValue);
                } else if (type.equalsIgnoreCase("external")) {
                    String target_uri = bundle.getString("target_uri");
                    if (!TextUtils.isEmpty(target_uri)) {
                        // Failures to open the URI, such as no app able to handle it, are
                        // swallowed so launch goes on.
                        try {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(target_uri));
                            this.startActivity(browserIntent);
                        } catch (Exception ignore) {
                        }
                    }
                } else if (type.equalsIgnoreCase("News Timeline")) {
                    // Navigates by action from the home destination, so this assumes the graph's
                    // start destination is current.
                    navController.navigate(R.id.action_nav_home_to_nav_news_timeline, null, null);
                } else if (type.equalsIgnoreCase("Story")
                        || type.equalsIgnoreCase("video")
                        || type.equalsIgnoreCase("PhotoGallery")) {
                    // Only video logs an event; story and photo-gallery types open without one.
                    if (type.equalsIgnoreCase("video")) {
                        eventLabel = "Video Notification Received";
                        String eventValue = bundle.getString("alert");
                        AnalyticsLogger.logItemEvent(this, "PushNotification",
                                eventLabel, eventValue);
                    }
                    String alert = bundle.getString("alert");
                    String storyId = bundle.getString("story_id");
                    // Passes the raw notification type, alert text and story id, with hidePhoto
                    // defaulting to false when the extra is absent.
                    CommonMethods.openStoryDetail(this, 9002, type, alert, storyId,
                            2, hidePhoto);
                }
            }
        }
    }

    /**
     * Sets the toolbar up for a bottom section (called each time its pages are built): the home bar,
     * whose search icon opens search as the drawer's search entry does.
     */
    public void setupNavigation() {
        homeToolbar.setVisibility(View.VISIBLE);
        detailToolbar.setVisibility(View.GONE);
        innerToolbar.setVisibility(View.GONE);
        searchIcon.setOnClickListener(new DrawerSearchClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 is inspected, and only a cancelled result is logged. Every result
        // still goes to the superclass, so fragments get their results.
        if (requestCode == 1001) {
            if (resultCode == RESULT_CANCELED) {
                Log.d("TAG", "" +
                        "Update flow failed! Result code: " + resultCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The menu must define action_settings with an action view, because its click handling is
        // attached to that view rather than to the item.
        settingsMenuItem = menu.findItem(R.id.action_settings);

        View menuItem = settingsMenuItem.getActionView();
        ImageView epaper = menuItem.findViewById(R.id.epaper);

        // A tap opens a fixed e-paper address through openUrl with TYPE 4.
        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 4);
                bundle.putString("url", "https://epaper.newspaper.example/");
                CommonMethods.openUrl(HomeActivity.this, bundle);
            }
        });
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Up is offered to NavigationUI first: on a top-level destination it opens the drawer, and
        // otherwise it pops the stack. The default handling runs only when that declines.
        boolean handled = NavigationUI.navigateUp(navController, this.appBarConfiguration);

        if (!handled) {
            if (!super.onSupportNavigateUp()) {
                return false;
            }
        }

        return true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Invalidating on each resume makes onCreateOptionsMenu run again, so the action view and
        // its click listener are set anew.
        this.invalidateOptionsMenu();
    }
}
