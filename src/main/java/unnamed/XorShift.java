/*
 * stringFromHex passes both arrays unchanged to StringDecoder.decode and returns its text.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class XorShift {

    private XorShift() {
    }

    public static String stringFromHex(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
