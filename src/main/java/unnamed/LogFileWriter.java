/*
 * Appends formatted log lines to a file under the Downloads folder, only while DebugConfig.isDebug
 * is true, on one background thread. On API 29 and later it goes through MediaStoreHelper and the
 * ContentResolver: it reads the existing content, copies it to a writer on the same URI, then
 * writes the new line. On older versions it appends directly to a File under external storage,
 * deleting that file first once it grows past MAX_FILE_SIZE. The file name is fixed once per
 * process because it embeds the class-initialization time in milliseconds.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志文件写入工具类
 * 支持异步写入、Android 10+ MediaStore适配
 */
public class LogFileWriter {

    /**
     * 512 × 1024 × 1024 = 536,870,912 bytes. The API 29+ path compares it with the input stream's
     * available(); the older path compares it with the file length.
     */
    public static final long MAX_FILE_SIZE = 512L * 1024 * 1024;

    /**
     * Computed once at class initialization, so every write in a process targets the same file,
     * and the next process gets a new name.
     */
    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String filePath = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants.APP_FOLDER + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily by writeLog; having a single thread keeps log lines in submission order.
     */
    private static ExecutorService executor;
    /**
     * Copy chunk of 524,288 chars used when carrying existing content over.
     */
    private static final int BUFFER_SIZE = 512 * 1024;

    /**
     * 写入调试日志
     * @param tag 日志标签
     * @param content 日志内容
     */
    public static void log(String tag, String content) {
        // Non-debug calls return before any executor or file work happens.
        if (!DebugConfig.isDebug()) {
            return;
        }
        writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, content);
    }


    /**
     * Returns -1 for a missing path or a non-file, so the size check in writeLog is false for it.
     */
    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }


    private static String getTimestamp() {
        long timeMillis = System.currentTimeMillis();
        // A value with fewer than 13 digits is treated as seconds and scaled to milliseconds; for
        // example, 1234567890 becomes 1234567890000.
        if (String.valueOf(timeMillis).length() < 13) {
            timeMillis = timeMillis * 1000;
        }
        // A new SimpleDateFormat is made on each call because instances of that class must not be
        // shared across threads.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(timeMillis));
    }

    private static void writeLog(String level, String tag, String content) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri fileUri = MediaStoreHelper.insertDownload(fileName,
                        fileName,
                        filePath, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // If no MediaStore entry can be obtained, the line is dropped.
                if (fileUri == null) {
                    return;
                }

                InputStreamReader reader = null;
                OutputStreamWriter writer = null;
                InputStream in;
                ContentResolver resolver = AppUtils4.getApplication().getContentResolver();
                try {
                    in = resolver.openInputStream(fileUri);
                    // The reader is set only if the stream opened and reports under the limit;
                    // otherwise the old content is not copied, but the new line is still written.
                    if (in != null && in.available() < MAX_FILE_SIZE) {
                        reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // If this fails, writer stays null and the task returns without writing.
                    writer = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(fileUri)), StandardCharsets.UTF_8);
                } catch (Exception e) {
                }
                if (writer == null) {
                    return;
                }

                String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        getTimestamp(),
                        level, tag, content);

                try {
                    char[] chars = new char[BUFFER_SIZE];
                    int len;
                    if (reader != null) {
                        // Copies the earlier content first, so the new message ends up after it.
                        while ((len = reader.read(chars)) != -1) {
                            writer.write(chars, 0, len);
                        }
                    }
                    writer.write(msg);
                } catch (IOException e) {
                } finally {
                    try {
                        // Closing the writer flushes the buffered output stream underneath it.
                        writer.close();
                    } catch (IOException e) {
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } else {
                File file = new File(Environment.getExternalStorageDirectory() + File.separator +
                        Environment.DIRECTORY_DOWNLOADS +
                        File.separator + AppConstants.APP_FOLDER +
                        File.separator + fileName);
                // A file over the limit is deleted, and the append below then starts a fresh file.
                if (file.exists() && getFileSize(file) > MAX_FILE_SIZE) {
                    FileUtils.delete(file);
                }
                // The final true selects append mode.
                FileIOUtils.writeFileFromString(file, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), level, tag, content), true);
            }
        });
    }
}
