/*
 * A one-method callback that a screen implements so a tap on the dialling code can ask it to show
 * the country list.
 */
package ph;

/**
 * A screen with a mobile-number field whose dialling code opens the country picker.
 */
public interface CountryPickerListener {
    void showCountriesDialog();
}
