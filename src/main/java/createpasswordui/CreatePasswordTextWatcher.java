/*
 * Attaches the shared weak-password check to this fragment's password input.
 */
package createpasswordui;

import com.jalbenia.hindinews.ui.sso.createPassword.CreatePasswordFragment;

import ph.WeakPasswordWatcher;

/**
 * Marks the password field while what is typed is too weak to be accepted.
 */
public class CreatePasswordTextWatcher extends WeakPasswordWatcher {

    public CreatePasswordTextWatcher(CreatePasswordFragment fragment) {
        super(fragment.binding.passwordInput);
    }
}
