/*
 * Observes the profile editor's send-OTP request. When SsoResults accepts the result, it toasts
 * the server's message and reveals the fragment's OTP layout.
 */
package ch;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.models.SSOLinkUserResponseModel;
import com.jalbenia.hindinews.ui.sso.updateProfile.UpdateProfileFragment;

import listeners.SsoResults;

import ph.ToastHelper;

/**
 * The link OTP for the new e-mail or number was sent: the server's text shows and the code field
 * opens.
 */
public class SendOtpObserver implements Observer<SSOLinkUserResponseModel> {

    private final UpdateProfileFragment fragment;

    public SendOtpObserver(UpdateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SSOLinkUserResponseModel response) {
        if (SsoResults.succeeded(fragment.getContext(), response)) {
            // A success without a message still opens the code field. On failure nothing here
            // runs, so the layout stays as it was.
            if (response.message != null) {
                ToastHelper.show(fragment.getContext(), response.message.getText());
            }
            fragment.binding.otpLayout.setVisibility(View.VISIBLE);
        }
    }
}
