/*
 * Toggles the country-code view on every edit by testing the trimmed text against a digits-only
 * pattern.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterFragment;

/**
 * The field takes an e-mail or a mobile number: the dialling code shows while what is typed can
 * still be a number (nothing yet, or digits only).
 */
public class OtpTextWatcher implements TextWatcher {

    private final LoginOrRegisterFragment fragment;

    public OtpTextWatcher(LoginOrRegisterFragment fragment) {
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
        // [0-9]* also matches the empty string, so the code shows for blank input; "98 76" fails
        // because of the inner space, "9876 " passes after trimming, and "a1" hides the code.
        boolean number = s.toString().trim().matches("[0-9]*");
        fragment.binding.emailOrMobileLayout.countryCode.setVisibility(number ? View.VISIBLE : View.GONE);
    }
}
