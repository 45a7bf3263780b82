/*
 * Attaches a WeakPasswordWatcher to the new-password field of the reset screen.
 */
package resetpassword;

import com.jalbenia.hindinews.ui.sso.resetPassword.ResetPasswordFragment;

import ph.WeakPasswordWatcher;

/**
 * Marks the new password while it is too weak to be accepted.
 */
public class PasswordTextWatcher extends WeakPasswordWatcher {

    public PasswordTextWatcher(ResetPasswordFragment fragment) {
        // The fragment's binding must already exist when this is built, because the field is read
        // here once.
        super(fragment.binding.etNewPassword);
    }
}
