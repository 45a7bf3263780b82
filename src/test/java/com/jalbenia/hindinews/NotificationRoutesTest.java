/*
 * Launches Splash with the extras a tapped push carries, follows it into Home, and checks where
 * Home sends the user for each push type. An address opens in the in-app web view or goes to
 * another app through ACTION_VIEW, and a timeline push moves to the timeline destination of Home's
 * nav graph. One test recreates Home to check that a push is acted on only once.
 */
package com.jalbenia.hindinews;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.splash.SplashActivity;
import com.jalbenia.hindinews.ui.storydetail.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Where Home goes for each notification type that a tapped notification (through Splash) carries. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRoutesTest {
    private StubServerProcess server;

    @Before
    public void startServer() throws Exception {
        server = new StubServerProcess().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds the extras every push shares plus one key for the given type, and returns the Home
     * that Splash goes on to start, once next has seen that start.
     */
    private HomeActivity open(String type, String key, String value) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("type", type);
        extras.putString("alert", "A push");
        extras.putString(key, value);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtras(extras);
        return PushNotificationTest.next(Robolectric.buildActivity(SplashActivity.class, launch).setup().get(), HomeActivity.class);
    }

    @Test
    public void aWebViewPushOpensItsAddressInTheWebView() throws Exception {
        HomeActivity home = open("Web View", "url", "https://www.newsportal.example/aboutus.html");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The address travels inside a Bundle extra named bundle, not as a top-level string extra.
        assertEquals("https://www.newsportal.example/aboutus.html", next.getBundleExtra("bundle").getString("url"));
    }

    @Test
    public void aRecreatedHomeDoesNotOpenThePushAgain() throws Exception {
        // Built by hand instead of through open, so the test keeps the ActivityController it needs
        // to recreate Home.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("type", "Web View").putExtra("url", "https://www.newsportal.example/aboutus.html");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Splash starts Home only after its own work, so the test waits for a started intent
        // before taking it.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        assertEquals(WebViewActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        // recreate destroys Home and builds it again with the same launch intent and its saved
        // state; no new start afterwards shows the push is not handled twice.
        home.recreate();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void anExternalPushHandsItsAddressToAnotherApp() throws Exception {
        HomeActivity home = open("external", "target_uri", "https://elsewhere.example/page");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://elsewhere.example/page", next.getDataString());
    }

    @Test
    public void aNewsTimelinePushShowsTheTimeline() throws Exception {
        HomeActivity home = open("News Timeline", "story_id", "");
        // Navigation is posted to the main looper, so the looper is run before the destination is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_news_timeline, home.navController.getCurrentDestination().getId());
    }
}
