/*
 * Checks the default night mode AppController chooses when it starts. The test writes the stored
 * preferences and then runs onCreate again. With auto mode off, the stored night_mode is applied
 * as it is. With auto mode on, the system's UI mode, set by the @Config qualifiers, wins and is
 * written back into night_mode.
 */
package com.jalbenia.hindinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The theme AppController chooses at start from the stored night-mode settings and the system's. */
@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    /**
     * The preferences must be written before onCreate, because onCreate reads them. The
     * application has already been created once by the runner, so this is a second onCreate with
     * the new values.
     */
    private AppController startWith(boolean nightMode, boolean autoNightMode) {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        PrefsHelper.putBoolean(app, "night_mode", nightMode);
        PrefsHelper.putBoolean(app, "auto_night_mode", autoNightMode);
        app.onCreate();
        return app;
    }

    @Test
    public void theStoredNightModeIsAppliedWhenAutoIsOff() {
        startWith(true, false);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    @Config(qualifiers = "notnight")
    public void autoModeFollowsALightSystemAndStoresIt() {
        // The stored value is true but the system is light ("notnight"), so auto mode turns night
        // mode off and overwrites the preference with false.
        AppController app = startWith(true, true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(PrefsHelper.getBoolean(app, "night_mode"));
    }

    @Test
    @Config(qualifiers = "night")
    public void autoModeFollowsADarkSystemAndStoresIt() {
        // This is the reverse case: a stored false under a dark ("night") system becomes true.
        AppController app = startWith(false, true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(PrefsHelper.getBoolean(app, "night_mode"));
    }
}
