/*
 * Hands out AES, RSA or HMAC strategies from a lazily created singleton, and offers SHA-256
 * hashing and random hex generation. getInstance builds the single instance with double-checked
 * locking. createCipher stores each new strategy in the shared cipher field before returning it.
 */
package app.crypto.cipher;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Objects;

import app.crypto.log.ErrorLogger;

public final class CipherManager {
    public static CipherManager instance = null;
    public CipherStrategy cipher;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    static public CipherManager getInstance() {
        if (CipherManager.instance == null) {
            synchronized (CipherManager.class) {
                if (CipherManager.instance == null) {
                    CipherManager.instance = new CipherManager();
                }
            }
        }
        return CipherManager.instance;
    }

    public enum CipherType {
        /**
         * keyLength is the number of random bytes generateRandomHex draws, so AES gives 32 hex
         * characters, RSA gives 256, and OTHER gives an empty string.
         */
        AES(16),
        RSA(128),
        HMCSHA256(16),
        OTHER(0);

        CipherType(int i) {
            keyLength = i;
        }

        public int keyLength;
    }

    private CipherManager() {
    }


    public synchronized CipherStrategy createCipher(CipherType cipherType) {
        switch (cipherType) {
            case AES:
                cipher = new AesCipher();
                break;
            case RSA:
                cipher = new RsaEncryptor();
                break;
            case HMCSHA256:
                cipher = new HmacEncryptor();
                break;
            // For OTHER the cipher field is left unchanged, so the previous strategy is returned,
            // or null on the first call.
            default:
                Objects.requireNonNull(ErrorLogger.INSTANCE);
                break;
        }
        return cipher;
    }

    public String sha256Hex(String text) {
        String sha256Hex = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // SHA-256 yields 32 bytes, so a successful result is always 64 lowercase hex
            // characters.
            byte[] encodedhash = md.digest(text.getBytes("UTF-8"));

            sha256Hex = HexUtils.toHex(encodedhash);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
        }
        return sha256Hex;
    }

    public String generateRandomHex(CipherType cipher) {
        int numbytes = cipher.keyLength;
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[numbytes];
        secureRandom.nextBytes(bytes);

        return HexUtils.toHex(bytes);
    }
}
