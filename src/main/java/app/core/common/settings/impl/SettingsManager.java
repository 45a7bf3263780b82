/*
 * Exposes one process-wide Config whose fields start null and are filled in by callers; the
 * reference is final, so every caller reads and writes the same fields. ConfigLoader.load sets
 * appId while holding ConfigLoader.LOCK.
 */
package app.core.common.settings.impl;

import android.content.Context;

/**
 * Holds the process-wide context and package name that the event logging runs under.
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public final Config config = new Config();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public static class Config {
        public Context context;

        public String packageName;

        /** Set by ConfigLoader.load: the id that events are collected under. */
        public String appId;
    }
}
