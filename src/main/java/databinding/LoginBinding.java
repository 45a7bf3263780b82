/*
 * Binds the password sign-in screen: the included contact row shows viewModel.model.emailOrMobile,
 * observed from the first rebind on so its changes reach the view, and the password field is
 * two-way bound to viewModel.model.password. The dialling-code tap is forwarded to listener, while
 * continue and the two links are exposed for the owner to wire.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbenia.hindinews.R;

import loginviewmodel.LoginViewModel;

import ph.CountryPickerListener;

/**
 * fragment_login: the (locked) e-mail or number, the password, continue, and the OTP and
 * forgot-password links.
 */
public class LoginBinding extends BoundLayout {

    public final EmailOrMobileInputBinding emailInputLayout;
    public final EditText passwordInput;
    public final Button continueButton;
    public final TextView generateOtpText;
    public final TextView forgotPasswordText;
    public LoginViewModel viewModel;
    public String locale;
    public CountryPickerListener listener;

    public LoginBinding(Object component, View root) {
        super(component, root);
        emailInputLayout = new EmailOrMobileInputBinding(root.findViewById(R.id.emailInputLayout));
        passwordInput = root.findViewById(R.id.password_input);
        continueButton = root.findViewById(R.id.continue_btn);
        generateOtpText = root.findViewById(R.id.generate_otp_tv);
        forgotPasswordText = root.findViewById(R.id.forgot_password_tv);
        // Reads listener at tap time, so setListener may follow construction; with no listener a
        // tap does nothing.
        emailInputLayout.onCountryClick = () -> {
            if (listener != null) {
                listener.showCountriesDialog();
            }
        };
        onTextChanged(passwordInput, text -> {
            if (viewModel != null) {
                viewModel.model.password = text;
            }
        });
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        // Observing starts in bindViews, not here, so model changes are followed only after this
        // scheduled rebind has run.
        invalidateAll();
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setListener(CountryPickerListener listener) {
        // Assigning the listener needs no rebind, since only the tap handler reads it.
        this.listener = listener;
    }

    @Override
    protected void bindViews() {
        if (viewModel != null) {
            observe(viewModel.model.emailOrMobile);
            emailInputLayout.bind(viewModel.model.emailOrMobile);
            setText(passwordInput, viewModel.model.password);
        }
    }
}
