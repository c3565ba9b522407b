/*
 * Encrypts and decrypts strings with javax.crypto Cipher; the caller passes the transformation,
 * key algorithm, key and IV on every call. One lazily created instance from getInstance serves
 * both methods and keeps no other state. encrypt turns UTF-8 text into single-line Base64
 * ciphertext, and decrypt reverses it. On failure, decrypt reports the error through the
 * AppInfoProvider found via ServiceLocator and returns null. Empty or null input to either method
 * returns an empty string without touching the cipher.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCrypto {
    /**
     * Created on the first getInstance call and then reused by every later caller for the life of
     * the class.
     */
    private static AesCrypto instance;

    private AesCrypto() {

    }

    /**
     * 获取AesCrypto单例对象
     *
     * @return AesCrypto
     */
    public static AesCrypto getInstance() {
        long start = System.currentTimeMillis();
        // Only the first call constructs the object; later calls return the stored one.
        if (instance == null) {
            instance = new AesCrypto();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 解密
     *
     * @param ciphertext      密文(Base64)
     * @param secretKey       密钥
     * @param iv              iv字符串
     * @param transformations Cipher的transformation
     * @param algorithm       密钥算法
     * @return 解密后的字符串，失败时为null
     * @throws Exception 异常
     */
    public String decrypt(String ciphertext, String secretKey, String iv, String transformations, String algorithm) throws Exception {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike. Returning "" here, rather than null, lets
        // callers tell empty input apart from a decryption failure.
        if (TextUtils.isEmpty(ciphertext)) { //判断输入参数
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037132341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            try {
                String decrypted;
                try {
                    // The key string's bytes are used directly as key material, so their length
                    // must suit the algorithm, for example 16, 24 or 32 bytes when algorithm is
                    // AES.
                    byte[] keyBytes = secretKey.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SecretKeySpec key = new SecretKeySpec(keyBytes, algorithm);
                    Cipher cipher = Cipher.getInstance(transformations);
                    // The IV comes from the platform default charset and must match the cipher's
                    // block size, for example 16 bytes for AES in CBC mode.
                    cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));
                    // Base64.DEFAULT decoding also accepts the NO_WRAP output that encrypt
                    // produces.
                    byte[] plainBytes = cipher.doFinal(Base64.decode(ciphertext, Base64.DEFAULT));
                    decrypted = new String(plainBytes, StandardCharsets.UTF_8.name());
                } catch (Exception e) {
                    // Null when ServiceLocator.init has not run or no provider is stored under
                    // this class's canonical name; the report is then skipped.
                    AppInfoProvider service = ServiceLocator.getService(AppInfoProvider.class);
                    if (service != null) {
                        try {
                            JSONObject params = new JSONObject();
                            String message = e.getMessage();
                            // Records the exception message and the ciphertext that failed under
                            // two fixed keys.
                            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ciphertext);
                            service.putExtraParams(params);
                        } catch (JSONException ignored) {
                        }
                    }

                    // Null marks a failed decryption, as opposed to the empty-string result for
                    // empty input.
                    return null;
                }

                return decrypted;
            } finally {
                // The finally block runs the timing check on both the success path and the null
                // path.
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037132341L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }
    }

    /**
     * Unlike decrypt, cipher and encoding exceptions here propagate to the caller. An empty or
     * null content returns "".
     */
    public String encrypt(String content, String secretKey, String iv, String transformations, String algorithm) throws Exception {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037132341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            Cipher cipher = Cipher.getInstance(transformations);
            // Key bytes use the platform default charset, while decrypt uses an explicitly named
            // charset. Both must give the same bytes for a round trip to succeed.
            byte[] enCodeFormat = secretKey.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            byte[] encryptedBytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8.name()));
            // NO_WRAP keeps the Base64 on one line, so the result has no embedded newlines.
            String encrypted = new String(Base64.encode(encryptedBytes, Base64.NO_WRAP), StandardCharsets.UTF_8.name()).trim();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037132341L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encrypted;
        }
    }
}
