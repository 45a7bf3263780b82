/*
 * Form state for entering a one-time code: the email or mobile being verified, the code, its
 * token, the resend flag and newsletter consent, which starts as true.
 */
package com.jalbenia.hindinews.models;

import androidx.databinding.BaseObservable;

public class ValidateOtpModel extends BaseObservable {

    public EmailOrMobileModel emailOrMobile;
    public String otp;
    public String token;
    public Boolean resendFlag;
    public boolean valid;
    public boolean newsletterConsent = true;

    public ValidateOtpModel() {
        emailOrMobile = new EmailOrMobileModel();
        otp = "";
        resendFlag = Boolean.FALSE;
        token = "";
        valid = true;
    }
}
