/*
 * Both the AES and the HMAC paths derive their key the same way, as the MD5 of KEY, so two sides
 * agree only if they share that text. encode and decode are null-on-failure wrappers over aEn1 and
 * aDe1, while sign and its aliases return hex text. Every call builds a fresh Cipher or Mac, and
 * no state is kept between calls.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

/**
 * The SDK's payload crypto: AES encoding of request and response texts (Base64 text out), and HMAC signing
 * of request parameters. The key is one of the code's hidden strings; it is hashed to an AES/HMAC key.
 */
public final class Convert {

    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Convert() {
    }

    private static byte[] key() throws Exception {
        // MD5 gives 16 bytes, so the AES key is AES-128; the key is recomputed on every call.
        byte[] digest = MessageDigest.getInstance("MD5").digest(KEY.getBytes(StandardCharsets.UTF_8));
        return digest;
    }

    /** AES over bytes with the SDK's key ({@code Cipher.ENCRYPT_MODE} or {@code DECRYPT_MODE}). */
    public static byte[] crypt(int mode, byte[] data) throws Exception {
        // With PKCS5 padding, a 5-byte text encrypts to one 16-byte block and a 16-byte text to
        // two blocks.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key(), "AES"));
        return cipher.doFinal(data);
    }

    /** Encrypts a text; the answer is Base64 text. */
    public static String aEn1(String text) throws Exception {
        return Base64.encodeToString(crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** Decrypts what {@link #aEn1} made. */
    public static String aDe1(String text) throws Exception {
        // NO_WRAP matches aEn1, which wrote the Base64 on a single line.
        byte[] sealed = Base64.decode(text, Base64.NO_WRAP);
        if (sealed.length == 0) {
            // AES with padding never yields an empty ciphertext
            throw new IllegalArgumentException("not an encoded text");
        }
        return new String(crypt(Cipher.DECRYPT_MODE, sealed), StandardCharsets.UTF_8);
    }

    /** Encodes a request text; null when it cannot be encoded. */
    public static String encode(String text) {
        try {
            return aEn1(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** Decodes an answer that {@link #encode} made; null when it is not such a text. */
    public static String decode(String text) {
        try {
            return aDe1(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** HMAC-SHA256 of a parameter set, as lower-case hex. */
    public static String sign(JSONObject params) {
        // The signature covers the exact text of JSONObject.toString, so both sides must serialize
        // the parameters identically.
        return hmac(params.toString());
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key(), "HmacSHA256"));
            byte[] hash = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff keeps a negative byte as two digits: -1 becomes "ff", so the
                // 32-byte hash gives 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Failure is reported by an empty signature rather than an exception, so callers must
            // check for it.
            return "";
        }
    }

    /** The signature of a parameter set. */
    public static String toSignedString(JSONObject params) {
        return sign(params);
    }

    /** The plain digest of a parameter set (no key). */
    public static String toPlainString(JSONObject params) {
        try {
            // The same hex form over MD5, so the result is 32 characters; no key is involved.
            byte[] hash = MessageDigest.getInstance("MD5").digest(params.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * convertAlternative and convertDefault are aliases for the signed digest and the plain
     * digest.
     */
    public static String convertAlternative(JSONObject params) {
        return toSignedString(params);
    }

    public static String convertDefault(JSONObject params) {
        return toPlainString(params);
    }
}
