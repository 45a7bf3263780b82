/*
 * Data-binding state for changing a password, with a loading flag for the request in progress.
 */
package com.jalbenia.hindinews.models;

import androidx.databinding.BaseObservable;

import ph.Validator;

public class ResetPasswordModel extends BaseObservable {

    public String currentPassword;
    public String newPassword;
    public String confirmPassword;
    public boolean loading;

    public ResetPasswordModel() {
        currentPassword = "";
        newPassword = "";
        confirmPassword = "";
        loading = false;
    }

    public String getTrimmedNewPassword() {
        return newPassword.trim();
    }

    /**
     * The strength check uses the trimmed new password but the match with confirmPassword is
     * exact, so a new password with a trailing space and a confirmation without one are rejected.
     */
    public boolean isValid() {
        return (currentPassword.length() > 0 &&
                Validator.passwordStrength(getTrimmedNewPassword()) >= 75 &&
                newPassword.equals(confirmPassword));
    }
}
