/*
 * Encrypts and decrypts strings with a symmetric cipher. The cipher and the key algorithm are
 * named by decoded strings. Both directions pass the key and the IV through padKey first, so the
 * same raw inputs give matching key material. Encryption returns unwrapped Base64 text, and
 * decryption expects Base64 input.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * 调整密钥长度为 16 字节
     */
    private static String padKey(String key) {
        // sub is the gap to 16 characters. A 10-character key gives -6, so the decoded filler is
        // appended 6 times and the key is placed after it. A 20-character key gives 4, and only
        // its first 16 characters are kept. A null key throws here.
        int sub = key.length() - 16;
        if (sub < 0) {
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < -sub; i++) {
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            sb.append(key);
            return sb.toString();
        } else if (sub > 0) {
            return key.substring(0, 16);
        }
        return key;
    }

    /**
     * AES 加密
     */
    public static String encrypt(String content, String encryptKey, String iv) throws Exception {
        iv = padKey(iv);
        encryptKey = padKey(encryptKey);

        // Key and IV bytes use the platform default charset, so 16 characters give 16 bytes only
        // when every character is one byte wide.
        byte[] raw = encryptKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[] {}, new byte[] {}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 text on a single line, and trim removes any surrounding
        // whitespace.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    /**
     * AES 解密
     */
    public static String decrypt(String content, String decryptKey, String iv) throws Exception {
        iv = padKey(iv);
        decryptKey = padKey(decryptKey);

        byte[] raw = decryptKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(new byte[] {}, new byte[] {}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

        // DEFAULT decoding accepts line breaks in the input. Bad input or a wrong key or IV throws
        // from doFinal to the caller.
        byte[] encryptedBytes = Base64.decode(content, Base64.DEFAULT);
        byte[] decrypted = cipher.doFinal(encryptedBytes);
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
