/*
 * Validates the e-mail-or-mobile model only when the field loses focus.
 */
package listeners;

import android.view.View;

import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterFragment;

/**
 * Leaving the e-mail or mobile field with text that is neither shows the error line.
 */
public class FocusChangeHandler implements View.OnFocusChangeListener {

    private final LoginOrRegisterFragment fragment;

    public FocusChangeHandler(LoginOrRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EmailOrMobileModel model = fragment.viewModel.emailOrMobile;
        // Empty input is skipped, so leaving a blank field shows no error; otherwise the flag is
        // set from isValid, which also clears it once the text is valid.
        if (!hasFocus && !model.getTrimmedInput().isEmpty()) {
            model.setShowError(!model.isValid());
        }
    }
}
