/*
 * Forwards data and key unchanged to StringDecoder.decode and returns its result.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class FileEncoder {

    private FileEncoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
