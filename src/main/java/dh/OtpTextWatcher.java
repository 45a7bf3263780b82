/*
 * After every edit, enables the verify button exactly when the code field holds six characters,
 * and disables it otherwise.
 */
package dh;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalbenia.hindinews.ui.sso.validateotp.ValidateOtpFragment;

/**
 * Verify is enabled once the six digits of the code are typed.
 */
public class OtpTextWatcher implements TextWatcher {

    private final ValidateOtpFragment fragment;

    public OtpTextWatcher(ValidateOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing the sixth character enables the button, and deleting one to get back to five
        // disables it again. Any six characters count, not only digits.
        fragment.binding.verifyBtn.setEnabled(s.length() == 6);
    }
}
