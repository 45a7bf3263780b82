/*
 * A single shared flag that starts true and is volatile, so every thread sees its current value;
 * nothing here changes it.
 */
package app.core.common.util;

/**
 * The switch for event logging; it is on.
 */
public final class Feature {
    public static final Feature instance = new Feature();

    private volatile boolean enabled = true;

    private Feature() {
    }

    public boolean isEnabled() {
        return enabled;
    }
}
