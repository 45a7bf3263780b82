/*
 * An editor-action listener for the register screen's input. It calls RegisterFragment.requestOtp
 * for any action ID or key event, not only done, and returns true so the action is consumed.
 */
package register;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalbenia.hindinews.ui.sso.register.RegisterFragment;

/**
 * The keyboard's done key asks for the OTP.
 */
public class InputEditorActionListener implements TextView.OnEditorActionListener {

    private final RegisterFragment fragment;

    public InputEditorActionListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        fragment.requestOtp();
        return true;
    }
}
