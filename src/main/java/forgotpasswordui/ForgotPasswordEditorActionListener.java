/*
 * Submits the new password through the fragment whenever the field reports any editor action.
 */
package forgotpasswordui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalbenia.hindinews.ui.sso.forgotPassword.ForgotPasswordFragment;

/**
 * The keyboard's done key on the repeat field submits the new password.
 */
public class ForgotPasswordEditorActionListener implements TextView.OnEditorActionListener {

    private final ForgotPasswordFragment fragment;

    public ForgotPasswordEditorActionListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Neither actionId nor event is checked, so done, next and an Enter key event all submit.
        fragment.submitNewPassword();
        // Returning true consumes the action, so the keyboard does not also run its default step.
        return true;
    }
}
