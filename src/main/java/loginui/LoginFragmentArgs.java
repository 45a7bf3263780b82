/*
 * Converts the login screen's one optional argument between a navigation Bundle and a typed
 * holder: toBundle builds what a navigate call passes, and fromBundle reads it back under the same
 * key.
 */
package loginui;

import android.os.Bundle;

import com.jalbenia.hindinews.models.EmailOrMobileModel;

/**
 * The password sign-in screen's navigation arguments: the e-mail or number already entered
 * ("emailOrMobile", may be absent).
 */
public class LoginFragmentArgs {

    private EmailOrMobileModel emailOrMobile;

    public static LoginFragmentArgs fromBundle(Bundle bundle) {
        LoginFragmentArgs args = new LoginFragmentArgs();
        // The app's class loader lets getParcelable find the EmailOrMobileModel class while
        // unparcelling.
        bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
        // If the key is missing, emailOrMobile stays null.
        args.emailOrMobile = bundle.getParcelable("emailOrMobile");
        return args;
    }

    public static Bundle toBundle(EmailOrMobileModel emailOrMobile) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("emailOrMobile", emailOrMobile);
        return bundle;
    }

    public EmailOrMobileModel getEmailOrMobile() {
        return emailOrMobile;
    }
}
