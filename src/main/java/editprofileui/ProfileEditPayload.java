/*
 * Carries an int request code and a mutable map of named values, empty at first, which the sender
 * fills before posting the payload.
 */
package editprofileui;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to edit one profile field: "caption" the field (0 name, 1 e-mail, 2 phone, 3 gender),
 * "value" its current text.
 */
public class ProfileEditPayload {

    public final int requestCode;
    public final Map<String, Object> values = new HashMap<>();

    public ProfileEditPayload(int requestCode) {
        this.requestCode = requestCode;
    }
}
