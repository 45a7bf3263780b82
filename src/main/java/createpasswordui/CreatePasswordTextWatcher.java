package createpasswordui;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.sso.createPassword.CreatePasswordFragment;

import ph.Validator;

/**
 * Marks the password field while what is typed is too weak to be accepted (strength below 75).
 */
public class CreatePasswordTextWatcher implements TextWatcher {

    private final CreatePasswordFragment fragment;

    public CreatePasswordTextWatcher(CreatePasswordFragment fragment) {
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
