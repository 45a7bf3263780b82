/*
 * Sends the package-replaced broadcast to the app and checks that the receiver sets the
 * IS_APP_UPGRADED flag in the app's preferences.
 */
package com.jalbenia.hindinews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.PreferenceStore;

/** The broadcast Android sends an app after it was updated, received by the manifest's AppUpgradeReceiver. */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {

    @Test
    public void thePackageReplacedBroadcastSetsTheUpgradeFlag() {
        Context app = RuntimeEnvironment.getApplication();
        // The flag starts out unset in a fresh test application.
        assertFalse(PreferenceStore.getBoolean(app, "IS_APP_UPGRADED"));
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        // Broadcasts are delivered on the main looper, so it must run before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceStore.getBoolean(app, "IS_APP_UPGRADED"));
    }
}
