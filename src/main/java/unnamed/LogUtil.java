package unnamed;

import android.util.Log;

/**
 * 日志：按格式输出的警告
 */
public class LogUtil {

    public static void logWarn(String format, Object... args) {
        Log.w(null, String.format(format, args));
    }
}
