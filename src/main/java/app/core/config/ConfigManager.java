/*
 * One shared instance with a mutable context field and a final lock object that can guard that
 * field.
 */
package app.core.config;

import android.content.Context;

/**
 * The context that event reporting was started with; the first one wins (ConfigBuilder).
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public final Object lock = new Object();

    public Context context;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }
}
