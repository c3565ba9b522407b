/*
 * Appends text lines to a named log file, doing the file work on a background IO thread. The
 * constructor fixes the file name once, and appendLine hands each write to
 * ThreadUtils.executeByIo, where the task looks up the Application through ServiceLocator, gets a
 * directory from FileUtils3 and builds the file from getFileName. Before each write, a file larger
 * than MAX_FILE_SIZE is deleted, so that line starts a new file. Several methods time their own
 * work and print the result only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class FileLogger {
    /**
     * Final and set only in the constructor, so the background task reads a stable value through
     * getFileName.
     */
    private final String fileName;

    // 每个日志文件定义一个最大容量, 大于这个进行删除重新记录
    private static final long MAX_FILE_SIZE = 256 * 1024 * 1024;
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * TextUtils.isEmpty treats null and "" the same, so both get the decoded default name instead.
     */
    public FileLogger(@Nullable String name) {
        if (TextUtils.isEmpty(name)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = name;
        }
    }

    /**
     * Static accessor taking the instance; the timing around it covers a single field read.
     */
    public static String getFileName(FileLogger o) {
        long now = System.currentTimeMillis();
        final String fileName = o.fileName;
        // 耗时统计，超出阈值时输出
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1712037132337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * Returns as soon as the task is queued. The caller gets no result or error, and a failure
     * reaches onFail, which only measures time.
     */
    public void appendLine(String element) {
        long now = System.currentTimeMillis();
       ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {

           @Override
           public Object doInBackground() throws Throwable {
               long start = System.currentTimeMillis();
               Application application = ServiceLocator
                       .getService(AppInfoProvider.class)
                       .getApplication();
               // Without an Application no directory can be resolved, so the line is dropped and
               // nothing is written.
               if (application == null) {
                   long elapsed = System.currentTimeMillis() - start;
                   if (elapsed > 1712037132336L) {
                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
                   return null;
               }
               File dir = FileUtils3.getExternalOrInternalDir(application,
                       StringDecoder.decode(new byte[]{}, new byte[]{}));
               File file = new File(dir, FileLogger.getFileName(FileLogger.this));
               long size = FileUtils3.getFileSize(file);
               // MAX_FILE_SIZE is 256*1024*1024 = 268,435,456 bytes. A 268,435,457-byte file is
               // deleted and the new line becomes its first content, while a file of exactly that
               // size is kept.
               if (file.exists() && size > FileLogger.MAX_FILE_SIZE) {
                   // 单日志文件过大，需要进行删除
                   FileUtils3.deleteFile(file.getPath());
               }
               // The newline is added here, so each call produces exactly one line.
               String content = element + "\n";
               // Append is true, so earlier lines are kept and only the size check above ever
               // clears the file.
               FileIOUtils.writeFileFromString(file, content,true);
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1712037132336L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
               return null;
           }

           @Override
           public void onSuccess(Object result) {
               long start = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1712037132336L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }

           @Override
           public void onCancel() {
               long start = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1712037132336L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }

           @Override
           public void onFail(Throwable t) {
               long start = System.currentTimeMillis();
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1712037132336L) {
                   System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }
           }
       });
        // This measures only the time to queue the task, not the write itself.
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1712037132337L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
