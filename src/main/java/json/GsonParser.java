/*
 * Builds a new Gson on every call; malformed JSON makes Gson throw instead of returning null.
 */
package json;

import com.google.gson.Gson;

/**
 * Turns a stored JSON string back into the app's model; callers cast the result.
 */
public class GsonParser {

    /**
     * Null or "" gives null.
     */
    public static Object fromJson(Class<?> type, String json) {
        return new Gson().fromJson(json, type);
    }
}
