/*
 * Encodes the text as UTF-8, passes it to CryptoUtil.encrypt with 3 as the second argument, and
 * returns the result as Base64 without line breaks.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encrypts a device identifier for the common request parameters (Base64 text). */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    public static String encrypt(String text) {
        return Base64.encodeToString(CryptoUtil.encrypt(text.getBytes(StandardCharsets.UTF_8), 3), Base64.NO_WRAP);
    }
}
