/*
 * Debug-only file logger: both public log methods drop messages whose extracted tag is in a fixed
 * ignore set, check DebugConfig, format a line and hand it to writeAsync. A background task then
 * picks a dated directory, prunes older sibling entries to the three newest, and writes the text
 * to a file named from the merged tag and the current time. One shared instance is reached through
 * the holder class.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ReportLogger {

    /**
     * Tags whose messages both public log methods drop; filled only in the static block.
     */
    private static final Set<String> ignoredKeys;
    public static final int sizeLimit = 500;

    /**
     * The instance is built when this nested class is first loaded, which the JVM does once, so no
     * locking is needed.
     */
    public static class InstanceHolder {
        private static final ReportLogger instance = new ReportLogger();

        private InstanceHolder() {
        }

        public static ReportLogger getInstance() {
            return ReportLogger.InstanceHolder.instance;
        }
    }

    static {
        Set<String> set = new HashSet<String>();
        ignoredKeys = set;
        set.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the text from six characters past the first marker up to the second marker, or null
     * when either marker is absent.
     */
    private String extractTag(String str) {
        int indexOf = str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (indexOf != -1 && str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            return str.substring(indexOf + 6, str.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    /**
     * If both markers occur, str2 is cut to the text from five characters past the first marker up
     * to the second; that part is joined to str with a separator.
     */
    private String mergeMessage(String str, String str2) {
        String part = str2;
        int indexOf = str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (indexOf != -1 && str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            part = str2.substring(indexOf + 5, str2.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return str + StringDecoder.decode(new byte[]{}, new byte[]{}) + part;
    }

    public static ReportLogger getInstance() {
        return ReportLogger.InstanceHolder.getInstance();
    }

    public void logIfLarge(String str, String str2, JSONObject jSONObject) {
        if (ignoredKeys.contains(extractTag(str))) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric field, so such payloads stay under the
        // threshold and are not logged.
        int length = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The threshold equals sizeLimit: 499 returns here, while 500 or more goes on to the debug
        // check.
        if (length < 500) {
            return;
        }
        if (DebugConfig.isEnabled()) {
            logAsyncMessage(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), str, str2, Integer.valueOf(length)));
        }
    }

    /**
     * Unlike logIfLarge, this writes the whole payload through toString, with no size check.
     */
    public void logJson(String str, String str2, JSONObject jSONObject) {
        if (ignoredKeys.contains(extractTag(str))) {
            return;
        }
        if (DebugConfig.isEnabled()) {
            writeLog(str, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), str, str2, jSONObject.toString()));
        }
    }

    private String prepareLogDir(final String str) {
        String dirPath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] listFiles = file.listFiles();
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // written.
        if (listFiles == null) {
            return null;
        }
        Arrays.sort(listFiles, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                // The sign of the long difference is used rather than casting it to int, which
                // could overflow; the sort puts the oldest first.
                long diff = file1.lastModified() - file2.lastModified();

                if (diff > 0L)
                    return 1;
                else if (diff == 0L)
                    return 0;
                else
                    return -1;
            }
        });
        // keep only the three most recently modified entries
        int length = listFiles.length;
        // With the oldest first, deleting the first length minus three entries keeps the newest
        // three; with five entries, indices 0 and 1 go. Today's subdirectory is created after
        // pruning, so four can remain.
        if (length > 3) {
            int i = length - 3;
            for (int i2 = 0; i2 < i; i2++) {
                FileUtils5.deleteFileTree(listFiles[i2].getAbsolutePath());
            }
        }
        file = new File(dirPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        if (!file.exists()) {
            // The path is returned even when mkdirs fails, so a later write may target a missing
            // directory.
            if (!file.mkdirs()) {
                return file.getAbsolutePath();
            }
        }
        return file.getAbsolutePath();
    }

    private String sanitize(String str) {
        return str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void writeAsync(final String str, final String str2, final String str3) {
        // Each call submits to a newly created cached thread pool, so the caller returns before
        // any file work.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                final String mergeMessage = ReportLogger.this.mergeMessage(str, str2);
                // The directory date comes from LogConfig's clock, while the file name below uses
                // the system clock.
                final String formatDate2 = DateUtil.formatDate(new Date(LogConfig.getInstance().getTimeMillis()), DateStyle.YYYY_MM_DD);
                final String prepareLogDir = ReportLogger.this.prepareLogDir(formatDate2);
                if (prepareLogDir != null) {
                    String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mergeMessage, DateUtil.formatDate(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    FileUtils5.writeText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), prepareLogDir, ReportLogger.this.sanitize(message)), str3, false);
                }
            }
        });
    }

    /**
     * The two write methods differ only in the constant that starts the merged file name; the
     * caller's tag becomes its second part.
     */
    public void writeLog(String str, String str2) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), str, str2);
    }

    public void logAsyncMessage(String str, String str2) {
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), str, str2);
    }

    private ReportLogger() {
    }
}
