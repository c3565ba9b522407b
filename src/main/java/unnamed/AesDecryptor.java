/*
 * Static pass-through: decrypt returns exactly what StringDecoder.decode gives for the same data
 * and key.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class AesDecryptor {

    private AesDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
