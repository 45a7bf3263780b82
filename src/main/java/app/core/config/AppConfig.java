/*
 * Stores a tag together with two optional Settings, one for type 0 and one for type 1, each set
 * independently and possibly null.
 */
package app.core.config;

import android.text.TextUtils;

import app.core.common.settings.impl.Settings;

/**
 * The published event logging config of one tag: the settings of type 0 (default) and type 1
 * (override). A type is enabled when its settings have a collection url.
 */
public class AppConfig {
    public final String tag;

    private Settings defaultSettings;

    private Settings overrideSettings;

    public AppConfig(String tag) {
        this.tag = tag;
    }

    public void setDefaultSettings(Settings settings) {
        defaultSettings = settings;
    }

    public void setOverrideSettings(Settings settings) {
        overrideSettings = settings;
    }

    /**
     * A type other than 0 or 1, a type whose settings were never set, or settings with an empty
     * url all give false; e.g. isEnabled(1) stays false until setOverrideSettings receives
     * settings that have a url.
     */
    public boolean isEnabled(int type) {
        Settings settings = type == 0 ? defaultSettings : type == 1 ? overrideSettings : null;
        return settings != null && !TextUtils.isEmpty(settings.url);
    }
}
