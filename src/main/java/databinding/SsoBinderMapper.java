/*
 * Hands out a binding for each of the sign-in and profile layouts. It compares the layout id
 * against a fixed chain of layout constants and calls the matching binding's constructor with the
 * component and root view. Unlike ScreensBinderMapper, it never reads the root's tag. It answers
 * no other lookup: getLayoutId always returns 0, and multi-root inflation and id names always
 * return null.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.ActivityNoEmailBinding;
import bindings.FragmentRegisterEmailOrMobileBinding;
import bindings.FragmentResetPasswordBinding;
import bindings.FragmentUserProfileBinding;

import com.jalbenia.hindinews.R;

import ff.FragmentUpdateProfileBinding;
import ff.FragmentValidateOtpBinding;

/**
 * Maps the sign-in screens' layouts to their bindings, as the app's generated mapper does for the
 * other layouts.
 */
public class SsoBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch builds a new binding on every call, so inflating fragment_login twice gives
        // two independent LoginBinding objects, each over its own views.
        if (layoutId == R.layout.activity_login_or_register) {
            return new ActivityLoginOrRegisterBinding(component, view);
        } else if (layoutId == R.layout.fragment_login_or_register) {
            return new FragmentLoginOrRegisterBinding(component, view);
        } else if (layoutId == R.layout.fragment_login) {
            return new LoginBinding(component, view);
        } else if (layoutId == R.layout.fragment_validate_otp) {
            return new FragmentValidateOtpBinding(component, view);
        } else if (layoutId == R.layout.fragment_create_password) {
            return new CreatePasswordBinding(component, view);
        } else if (layoutId == R.layout.fragment_forgot_password) {
            return new ForgotPasswordBinding(component, view);
        } else if (layoutId == R.layout.fragment_register_email_or_mobile) {
            return new FragmentRegisterEmailOrMobileBinding(component, view);
        } else if (layoutId == R.layout.fragment_reset_password) {
            return new FragmentResetPasswordBinding(component, view);
        } else if (layoutId == R.layout.fragment_user_profile) {
            return new FragmentUserProfileBinding(component, view);
        } else if (layoutId == R.layout.fragment_edit_profile) {
            return new EditProfileBinding(component, view);
        } else if (layoutId == R.layout.fragment_update_profile) {
            return new FragmentUpdateProfileBinding(component, view);
        } else if (layoutId == R.layout.activity_no_email) {
            return new ActivityNoEmailBinding(component, view);
        }
        // Any other layout id, including 0, falls through to null, meaning this mapper does not
        // cover that layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Because every tag gives 0, no layout can be found from its tag through this mapper. Only
        // getDataBinder with a known layout id produces a binding.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
