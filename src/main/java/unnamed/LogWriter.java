/*
 * Registers crash reporting through CrashReportHelper and, in debug builds, saves each report's
 * text to a timestamped file on the device. reportLog hands CrashReportHelper a callback; when the
 * callback runs, it joins the app version, message and result into one text. On Android 10 and
 * above that text goes through MediaStore into a Downloads subfolder; below that it goes to a path
 * under external storage. A single shared instance is served through a holder class.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogWriter {

    private static final int MAX_SIZE = 524288;

    public static void writeDownloads(LogWriter logWriter, String data) {
        logWriter.writeViaMediaStore(data);
    }

    /**
     * Builds a new file name from the current millisecond time, creates it if absent, and opens it
     * in append mode. Every match of the decoded regex becomes a newline before the text is
     * written. Any exception is caught and discarded.
     */
    private void format(String data) {
        try {
            String tmpFileName = Environment.getExternalStorageDirectory() + File.separator + AppConfig2.ROOT_DIR + File.separator
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(tmpFileName);
            FileUtils.createOrExistsFile(file);
            FileOutputStream outputStream = new FileOutputStream(file, true);
            writeEntry(outputStream, data.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
        }
    }

    /**
     * Write an entry to the given stream. The current date and time is placed before the entry
     *
     * @param outputStream Stream to write to .
     * @param message      Output message . (nullable)
     */
    private void writeEntry(OutputStream outputStream, String message) throws IOException {
        // A null message writes nothing, not even the date header.
        if (message == null) {
            return;
        }
        // Takes the separator from a system property and falls back to "\n" when that property is
        // unset.
        String separator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (separator == null) {
            separator = "\n";
        }
        final OutputStreamWriter writer =
                new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(separator);
        writer.write(message);
        // The writer is flushed but not closed; the caller owns the underlying stream and closes
        // it.
        writer.flush();
    }

    public static LogWriter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * MediaStore writes to shared Downloads are only used on API 29 and above, and reportLog
     * checks the SDK level before calling this.
     */
    @RequiresApi(api = 29)
    private void writeViaMediaStore(String str) {
        String subDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConfig2.ROOT_DIR + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        String tmpFileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Uri uri = MediaStoreHelper.createDownloadUri(tmpFileName, tmpFileName, subDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null Uri means no entry could be created, so nothing is written.
            if (uri != null) {
                ContentResolver contentResolver = AppUtils4.getContext().getContentResolver();
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(uri)), StandardCharsets.UTF_8);

                try {
                    outputStreamWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    outputStreamWriter.write(new Date().toString());
                    outputStreamWriter.write("\n");
                    outputStreamWriter.write(str);
                    outputStreamWriter.flush();

                } catch (IOException e) {
                } finally {
                    // Closing in finally releases the content provider stream even after a failed
                    // write.
                    try {
                        // 关闭资源
                        outputStreamWriter.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static void writeExternal(LogWriter logWriter, String data) {
        logWriter.format(data);
    }

    public void reportLog(String tag, String msg, String tr) {
        // The callback always returns null, so it adds no extra key-value data to the report; its
        // only effect is the debug-only file write.
        CrashReportHelper.ExtraInfoProvider infoProvider = new CrashReportHelper.ExtraInfoProvider() {
            @Override
            public Map<String, String> collectExtras(int id, String appVersion, String message, String result) {
                if (DebugConfig.isDebug()) {
                    String data = appVersion + "\n" + message + "\n" + result + "\n";
                    // Write to the local storage
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        writeDownloads(LogWriter.this, data);
                    } else {
                        writeExternal(LogWriter.this, data);
                    }
                }
                return null;
            }
        };
        CrashReportHelper.initCrashReport(
                AppUtils4.getContext(),
                tag,
                DeviceUtils.getDeviceId(AppUtils4.getContext()),
                android.os.Build.MODEL,
                msg,
                tr,
                DebugConfig.isDebug(),
                infoProvider);
    }

    /**
     * The holder idiom: INSTANCE is created when SingletonHolder is first used, and JVM class
     * initialisation makes that creation thread-safe without locking.
     */
    public static class SingletonHolder {
        private static final LogWriter INSTANCE = new LogWriter();

        private SingletonHolder() {
        }

        public static LogWriter getInstance() {
            return INSTANCE;
        }
    }

}
