/*
 * Shows an error on the given password field after each edit while its trimmed text scores below
 * 75 on Validator's strength check, and clears the error otherwise; the watcher only needs to be
 * attached to that field's text changes.
 */
package ph;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalbenia.hindinews.R;

/**
 * Marks a password field while what is typed is too weak to be accepted (strength below 75). The sign-in
 * screens' watchers name the field of their own screen.
 */
public class WeakPasswordWatcher implements TextWatcher {

    private final EditText field;

    public WeakPasswordWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field never counts as weak, so clearing the text removes the error; a score of
        // 74 marks the field, 75 does not.
        boolean weak = s.length() > 0 && Validator.getPasswordStrength(s.toString().trim()) < 75;
        field.setError(weak ? field.getContext().getString(R.string.sso_weak_password) : null);
    }
}
