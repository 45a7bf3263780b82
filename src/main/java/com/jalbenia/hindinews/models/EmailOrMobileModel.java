/*
 * Form state for a field that accepts an email address, a mobile number or either; the selected
 * country supplies the dialling code and the ISO code used to check mobile numbers. Each setter
 * notifies data binding of its change, and new input also clears the error flag. clone and the
 * Parcelable methods share one field order, because copies are made by writing the object to a
 * Parcel and reading it back.
 */
package com.jalbenia.hindinews.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import utils.StringUtils;

import ph.Validator;

public class EmailOrMobileModel extends BaseObservable implements Parcelable, Cloneable {

    public FieldType fieldType;
    public boolean enabled;
    public CountryModel country;
    public String input;
    public boolean showError;

    @Override
    public final Object clone() {

        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();

        Parcel dest = Parcel.obtain();
        dest.unmarshall(bytes, 0, bytes.length);
        dest.setDataPosition(0);
        return CREATOR.createFromParcel(dest);
    }

    public enum FieldType {
        BOTH, EMAIL, MOBILE
    }

    public EmailOrMobileModel() {
        fieldType = FieldType.BOTH;
        enabled = true;
        input = "";
        showError = false;
    }

    public String getTrimmedInput() {
        return input.trim();
    }

    public String getDisplayValue() {
        // With dialling code +1 and input 5551234 this shows +1 - 5551234; with no country, or an
        // empty code, it shows the input alone.
        return (country != null && StringUtils.isNotEmpty(country.dialCode)) ?
                country.dialCode + " - " + input : input;
    }

    public String getNormalizedNumber(){
        // Unlike getCellNumber, this uses the untrimmed input; both need country to be set.
        return (country.dialCode + input).replace("+", "");
    }

    /**
     * The number as the sign-in server takes it: dialling code and number, digits only.
     */
    public String getCellNumber() {
        // Example: dialling code +1 and input " 5551234 " give 15551234.
        return (country.dialCode + getTrimmedInput()).replace("+", "");
    }

    public String getMobileNumber() {
        return getCellNumber();
    }

    public String getInput() {
        return getTrimmedInput();
    }

    /**
     * For BOTH, the email check runs first, and the mobile check, which needs country, runs only
     * when the email check fails.
     */
    public boolean isValid() {
        if (fieldType == FieldType.MOBILE) {
            return Validator.isValidMobile(country.isoCode, getTrimmedInput());
        } else if (fieldType == FieldType.EMAIL) {
            return Validator.isValidEmail(getTrimmedInput());
        } else {
            return Validator.isValidEmail(getTrimmedInput()) ||
                    Validator.isValidMobile(country.isoCode, getTrimmedInput());
        }
    }

    public void setInput(String value) {
        this.input = value;
        notifyPropertyChanged(15);
        setShowError(false);
    }

    public void setCountry(CountryModel value) {
        this.country = value;
        notifyPropertyChanged(44);
    }

    public void setShowError(boolean value) {
        this.showError = value;
        notifyPropertyChanged(47);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fieldType.name());
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.country, flags);
        dest.writeString(this.input);
        dest.writeByte(this.showError ? (byte) 1 : (byte) 0);
    }

    public EmailOrMobileModel(Parcel in) {
        // fieldType is stored by enum name, so renaming a constant makes valueOf fail on parcels
        // written before the rename.
        this.fieldType = FieldType.valueOf(in.readString());
        this.enabled = in.readByte() != 0;
        this.country = in.readParcelable(CountryModel.class.getClassLoader());
        this.input = in.readString();
        this.showError = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmailOrMobileModel> CREATOR = new Creator<EmailOrMobileModel>() {
        @Override
        public EmailOrMobileModel createFromParcel(Parcel source) {
            return new EmailOrMobileModel(source);
        }

        @Override
        public EmailOrMobileModel[] newArray(int size) {
            return new EmailOrMobileModel[size];
        }
    };
}
