/*
 * Hands the keyboard action of the repeat field to the fragment, which performs the password
 * change.
 */
package resetpassword;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalbenia.hindinews.ui.sso.resetPassword.ResetPasswordFragment;

/**
 * The keyboard's done key on the repeat field changes the password.
 */
public class PasswordEditorActionListener implements TextView.OnEditorActionListener {

    private final ResetPasswordFragment fragment;

    public PasswordEditorActionListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Runs for every action id and event, so any editor action from this field starts the
        // change.
        fragment.changePassword();
        // Consuming the action stops the keyboard from also running its default handling.
        return true;
    }
}
