/*
 * Holds a debug switch and two texts built once by StringDecoder when the class loads.
 */
package unnamed;

public final class Constants3 {

    public static final boolean DEBUG = false;

    public static final String PRIMARY_TEXT = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String SECONDARY_TEXT = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
