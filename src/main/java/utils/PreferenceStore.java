/*
 * Thin wrappers over PrefsHelper, so values written here and by the present screens share one file
 * and one set of keys. Lists are turned into a JSON string with Gson and read back into an
 * ArrayList of the requested element class. Scalar setters take the value before the key, while
 * list writers take the key before the list.
 */
package utils;

import android.content.Context;

import app.util.PrefsHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The newer screens' view of the app's own preferences file (the one {@link PrefsHelper} uses).
 * Setters take the value before the key; lists are stored as JSON.
 */
public class PreferenceStore {

    public static boolean getBoolean(Context context, String key) {
        return PrefsHelper.getBoolean(context, key);
    }

    /**
     * A key never written reads as "".
     */
    public static String getString(Context context, String key) {
        return PrefsHelper.getString(context, key);
    }

    public static int getInt(Context context, String key) {
        return PrefsHelper.getInt(context, key);
    }

    public static void putBoolean(Context context, Boolean value, String key) {
        PrefsHelper.putBoolean(context, key, value);
    }

    public static void putString(Context context, String value, String key) {
        PrefsHelper.putString(context, key, value);
    }

    /**
     * Stores a Boolean, String, Integer or Long under its own type.
     */
    public static void put(Context context, Object value, String key) {
        PrefsHelper.setPreference(context, key, value);
    }

    public static void save(Context context, Object value, String key) {
        // save and saveValue are the same call as put.
        put(context, value, key);
    }

    public static void saveValue(Context context, Object value, String key) {
        put(context, value, key);
    }

    /**
     * The list form of save: key first, as its caller passes it.
     */
    public static void save(Context context, String key, List<?> list) {
        putList(context, key, list);
    }

    public static void putList(Context context, String key, List<?> list) {
        // Each write replaces the whole list with its JSON, so writers read, change and write back
        // the full list.
        PrefsHelper.putString(context, key, new Gson().toJson(list));
    }

    /**
     * The list stored under the key, or a new empty list when none is stored.
     */
    public static <T> ArrayList<T> getList(Context context, Class<T> itemClass, String key) {
        String json = PrefsHelper.getString(context, key);
        ArrayList<T> list = null;
        // A key never written reads as "", so parsing is skipped and the caller gets a new empty
        // list.
        if (!json.isEmpty()) {
            // The parameterized ArrayList type makes Gson build items of itemClass instead of
            // generic maps; stored "null" parses to null, which the next line turns into an empty
            // list.
            list = new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, itemClass).getType());
        }
        return list != null ? list : new ArrayList<>();
    }
}
