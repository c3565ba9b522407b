/*
 * Holds a compile-time false debug flag and two text constants computed by StringDecoder when the
 * class initializes.
 */
package unnamed;

public final class StringConstants7 {
    // 调试标志
    public static final boolean debugEnabled = false;

    public static final String primaryText = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String secondaryText = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
