/*
 * Lets a sign-in screen be asked to open the country picker.
 */
package utils;

/**
 * The first sign-in screen, whose dialling code opens the country picker.
 */
public interface CountryPickerListener {
    void showCountryPicker();
}
