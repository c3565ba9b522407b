/*
 * Static file helpers. Text readers decode assets, files, or byte arrays line by line and join the
 * lines with no separator; decodeBytesToText first checks for a GZIP header. Writers for bytes,
 * text, and bitmaps call ensureFile first to create missing parent directories and the file.
 * deleteDirContents and deleteFileTree recurse through each other to remove a tree. Exceptions are
 * caught and printed, so callers see null, false, or partial text instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils5 {

    /**
     * Ignores null and prints close failures, so cleanup in a finally block never throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * read asset folder file
     *
     * @param path file asset path
     * @return result
     */
    public static String readAssetText(Context context, String path) {
        // Returns null only for a null context or an empty path; if the asset cannot be opened the
        // result is "". Lines are joined without separators, so "a\nb" becomes "ab".
        if (context == null || TextUtils.isEmpty(path)) {
            return null;
        }
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        StringBuilder tags = new StringBuilder();
        try {
            reader = new InputStreamReader(context.getResources().getAssets().open(path));
            bufferedReader = new BufferedReader(reader);
            String tmp;
            while ((tmp = bufferedReader.readLine()) != null) {
                tags.append(tmp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Both readers wrap the same asset stream; closeQuietly absorbs any error from closing
            // twice.
            closeQuietly(reader);
            closeQuietly(bufferedReader);
        }
        return tags.toString();
    }

    /**
     * bitmap to file
     *
     * @param bitmap   bitmap
     * @param filePath output file path
     * @return result
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        // A recycled bitmap cannot be compressed, so it is rejected up front along with the other
        // invalid arguments.
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(filePath) || format == null) {
            return false;
        }
        boolean result = false;
        FileOutputStream output = null;
        try {
            // The null return of ensureFile is ignored here; if the path cannot be created, the
            // FileOutputStream constructor throws and the result stays false.
            ensureFile(filePath);
            output = new FileOutputStream(filePath);
            // Quality 100 is the highest; the result is whatever compress reports.
            result = bitmap.compress(format, 100, output);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(output);
        }
        return result;
    }

    /**
     * Returns null for an empty path or a missing file; otherwise joins the lines like
     * readAssetText, using the platform default charset.
     */
    public static String readFileText(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        StringBuilder tags = new StringBuilder();
        try {
            reader = new InputStreamReader(new FileInputStream(file));
            bufferedReader = new BufferedReader(reader);
            String tmp;
            while ((tmp = bufferedReader.readLine()) != null) {
                tags.append(tmp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(reader);
            closeQuietly(bufferedReader);
        }
        return tags.toString();
    }

    /**
     * delete all file or directory in path
     *
     * @param path file path
     * @return result
     */
    public static boolean deleteDirContents(String path) {
        // Deletes everything inside path but not path itself. Returns true only if at least one
        // subdirectory was found; it returns false when only plain files were deleted, the path is
        // missing, or it is not a directory.
        File dir = new File(path);
        // 如果dir对应的文件不存在，则退出
        if (!dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {// 如果是目录(文件夹)
            boolean success = false;
            String[] children = dir.list();
            // 递归删除目录中的子目录下
            for (String aChildren : children) {
                File file;
                // Adds a separator only when path lacks a trailing one, so "a/" and "a" both give
                // "a/x".
                if (path.endsWith(File.separator)) {
                    file = new File(path + aChildren);
                } else {
                    file = new File(path + File.separator + aChildren);
                }
                if (file.isFile()) {// 文件
                    file.delete();
                }
                if (file.isDirectory()) {// 如果是目录，则调用此方法
                    deleteDirContents(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + aChildren);
                    // The directory was just emptied, so deleteFileTree empties it again and then
                    // deletes it.
                    deleteFileTree(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + aChildren);
                    success = true;
                }
            }
            return success;
        }
        return false;
    }

    /**
     * With append true, bytes go after the existing content; returns true only once both write and
     * flush succeed.
     */
    public static boolean writeBytes(byte[] bytes, String filePath, boolean append) {
        if (bytes == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        boolean result = false;
        FileOutputStream output = null;
        try {
            File file = ensureFile(filePath);
            output = new FileOutputStream(file, append);
            output.write(bytes);
            output.flush();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(output);
        }
        return result;
    }

    /**
     * A plain file gets false from deleteDirContents and is then deleted here; a directory is
     * emptied first so that delete can succeed.
     */
    public static void deleteFileTree(String fileOrDirPath) {
        try {
            deleteDirContents(fileOrDirPath);
            File file = new File(fileOrDirPath);
            file.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates missing parent directories and an empty file, leaving an existing file as it is;
     * returns null for an empty path or on any exception.
     */
    public static File ensureFile(String FilePath) {
        if (TextUtils.isEmpty(FilePath)) {
            return null;
        }
        File file = null;
        try {
            file = new File(FilePath);
            File dir = file.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return file;
    }

    public static boolean writeText(String filePath, String content, boolean append) {
        // Empty content is rejected, so writeText(path, "", false) leaves the file untouched.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(content)) {
            return false;
        }
        boolean result = false;
        FileWriter writer = null;
        try {
            ensureFile(filePath);
            writer = new FileWriter(filePath, append);
            writer.write(content);
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(writer);
        }
        return result;
    }

    public static String decodeBytesToText(byte[] src) {
        InputStream is = null;
        boolean isGZIP = false;
        // check GZIP file header
        byte[] header = new byte[]{src[0], src[1]};
        // header[0] is not masked; for a GZIP stream, 0x1f << 8 gives 0x1f00, and OR with 0x8b
        // gives 0x1f8b. Any first byte of 0x80 or above sign-extends, making magic negative, so it
        // never matches. src must hold at least two bytes.
        int magic = (int) ((header[0] << 8) | (header[1] & 0xFF));
        //如果是压缩过的文件
        if (magic == 0x1f8b) {
            isGZIP = true;
        }
        StringBuilder html = new StringBuilder();
        try {
            //读取数据
            is = new ByteArrayInputStream(src);
            if (isGZIP) {
                is = new GZIPInputStream(is);
            }
            // Reads through a 1000-character buffer with a charset named by a decoded string; as
            // elsewhere, lines are joined without separators.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String lineValue;
            while ((lineValue = bufferedReader.readLine()) != null) {
                html.append(lineValue);
            }
            // The stream is also closed in finally; closeQuietly makes that second close harmless.
            is.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        return html.toString();
    }
}
