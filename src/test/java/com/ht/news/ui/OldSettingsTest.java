/*
 * Before each test, starts a stub server and loads the config from it into the config manager's
 * singleton, polling until its section categories are set. One test opens the settings pager at
 * chosen pages and flips night mode. The other registers for push, then turns push on and one
 * topic off, reading the server log for the register calls and the topic lists sent.
 */
package com.ht.news.ui;

import static com.ht.news.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Switch;

import androidx.viewpager.widget.ViewPager;

import com.ht.news.R;
import com.ht.news.manager.ConfigManager;
import com.ht.news.manager.PreferenceManager;
import com.jalbenia.hindinews.StubServerProcess;

import app.notify.GcmPrefs;
import app.notify.PushTokenService;
import app.notify.TokenFetchThread;

import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older settings pages, with the config and the push server of the stub. */
@RunWith(RobolectricTestRunner.class)
public class OldSettingsTest {
    private StubServerProcess server;

    @Before
    public void loadConfig() throws Exception {
        server = new StubServerProcess().start();
        // Clearing the cached list makes the await below wait for this test's load instead of
        // passing on an earlier one.
        ConfigManager.getInstance().mSectionCategoryList = null;
        // Both callbacks are empty; completion is detected by watching the singleton's field.
        ConfigManager.getInstance().getConfig("https://feed.news.example/mobile/api/android/config", response -> { }, error -> { });
        await(() -> ConfigManager.getInstance().mSectionCategoryList != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens settings at the requested pager page and idles the main looper so its fragments
     * attach.
     */
    private static SettingsActivity open(int section) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                new Intent().putExtra("settings_section", section)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensAtTheChosenPageAndTheNightModeSwitchKeepsThePreference() {
        SettingsActivity settings = open(1);
        assertEquals(1, ((ViewPager) settings.findViewById(R.id.view_pager)).getCurrentItem());
        Switch night = settings.findViewById(R.id.night_mode_switch);
        assertFalse(night.isChecked());
        night.performClick();
        assertTrue(PreferenceManager.getInstance(settings).getNightModeEnable());

        ViewPager pager = open(6).findViewById(R.id.view_pager);
        // Page 6 holds a web view whose last loaded URL must end with the privacy policy path.
        WebView page = (WebView) ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 6)).getView();
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/static/privacypolicy"));
    }

    @Test
    public void thePushSwitchRegistersTheDeviceAndTheTopicSwitchesChangeItsNodes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app's own push registration, as at each launch, stores the push token
        new TokenFetchThread(new PushTokenService(), "", app).run();
        // run() was called directly rather than started, so the token is already stored when it is
        // read here.
        String token = GcmPrefs.getPreference(app, "token");
        assertFalse(token.isEmpty());
        SettingsActivity settings = open(0);
        Switch push = settings.findViewById(R.id.send_notification_switch);
        Switch sports = settings.findViewById(R.id.sports_switch);
        assertFalse(push.isChecked());
        // Topic switches stay disabled while push is off.
        assertFalse(sports.isEnabled());

        // After this click, the register lines are counted rather than merely found, so the
        // earlier line alone can't pass. All four topics are then sent, and turning sports off
        // sends the list without it.
        push.performClick();
        await(() -> sports.isChecked() && sports.isEnabled());
        // The launch's registration, then the switch's, both with the token the app stored
        await(() -> Pattern.compile("PUSH register deviceId=\\S+ token=" + token).matcher(server.log()).results().count() == 2);
        await(() -> server.log().contains("[\"News/Lifestyle\",\"News/Sports\",\"News/Top\",\"News/Flashes\"]"));

        sports.performClick();
        await(() -> server.log().contains("[\"News/Lifestyle\",\"News/Top\",\"News/Flashes\"]"));
    }
}
