/*
 * Moves log writing off the caller's thread. onEvent posts each message to a Handler, with the
 * level as the Message what and the text as obj. The nested FileLogHandler runs on its Looper and
 * appends each message to a CSV file in a directory. Files are numbered logs_0.csv, logs_1.csv and
 * so on. A message goes to the last existing file unless that file has reached maxFileSize bytes;
 * then it starts the next number. The tag is dropped, and since handleMessage runs on one looper
 * thread, file choice and append happen one at a time per handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class AsyncLogWriter implements EventListener2 {

    @NonNull
    private final Handler handler;

    public AsyncLogWriter(@NonNull Handler handler) {
        this.handler = Checks.requireNonNull(handler);
    }

    @Override
    public void onEvent(int level, @Nullable String tag, @NonNull String message) {
        Checks.requireNonNull(message);
        // Only the message text reaches handleMessage as obj; the level travels as what, and
        // FileLogHandler does not read it.
        handler.sendMessage(handler.obtainMessage(level, message));
    }

    public static class FileLogHandler extends Handler {

        @NonNull
        private final String logDir;
        /**
         * A size in bytes, compared with File.length() when choosing the file to append to.
         */
        private final int     maxFileSize;

        public FileLogHandler(@NonNull Looper looper, @NonNull String logDir, int maxFileSize) {
            super(Checks.requireNonNull(looper));
            this.logDir = Checks.requireNonNull(logDir);
            this.maxFileSize = maxFileSize;
        }

        // returns the last existing log file, or a new one if it has reached maxFileSize
        private File nextLogFile(@NonNull String logDir, @NonNull String prefix) {
            Checks.requireNonNull(logDir);
            Checks.requireNonNull(prefix);
            File dir = new File(logDir);
            if (!dir.exists()) {
                // The mkdirs result is not checked. If the directory cannot be created, the
                // FileWriter in handleMessage throws and that message is dropped.
                dir.mkdirs();
            }
            // The scan walks upward until it finds a missing number. isMax is overwritten each
            // pass, so only the last existing file's size counts. With logs_0 and logs_1 present
            // and a limit of 1000, logs_1 at 900 bytes is returned; at 1000 bytes, logs_2 is
            // returned.
            int     num = 0;
            File    file = new File(dir, String.format("%s_%s.csv", prefix, num));
            boolean isMax = false;
            File    previous = null;
            while (file.exists()) {
                isMax = file.length() >= maxFileSize;
                previous = file;
                num++;
                file = new File(dir, String.format("%s_%s.csv", prefix, num));
            }
            // A null previous means no file exists yet, so logs_0.csv is returned.
            if (previous != null) {
                return !isMax ? previous : file;
            } else {
                return file;
            }
        }

        private void appendLine(@NonNull FileWriter fw, @NonNull String message) throws IOException {
            Checks.requireNonNull(fw);
            Checks.requireNonNull(message);
            // Appends the text exactly as given, with no line separator, so each message must
            // carry its own line ending.
            fw.append(message);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The cast relies on onEvent posting only String objects.
            String content = (String) msg.obj;
            File   file = nextLogFile(logDir, "logs");
            FileWriter out = null;
            try {
                // Opens in append mode, so earlier lines in the chosen file are kept.
                out = new FileWriter(file, true);
                appendLine(out, content);
                out.flush();
                out.close();
            } catch (IOException e) {
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException ex) {
                        // ignore
                    }
                }
            }
        }

    }

}
