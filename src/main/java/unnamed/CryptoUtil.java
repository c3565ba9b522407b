/*
 * Static wrapper over Convert.crypt in encrypt and decrypt modes, plus a pass-through to
 * DeviceInfoBuilder.buildSignature for signed API URLs. encryptBytes is another name for encrypt.
 */
package unnamed;

import com.talratra.guang.convert.Convert;

import javax.crypto.Cipher;

/**
 * Byte encryption for device ids and payloads (Convert's AES), and the signed URL of an API path.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    public static String buildSignature(String secretKey, String serverUrl, String path) {
        return DeviceInfoBuilder.buildSignature(secretKey, serverUrl, path);
    }

    /**
     * Any exception from Convert.crypt becomes an empty array, so callers must treat zero-length
     * output as failure; no exception reaches them.
     */
    private static byte[] crypt(int mode, byte[] data) {
        try {
            return Convert.crypt(mode, data);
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
