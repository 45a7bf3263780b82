/*
 * Holds a collection URL, empty by default, and three boolean switches grouped in a Flags object.
 * The copy constructor writes the source's values field by field into the new instance's own
 * Flags, which is final, so no Flags object is shared between copies.
 */
package app.core.common.settings.impl;

/**
 * The settings of one event type: the collection url and three switches.
 */
public class Settings {
    public String url = "";

    public final Flags flags = new Flags();

    public Settings() {
    }

    /** A copy, so later changes to the builder's settings do not reach a published config. */
    public Settings(Settings other) {
        url = other.url;
        flags.first = other.flags.first;
        flags.second = other.flags.second;
        flags.third = other.flags.third;
    }

    public static class Flags {
        public boolean first;

        public boolean second;

        public boolean third;
    }
}
