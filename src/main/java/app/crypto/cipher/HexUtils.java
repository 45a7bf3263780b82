/*
 * Converts between byte arrays and hex strings, writing lowercase output and reading input in
 * either case. Empty or null input gives an empty result in both directions.
 */
package app.crypto.cipher;

import java.util.Locale;
import java.util.Objects;

import app.crypto.log.ErrorLogger;

public abstract class HexUtils {

    public static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
            'f'};

    /**
     * Convert an array of bytes to hex.
     *
     * @param array The byte array
     * @return The hex representation of the bytes
     */
    public static String toHex(final byte[] array) {
        if (array != null && array.length != 0) {
            final StringBuilder sb = new StringBuilder(array.length * 2);
            for (byte b : array) {
                // Masking before the shift avoids sign extension: byte -1 gives (0xF0)>>4 = 15 and
                // 0x0F = 15, so it becomes "ff".
                sb.append(HEX_DIGITS[(b & 0xF0) >> 4]);
                sb.append(HEX_DIGITS[b & 0x0F]);
            }
            return sb.toString();
        }
        Objects.requireNonNull(ErrorLogger.INSTANCE);
        return "";
    }

    public static byte[] fromHex(String hex) {
        if (android.text.TextUtils.isEmpty(hex)) {
            return new byte[0];
        }
        // The length is halved with integer division, so an odd trailing digit is dropped: "abc"
        // yields one byte.
        final byte[] byteArray = new byte[hex.toUpperCase(Locale.ENGLISH).length() / 2];
        final String cipherTemp = "0123456789ABCDEF";
        final char[] cipherHex = hex.toUpperCase(Locale.ENGLISH).toCharArray();
        for (int i = 0; i < byteArray.length; i++) {
            int index = i * 2;
            // Each digit's position in the alphabet is its value, so "3A" gives 3<<4 | 10 = 58.
            byte value = (byte) ((cipherTemp.indexOf(cipherHex[index]) << 4) |
                    (cipherTemp.indexOf(cipherHex[index + 1])));
            byteArray[i] = value;
        }
        return byteArray;
    }
}
