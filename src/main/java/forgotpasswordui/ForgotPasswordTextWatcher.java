package forgotpasswordui;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.sso.forgotPassword.ForgotPasswordFragment;

import ph.Validator;

/**
 * Marks the new password while it is too weak to be accepted (strength below 75).
 */
public class ForgotPasswordTextWatcher implements TextWatcher {

    private final ForgotPasswordFragment fragment;

    public ForgotPasswordTextWatcher(ForgotPasswordFragment fragment) {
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
        boolean weak = s.length() > 0 && Validator.getPasswordStrength(s.toString().trim()) < 75;
        fragment.binding.passwordInput.setError(weak ? fragment.getString(R.string.sso_weak_password) : null);
    }
}
