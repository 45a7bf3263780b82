/*
 * Collects a user's profile and credential values from a social sign-in provider and keeps them in
 * one object through plain getters and setters. It is Serializable rather than Parcelable, so it
 * can be stored in a Bundle or Intent through Java serialization. Among the members, only
 * getDisplayName computes anything.
 */
package com.jalbenia.hindinews.pojo.sso;

import java.io.Serializable;

public class SocialPojo implements Serializable {

    private String accessToken;
    private String sourceType;
    private String providerId;
    private String appleID;
    private String idToken;
    private String socialType;

    public String getAccessToken() {
        return accessToken;
    }

    private String email;
    private String profileImageURL;
    private String firstName;
    private String lastName;
    private String gender;

    public String getAppleID() {
        return appleID;
    }

    /**
     * Adds the last name only when it is non-null and not blank after trimming. So "Ravi" with
     * "Kumar" gives "Ravi Kumar", while "Ravi" with null or "  " gives just "Ravi". The last name
     * itself is appended untrimmed.
     */
    public String getDisplayName() {
        return firstName + (lastName != null && lastName.trim().length() > 0 ? " " + lastName : "");
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfileImageURL() {
        return profileImageURL;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getSocialType() {
        return socialType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppleID(String appleID) {
        this.appleID = appleID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

}
