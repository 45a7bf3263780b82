/*
 * Packs and unpacks the code screen's two navigation arguments under the fixed keys
 * "emailOrMobile" and "flowType". toBundle and fromBundle must use the same keys, and a value
 * missing from the bundle comes back as null.
 */
package dh;

import android.os.Bundle;

import com.jalbenia.hindinews.models.EmailOrMobileModel;

/**
 * The OTP screen's navigation arguments: where the code was sent ("emailOrMobile") and the flow
 * ("flowType": SIGN_UP, LOGIN, AUTHENTICATION, MERGING or FORGET_PASSWORD).
 */
public class ValidateOtpArgs {

    private EmailOrMobileModel emailOrMobile;
    private String flowType;

    public static ValidateOtpArgs fromBundle(Bundle bundle) {
        ValidateOtpArgs args = new ValidateOtpArgs();
        // Setting the class loader first lets getParcelable rebuild the app's EmailOrMobileModel
        // instead of failing to find its class.
        bundle.setClassLoader(ValidateOtpArgs.class.getClassLoader());
        args.emailOrMobile = bundle.getParcelable("emailOrMobile");
        args.flowType = bundle.getString("flowType");
        return args;
    }

    public static Bundle toBundle(EmailOrMobileModel emailOrMobile, String flowType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("emailOrMobile", emailOrMobile);
        bundle.putString("flowType", flowType);
        return bundle;
    }

    public EmailOrMobileModel getEmailOrMobile() {
        return emailOrMobile;
    }

    public String getFlowType() {
        return flowType;
    }
}
