/*
 * Links three password fields to viewModel.form in both directions. Text watchers added at
 * construction copy each edit into the form. bindViews copies the form's values back into the
 * fields, and setViewModel calls invalidateAll after storing the model.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalbenia.hindinews.R;

import databinding.BoundLayout;

import resetviewmodel.ResetPasswordViewModel;

/**
 * fragment_reset_password: current, new and repeated password, and submit.
 */
public class FragmentResetPasswordBinding extends BoundLayout {

    public final EditText etOldPassword;
    public final EditText etNewPassword;
    public final EditText etRepeatPassword;
    public final Button submitBtn;
    public ResetPasswordViewModel viewModel;
    public boolean isDarkMode;

    public FragmentResetPasswordBinding(Object component, View root) {
        super(component, root);
        etOldPassword = root.findViewById(R.id.et_old_password);
        etNewPassword = root.findViewById(R.id.et_new_password);
        etRepeatPassword = root.findViewById(R.id.et_repeat_password);
        // The submit button is the view with id continue_btn.
        submitBtn = root.findViewById(R.id.continue_btn);
        onTextChanged(etOldPassword, text -> {
            // The watchers skip a null view model, so edits made before setViewModel are not
            // stored anywhere.
            if (viewModel != null) {
                viewModel.form.currentPassword = text;
            }
        });
        onTextChanged(etNewPassword, text -> {
            if (viewModel != null) {
                viewModel.form.newPassword = text;
            }
        });
        onTextChanged(etRepeatPassword, text -> {
            if (viewModel != null) {
                viewModel.form.confirmPassword = text;
            }
        });
    }

    public void setViewModel(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public void setIsDarkMode(boolean isDarkMode) {
        // Only stored; bindViews does not read it.
        this.isDarkMode = isDarkMode;
    }

    @Override
    protected void bindViews() {
        // The fields are filled from the form. After a new view model arrives, setText receives
        // the form's values, not whatever was typed earlier.
        if (viewModel != null) {
            setText(etOldPassword, viewModel.form.currentPassword);
            setText(etNewPassword, viewModel.form.newPassword);
            setText(etRepeatPassword, viewModel.form.confirmPassword);
        }
    }
}
