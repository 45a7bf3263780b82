/*
 * Observes the register screen's OTP request. When SsoResults accepts the response, it navigates
 * to the OTP validation screen with a clone of the entered contact and a mode string.
 */
package register;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.models.SSOLinkUserResponseModel;
import com.jalbenia.hindinews.ui.sso.register.RegisterFragment;

import dh.ValidateOtpArgs;

import listeners.SsoResults;

/**
 * The link OTP was sent: the OTP screen opens to link the contact (AUTHENTICATION), or to merge
 * the account that already holds it (MERGING).
 */
public class OtpRequestObserver implements Observer<SSOLinkUserResponseModel> {

    private final RegisterFragment fragment;

    public OtpRequestObserver(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SSOLinkUserResponseModel response) {
        if (SsoResults.succeeded(fragment.getContext(), response)) {
            // A missing data block counts as not mergeable, so the flow falls back to
            // AUTHENTICATION.
            boolean merge = response.data != null && response.data.mergeable;
            // A clone of the model is passed in the arguments, not the live instance the input
            // listeners keep updating.
            NavHostFragment.findNavController(fragment).navigate(R.id.action_registerFragment_to_validateOtpFragment,
                    ValidateOtpArgs.toBundle((EmailOrMobileModel) fragment.viewModel.model.clone(), merge ? "MERGING" : "AUTHENTICATION"));
        }
    }
}
