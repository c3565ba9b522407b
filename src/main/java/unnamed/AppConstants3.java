/*
 * Static constants: a version code, a debug flag and ten strings, each string produced by
 * StringDecoder.decode when the class is first initialized.
 */
package unnamed;

public final class AppConstants3 {
    /**
     * VERSION_CODE and DEBUG are compile-time constants, so javac inlines them into callers, and a
     * change here needs those callers rebuilt.
     */
    public static final int VERSION_CODE = 5010304;
    public static final boolean DEBUG = false;
    /**
     * These are not compile-time constants: the decode calls run once, in declaration order,
     * during class initialization.
     */
    public static final String encodedString1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
