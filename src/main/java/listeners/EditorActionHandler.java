/*
 * Routes every editor action on the field to the fragment's onClick with the continue button, so
 * done behaves exactly like tapping that button.
 */
package listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterFragment;

/**
 * The keyboard's done key on the e-mail or mobile field acts as the continue button.
 */
public class EditorActionHandler implements TextView.OnEditorActionListener {

    private final LoginOrRegisterFragment fragment;

    public EditorActionHandler(LoginOrRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        fragment.onClick(fragment.binding.continueBtn);
        // Every action and key event is consumed; actionId is not inspected.
        return true;
    }
}
