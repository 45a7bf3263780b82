/*
 * Login form state pairing an email-or-mobile field, which starts as BOTH, with the password.
 */
package com.jalbenia.hindinews.models;

import androidx.databinding.BaseObservable;

public class LoginModel extends BaseObservable {

    public EmailOrMobileModel emailOrMobile;
    public String password;

    public LoginModel() {
        emailOrMobile = new EmailOrMobileModel();
        password = "";
    }
}
