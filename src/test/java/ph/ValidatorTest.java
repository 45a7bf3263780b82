/*
 * Tests the static rules of ph.Validator directly, with no server or screen: the e-mail format,
 * mobile numbers for a region (the lowercase "in" region and the "+91" dial-code form are both
 * accepted), and password strength scores.
 */
package ph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in forms' rules: e-mail, mobile number for a country, and password strength. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void emailMobileAndPasswordRules() {
        assertTrue(Validator.isValidEmail("reader@news.example"));
        assertFalse(Validator.isEmail("reader@"));
        assertFalse(Validator.isEmail("9876543210"));

        assertTrue(Validator.isValidMobile("in", "9876543210"));
        assertTrue(Validator.isValidNumber("+91", "9876543210"));
        assertFalse(Validator.isValidMobile("IN", "12345"));
        // A valid Indian landline is not a mobile number.
        assertFalse(Validator.isValidMobile("IN", "1123456789"));

        // From the assertions: letters with digits score 75, mixed case with a digit and an
        // underscore score 100, letters alone 50, while four characters, a space, or sixteen
        // characters each score 0.
        assertEquals(75, Validator.getPasswordStrength("abc123"));
        assertEquals(100, Validator.passwordStrength("Ab1_xyz"));
        assertEquals(50, Validator.getPasswordStrength("abcdef"));
        assertEquals(0, Validator.getPasswordStrength("ab1!"));
        assertEquals(0, Validator.getPasswordStrength("abc 123"));
        assertEquals(0, Validator.getPasswordStrength("abc1234567890xyz"));
    }
}
