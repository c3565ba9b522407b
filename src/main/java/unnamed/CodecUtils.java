/*
 * Converts strings to and from a Base64 text form. Encoding turns the string into bytes using a
 * decoded charset name, passes them through ByteTransformer.transform with mode 1, and then
 * Base64-encodes the result. Decoding runs the reverse path through Base64.decode and
 * ByteTransformer.inverseTransform, then rebuilds the string with the same charset name. Each
 * method also times its own body and prints the elapsed milliseconds with a decoded suffix when
 * they pass a fixed threshold.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class CodecUtils {

    public static String encodeString(String str) {
        long startTime = System.currentTimeMillis();
        String encodedString = null;
        try {
            // If the decoded charset name is not supported, the exception is caught and printed,
            // and the method returns null instead of throwing.
            byte[] inputBytes = str.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] compressedBytes = compressBytes(inputBytes);
            encodedString = Base64.encodeToString(compressedBytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131621L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encodedString;
    }

    public static String decodeString(String encodedStr) {
        long startTime = System.currentTimeMillis();
        String decodedString = null;
        try {
            // Uses the same Base64.DEFAULT flag as encodeString, so output from encodeString
            // round-trips here. Malformed Base64 makes Base64.decode throw
            // IllegalArgumentException, which this catch does not handle.
            byte[] decodedBytes = Base64.decode(encodedStr, Base64.DEFAULT);
            byte[] decompressedBytes = decompressBytes(decodedBytes);
            // An unsupported charset name leaves decodedString null, and that null is returned.
            decodedString = new String(decompressedBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131621L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodedString;
    }

    public static byte[] decompressBytes(byte[] compressedBytes) {
        long startTime = System.currentTimeMillis();
        byte[] decompressedBytes = ByteTransformer.inverseTransform(compressedBytes);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131621L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decompressedBytes;
    }

    public static byte[] compressBytes(byte[] inputBytes) {
        long startTime = System.currentTimeMillis();
        // Mode 1 is always passed here. decompressBytes relies on
        // ByteTransformer.inverseTransform, which takes no mode, to reverse it.
        byte[] compressedBytes = ByteTransformer.transform(inputBytes, 1);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131621L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compressedBytes;
    }

    /**
     * The args are ignored. It decodes a fixed encoded string and prints the result, and prints
     * "null" if the charset lookup fails.
     */
    public static void printDecodedSample(String[] args) {
        long startTime = System.currentTimeMillis();
        // Decodes and prints a hardcoded string.
        System.out.println(decodeString(StringDecoder.decode(new byte[]{}, new byte[]{})));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131621L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
