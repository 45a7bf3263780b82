/*
 * Data-binding state for the forgot-password form: the entered email or mobile, its hint,
 * validity, whether it is an email, submission state and a repeated password.
 */
package com.jalbenia.hindinews.models;

import androidx.databinding.BaseObservable;

public class ForgotPasswordModel extends BaseObservable {

    public boolean submitted;
    public String input;
    public String hint;
    public boolean valid;
    public boolean isEmail;
    public String repeatPassword = "";

    public ForgotPasswordModel() {
        submitted = false;
        input = "";
        hint = "";
        valid = false;
    }

    public String getTrimmedInput() {
        return input.trim();
    }
}
