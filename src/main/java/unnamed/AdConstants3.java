/*
 * Holds fixed configuration values: a debug switch, an integer app code, and three strings that
 * StringDecoder.decode produces when the class is initialized.
 */
package unnamed;

/**
 * 常量配置
 */
public final class AdConstants3 {

    public static final boolean DEBUG_ENABLED = false;

    public static final int APP_CODE = 30042;

    public static final String ENCODED_TEXT_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TEXT_C = StringDecoder.decode(new byte[]{}, new byte[]{});
}
