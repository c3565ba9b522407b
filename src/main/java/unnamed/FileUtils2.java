/*
 * Static helpers that copy one stream into another and delete files under a directory, recursing
 * into subdirectories.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils2 {

    /**
     * 拷贝输入流到输出流
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        // Copies in 512-byte chunks and writes only the bytes read on each pass, so a short final
        // read writes no stale buffer bytes.
        final int BUFFER_SIZE = 512;
        byte[] readBuffer = new byte[BUFFER_SIZE];
        int bytesRead = 0;
        while ((bytesRead = is.read(readBuffer)) != -1) {
            os.write(readBuffer, 0, bytesRead);

        }
        // Both streams are closed here, so callers must not reuse them; if a read or write throws,
        // neither is closed.
        is.close();
        os.close();
    }

    /**
     * 删除其下所有文件
     *
     * @param dirPath     路径
     * @param deleteRoots 是否连根一起删除
     */
    public static void deleteFiles(String dirPath, boolean deleteRoots) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return;
        }
        File files[] = dir.listFiles();
        // 路径不是目录或无法读取时为 null
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // Subdirectories recurse with the same flag, so with deleteRoots false the
                    // whole directory tree stays and only its files go.
                    deleteFiles(files[i].getAbsolutePath(), deleteRoots);
                } else {
                    files[i].delete();
                }
            }
        }
        if (deleteRoots) {
            // File.delete removes only empty directories, so this works after the loop has emptied
            // the directory; each delete result is ignored.
            dir.delete();
        }
    }

}
