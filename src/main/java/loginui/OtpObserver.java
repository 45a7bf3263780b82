/*
 * Opens the OTP validation screen after an OTP request started from the login screen succeeds. It
 * passes the typed e-mail or number and the view model's otpType, which requestOtp stored before
 * the call.
 */
package loginui;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.models.SSOUserResponseModel;
import com.jalbenia.hindinews.ui.sso.login.LoginFragment;

import dh.ValidateOtpArgs;

import listeners.SsoResults;

/**
 * The answer to "sign in with OTP" or "forgot password": the OTP screen opens for that flow.
 */
public class OtpObserver implements Observer<SSOUserResponseModel> {

    private final LoginFragment fragment;

    public OtpObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SSOUserResponseModel response) {
        // Any answer that SsoResults does not accept leaves the user on the login screen.
        if (SsoResults.succeeded(fragment.getContext(), response)) {
            // The result of clone() is cast back to EmailOrMobileModel, so the model's clone must
            // return that type.
            EmailOrMobileModel contact = (EmailOrMobileModel) fragment.viewModel.model.emailOrMobile.clone();
            NavHostFragment.findNavController(fragment).navigate(R.id.action_loginFragment_to_validateOtpFragment,
                    ValidateOtpArgs.toBundle(contact, fragment.viewModel.otpType));
        }
    }
}
