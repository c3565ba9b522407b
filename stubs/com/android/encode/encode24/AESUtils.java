// Stand-in for com.android.encode.encode24.AESUtils (not served): AES of a text, Base64 text out.
package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtils {

    private AESUtils() {
    }

    static byte[] crypt(boolean encrypt, byte[] data) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(AESUtils.class.getName().getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    /** AES then Base64; null on failure. */
    public static String encrypt(String text) {
        try {
            return Base64.encodeToString(crypt(true, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
