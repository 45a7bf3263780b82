/*
 * Reads and writes values in one private SharedPreferences file that both static methods open by
 * the same name. setPreference accepts Boolean, String, Integer or Long and commits at once.
 * getPreference reads only String values, so a key written as another type makes getString throw
 * ClassCastException.
 */
package app.notify;

import android.content.Context;
import android.content.SharedPreferences;

public class GcmPrefs {


    private static final String PREF_NAME = "GCMIntegration";

    public static String getPreference(Context cntx, String prefName) {
        SharedPreferences pref = cntx.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        String value = pref.getString(prefName, "");
        return value;
    }

    public static void setPreference(Context cntx, String prefName, Object prefValue) {
        SharedPreferences pref = cntx.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // A value of any other type, or null, matches no branch and is not written, yet commit
        // still runs.
        if (prefValue instanceof Boolean) {
            editor.putBoolean(prefName, (boolean) prefValue);
        } else if (prefValue instanceof String) {
            editor.putString(prefName, (String) prefValue);
        } else if (prefValue instanceof Integer) {
            editor.putInt(prefName, (int) prefValue);
        } else if (prefValue instanceof Long) {
            editor.putLong(prefName, (long) prefValue);
        }
        // commit writes synchronously on the calling thread, unlike apply, and returns whether the
        // write succeeded.
        editor.commit();
    }

}
