/*
 * Holds a debug switch, off here, and two key strings decoded through StringDecoder when the class
 * loads.
 */
package unnamed;

public final class AdConfigConstants {

    public static final boolean DEBUG = false;


    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},new byte[]{});
}
