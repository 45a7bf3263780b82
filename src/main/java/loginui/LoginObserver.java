/*
 * Handles the answer to the password login call. SsoResults.succeeded decides whether the answer
 * counts, and a null response reaches it as "no answer, no message". Only a success writes the
 * user, sets the login flag, shows a toast and moves to the profile screen, in that order.
 */
package loginui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;
import com.jalbenia.hindinews.ui.sso.login.LoginFragment;

import listeners.SsoResults;

import utils.LoginHelper;
import utils.PreferenceStore;
import utils.StringUtils;
import ph.ToastHelper;

/**
 * The password login's answer: the user is stored and signed in and the profile shows; a wrong
 * password or an unknown user shows the server's text and the screen stays.
 */
public class LoginObserver implements Observer<SocialResponsePojo> {

    private final LoginFragment fragment;

    public LoginObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SocialResponsePojo response) {
        // getActivity is null once the fragment has detached, for example when the answer arrives
        // after the user has left; the observer then does nothing.
        FragmentActivity activity = fragment.getActivity();
        // The null checks come first in each &&, so isSuccess and getMessage are never called on a
        // null response.
        if (activity == null || !SsoResults.succeeded(activity, response != null, response != null && response.isSuccess(),
                response == null ? null : response.getMessage())) {
            return;
        }
        StringUtils.saveUser(activity, response);
        // "isUserLogin" is the same flag that LogoutConfirmListener sets back to false.
        PreferenceStore.putBoolean(activity, Boolean.TRUE, "isUserLogin");
        LoginHelper.setLoggedIn(activity);
        ToastHelper.show(activity, "Login successful");
        NavHostFragment.findNavController(fragment).navigate(R.id.action_loginFragment_to_userProfileFragment);
    }
}
