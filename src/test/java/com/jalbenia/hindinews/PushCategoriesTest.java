/*
 * Registers the device at the stub push server before each test, then walks from Splash through
 * Home and Settings to Notifications and flips the second row's switch. One test checks that the
 * log holds the category change for the saved device id. The other swaps in an id the server
 * rejects and checks the error toast, the switch turning back on, and the 404.
 */
package com.jalbenia.hindinews;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Switch;

import app.notify.GcmPrefs;
import app.notify.PushTokenService;
import app.notify.TokenFetchThread;

import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.notification.HindiNotificationFragment;
import com.jalbenia.hindinews.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings → Notifications on a registered device: a category switched off is saved on the push server. */
@RunWith(RobolectricTestRunner.class)
public class PushCategoriesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private StubServerProcess server;

    @Before
    public void startServer() throws Exception {
        server = new StubServerProcess().start();
        // run is called directly rather than start, so registration is done on the test thread
        // before any step.
        new TokenFetchThread(new PushTokenService(), "", app).run();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String log() {
        try {
            // A log read that fails gives empty text, so an await on it keeps polling.
            return server.log();
        } catch (Exception e) {
            return "";
        }
    }

    /** Home's settings, then its notification settings, as their rows navigate; the switch of the category row. */
    private Switch categorySwitch(HindiNotificationFragment[] screen) throws Exception {
        HomeActivity home = PushNotificationTest.next(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeActivity.class);
        home.navController.navigate(R.id.action_nav_home_to_nav_setting);
        home.navController.navigate(R.id.action_nav_setting_to_settingPushWebPageFragment);
        // The lambda can only assign through an array element, so the shown fragment goes into
        // screen[0]; the wait holds until it is the notifications fragment with both rows laid
        // out.
        await(() -> (screen[0] = shownFragment(home)) != null && screen[0].listView.getChildCount() == 2);
        return screen[0].listView.getChildAt(1).findViewById(R.id.tgl_status);
    }

    private static HindiNotificationFragment shownFragment(HomeActivity home) {
        Object shown = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof HindiNotificationFragment ? (HindiNotificationFragment) shown : null;
    }

    @Test
    public void switchingACategoryOffIsSavedOnThePushServer() throws Exception {
        String deviceId = GcmPrefs.getPreference(app, "deviceId");
        HindiNotificationFragment[] screen = new HindiNotificationFragment[1];
        Switch breaking = categorySwitch(screen);
        assertTrue(breaking.isChecked());
        breaking.setChecked(false);
        // The body sends both keys, so the change is saved together with the other category's
        // state, not alone.
        await(() -> log().contains("PUSH categories deviceId=" + deviceId + " {\"all\":true,\"breaking\":false}"));
        await(() -> !screen[0].presenter.progressDialog.isShowing());
    }

    @Test
    public void aChangeTheServerRefusesShowsTheErrorAndTheSwitchFlipsBack() throws Exception {
        HindiNotificationFragment[] screen = new HindiNotificationFragment[1];
        Switch breaking = categorySwitch(screen);
        // Once the launch has registered again, a device id the push server doesn't know
        await(() -> log().split("PUSH register").length == 3);
        GcmPrefs.setPreference(app, "deviceId", "device-unknown");
        breaking.setChecked(false);
        await(() -> "Error: Category not saved, Please try again later".equals(ShadowToast.getTextOfLatestToast()));
        // Read from the list again rather than through breaking, so it checks the row the list now
        // holds.
        await(() -> ((Switch) screen[0].listView.getChildAt(1).findViewById(R.id.tgl_status)).isChecked());
        assertTrue(log().contains("404 /device/categories"));
        assertEquals(2, screen[0].listView.getChildCount());
    }
}
