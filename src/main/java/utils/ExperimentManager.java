/*
 * Reads the stored server config once, on first use of the singleton, and answers from that
 * snapshot. A config saved later is not seen until the process starts again.
 */
package utils;

import android.content.Context;

import app.util.PrefsHelper;

import com.google.gson.Gson;
import com.jalbenia.hindinews.AppController;
import com.jalbenia.hindinews.pojo.config.Config;

/**
 * The A/B experiments the server config switches on. Story detail pages vertically unless the
 * config turns on horizontal swiping.
 */
public final class ExperimentManager {

    private static ExperimentManager instance;

    private final boolean horizontalSwipeEnabled;

    private ExperimentManager(Context context) {
        // With no application context, no stored config, or a config that Gson reads as null (an
        // empty string gives null), the flag falls back to false.
        Config config = context == null ? null
                : new Gson().fromJson(PrefsHelper.getString(context, "config"), Config.class);
        horizontalSwipeEnabled = config != null && config.isHorizontalSwipeEnabled();
    }

    public static synchronized ExperimentManager getInstance() {
        if (instance == null) {
            instance = new ExperimentManager(AppController.appContext);
        }
        return instance;
    }

    public boolean isHorizontalSwipeEnabled() {
        return horizontalSwipeEnabled;
    }
}
