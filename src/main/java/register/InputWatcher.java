/*
 * A text watcher that re-checks the view model's EmailOrMobileModel after every edit and enables
 * or disables the continue button to match.
 */
package register;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalbenia.hindinews.ui.sso.register.RegisterFragment;

/**
 * Continue is enabled while the text is a valid e-mail or number.
 */
public class InputWatcher implements TextWatcher {

    private final RegisterFragment fragment;

    public InputWatcher(RegisterFragment fragment) {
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
        // Validity is read from the model, not from s, so the model must already hold the edited
        // text when this runs.
        fragment.binding.continueBtn.setEnabled(fragment.viewModel.model.isValid());
    }
}
