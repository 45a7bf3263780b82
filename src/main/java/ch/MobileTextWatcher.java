/*
 * After each edit of the number field, sets the save button from the view model's validity check.
 * The two earlier callbacks have nothing to do.
 */
package ch;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalbenia.hindinews.ui.sso.updateProfile.UpdateProfileFragment;

/**
 * Save is enabled while the number is valid for the chosen country.
 */
public class MobileTextWatcher implements TextWatcher {

    private final UpdateProfileFragment fragment;

    public MobileTextWatcher(UpdateProfileFragment fragment) {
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
        // Validity is read from the view model, not from s, so the result reflects whatever text
        // the model holds at this point.
        fragment.binding.saveButton.setEnabled(fragment.viewModel.emailOrMobileModel.isValid());
    }
}
