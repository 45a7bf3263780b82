/*
 * Finishes a Google sign-in in two steps. doInBackground asks Google for an access token for the
 * chosen account, using the client's context. onPostExecute then either reports the failure to the
 * state's listener or puts the token in socialPojo and calls performSocialLogin. That listener is
 * cast to LoginOrRegisterActivity, so it must be that activity.
 */
package social;

import android.accounts.Account;
import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.jalbenia.hindinews.pojo.config.SsoLoginTypes;
import com.jalbenia.hindinews.pojo.sso.SocialPojo;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterActivity;

/**
 * After Google sign-in: fetches the account's access token from Google off the main thread, then
 * signs in to the app's server with it. Without the token (offline, or Google refused) the
 * sign-in fails with Google's message.
 */
public class GoogleLoginTask extends AsyncTask<String, Void, String> {

    private final GoogleLoginState state;
    private final GoogleSignInAccount account;
    private final SocialPojo socialPojo;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards; this
     * is how the cause of a failure crosses threads.
     */
    private Exception error;

    public GoogleLoginTask(GoogleLoginState state, GoogleSignInAccount account, SocialPojo socialPojo) {
        this.state = state;
        this.account = account;
        this.socialPojo = socialPojo;
    }

    @Override
    protected String doInBackground(String... params) {
        // GoogleAuthUtil.getToken blocks on the network and may not be called on the main thread,
        // which is why the call is made here.
        try {
            Account androidAccount = account.getAccount();
            Context context = state.googleApiClient.getContext();
            // The scope string asks for a token that covers the email and profile scopes.
            return GoogleAuthUtil.getToken(context, androidAccount, "oauth2:email profile");
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String accessToken) {
        if (accessToken == null) {
            // String.valueOf turns an exception without a message into "null"; "Google" appears
            // only when getToken itself returned null without throwing.
            state.listener.onLoginError(new LoginError(error == null ? "Google" : String.valueOf(error.getMessage())));
            return;
        }
        // The caller filled the rest of socialPojo; only the token is added here.
        socialPojo.setAccessToken(accessToken);
        ((LoginOrRegisterActivity) state.listener).performSocialLogin(SsoLoginTypes.GOOGLE.code, socialPojo);
    }
}
