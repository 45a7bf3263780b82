/*
 * Routes the result of a code check according to the flow type held in the fragment's view model.
 * A detached fragment or a failed check stops at the first test and leaves the screen as it is.
 * Sign-up stores the user, then navigates to password creation. FORGET_PASSWORD saves the token in
 * the AUTH_DATA preferences and passes whether the contact is an e-mail. Every other flow type
 * finishes inside handleSocialLogin.
 */
package dh;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;
import com.jalbenia.hindinews.ui.sso.validateotp.ValidateOtpFragment;

import forgotpasswordui.ForgotPasswordArgs;

import listeners.SsoResults;

import ph.Validator;

/**
 * The answer to a code check. A wrong code shows the server's text and the screen stays. A right
 * one: for a new account the user is stored and creates a password; for a forgotten password the
 * check's token is kept and the new-password screen opens; a login or a linked contact completes the
 * sign-in.
 */
public class OtpVerifyObserver implements Observer<SocialResponsePojo> {

    private final ValidateOtpFragment fragment;

    public OtpVerifyObserver(ValidateOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SocialResponsePojo response) {
        FragmentActivity activity = fragment.getActivity();
        // The short circuit means no later line sees a null activity or a null response.
        // SsoResults is given presence, the success flag and the message as separate values.
        if (activity == null || !SsoResults.succeeded(activity, response != null, response != null && response.isSuccess(),
                response == null ? null : response.getMessage())) {
            return;
        }
        String flowType = fragment.viewModel.flowType;
        if ("SIGN_UP".equals(flowType)) {
            // Sign-up passes false to handleSocialLogin and then navigates here. The last branch
            // passes true and does no navigation of its own.
            fragment.handleSocialLogin(activity, response, false);
            NavHostFragment.findNavController(fragment).navigate(R.id.action_validateOtpFragment_to_createPasswordFragment);
        } else if ("FORGET_PASSWORD".equals(flowType)) {
            // The reset is authorised by this check's token, kept only until the new password is set.
            activity.getSharedPreferences("AUTH_DATA", Context.MODE_PRIVATE).edit()
                    .putString("authToken", response.getData() == null ? "" : response.getData().getAuthToken()).apply();
            // The reset screen is told whether the contact the code went to is an e-mail, judged
            // on the model's trimmed input.
            boolean isEmail = Validator.isEmail(fragment.viewModel.otpModel.emailOrMobile.getTrimmedInput());
            NavHostFragment.findNavController(fragment).navigate(R.id.action_validateOtpFragment_to_forgotPasswordFragment,
                    ForgotPasswordArgs.toBundle(isEmail));
        } else {
            fragment.handleSocialLogin(activity, response, true);
        }
    }
}
