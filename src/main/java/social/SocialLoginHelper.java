/*
 * Dispatches a social sign-in on loginType, which must be set before start. Facebook is delegated
 * to facebookHelper. Google builds a sign-in client, keeps it in googleState, and hands the
 * activity the sign-in intent. Every other value reports a LoginError at once.
 */
package social;

import android.app.Activity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Starts the social sign-in that loginType names: 2 Google (its sign-in screen answers the
 * activity's onActivityResult with request code 9001), 1 Facebook (see FacebookHelper), 3 Apple,
 * which has no SDK on Android and fails.
 */
public class SocialLoginHelper {

    /**
     * The activity's onActivityResult matches this code to recognize the Google sign-in answer.
     */
    public static final int GOOGLE_REQUEST_CODE = 9001;

    /** The Google sign-in under way, for the activity's result and sign-out. */
    public static GoogleLoginState googleState;

    /**
     * Built with the helper so its callbackManager exists before any login, ready for the activity
     * to forward results to.
     */
    public final FacebookHelper facebookHelper;
    /**
     * Read only by start; its initial value 0 falls to the default branch.
     */
    public int loginType;
    private final Activity activity;
    private final LoginErrorListener listener;

    public SocialLoginHelper(Activity activity, LoginErrorListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.facebookHelper = new FacebookHelper(activity, listener);
    }

    public void start() {
        switch (loginType) {
            case 1:
                facebookHelper.start();
                break;
            case 2:
                // Adds the email and basic profile to the default sign-in request.
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestProfile()
                        .build();
                GoogleApiClient client = new GoogleApiClient.Builder(activity)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                        .build();
                // Static, so the activity's onActivityResult finds the client and listener; each
                // Google start replaces the previous one.
                googleState = new GoogleLoginState(client, listener);
                // The chosen account comes back to the activity's onActivityResult under
                // GOOGLE_REQUEST_CODE.
                activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(client), GOOGLE_REQUEST_CODE);
                break;
            default:
                listener.onLoginError(new LoginError("Apple sign-in is not available"));
                break;
        }
    }
}
