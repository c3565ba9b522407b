/*
 * Holds fixed build values: a debug flag set to false, an integer version code, and three strings
 * produced by StringDecoder when the class initializes.
 */
package unnamed;

public final class AppConstants9 {

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 3010105;

    public static final String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
