/*
 * Encrypts a string with a UTF-8 key and returns Base64 text; every failure collapses into an
 * empty result.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（竞价通知中的价格以媒体的 appKey 加密）：AES/ECB/PKCS5Padding，结果为 Base64
 */
public class AesCrypto2 {

    /**
     * @return 加密结果(Base64)，内容为空或加密失败时为 ""
     */
    public static String encrypt(String key, String content) {
        // An empty key or empty content returns at once without touching the cipher.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key bytes are used as they are. AES needs 16, 24 or 32 of them; any other length
            // throws here and ends in the catch.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 on one line, with no newline inserted every 76 characters.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger5.error(null, e.getMessage());
            return "";
        }
    }
}
