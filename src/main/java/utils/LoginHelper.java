/*
 * The result is set but the activity is not finished here, so the caller must finish it for the
 * result to reach the opener. completeLogin is an alias.
 */
package utils;

import android.app.Activity;
import android.content.Context;

import com.jalbenia.hindinews.AppController;

/**
 * Ends a sign-in: the screen that opened sign-in gets RESULT_OK, and the new user's e-mails are
 * handed to analytics again on the next story (see StringUtils.setUserEmails).
 */
public class LoginHelper {

    public static void setLoggedIn(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        clearSession(activity);
    }

    public static void completeLogin(Activity activity) {
        setLoggedIn(activity);
    }

    public static void clearSession(Context context) {
        // Both flags go back to false, the values setUserEmails sets to true.
        AppController.isUserEmailSynced = false;
        AppController.isEmailSynced = false;
    }
}
