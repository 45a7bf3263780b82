/*
 * Reacts to the result of setting the password by opening registration, which asks for the contact
 * the account does not have yet.
 */
package createpasswordui;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.BaseModel;
import com.jalbenia.hindinews.ui.sso.createPassword.CreatePasswordFragment;

import listeners.SsoResults;

import register.RegisterArgs;

import utils.StringUtils;

/**
 * The password is set: the new user is asked for the contact the account lacks (a mobile number
 * when it has none, else an e-mail).
 */
public class CreatePasswordObserver implements Observer<BaseModel> {

    private final CreatePasswordFragment fragment;

    public CreatePasswordObserver(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(BaseModel response) {
        // Only a successful response moves on. Other results go no further here.
        if (SsoResults.succeeded(fragment.getContext(), response)) {
            // An empty stored "userPhoneNumber" makes isMobile true, so registration asks for a
            // mobile number; otherwise it asks for an e-mail.
            boolean isMobile = StringUtils.isEmpty(StringUtils.getPreference(fragment.getContext(), "userPhoneNumber"));
            NavHostFragment.findNavController(fragment).navigate(R.id.action_createPasswordFragment_to_registerFragment,
                    RegisterArgs.toBundle(isMobile));
        }
    }
}
