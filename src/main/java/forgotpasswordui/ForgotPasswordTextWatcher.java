/*
 * Attaches the shared weak-password check to the fragment's password input, so fragment.binding
 * must already be set when this is constructed.
 */
package forgotpasswordui;

import com.jalbenia.hindinews.ui.sso.forgotPassword.ForgotPasswordFragment;

import ph.WeakPasswordWatcher;

/**
 * Marks the new password while it is too weak to be accepted.
 */
public class ForgotPasswordTextWatcher extends WeakPasswordWatcher {

    public ForgotPasswordTextWatcher(ForgotPasswordFragment fragment) {
        super(fragment.binding.passwordInput);
    }
}
