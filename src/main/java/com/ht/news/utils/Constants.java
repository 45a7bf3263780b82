/*
 * Holds four empty marker interfaces; implementing them adds no constants, and the class cannot be
 * instantiated.
 */
package com.ht.news.utils;

/**
 * Names the old screens share. The classes implement these interfaces; the values they pass are
 * written where they are used.
 */
public class Constants {

    private Constants() {
    }

    public interface KeyConstants {
    }

    public interface BundleKeys {
    }

    public interface NetworkImageViewType {
    }

    public interface SettingsMenu {
    }
}
