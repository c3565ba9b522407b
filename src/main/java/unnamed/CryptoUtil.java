package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Byte encryption for device ids and payloads (AES; the key is one of the code's hidden strings, hashed to an
 * AES key), and the signed URL of an API path.
 */
public final class CryptoUtil {

    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private CryptoUtil() {
    }

    public static String buildSignature(String secretKey, String serverUrl, String path) {
        return DeviceInfoBuilder.buildSignature(secretKey, serverUrl, path);
    }

    private static byte[] crypt(int mode, byte[] data) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(KEY.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /** Encrypts bytes; {@code version} is the key version the server reads. */
    public static byte[] encrypt(byte[] data, int version) {
        return crypt(Cipher.ENCRYPT_MODE, data);
    }

    public static byte[] encryptBytes(byte[] data, int version) {
        return encrypt(data, version);
    }

    /** Decrypts what {@link #encrypt} made; empty when the bytes are not such a payload. */
    public static byte[] decryptBytes(byte[] data) {
        return crypt(Cipher.DECRYPT_MODE, data);
    }
}
