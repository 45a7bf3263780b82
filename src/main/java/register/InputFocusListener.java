/*
 * A focus listener that updates the shared EmailOrMobileModel's error flag when focus leaves the
 * field.
 */
package register;

import android.view.View;

import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.ui.sso.register.RegisterFragment;

/**
 * Leaving the field with text that is not a valid e-mail or number shows the error line.
 */
public class InputFocusListener implements View.OnFocusChangeListener {

    private final RegisterFragment fragment;

    public InputFocusListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EmailOrMobileModel model = fragment.viewModel.model;
        // Gaining focus, or leaving an empty field, changes nothing, so an earlier error stays
        // until the next blur with text; valid text on blur clears it.
        if (!hasFocus && !model.getTrimmedInput().isEmpty()) {
            model.setShowError(!model.isValid());
        }
    }
}
