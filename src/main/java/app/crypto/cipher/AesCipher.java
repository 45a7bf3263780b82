/*
 * Encrypts bytes with AES in CBC mode with PKCS5 padding under a hex-encoded key, and decrypts the
 * result back to UTF-8 text. encrypt draws a fresh random 16-byte IV on each call and returns the
 * IV's 32 hex characters followed by the hex ciphertext. decrypt uses extractIvFromText to split
 * that layout again. Failures return an empty string instead of throwing a checked exception, so
 * callers must treat "" as failure.
 */
package app.crypto.cipher;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.log.ErrorLogger;

public class AesCipher implements CipherStrategy {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public String encrypt(String key, byte[] text) {
        SecureRandom secureRandom = new SecureRandom();
        // 16 bytes is the AES block size, which CBC requires for the IV, and it becomes exactly 32
        // hex characters in the output.
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);

        byte[] encryptedData = new byte[0];
        String encryptedDataHex = "";

        // A null key or text yields an empty string. An empty key or a failed encryption also
        // yields an empty string, because encryptedData stays empty.
        if (text != null && key != null) {
            if (!android.text.TextUtils.isEmpty(key)) {
                try {
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    // The key is hex, so 32 hex characters give a 16-byte AES-128 key. A key that
                    // is not 16, 24 or 32 bytes makes init throw InvalidKeyException, which is
                    // caught below.
                    byte[] secretKeyBytes = HexUtils.fromHex(key);

                    SecretKey ourSKeySpec = new SecretKeySpec(secretKeyBytes, "AES");

                    IvParameterSpec ivSpec = new IvParameterSpec(iv);
                    cipher.init(Cipher.ENCRYPT_MODE, ourSKeySpec, ivSpec);
                    // PKCS5 padding always adds 1 to 16 bytes, so a 5-byte text gives 16
                    // ciphertext bytes and a final string of 32 + 32 = 64 hex characters.
                    encryptedData = cipher.doFinal(text);

                } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
                    Objects.requireNonNull(ErrorLogger.INSTANCE);
                }
            }

            if (encryptedData.length == 0) {
                return "";
            }

            encryptedDataHex = HexUtils.toHex(encryptedData);
            if (encryptedDataHex == null) {
                encryptedDataHex = "";
            }

            // Result is the hex IV followed by the hex ciphertext
            String ivAsHex = HexUtils.toHex(iv);
            encryptedDataHex = ivAsHex.concat(encryptedDataHex);
        }
        return encryptedDataHex;
    }

    @Override
    public String encryptText(String key, String text) {
        String encryptedDataHex = "";
        try {
            // Text is encoded as UTF-8, matching the UTF-8 decoding in decrypt, and text must not
            // be null.
            encryptedDataHex = this.encrypt(key, text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
        }
        return encryptedDataHex;
    }


    @Override
    public String decrypt(String key, String text) {
        if (android.text.TextUtils.isEmpty(text) || android.text.TextUtils.isEmpty(key)) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
            return "";
        }

        String decryptedText = "";
        byte[] secretKeyBytes = HexUtils.fromHex(key);
        // Splitting is purely positional, so the text must have exactly the layout that encrypt
        // produces.
        Pair<byte[], byte[]> ivAndEncryptedBytes = extractIvFromText(text);

        byte[] ivBytes = ivAndEncryptedBytes.first;
        byte[] encryptedBytes = ivAndEncryptedBytes.second;

        // Catches input shorter than 32 characters, input that holds only an IV, and a
        // one-character key, which decodes to zero bytes.
        if (secretKeyBytes.length == 0 || ivBytes.length == 0 || encryptedBytes.length == 0) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
            return "";
        }

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKey ourSKeySpec = new SecretKeySpec(secretKeyBytes, "AES");

            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, ourSKeySpec, ivSpec);
            // A wrong key or altered ciphertext usually fails the padding check with
            // BadPaddingException, so the method then returns an empty string.
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            decryptedText = new String(decryptedBytes, UTF8);
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
        }

        return decryptedText;
    }

    private Pair<byte[], byte[]> extractIvFromText(String encryptedDataAsHex) {
        byte[] ivBytes = new byte[0];
        byte[] encryptedBytes = new byte[0];

        // The first 32 hex characters are the 16-byte IV. Anything shorter leaves both arrays
        // empty, which decrypt rejects.
        if (!android.text.TextUtils.isEmpty(encryptedDataAsHex) && encryptedDataAsHex.length() >= 32) {
            String ivHex = encryptedDataAsHex.substring(0, 32);
            String encryptedBytesHex = encryptedDataAsHex.substring(32);

            ivBytes = HexUtils.fromHex(ivHex);
            encryptedBytes = HexUtils.fromHex(encryptedBytesHex);
        }
        return new Pair<>(ivBytes, encryptedBytes);
    }
}
