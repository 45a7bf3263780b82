/*
 * Runs the Facebook sign-in as a chain of callbacks. start registers a callback on the shared
 * LoginManager and opens Facebook's login. The SDK's answer reaches that callback only through
 * callbackManager, so the hosting activity must forward its activity results there. A success
 * leads to requestProfile, which fetches the profile and passes a SocialPojo to the activity's
 * performSocialLogin; cancellation and errors go to the listener as a LoginError. The activity
 * must be a LoginOrRegisterActivity, because requestProfile casts it.
 */
package social;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.jalbenia.hindinews.pojo.config.SsoLoginTypes;
import com.jalbenia.hindinews.pojo.sso.SocialPojo;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterActivity;

import java.util.Arrays;

/**
 * Facebook sign-in: the Facebook SDK's login, then the user's name and e-mail from its Graph API,
 * then the app's server. The activity passes its results to callbackManager. Without a set-up SDK
 * (no Facebook app id) or without a connection it fails with the SDK's message.
 */
public class FacebookHelper {

    /**
     * Created together with the helper so the activity can forward every onActivityResult to it;
     * without that forwarding none of the three callbacks below runs.
     */
    public final CallbackManager callbackManager = CallbackManager.Factory.create();
    private final Activity activity;
    private final LoginErrorListener listener;

    public FacebookHelper(Activity activity, LoginErrorListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void start() {
        // LoginManager needs an initialized SDK, so without one the listener is told at once and
        // no login starts.
        if (!FacebookSdk.isInitialized()) {
            listener.onLoginError(new LoginError("Facebook sign-in is not available"));
            return;
        }
        // Registered on every start and before the login opens, so the SDK's answer has somewhere
        // to go.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                requestProfile(result);
            }

            @Override
            public void onCancel() {
                listener.onLoginError(new LoginError("Cancelled"));
            }

            @Override
            public void onError(FacebookException error) {
                listener.onLoginError(new LoginError(error.getMessage()));
            }
        });
        // Asks for the email and public-profile permissions; the answer comes back through the
        // activity's result and callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    private void requestProfile(LoginResult result) {
        // Uses the token just granted; the callback gets the user as JSON, or null with the
        // failure in the response.
        GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(), (user, response) -> {
            if (user == null) {
                // The Graph error's own message is preferred; "Facebook" is used when neither a
                // response nor an error is present.
                listener.onLoginError(new LoginError(response == null || response.getError() == null ? "Facebook" : response.getError().getErrorMessage()));
                return;
            }
            SocialPojo socialPojo = new SocialPojo();
            socialPojo.setSocialType("FACEBOOK");
            // optString gives "" for a missing field, so a missing id yields an empty provider id
            // and an empty segment in the picture URL.
            socialPojo.setProviderId(user.optString("id"));
            socialPojo.setAccessToken(result.getAccessToken().getToken());
            socialPojo.setFirstName(user.optString("first_name"));
            socialPojo.setLastName(user.optString("last_name"));
            // The null default leaves the email null rather than "" when Facebook returns none, as
            // when the user declines the email permission.
            socialPojo.setEmail(user.optString("email", null));
            // The picture URL is built from the id, not fetched, and asks Graph for the large
            // size.
            socialPojo.setProfileImageURL("https://graph.facebook.com/" + user.optString("id") + "/picture?type=large");
            ((LoginOrRegisterActivity) activity).performSocialLogin(SsoLoginTypes.FACEBOOK.code, socialPojo);
        });
        Bundle parameters = new Bundle();
        // Limits the Graph answer to the four fields read above.
        parameters.putString("fields", "id,first_name,last_name,email");
        request.setParameters(parameters);
        // Returns at once; the profile arrives later in the callback above.
        request.executeAsync();
    }
}
