/*
 * Clears a leftover Facebook session before the next social sign-in. It does nothing when the SDK
 * is not initialized, because LoginManager requires an initialized SDK.
 */
package social;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

/**
 * Signs out of Facebook before a new social sign-in, so the next one starts clean (Google's
 * sign-out is done by the activity on its client).
 */
public final class SocialSessionReset {

    private SocialSessionReset() {
    }

    public static void reset() {
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }
}
