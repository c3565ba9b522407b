package unnamed;

/**
 * 常量类
 */
public final class AppConstants {
    public static final boolean DEBUG_MODE = false;
    public static final int DEFAULT_PORT = 30001;


    public static final String CONFIG_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
}
