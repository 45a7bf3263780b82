/*
 * Data-binding state for the create-password form: the typed password and whether it is shown,
 * with getTrimmedInput returning the password without surrounding whitespace.
 */
package com.jalbenia.hindinews.models;

import androidx.databinding.BaseObservable;

public class CreatePasswordModel extends BaseObservable {

    public String password;
    public boolean showPassword;

    public CreatePasswordModel() {
        password = "";
        showPassword = false;
    }

    public String getTrimmedPassword() {
        return password.trim();
    }

    public String getTrimmedInput() {
        return getTrimmedPassword();
    }
}
