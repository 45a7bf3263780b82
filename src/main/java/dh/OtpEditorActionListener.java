/*
 * Submits the entered code through the fragment whenever the code field reports any editor action,
 * whatever the action id.
 */
package dh;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalbenia.hindinews.ui.sso.validateotp.ValidateOtpFragment;

/**
 * The keyboard's done key on the code field submits the code.
 */
public class OtpEditorActionListener implements TextView.OnEditorActionListener {

    private final ValidateOtpFragment fragment;

    public OtpEditorActionListener(ValidateOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        fragment.submitOtp();
        // Returning true consumes the action, so the keyboard's default handling of it does not
        // also run.
        return true;
    }
}
