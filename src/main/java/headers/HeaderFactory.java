/*
 * Builds a new mutable HashMap holding one header, so callers can add more to it; headersOf is the
 * same call under another name.
 */
package headers;

import java.util.HashMap;

/**
 * The header map of a sign-in call, started with one header (the client id).
 */
public final class HeaderFactory {

    private HeaderFactory() {
    }

    public static HashMap<String, String> create(String name, String value) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(name, value);
        return headers;
    }

    public static HashMap<String, String> headersOf(String name, String value) {
        return create(name, value);
    }
}
