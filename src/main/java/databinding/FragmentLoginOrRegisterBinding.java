/*
 * Binds the sign-in entry screen: the included contact row follows viewModel.emailOrMobile, which
 * is observed so its changes rebind the screen, and the social buttons follow isLoggedIn. A tap on
 * the dialling code is forwarded to clickHandler's country picker.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import com.jalbenia.hindinews.R;

import otpauth.LoginOrRegisterViewModel;

import utils.CountryPickerListener;

/**
 * fragment_login_or_register: the e-mail or mobile field, continue, and the social buttons (shown
 * only to a user who is not signed in).
 */
public class FragmentLoginOrRegisterBinding extends BoundLayout {

    public final EmailOrMobileInputBinding emailOrMobileLayout;
    public final Button continueBtn;
    public final Button googleBtn;
    public final Button facebookBtn;
    public final Button appleBtn;
    public LoginOrRegisterViewModel viewModel;
    public CountryPickerListener clickHandler;
    public boolean isLoggedIn;

    public FragmentLoginOrRegisterBinding(Object component, View root) {
        super(component, root);
        // The included layout gets its own binder, which finds its views under that include's
        // root.
        emailOrMobileLayout = new EmailOrMobileInputBinding(root.findViewById(R.id.emailOrMobileLayout));
        continueBtn = root.findViewById(R.id.continue_btn);
        googleBtn = root.findViewById(R.id.google_btn);
        facebookBtn = root.findViewById(R.id.facebook_btn);
        appleBtn = root.findViewById(R.id.apple_btn);
        // Reads clickHandler at tap time, so setClickHandler may come after construction; with no
        // handler the tap does nothing.
        emailOrMobileLayout.onCountryClick = () -> {
            if (clickHandler != null) {
                clickHandler.showCountryPicker();
            }
        };
    }

    public void setViewModel(LoginOrRegisterViewModel viewModel) {
        this.viewModel = viewModel;
        // Needs a non-null viewModel, since its emailOrMobile is read here before any check.
        observe(viewModel.emailOrMobile);
        invalidateAll();
    }

    public void setClickHandler(CountryPickerListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        if (viewModel != null) {
            // Observing again on each rebind is harmless because observe removes the callback
            // before adding it.
            observe(viewModel.emailOrMobile);
            emailOrMobileLayout.bind(viewModel.emailOrMobile);
        }
        show(googleBtn, !isLoggedIn);
        show(facebookBtn, !isLoggedIn);
        show(appleBtn, !isLoggedIn);
    }
}
