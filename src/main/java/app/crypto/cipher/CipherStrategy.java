/*
 * Common hex-string contract implemented by the AES, RSA and HMAC classes.
 */
package app.crypto.cipher;

public interface CipherStrategy {
    String encrypt(String key, byte[] text);

    String encryptText(String key, String text);

    String decrypt(String key, String text);
}
