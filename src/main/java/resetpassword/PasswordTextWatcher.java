package resetpassword;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.sso.resetPassword.ResetPasswordFragment;

import ph.Validator;

/**
 * Marks the new password while it is too weak to be accepted (strength below 75).
 */
public class PasswordTextWatcher implements TextWatcher {

    private final ResetPasswordFragment fragment;

    public PasswordTextWatcher(ResetPasswordFragment fragment) {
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
        boolean weak = s.length() > 0 && Validator.passwordStrength(s.toString().trim()) < 75;
        fragment.binding.etNewPassword.setError(weak ? fragment.getString(R.string.sso_weak_password) : null);
    }
}
