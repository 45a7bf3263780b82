/*
 * Carries out a logout from the profile screen. The stored token is read and handed to the view
 * model's logout before any local values are blanked, because the blanking would erase it. Then
 * the login flag and user values are reset, the dialog closes and navigation moves to the sign-in
 * screen.
 */
package logout;

import android.content.Context;
import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.sso.profile.UserProfileFragment;

import utils.PreferenceStore;
import utils.StringUtils;
import ph.ToastHelper;

/**
 * "Yes" in the logout dialog: the server ends the session, the stored user is forgotten and the
 * sign-in screen replaces the profile.
 */
public class LogoutConfirmListener implements DialogInterface.OnClickListener {

    /** The signed-in user's values kept in the app's preferences. */
    public static final String[] USER_KEYS = {"authToken", "userClient", "userName", "userEmail", "userSecondaryEmail", "userPhoneNumber", "userGender"};

    private final UserProfileFragment fragment;

    public LogoutConfirmListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = fragment.requireContext();
        fragment.viewModel.logout(StringUtils.getAuthToken(context));
        PreferenceStore.putBoolean(context, Boolean.FALSE, "isUserLogin");
        // Each key in USER_KEYS is set to an empty string rather than removed; a new stored user
        // value has to be added to USER_KEYS to be cleared here.
        for (String key : USER_KEYS) {
            PreferenceStore.putString(context, "", key);
        }
        // The separate "LoginData" preferences file is wiped completely, and apply writes the
        // change in the background.
        context.getSharedPreferences("LoginData", Context.MODE_PRIVATE).edit().clear().apply();
        dialog.dismiss();
        ToastHelper.show(context, "Logged out");
        NavHostFragment.findNavController(fragment).navigate(R.id.action_userProfileFragment_to_loginRegisterFragment);
    }
}
