/*
 * Holds the app's static settings: debug flags, an int request code, a port, a root folder name, a
 * channel string, numeric and string config values, and strings produced by StringDecoder.
 * Literal-valued fields are compile-time constants, so Java copies them into any class that reads
 * them. The decoded strings are computed once when the class is initialized.
 */
package unnamed;

public class AppConstants {

    /**
     * Both this flag and DEBUG_MODE are false; any reader of either gets the same result.
     */
    public static final boolean debugEnabled = false;

    public static final int requestCode = 30042;

    /**
     * Not a compile-time constant, so it is read at run time rather than copied into callers.
     */
    public static final String textFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textSecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textThird = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG_MODE = false;
    public static final int DEFAULT_PORT = 30001;


    public static final String CONFIG_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 应用构建配置（各处以 AppConfig2 / AppConstants 读取）
    public static final String ROOT_DIR = "idiom";
    /**
     * APP_FOLDER always equals ROOT_DIR, so changing ROOT_DIR changes both.
     */
    public static final String APP_FOLDER = ROOT_DIR;
    public static final String channel = "";
    /**
     * CHANNEL is an alias of channel.
     */
    public static final String CHANNEL = channel;
    public static final int configInt01 = 0;
    public static final int configInt02 = 0;
    /**
     * The 1000L literal makes the product a long: 30 * 1000L = 30000L.
     */
    public static final long configLong01 = 30 * 1000L;
    public static final int configValue01 = 0;
    public static final int configValue03 = 0;
    public static final String configValue12 = "";
    public static final String configValue17 = "";
    public static final String configValue18 = "";
    public static final String configValue33 = "";
    public static final String configValue36 = "";
    public static final String configValue37 = "";
    public static final String configValue38 = "";
    public static final String configValue39 = "";
    public static final String configValue40 = "";
    public static final String configValue45 = "";
    public static final String configValue46 = "";
    public static final String configValue52 = "";
    public static final String configValue54 = "";
    public static final String configValue56 = "";
    public static final String configValue57 = "";
    public static final String defaultTitle = "";
    public static final String description = "";
    public static final String downloadUrl = "";
    public static final String primaryValue = "";
    public static final String secondaryTitle = "";
}
