/*
 * Runs the login fragment's continue-button click handler whenever the field this listener is set
 * on reports an editor action.
 */
package loginui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalbenia.hindinews.ui.sso.login.LoginFragment;

/**
 * The keyboard's done key on the password field acts as the continue button.
 */
public class LoginEditorActionListener implements TextView.OnEditorActionListener {

    private final LoginFragment fragment;

    public LoginEditorActionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        fragment.onClick(fragment.binding.continueButton);
        // actionId and event are never read, so every action triggers the click; returning true
        // tells the TextView the action was handled.
        return true;
    }
}
