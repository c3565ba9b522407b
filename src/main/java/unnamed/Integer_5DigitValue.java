/*
 * A static wrapper that passes a byte array and key straight to StringDecoder.decode and returns
 * its result unchanged.
 */
package unnamed;

/** Hidden-string helper: hands on to {@link StringDecoder}. */
public final class Integer_5DigitValue {

    private Integer_5DigitValue() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
