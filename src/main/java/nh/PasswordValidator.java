/*
 * ^ and $ make the whole input count, so "abc12" (five characters) or "abc 123" (contains a space)
 * does not match.
 */
package nh;

import java.util.regex.Pattern;

/**
 * The profile editor's password rule: 6 to 14 letters, digits or the specials !@#$%&*_.
 */
public class PasswordValidator {

    public final Pattern pattern = Pattern.compile("^[A-Za-z0-9!@#$%&*_]{6,14}$");
}
