/*
 * Carries one boolean between screens as a Bundle: toBundle writes it under "isSubmitted", and
 * fromBundle reads it back into a new instance.
 */
package forgotpasswordui;

import android.os.Bundle;

/**
 * The new-password screen's navigation argument: "isSubmitted", true when the forgot-password code
 * went to an e-mail.
 */
public class ForgotPasswordArgs {

    private boolean submitted;

    public static ForgotPasswordArgs fromBundle(Bundle bundle) {
        ForgotPasswordArgs args = new ForgotPasswordArgs();
        // A bundle without the key reads as false, because getBoolean defaults to false.
        args.submitted = bundle.getBoolean("isSubmitted");
        return args;
    }

    public static Bundle toBundle(boolean submitted) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSubmitted", submitted);
        return bundle;
    }

    public boolean isSubmitted() {
        return submitted;
    }
}
