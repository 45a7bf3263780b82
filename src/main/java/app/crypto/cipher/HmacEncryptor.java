/*
 * Computes an HMAC-SHA256 of text and returns it as 64 hex characters. Unlike the AES and RSA
 * classes, it uses the key string as raw UTF-8 bytes rather than decoding it from hex. The result
 * is a one-way digest, so decrypt has nothing to reverse and returns an empty string.
 */
package app.crypto.cipher;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.log.ErrorLogger;

public class HmacEncryptor implements CipherStrategy {

    public HmacEncryptor() {

    }

    @Override
    public String encrypt(String key, byte[] text) {
        if (text == null || text.length == 0) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
            return "";
        }
        // key must not be null here. encryptText rejects an empty key before this point, which
        // matters because SecretKeySpec rejects an empty key array.
        byte[] secretKeyToBytes = key.getBytes(Charset.forName("UTF-8"));
        SecretKeySpec secret_key = new SecretKeySpec(secretKeyToBytes, "HmacSHA256");
        String hmac256;

        try {
            Mac sha256_HMAC = Mac.getInstance(secret_key.getAlgorithm());
            sha256_HMAC.init(secret_key);

            byte[] hash = sha256_HMAC.doFinal(text);

            hmac256 = HexUtils.toHex(hash);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
            return "";
        }
        return hmac256;
    }

    @Override
    public String encryptText(String key, String text) {
        // Empty text is rejected here as well as in encrypt, so an empty message never gets a
        // digest.
        if (android.text.TextUtils.isEmpty(key) || android.text.TextUtils.isEmpty(text)) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
            return "";
        }
        String encryptedDataHex = "";
        try {
            encryptedDataHex = this.encrypt(key, text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
        }
        return encryptedDataHex;
    }

    @Override
    public String decrypt(String key, String text) {
        Objects.requireNonNull(ErrorLogger.INSTANCE);
        return "";
    }

}
