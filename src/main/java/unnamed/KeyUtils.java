/*
 * Thin static forwards to FileDownloader's FileDownloadUtils. encode returns the library's MD5 of
 * the text, format formats a string with arguments, and toNamePrefix builds a thread-pool name
 * from the given name.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

/**
 * 键与名称工具，同 FileDownloader 的 FileDownloadUtils
 */
public class KeyUtils {

    public static String encode(String text) {
        return FileDownloadUtils.md5(text);
    }

    public static String format(String format, Object... args) {
        return FileDownloadUtils.formatString(format, args);
    }

    public static String toNamePrefix(String name) {
        return FileDownloadUtils.getThreadPoolName(name);
    }
}
