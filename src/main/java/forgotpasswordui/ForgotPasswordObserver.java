/*
 * Reacts to the set-password answer. SsoResults.succeeded shows any failure as a toast and returns
 * false; only on success does this toast the server's message and navigate.
 */
package forgotpasswordui;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.BaseModel;
import com.jalbenia.hindinews.ui.sso.forgotPassword.ForgotPasswordFragment;

import listeners.SsoResults;

import ph.ToastHelper;

/**
 * The new password is set: the server's text shows and the password sign-in screen returns, to
 * sign in with it.
 */
public class ForgotPasswordObserver implements Observer<BaseModel> {

    private final ForgotPasswordFragment fragment;

    public ForgotPasswordObserver(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(BaseModel response) {
        if (SsoResults.succeeded(fragment.getContext(), response)) {
            if (response.message != null) {
                // A success without a message still navigates; only the toast is skipped.
                ToastHelper.show(fragment.getContext(), response.message.getText());
            }
            // With inclusive false, every screen above loginFragment is removed and loginFragment
            // itself stays on top.
            NavHostFragment.findNavController(fragment).popBackStack(R.id.loginFragment, false);
        }
    }
}
