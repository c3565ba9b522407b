/*
 * Names the SDK log file sdk.log inside the log directory; the path is fixed once, when LogFile
 * loads.
 */
package unnamed;

import java.io.File;

/**
 * SDK 落盘文件
 */
public class SdkFiles {

    /** 日志文件，位于日志目录下 */
    public static class LogFile {
        public static String path = StorageConstants.StorageDirs.logDir + File.separator + "sdk.log";
    }
}
