/*
 * Reacts to a request for a new code. On success it shows the server's message, clears the model's
 * resend flag and starts a fresh 30-second OtpResendTimer. A failed response changes nothing here.
 */
package dh;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.models.SSOUserResponseModel;
import com.jalbenia.hindinews.ui.sso.validateotp.ValidateOtpFragment;

import listeners.SsoResults;

import ph.ToastHelper;

/**
 * A new code was sent: the server's text shows and the resend wait starts again.
 */
public class OtpResendObserver implements Observer<SSOUserResponseModel> {

    private final ValidateOtpFragment fragment;

    public OtpResendObserver(ValidateOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SSOUserResponseModel response) {
        if (SsoResults.succeeded(fragment.getContext(), response)) {
            if (response.message != null) {
                ToastHelper.show(fragment.getContext(), response.message.getText());
            }
            fragment.viewModel.otpModel.resendFlag = Boolean.FALSE;
            // Notifying the model lets the views bound to it pick up the cleared resend flag.
            fragment.viewModel.otpModel.notifyPropertyChanged(18);
            new OtpResendTimer(fragment).start();
        }
    }
}
