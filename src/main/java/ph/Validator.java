/*
 * Static helpers for the sign-in forms. The e-mail and phone checks return false instead of
 * throwing on null or unparsable input, and the password check returns a score. The view helpers
 * cover focus, field errors, the keyboard and a tap animation. Several methods are plain aliases
 * (isValidEmail, passwordStrength, resetView and clearFocus, requestFocus and focusView), so
 * either name gives the same result.
 */
package ph;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/**
 * Checks of the sign-in forms (e-mail, mobile number, password strength) and the small view steps
 * the forms take around them.
 */
public class Validator {

    /**
     * The characters a password may hold besides letters and digits.
     */
    static final String PASSWORD_SPECIALS = "!@#$%&*_";

    public static boolean isEmail(String value) {
        // Null gives false. EMAIL_ADDRESS must match the whole string, so leading or trailing
        // spaces make it fail, which is why the login form passes trimmed input.
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    public static boolean isValidEmail(String value) {
        return isEmail(value);
    }

    /**
     * True for a mobile number of the country with that ISO code ("IN"), e.g. "9876543210".
     */
    public static boolean isValidMobile(String isoCode, String number) {
        // A null code or number gives false before any parsing.
        if (isoCode == null || number == null) {
            return false;
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // The code is upper-cased with Locale.ROOT, so "in" works too and the result does not
            // depend on the device language.
            Phonenumber.PhoneNumber phoneNumber = util.parse(number, isoCode.toUpperCase(Locale.ROOT));
            PhoneNumberUtil.PhoneNumberType type = util.getNumberType(phoneNumber);
            // The number must be valid for that same region and be a mobile type.
            // FIXED_LINE_OR_MOBILE is accepted for regions where libphonenumber cannot tell the
            // two apart, while a plain landline is rejected.
            return util.isValidNumberForRegion(phoneNumber, isoCode.toUpperCase(Locale.ROOT))
                    && (type == PhoneNumberUtil.PhoneNumberType.MOBILE
                    || type == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE);
        } catch (NumberParseException e) {
            return false;
        }
    }

    /**
     * The same check for the country with that dial code ("+91").
     */
    public static boolean isValidNumber(String dialCode, String number) {
        if (dialCode == null) {
            return false;
        }
        try {
            // Worked example: "+91" becomes "91", then 91, then region "IN", and
            // isValidMobile("IN", number) decides. Text that is still not an integer, such as
            // "abc", throws NumberFormatException and gives false.
            int countryCode = Integer.parseInt(dialCode.replace("+", "").trim());
            // A country code that maps to no region cannot pass the region check in isValidMobile,
            // so the result is false.
            return isValidMobile(PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(countryCode), number);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 0 for a password that is not 6 to 14 letters, digits and !@#$%&*_; otherwise 25 for the
     * length and 25 more for each of a letter, a digit and a special character. The forms ask
     * for at least 75: two of the three kinds.
     */
    public static int getPasswordStrength(String password) {
        // Length is checked first, so a password outside 6 to 14 characters scores 0 without being
        // scanned.
        if (password == null || password.length() < 6 || password.length() > 14) {
            return 0;
        }
        boolean letter = false, digit = false, special = false;
        for (char c : password.toCharArray()) {
            // c < 128 limits letters and digits to ASCII, so a character such as "é" falls through
            // to the specials test and, not being there, ends the scan with 0.
            if (c < 128 && Character.isLetter(c)) {
                letter = true;
            } else if (c < 128 && Character.isDigit(c)) {
                digit = true;
            } else if (PASSWORD_SPECIALS.indexOf(c) >= 0) {
                special = true;
            } else {
                // Any other character, such as a space, makes the whole password score 0 at once.
                return 0;
            }
        }
        // Examples: "abcdef" scores 25+25 = 50, "abc123" scores 75 and "ab12!@" scores 100. Every
        // accepted password has at least one kind of character, so valid scores run from 50 to
        // 100.
        return 25 + (letter ? 25 : 0) + (digit ? 25 : 0) + (special ? 25 : 0);
    }

    public static int passwordStrength(String password) {
        return getPasswordStrength(password);
    }

    /**
     * A short press-down of the tapped button.
     */
    public static void animateClick(View view) {
        // The second half starts in withEndAction, so the view shrinks to 95% over 80 ms and only
        // then grows back over 80 ms; animate() starts by itself, so no start call is needed.
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(80));
    }

    public static void resetView(View view) {
        view.clearFocus();
    }

    public static void clearFocus(View view) {
        view.clearFocus();
    }

    /**
     * Removes the error a text field shows.
     */
    public static void clearError(View view) {
        // Non-text views are left untouched, and setError(null) removes both the message and the
        // error icon.
        if (view instanceof TextView) {
            ((TextView) view).setError(null);
        }
    }

    public static void requestFocus(View view) {
        view.requestFocus();
    }

    public static void focusView(View view) {
        view.requestFocus();
    }

    public static void hideKeyboard(TextView textView) {
        // The view's window token tells the input method which window's keyboard to close; flag 0
        // requests no special hiding behaviour.
        InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
    }
}
