/*
 * Validates one named string and logs a warning naming the parameter when the check fails.
 */
package app.core.common.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Checks the strings handed to the event logger.
 */
public final class ParamChecker {
    private ParamChecker() {
    }

    /** True when the value is not empty and at most maxLength characters long. */
    public static boolean isValid(String name, String value, int maxLength) {
        // A null value counts as empty here, since TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(value)) {
            Log.w("ParamChecker", name + " is empty");
            return false;
        }
        // The limit is inclusive: with maxLength 4, abcd passes and abcde fails.
        if (value.length() > maxLength) {
            Log.w("ParamChecker", name + " is longer than " + maxLength);
            return false;
        }
        return true;
    }
}
