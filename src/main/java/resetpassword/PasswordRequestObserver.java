/*
 * Observes the answer to the password change on the reset screen. SsoResults decides from the
 * BaseModel whether the change succeeded. Only then does this observer show the server's text and
 * leave the screen. Any other answer is left to SsoResults, and the screen stays open.
 */
package resetpassword;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbenia.hindinews.models.BaseModel;
import com.jalbenia.hindinews.ui.sso.resetPassword.ResetPasswordFragment;

import listeners.SsoResults;

import ph.ToastHelper;

/**
 * The password is changed: the server's text shows and the previous screen returns; a wrong current
 * password shows the server's text and the screen stays.
 */
public class PasswordRequestObserver implements Observer<BaseModel> {

    private final ResetPasswordFragment fragment;

    public PasswordRequestObserver(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(BaseModel response) {
        // The fragment's context goes to SsoResults; the screen stays open unless this returns
        // true.
        if (SsoResults.succeeded(fragment.getContext(), response)) {
            // A success without a message still navigates up, only without the toast.
            if (response.message != null) {
                ToastHelper.show(fragment.getContext(), response.message.getText());
            }
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
