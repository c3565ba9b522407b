/*
 * Holds build-time constants: a numeric version code, a debug flag fixed to false, and three
 * labels decoded once when the class is initialized.
 */
package unnamed;

/**
 * 静态信息
 */
public final class BuildInfo {
    public static final int versionCode = 5010308;
    public static final String labelOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String labelTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String labelThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean debug = false;
}
