/*
 * Holds shared constants: a debug switch, a numeric request-timeout code, and three key-name
 * strings decoded once when the class initializes.
 */
package unnamed;

public final class AdConstants4 {

    public static final boolean DEBUG_MODE = false;

    public static final int REQUEST_TIMEOUT_CODE = 30002;

    public static final String PRIMARY_KEY_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECONDARY_KEY_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TERTIARY_KEY_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
}
