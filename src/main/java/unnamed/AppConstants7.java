/*
 * Holds fixed build settings: a debug switch that is off, a numeric version code, and three text
 * values that StringDecoder.decode builds once when the class is loaded.
 */
package unnamed;

public final class AppConstants7 {

    /**
     * 是否开启调试模式
     */
    public static final boolean debugEnabled = false;

    public static final int versionCode = 30042;

    public static final String textConstantOne = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String textConstantTwo = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String textConstantThree = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

}
