/*
 * Holds fixed settings as constants: three strings decoded by StringDecoder when the class loads,
 * debug output off, and port 30001.
 */
package unnamed;

/**
 * @Description: 配置常量集中存放类
 */
public final class AdConfig4 {
    public static final String APP_ID = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String APP_SECRET = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String BASE_URL = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final boolean DEBUG = false;
    public static final int PORT = 30001;
}
