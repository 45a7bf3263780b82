/*
 * Builds HomeActivity from the intent that ShellTestSupport.homeIntentFromSplash produces, with
 * the stub server running. It then adds a BottomSectionFragment over android.R.id.content with a
 * bottom_section_index argument and checks the pager, tabs, city selector, drawer header and
 * toolbar. What each index means comes from the stored config: 0 is the news section and 1 the
 * city section. State the fragment reads is seeded before the activity is built. That state is the
 * stored city list and notification URL, and the deep-link flag together with the deep-link extras
 * on the home intent.
 */
package com.jalbenia.hindinews.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.pojo.config.SubSection;
import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.section.fragment.BottomSectionFragment;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterActivity;
import com.jalbenia.hindinews.ui.state.StateActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.PreferenceStore;

/** The bottom-navigation section pager, hosted in the home screen that Splash opens. */
@RunWith(RobolectricTestRunner.class)
public class BottomSectionFragmentTest {
    private StubServerProcess server;
    private Intent home;

    @Before
    public void start() throws Exception {
        server = new StubServerProcess().start();
        // A fresh home intent is made for every test, so extras one test adds do not carry over to
        // the next.
        home = ShellTestSupport.homeIntentFromSplash();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * idleFor advances the paused main looper by 100 ms and runs the tasks that fall due, so work
     * posted by a commit or a page change takes effect before the next assertion.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private BottomSectionFragment host(HomeActivity activity, int index) {
        BottomSectionFragment fragment = new BottomSectionFragment();
        Bundle args = new Bundle();
        args.putInt("bottom_section_index", index);
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously; settle then runs whatever its creation
        // posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    /**
     * Builds a city entry with only an id, a display name and a feed URL, enough for it to appear
     * as a pager tab.
     */
    private static SubSection city(String id, String name) {
        SubSection city = new SubSection();
        city.setSectionID(id);
        city.setDisplayName(name);
        city.setFeedURL("");
        return city;
    }

    @Test
    public void showsTheConfigsBottomSectionAsPagesWithTabs() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        BottomSectionFragment fragment = host(activity, 0);

        // Index 0 resolves to the news section, whose two subsections become two pages and two
        // tabs.
        assertEquals("news", fragment.section.getSectionID());
        assertEquals(2, fragment.binding.viewPager.getAdapter().getItemCount());
        assertEquals(2, fragment.binding.tabLayout.getTabCount());
        assertEquals("देश", fragment.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("दुनिया", fragment.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals(View.GONE, fragment.binding.citySelector.getVisibility());
        assertEquals(View.VISIBLE, activity.searchIcon.getVisibility());
        assertEquals(View.GONE, activity.toolbarTitle.getVisibility());
        // isHomeScreen is a static flag: true while the first page shows, and expected false once
        // page 1 is selected.
        assertTrue(HomeActivity.isHomeScreen);

        // Passing false switches the page without smooth scrolling; settle then runs the
        // page-change callbacks.
        fragment.binding.viewPager.setCurrentItem(1, false);
        settle();
        assertFalse(HomeActivity.isHomeScreen);
        assertEquals(Arrays.asList(0, 1), fragment.getRashiList());

        // The drawer header offers sign-in to a signed-out user.
        assertEquals("साइन इन करें", fragment.userNameView.getText().toString());
        fragment.userNameView.performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginOrRegisterActivity.class.getName(), signIn.getComponent().getClassName());
        // The extra defaults to true here, so the assertion passes only if the activity was
        // started with isUserLogin present and false.
        assertFalse(signIn.getBooleanExtra("isUserLogin", true));

        // The toolbar's search icon opens search.
        activity.searchIcon.performClick();
        settle();
        // The search icon navigates through the activity's navController and does not start a
        // separate activity.
        assertEquals(com.jalbenia.hindinews.R.id.nav_search, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void theCitySectionPagesTheStoredCitiesAndItsSelectorOpensTheChooser() throws Exception {
        // Two cities are stored, so the city section gets two tabs in this order: lucknow first,
        // patna second.
        PreferenceStore.putList(org.robolectric.RuntimeEnvironment.getApplication(),
                "CITY_LIST", new ArrayList<>(Arrays.asList(city("lucknow", "लखनऊ"), city("patna", "पटना"))));
        // Here the value comes before the key, so the URL is stored under city_notification_url;
        // its city=patna parameter is what should select patna's tab.
        PreferenceStore.putString(org.robolectric.RuntimeEnvironment.getApplication(),
                "https://feed.example/news?x=1&city=patna", "city_notification_url");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The hidden explore tab is left out, so index 1 is the city section.
        BottomSectionFragment fragment = host(activity, 1);

        assertEquals("89001", fragment.section.getSectionID());
        assertEquals(2, fragment.binding.tabLayout.getTabCount());
        assertEquals("पटना", fragment.binding.tabLayout.getTabAt(1).getText().toString());
        // patna is at position 1 in the stored list, so both cityIndex and the pager's current
        // item are expected to be 1.
        assertEquals(1, fragment.cityIndex);
        assertEquals(1, fragment.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, fragment.binding.citySelector.getVisibility());

        fragment.binding.citySelector.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(StateActivity.class.getName(), chooser.getComponent().getClassName());
        // The chooser receives the stub server's states feed as its sectionFeedUrl extra.
        assertEquals(ShellTestSupport.server(server, "/mobile/api/android/states"), chooser.getStringExtra("sectionFeedUrl"));
    }

    @Test
    public void anActiveDeepLinkOpensTheSubsectionItNames() throws Exception {
        PreferenceStore.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), Boolean.TRUE, "DeeplinkActive");
        // The flag and the deeplinksection and deeplinkUrl extras are all set before the activity
        // is built, so the fragment reads them when it is hosted.
        home.putExtra("deeplinksection", "/world/asia").putExtra("deeplinkUrl", "https://www.news.example/world/asia");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        BottomSectionFragment fragment = host(activity, 0);

        // The link's section path /world/asia is expected to select page 1 of the news section.
        assertEquals(1, fragment.binding.viewPager.getCurrentItem());
        // Without a subsection in the link the deep link is used up.
        assertFalse(PreferenceStore.getBoolean(activity, "DeeplinkActive"));

        // The city section without chosen cities has no subsections: the link's address opens.
        PreferenceStore.putBoolean(activity, Boolean.TRUE, "DeeplinkActive");
        // Clears the activities started so far, so the next check sees only what hosting the city
        // section started.
        shadowOf(activity).clearNextStartedActivities();
        host(activity, 1);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
