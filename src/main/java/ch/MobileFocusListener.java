/*
 * When focus leaves the mobile field, checks the number held in the profile fragment's view model
 * and sets the model's error flag from its validity.
 */
package ch;

import android.view.View;

import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.ui.sso.updateProfile.UpdateProfileFragment;

/**
 * Leaving the mobile field with a number that is not valid for the country shows the error line.
 */
public class MobileFocusListener implements View.OnFocusChangeListener {

    private final UpdateProfileFragment fragment;

    public MobileFocusListener(UpdateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EmailOrMobileModel model = fragment.viewModel.emailOrMobileModel;
        // An empty field is skipped, so leaving it blank never shows or clears the error. Gaining
        // focus changes nothing either.
        if (!hasFocus && !model.getTrimmedInput().isEmpty()) {
            model.setShowError(!model.isValid());
        }
    }
}
