/*
 * Handles the server's answer to a profile update for one field type, fixed at construction. Once
 * SsoResults accepts the answer, the matching preference is written, the server's message is
 * toasted, and the fragment's activity goes back.
 */
package ch;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.pojo.sso.Data;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;
import com.jalbenia.hindinews.ui.sso.updateProfile.UpdateProfileFragment;

import listeners.SsoResults;

import utils.PreferenceStore;
import utils.StringUtils;
import ph.ToastHelper;

/**
 * The profile was updated: the changed field (type 1 name, 2 e-mail, 3 mobile, 4 gender) is stored
 * as the server answers it, its text shows and the previous screen returns.
 */
public class OtpVerifyObserver implements Observer<SocialResponsePojo> {

    private final UpdateProfileFragment fragment;
    private final int type;

    public OtpVerifyObserver(UpdateProfileFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onChanged(SocialResponsePojo response) {
        Context context = fragment.getContext();
        // Below this check, response is used without a null test. That relies on succeeded
        // returning false whenever it is told the response is missing.
        if (!SsoResults.succeeded(context, response != null, response != null && response.isSuccess(),
                response == null ? null : response.getMessage())) {
            return;
        }
        Data data = response.getData();
        // With no data nothing is stored, but the toast and the return to the previous screen
        // still happen.
        if (data != null) {
            // Type 5 (password) and any other type fall to default, so no stored value changes. A
            // null server field is saved as an empty string.
            switch (type) {
                case 1:
                    PreferenceStore.putString(context, StringUtils.nullToEmpty(data.getName()), "userName");
                    break;
                case 2:
                    PreferenceStore.putString(context, StringUtils.nullToEmpty(data.getSecondaryEmail()), "userSecondaryEmail");
                    break;
                case 3:
                    PreferenceStore.putString(context, StringUtils.nullToEmpty(data.getMobileNumber()), "userPhoneNumber");
                    break;
                case 4:
                    PreferenceStore.putString(context, StringUtils.nullToEmpty(data.getGender()), "userGender");
                    break;
                default:
                    break;
            }
        }
        if (response.getMessage() != null) {
            ToastHelper.show(context, response.getMessage().getText());
        }
        // Runs last, after storing and toasting. requireActivity throws if the fragment is no
        // longer attached by then.
        fragment.requireActivity().onBackPressed();
    }
}
