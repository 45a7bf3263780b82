/*
 * Checks the repeat field against the fragment's model when focus leaves it, and sets an error on
 * the confirm-password input on a mismatch.
 */
package forgotpasswordui;

import android.view.View;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.ForgotPasswordModel;
import com.jalbenia.hindinews.ui.sso.forgotPassword.ForgotPasswordFragment;

/**
 * Leaving the repeat field with a repeat that differs from the password marks it.
 */
public class ForgotPasswordFocusListener implements View.OnFocusChangeListener {

    private final ForgotPasswordFragment fragment;

    public ForgotPasswordFocusListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ForgotPasswordModel model = fragment.viewModel.model;
        // An empty repeat is skipped, so leaving the field blank shows no error; otherwise
        // repeatPassword is compared as typed with getTrimmedInput().
        if (!hasFocus && model.repeatPassword.length() > 0 && !model.repeatPassword.equals(model.getTrimmedInput())) {
            fragment.binding.confirmPasswordInput.setError(fragment.getString(R.string.password_mismatch_error));
        }
    }
}
