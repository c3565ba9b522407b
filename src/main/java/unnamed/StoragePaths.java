/*
 * Exposes the platform's public downloads directory name as a static, reassignable log directory
 * setting.
 */
package unnamed;

import android.os.Environment;

/**
 * 存储目录
 */
public class StoragePaths {

    public static class Dirs {
        /** 下载文件所在的公共目录 */
        public static String logDir = Environment.DIRECTORY_DOWNLOADS;
    }
}
