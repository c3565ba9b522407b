/*
 * Forwards debug and warning logs to FileDownloader's FileDownloadLog. debugEnabled copies
 * FileDownloadLog.NEED_LOG once, at class load, and does not follow later changes.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadLog;

/**
 * 下载日志（FileDownloader 的 FileDownloadLog）
 */
public class FileDownloadLogger {

    public static boolean debugEnabled = FileDownloadLog.NEED_LOG;

    public static void debug(Object o, String msg, Object... args) {
        FileDownloadLog.d(o, msg, args);
    }

    public static void warn(Object o, String msg, Object... args) {
        FileDownloadLog.w(o, msg, args);
    }
}
