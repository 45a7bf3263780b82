/*
 * Keeps the password field and viewModel.model.password in step: typing writes the model field
 * directly, and each rebind copies the model back into the field through setText, which leaves
 * equal text alone.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalbenia.hindinews.R;

import createpasswordviewmodel.CreatePasswordViewModel;

/**
 * fragment_create_password: the new account's password and continue.
 */
public class CreatePasswordBinding extends BoundLayout {

    public final EditText passwordInput;
    public final Button continueButton;
    public CreatePasswordViewModel viewModel;
    public String locale;

    public CreatePasswordBinding(Object component, View root) {
        super(component, root);
        passwordInput = root.findViewById(R.id.password_input);
        continueButton = root.findViewById(R.id.continue_btn);
        onTextChanged(passwordInput, text -> {
            if (viewModel != null) {
                // A plain field write notifies no observer, so typing never triggers a rebind;
                // text typed before setViewModel is dropped.
                viewModel.model.password = text;
            }
        });
    }

    public void setViewModel(CreatePasswordViewModel viewModel) {
        this.viewModel = viewModel;
        // Schedules bindViews so a model that already holds a password shows it.
        invalidateAll();
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @Override
    protected void bindViews() {
        if (viewModel != null) {
            setText(passwordInput, viewModel.model.password);
        }
    }
}
