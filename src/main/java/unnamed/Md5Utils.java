/*
 * Computes digests of strings and files and renders them as hexadecimal text, using the algorithm
 * named by a decoded string. String digests hash the input's default-charset bytes, and
 * toHexString turns each byte into two HEX_DIGITS entries through byteToHex. md5To16 keeps a
 * 16-character slice of that text. The file digest maps the whole file and formats the result as a
 * zero-padded hex number. Failures are printed and become a fallback return value instead of an
 * exception.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {

    private static final String[] HEX_DIGITS = new String[]{};



    /**
     * 计算摘要值
     *
     * @param plainText 明文
     * @return 十六进制摘要字符串，出错时为明文或null
     */
    public static String md5(String plainText) {
        // On failure the value held here is returned: a copy of the input if hashing failed, or
        // null if the input was null, since new String throws on null.
        String ciphertext = null;
        try {
            ciphertext = new String(plainText);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] digest = md.digest(ciphertext.getBytes());
            ciphertext = toHexString(digest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ciphertext;
    }


    public static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            buffer.append(byteToHex(b[i]));
        }
        return buffer.toString();
    }

    /**
     * Adds 256 to a negative byte to bring it into 0..255, then splits it into high and low
     * nibbles; for example, byte -1 becomes 255, which gives indices 15 and 15.
     */
    private static String byteToHex(byte bt) {
        //十六进制
        int n = bt;
        if (n < 0){
            n = n + 256;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    /**
     * 字符串摘要取16位 从第8位开始截取16位数
     */
    public static String md5To16(String original){
        MessageDigest md;
        String md5 = null;
        try {
            md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5 = toHexString(md.digest(original.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A 32-character text comes from a 16-byte digest; if there is a failure or any other
        // length, the input comes back unchanged.
        if (md5 != null && md5.length() == 32) {
            // Characters 8 through 23 give the 16-character middle slice.
            return md5.substring(8, 24);
        }
        return original;
    }

    public static String fileMd5(File file) {
        FileInputStream in = null;
        MessageDigest md5 = null;
        try {
            in = new FileInputStream(file);
            FileChannel ch = in.getChannel();
            // Maps the entire file read-only, so the digest reads it in a single update.
            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5.update(byteBuffer);
            // Signum 1 makes BigInteger treat the digest as positive, and %032x restores the
            // leading zeros the number would drop.
            return String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including after the return inside the try block.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
