/*
 * Converts the screen's single boolean argument to and from a Bundle; fromBundle reads a missing
 * key as false, so the e-mail form is the default.
 */
package register;

import android.os.Bundle;

/**
 * The link-contact screen's navigation argument: "isMobile", true to ask for a mobile number,
 * false for an e-mail.
 */
public class RegisterArgs {

    private boolean mobile;

    public static RegisterArgs fromBundle(Bundle bundle) {
        RegisterArgs args = new RegisterArgs();
        args.mobile = bundle.getBoolean("isMobile");
        return args;
    }

    public static Bundle toBundle(boolean mobile) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMobile", mobile);
        return bundle;
    }

    public boolean isMobile() {
        return mobile;
    }
}
