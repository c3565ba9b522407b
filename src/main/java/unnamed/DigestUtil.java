/*
 * Hex-encodes byte arrays and hashes a string's bytes with MessageDigest, returning the digest as
 * upper- or lower-case hex as the flag chooses.
 */
package unnamed;

import java.security.MessageDigest;

public class DigestUtil {
    public static String toHex(byte[] bArr, boolean z) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bArr.length; i++) {
            int i2 = bArr[i];
            // Java bytes are signed, so negative values are shifted into the range 0 to 255; for
            // example, -1 becomes 255, which prints as "ff".
            if (i2 < 0) {
                i2 += 256;
            }
            // Pads values below 16 to two digits, so 10 becomes "0a" and every byte produces
            // exactly two characters.
            if (i2 < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(i2));
        }
        if (z) {
            return stringBuffer.toString().toUpperCase();
        }
        return stringBuffer.toString().toLowerCase();
    }

    public static String md5Upper(String str) {
        return md5(str, true);
    }

    public static String md5(String str, boolean z) {
        String str2 = "";
        try {
            // The string is converted with the platform default charset, so the digest of
            // non-ASCII text depends on that charset.
            return toHex(MessageDigest.getInstance(str2).digest(str.getBytes()), z);
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
    }
}
