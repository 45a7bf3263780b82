/*
 * Forwards each social-login answer, null included, to the activity's static handler together with
 * the payload held in the activity's view model.
 */
package listeners;

import androidx.lifecycle.Observer;

import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterActivity;

/**
 * Hands the social login's answer, with the payload that was sent, to the sign-in activity.
 */
public class SocialLoginResultObserver implements Observer<SocialResponsePojo> {

    private final LoginOrRegisterActivity activity;

    public SocialLoginResultObserver(LoginOrRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SocialResponsePojo response) {
        // The payload is read when the answer arrives, so it is whatever the view model holds at
        // that moment.
        LoginOrRegisterActivity.onSocialLoginResponse(activity, response, activity.viewModel.payload);
    }
}
