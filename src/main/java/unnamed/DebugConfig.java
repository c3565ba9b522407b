/*
 * Static switches: isDebug and isEnabled both read AppConstants.debugEnabled, while isSandbox and
 * isPrimary always return false.
 */
package unnamed;

/**
 * 调试开关：发布包均为关闭
 */
public class DebugConfig {

    public static boolean isDebug() {
        return AppConstants.debugEnabled;
    }

    public static boolean isEnabled() {
        return AppConstants.debugEnabled;
    }

    public static boolean isSandbox() {
        return false;
    }

    public static boolean isPrimary() {
        return false;
    }
}
