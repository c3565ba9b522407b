/*
 * Holds a debug flag and version code as compile-time constants; the three SETTING strings are
 * instead computed by StringDecoder when the class is first initialized.
 */
package unnamed;

/**
 * 应用程序常量配置
 *  */
public final class AppConstants8 {

    // ==================== 版本信息 ====================
    public static final boolean DEBUG = false;
    
    /** 版本 */
    public static final int VERSION_CODE = 5010106;

    public static final String SETTING_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String SETTING_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
    public static final String SETTING_C = StringDecoder.decode(new byte[]{},
            new byte[]{});
    
}
