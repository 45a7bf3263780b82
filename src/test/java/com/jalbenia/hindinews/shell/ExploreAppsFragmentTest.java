/*
 * Hosts ExploreAppsFragment in a HomeActivity built from Splash's intent; the tile URLs come from
 * the config JSON that Splash stored under the config preference. The first test checks the
 * toolbar swap and that each of the three tiles starts an ACTION_VIEW intent for its URL. The
 * second blanks one URL in the stored config before the activity is built and expects that tile to
 * get no click listener.
 */
package com.jalbenia.hindinews.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.ui.exploreapps.ExploreAppsFragment;
import com.jalbenia.hindinews.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.PreferenceStore;

/** The explore-apps tiles, hosted in the home screen, over the config Splash stored. */
@RunWith(RobolectricTestRunner.class)
public class ExploreAppsFragmentTest {
    private StubServerProcess server;
    private Intent home;

    @Before
    public void start() throws Exception {
        server = new StubServerProcess().start();
        home = ShellTestSupport.homeIntentFromSplash();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * commitNow attaches the fragment synchronously and idle runs the main-looper tasks it posted,
     * so the bindings and listeners are ready on return.
     */
    private ExploreAppsFragment host(HomeActivity activity) {
        ExploreAppsFragment fragment = new ExploreAppsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void showsTheThreeAppsAndATapOpensItsUrl() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ExploreAppsFragment fragment = host(activity);
        // With the fragment shown, the inner toolbar is expected to replace the home toolbar.
        assertEquals(View.VISIBLE, activity.innerToolbar.getVisibility());
        assertEquals(View.GONE, activity.homeToolbar.getVisibility());

        fragment.binding.lmAppView.performClick();
        // getNextStartedActivity consumes the recorded intent, so each later click is read with
        // its own call.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.news.example/business", view.getDataString());

        fragment.binding.htAppView.performClick();
        assertEquals("https://apps.news.example/english", shadowOf(activity).getNextStartedActivity().getDataString());
        fragment.binding.healthshotAppView.performClick();
        assertEquals("https://apps.news.example/health", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTileWithoutUrlDoesNothing() {
        // The config is read and rewritten before the activity is built, so the fragment only ever
        // sees the edited JSON.
        String config = PreferenceStore.getString(RuntimeEnvironment.getApplication(), "config");
        // String.replace swaps every occurrence of the health URL in the stored JSON text.
        PreferenceStore.putString(RuntimeEnvironment.getApplication(),
                config.replace("https://apps.news.example/health", ""), "config");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ExploreAppsFragment fragment = host(activity);

        // Both checks are made: the tile has no listener, and clicking it still starts no
        // activity.
        assertFalse(fragment.binding.healthshotAppView.hasOnClickListeners());
        fragment.binding.healthshotAppView.performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
