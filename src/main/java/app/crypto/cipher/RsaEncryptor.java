/*
 * Encrypts bytes with an RSA public key given as hex-encoded X.509 data, using OAEP padding with
 * SHA-1 and MGF1, and returns the ciphertext as hex. encrypt parses the key and hands it to
 * rsaEncrypt. decrypt always returns an empty string because only public keys are handled.
 * Failures end in an empty string rather than an exception.
 */
package app.crypto.cipher;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.crypto.log.ErrorLogger;

public class RsaEncryptor implements CipherStrategy {

    @Override
    public String encrypt(String key, byte[] text) {
        if (text == null || text.length == 0) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
            return "";
        }
        PublicKey publicKey;
        try {
            byte[] publicKeyBytes = HexUtils.fromHex(key);
            // The hex key must decode to an X.509 SubjectPublicKeyInfo structure. Anything else
            // throws InvalidKeySpecException and yields an empty string.
            X509EncodedKeySpec X509publicKey = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            publicKey = kf.generatePublic(X509publicKey);

            byte[] encryptedData = rsaEncrypt(text, publicKey);

            // A failed rsaEncrypt returns an empty array, which toHex turns into an empty string.
            // A 2048-bit key gives 256 bytes, or 512 hex characters.
            return HexUtils.toHex(encryptedData);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
            return "";
        }
    }

    @Override
    public String encryptText(String key, String text) {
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

    public final byte[] rsaEncrypt(byte[] dataToEncrypt, PublicKey loadedPublicKey) {
        byte[] dataEncrypted = new byte[0];
        try {
            if (loadedPublicKey == null) {
                // Throwing here sends a null key into the shared catch, so it also yields an empty
                // array.
                throw new UnsupportedEncodingException("The loaded public key is null");
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, loadedPublicKey);


            // OAEP with SHA-1 fits at most the modulus size minus 42 bytes per call, for example
            // 214 bytes with a 2048-bit key. Longer input throws IllegalBlockSizeException, which
            // is caught.
            dataEncrypted = cipher.doFinal(dataToEncrypt);

        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
            Objects.requireNonNull(ErrorLogger.INSTANCE);
        }

        return dataEncrypted;
    }
}
