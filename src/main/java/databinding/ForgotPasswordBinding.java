/*
 * Two-way binds the password pair: edits go straight into viewModel.model, the first field into
 * input and the repeat into repeatPassword, and each rebind copies both model fields back through
 * setText.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalbenia.hindinews.R;

import forgotpasswordviewmodel.ForgotPasswordViewModel;

/**
 * fragment_forgot_password: the new password, its repeat and continue.
 */
public class ForgotPasswordBinding extends BoundLayout {

    public final EditText passwordInput;
    public final EditText confirmPasswordInput;
    public final Button continueButton;
    public ForgotPasswordViewModel viewModel;
    public String locale;

    public ForgotPasswordBinding(Object component, View root) {
        super(component, root);
        passwordInput = root.findViewById(R.id.password_input);
        confirmPasswordInput = root.findViewById(R.id.confirm_password_input);
        continueButton = root.findViewById(R.id.continue_btn);
        onTextChanged(passwordInput, text -> {
            if (viewModel != null) {
                // Writes the plain field, so no observer fires and no rebind follows; edits made
                // before setViewModel are lost.
                viewModel.model.input = text;
            }
        });
        onTextChanged(confirmPasswordInput, text -> {
            if (viewModel != null) {
                viewModel.model.repeatPassword = text;
            }
        });
    }

    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        // Schedules bindViews so both fields show the values already in the new model.
        invalidateAll();
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @Override
    protected void bindViews() {
        if (viewModel != null) {
            setText(passwordInput, viewModel.model.input);
            setText(confirmPasswordInput, viewModel.model.repeatPassword);
        }
    }
}
