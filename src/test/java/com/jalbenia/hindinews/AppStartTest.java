/*
 * Runs the app's start the way Android does: the Splash activity fetches the config from the stub
 * server and then starts HomeActivity with it, and Home builds its drawer from the config's
 * sections. A second test starts Splash with the server down, checks the retry controls, and then
 * lets retry fetch again once the server is up. The shared await helper defined here is also used
 * by the other test classes in this package.
 */
package com.jalbenia.hindinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start as Android runs it: AppController, then the launcher Splash, which opens Home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private StubServerProcess server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 times. Each pass sleeps 50 ms of real time, so the server and background
     * threads can progress, and advances the paused main looper by 100 ms, so posted and delayed
     * callbacks run. That gives about 10 seconds in all before the final assertion fails the test.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void splashFetchesTheConfigAndHomeShowsItsSectionsInTheDrawer() throws Exception {
        server = new StubServerProcess().start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent in place for getNextStartedActivity on the next line.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        AppConfig config = home.getParcelableExtra("config");
        // The stub data holds nine sections.
        assertEquals(9, config.getSectionList().size());

        // Home is built from Splash's own intent, so it receives the config extra just as it would
        // on a device.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Menu drawer = activity.navigationView.getMenu();
        // The drawer items follow the order of the section list, so item 2 matches section 2.
        assertEquals(config.getSectionList().get(0).getDisplayName(), drawer.getItem(0).getTitle().toString());
        assertEquals(config.getSectionList().get(2).getDisplayName(), drawer.getItem(2).getTitle().toString());
    }

    @Test
    public void withTheServerDownSplashOffersRetryWhichFetchesAgain() throws Exception {
        // The server is created but not started, so Splash's request fails. The field is not null,
        // so stopServer still works.
        server = new StubServerProcess();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> splash.retryImage.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.networkErrorText.getVisibility());

        // The server has to be up before the click, so that the fetch retry triggers can succeed.
        server.start();
        splash.retryImage.performClick();
        // Retry hides itself straight away on the click, before the fetch finishes.
        assertEquals(View.GONE, splash.retryImage.getVisibility());
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
