/*
 * Collects the ad error codes as int constants, along with eighteen String constants that are
 * produced by StringDecoder when the class is initialized. Callers only read these fields; the
 * class has no methods of its own.
 */
package unnamed;

public class AdErrorCodes {
    /**
     * Each of these int fields has a constant initializer, so the compiler copies its value into
     * the calling code. Changing a number therefore requires recompiling the code that uses it.
     * The six values are all different, and only ERROR_INTERNAL is negative.
     */
    public static final int ERROR_INTERNAL = -500;
    public static final int ERROR_NOT_READY = 503;

    public static final int ERROR_TIMEOUT = 507;
    public static final int ERROR_LOAD_FAILED = 506;
    public static final int ERROR_EXPIRED = 515;
    public static final int ERROR_NO_FILL = 701;

    /**
     * These strings come from a method call, so unlike the int codes they are not compile-time
     * constants. Each one is computed once, during class initialization, in the order the fields
     * are written here and not in the order of their numeric suffixes.
     */
    public static final String STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
