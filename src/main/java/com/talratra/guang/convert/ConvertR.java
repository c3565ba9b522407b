/*
 * RSA with PKCS#1 v1.5 padding works on one block at a time, so blocks() splits the input and
 * joins the outputs. Encryption reads plaintext in chunks 11 bytes smaller than the key size, and
 * decryption reads ciphertext in chunks of the full key size. Any failure gives null.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA of the SDK: public-key encryption and private-key decryption, Base64 keys and texts, in blocks. */
public final class ConvertR {

    private ConvertR() {
    }

    private static byte[] blocks(Cipher cipher, byte[] data, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The last chunk may be short: with a 2048-bit key, 300 bytes of plaintext go in chunks of
        // 245 and 55, giving 512 bytes out.
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }

    private static int keyBytes(Key key) {
        // Bits divided by 8: a 2048-bit modulus gives 256 bytes, which is the size of each
        // ciphertext block.
        return ((java.security.interfaces.RSAKey) key).getModulus().bitLength() / 8;
    }

    /** Encrypts with an X.509 public key; null when the key or text does not serve. */
    public static String encryptByPublic(String content, String publicKey) {
        try {
            Key key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] out = blocks(cipher, content.getBytes(StandardCharsets.UTF_8), keyBytes(key) - 11);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** Decrypts with a PKCS#8 private key; null when the key or text does not serve. */
    public static String decryptByPrivate(String content, String privateKey) {
        try {
            Key key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Uses chunks of the full key size, since each encrypted block is exactly that long.
            byte[] out = blocks(cipher, Base64.decode(content, Base64.DEFAULT), keyBytes(key));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
