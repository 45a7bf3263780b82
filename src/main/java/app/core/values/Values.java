/*
 * A single mutable static int that starts at 1; no instances can be made.
 */
package app.core.values;

/**
 * The version of the event logging settings that ConfigBuilder writes.
 */
public final class Values {
    public static int value = 1;

    private Values() {
    }
}
