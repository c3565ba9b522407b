/*
 * decode passes both arrays unchanged to StringDecoder.decode and returns its text.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
