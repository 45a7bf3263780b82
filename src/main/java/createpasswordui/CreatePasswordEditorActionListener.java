/*
 * Submits the password on any editor action from the field.
 */
package createpasswordui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalbenia.hindinews.ui.sso.createPassword.CreatePasswordFragment;

/**
 * The keyboard's done key on the password field submits it.
 */
public class CreatePasswordEditorActionListener implements TextView.OnEditorActionListener {

    private final CreatePasswordFragment fragment;

    public CreatePasswordEditorActionListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // This runs for every actionId, including when event is null. Returning true consumes the
        // action.
        fragment.submitPassword();
        return true;
    }
}
