/*
 * Robolectric tests of the onboarding screen. Each test first runs Splash against a freshly
 * started local server, so the config is stored, and then reuses the Home intent Splash produced
 * as the onboarding launch intent. open() builds the activity, waits until its categories are
 * loaded and idles the main looper so the rows are laid out. There are two ways out, paging
 * through with Next or pressing Skip. One helper checks both: it expects Home to be started with
 * the config extra, the activity to be finishing and the onboarding-done flag to be stored.
 */
package com.jalbenia.hindinews.shell;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.onboarding.OnboardingActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.PreferenceStore;

/** Onboarding, started with the extras Splash gives Home, after Splash stored the config. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {
    /**
     * Started before every test and stopped after it; Splash and Onboarding both fetch from it.
     */
    private StubServerProcess server;
    private Intent launch;

    @Before
    public void start() throws Exception {
        server = new StubServerProcess().start();
        // Copies Splash's Home intent with all its extras and only retargets the component, so
        // Onboarding receives exactly what Home would.
        launch = new Intent(ShellTestSupport.homeIntentFromSplash()).setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), OnboardingActivity.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Advances the paused main looper by 100 ms, which runs posted work such as layout passes and
     * pager scrolls.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private OnboardingActivity open() throws InterruptedException {
        // setup() runs create, start and resume. await then polls until categories is set, and
        // settle lets the list lay out its rows before any child is read.
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, launch).setup().get();
        await(() -> activity.categories != null);
        settle();
        return activity;
    }

    private static void assertOpensHomeWithTheExtras(OnboardingActivity activity) {
        // getNextStartedActivity removes the recorded intent, so a later call in the same test
        // would see the next one or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("config"));
        assertTrue(activity.isFinishing());
        // The flag is read back from preferences, so both exits must have stored it before
        // finishing.
        assertTrue(PreferenceStore.getBoolean(activity, "isOnboardingDone"));
    }

    @Test
    public void showsTheCategoriesAndNextThroughTheEndOpensHome() throws Exception {
        OnboardingActivity activity = open();
        RecyclerView list = activity.viewPager.findViewById(R.id.categoryRecycler);
        // Three category rows come from the server data; row 1 holds the second category.
        assertEquals(3, list.getChildCount());
        assertEquals("क्रिकेट", ((TextView) list.getChildAt(1).findViewById(R.id.sectionName)).getText().toString());

        // A tap drops a category; the screen hears of it through CategoryObservable.
        list.getChildAt(1).performClick();
        // Index 1 of categories matches row 1 of the list, so the click on the view is seen in the
        // model at the same index.
        assertFalse(activity.categories.get(1).isSelected);

        activity.nextButton.performClick();
        settle();
        // The first Next only moves from page 0 to page 1. Skip is hidden there and nothing has
        // been launched yet; the second Next, on this last page, is what leaves.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, activity.skipButton.getVisibility());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());

        activity.nextButton.performClick();
        assertOpensHomeWithTheExtras(activity);
    }

    @Test
    public void skipOpensHomeAtOnce() throws Exception {
        OnboardingActivity activity = open();
        activity.skipButton.performClick();
        assertOpensHomeWithTheExtras(activity);
    }

    @Test
    public void anUpgradedInstallIsReportedAsUpgrade() throws Exception {
        // Stored before open() so the activity can read it while it is created; Robolectric resets
        // app state between tests, so the other tests start without it.
        PreferenceStore.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), Boolean.TRUE, "IS_APP_UPGRADED");
        OnboardingActivity activity = open();
        assertEquals("Upgrade", activity.installType);
    }
}
