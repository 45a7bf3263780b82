/*
 * Hashes the UTF-8 bytes of the payload, so any change of a single character, spacing included,
 * gives another value.
 */
package utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The X-Authorization value of an OTP request: the SHA-256 of the exact payload text, in hex, so
 * the server can tell the body arrived as signed.
 */
public final class RequestSigner {

    private RequestSigner() {
    }

    public static String sign(String payload) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(payload.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x writes each byte as two lowercase hex digits, negative bytes as 80 to ff,
                // so the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
