/*
 * Routes the user after the first sign-in step's answer. Failures are shown through SsoResults and
 * stop here. On success the contact model is cloned and passed as the navigation argument: to the
 * password screen when the account is registered, otherwise to the OTP screen in sign-up mode.
 */
package listeners;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.models.SSOUserResponseModel;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterFragment;

import dh.ValidateOtpArgs;

import loginui.LoginFragmentArgs;

/**
 * The answer to the first screen's OTP request: a registered user goes on to the password screen,
 * a new one (who was sent an OTP) to the OTP screen to sign up; an error shows the server's text.
 */
public class OtpVerifyObserver implements Observer<SSOUserResponseModel> {

    private final LoginOrRegisterFragment fragment;

    public OtpVerifyObserver(LoginOrRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SSOUserResponseModel response) {
        if (!SsoResults.succeeded(fragment.getContext(), response)) {
            return;
        }
        // A clone, not the live model, is handed to the next screen.
        EmailOrMobileModel contact = (EmailOrMobileModel) fragment.viewModel.emailOrMobile.clone();
        // A success with no data counts as unregistered and goes to sign-up.
        if (response.data != null && response.data.registered) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_loginRegisterFragment_to_loginFragment,
                    LoginFragmentArgs.toBundle(contact));
        } else {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_loginRegisterFragment_to_validateOtpFragment,
                    ValidateOtpArgs.toBundle(contact, "SIGN_UP"));
        }
    }
}
