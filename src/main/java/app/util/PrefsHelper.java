/*
 * Static wrappers over one SharedPreferences file, which getPrefs looks up again on every call.
 * Every write goes through edit() and apply(). The change is therefore seen by the next read in
 * the same process at once, while the disk write happens later. getPreference and getValue are the
 * same read as getString.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's own private preferences file, which is named after the package (so
 * getSharedPreferences(getPackageName()) sees the same values).
 */
public class PrefsHelper {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // An absent key reads as false, which cannot be told apart from a stored false;
        // isPreferenceSet can tell them apart.
        return getPrefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A key never written reads as 0.
     */
    public static int getInt(Context context, String key) {
        // A key must be read with the type it was written with. SharedPreferences throws
        // ClassCastException when, for example, an int is read from a key that holds a String.
        return getPrefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * A key never written reads as "".
     */
    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getPreference(Context context, String key) {
        return getString(context, key);
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    /**
     * Stores a Boolean, String, Integer or Long under its own type; any other value, null
     * included, writes nothing.
     */
    public static void setPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        // apply still runs when nothing was put, and then changes nothing.
        editor.apply();
    }

    /**
     * True once any value has been stored under the key.
     */
    public static boolean isPreferenceSet(Context context, String key) {
        return getPrefs(context).contains(key);
    }
}
