/*
 * Encrypts and decrypts strings through javax.crypto with a 16-character password. The algorithm
 * and transformation names come from StringDecoder, and the ciphertext travels as text through
 * ByteCodec2's encoder and decoder. Both methods reject a null or wrong-length password and turn
 * any exception into an empty string. Each return path measures elapsed time and prints it only
 * above a fixed constant. The argument order differs: decrypt takes the data first, encrypt the
 * password first.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密解密
 */
public class CipherUtils {
    /**
     * 解密
     *
     * @param decrypt       待解密字符串
     * @param decryptSecret 解密密码（16位）
     * @return 解密结果，失败时返回空字符串
     */
    public static String decrypt(String decrypt, String decryptSecret) {
        long starttime = System.currentTimeMillis();


        if (decryptSecret == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endtime = System.currentTimeMillis();
            long alltime = endtime - starttime;
            if (alltime > 1712037131643L) {
                System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        byte[] raw;
        try {
            // The check counts chars, not bytes. Sixteen ASCII chars make a 16-byte key, while any
            // non-ASCII char makes the UTF-8 key longer.
            if (decryptSecret.length() != 16) {
                System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endtime = System.currentTimeMillis();
                long alltime = endtime - starttime;
                if (alltime > 1712037131643L) {
                    System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            raw = decryptSecret.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // Input must be in ByteCodec2's encoded text form, as encrypt produces. A decoding
            // error or a doFinal failure lands in the catch.
            byte[] encrypted1 = ByteCodec2.getDecoder().decode(decrypt);
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original, StandardCharsets.UTF_8.name());
            long endtime = System.currentTimeMillis();
            long alltime = endtime - starttime;
            if (alltime > 1712037131643L) {
                System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return originalString;
        } catch (Exception ex) {
            long starttime1 = System.currentTimeMillis();
            long alltime = starttime1 - starttime;
            if (alltime > 1712037131643L) {
                System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * 加密操作
     *
     * @param pwd     加密密码（16位）
     * @param content 待加密内容
     * @return 返回编码后的加密数据，失败时返回空字符串
     */
    public static String encrypt(String pwd, String content) {
        long starttime = System.currentTimeMillis();

        if (pwd == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endtime = System.currentTimeMillis();
            long alltime = endtime - starttime;
            if (alltime > 1712037131643L) {
                System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            // The same 16-char rule as in decrypt applies, checked inside the try so that later
            // exceptions are caught too.
            if (pwd.length() != 16) {
                System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endtime = System.currentTimeMillis();
                long alltime = endtime - starttime;
                if (alltime > 1712037131643L) {
                    System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] encryptedBytes;
            // getBytes() without a charset uses the platform default, which on Android is UTF-8,
            // matching the UTF-8 key that decrypt builds.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pwd.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{})));
            // A null content throws here, is caught, and yields "".
            encryptedBytes = cipher.doFinal(content.getBytes());
            // decrypt feeds its input to ByteCodec2.getDecoder(), so pass it this encoded output.
            String encoded = ByteCodec2.getEncoder().build().encodeToString(encryptedBytes);
            long endtime = System.currentTimeMillis();
            long alltime = endtime - starttime;
            if (alltime > 1712037131643L) {
                System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encoded;

        } catch (Exception ex) {
            long endtime = System.currentTimeMillis();
            long alltime = endtime - starttime;
            if (alltime > 1712037131643L) {
                System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";

        }
    }
}
