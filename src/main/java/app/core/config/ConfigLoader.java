/*
 * A singleton holding an optional context and the shared LOCK. load stores a non-empty app id into
 * SettingsManager's config while holding LOCK; a null or empty id only logs a warning and leaves
 * the stored id unchanged.
 */
package app.core.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.core.common.settings.impl.SettingsManager;

/**
 * Binds the event logging to the application context once (ConfigBuilder) and loads the id that
 * events are collected under.
 */
public class ConfigLoader {
    /**
     * Public and static, so any code that synchronizes on it is excluded while load writes appId.
     */
    public static final Object LOCK = new Object();

    private static final ConfigLoader INSTANCE = new ConfigLoader();

    public Context context;

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    /** An empty id keeps the one loaded before. */
    public void load(String appId) {
        if (TextUtils.isEmpty(appId)) {
            Log.w("ConfigLoader", "no app id");
            return;
        }
        synchronized (LOCK) {
            SettingsManager.getInstance().config.appId = appId;
        }
    }
}
