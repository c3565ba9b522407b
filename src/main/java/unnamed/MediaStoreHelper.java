/*
 * Finds or creates entries in the shared Downloads collection on Android 10 and later.
 * insertDownload queries for a row with the same display name and relative path and returns its
 * content URI. If none is found or the query throws, it falls back to createDownloadUri, which
 * inserts a new row and returns null if the insert throws.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * 公共下载目录（MediaStore.Downloads）中的文件：按相对路径与文件名查找或新建
 */
public class MediaStoreHelper {

    /** 已有同名文件时返回它，否则新建 */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri insertDownload(String displayName, String title, String relativePath, String mimeType) {
        ContentResolver resolver = AppUtils4.getApplication().getContentResolver();
        Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        // MediaStore stores RELATIVE_PATH ending in a slash, so "Download/app" is matched as
        // "Download/app/"; without the slash the lookup would not find the existing row.
        String dir = relativePath.endsWith("/") ? relativePath : relativePath + "/";
        try (Cursor cursor = resolver.query(collection, new String[]{MediaStore.Downloads._ID},
                MediaStore.Downloads.DISPLAY_NAME + "=? AND " + MediaStore.Downloads.RELATIVE_PATH + "=?",
                new String[]{displayName, dir}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The row ID from column 0 is appended to the collection URI; for example, ID 42
                // gives the collection URI followed by /42.
                return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
            }
        } catch (Exception ignored) {
        }
        return createDownloadUri(displayName, title, relativePath, mimeType);
    }

    /** 新建一个下载文件 */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri createDownloadUri(String displayName, String title, String relativePath, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, displayName);
        values.put(MediaStore.Downloads.TITLE, title);
        values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);
        values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
        try {
            return AppUtils4.getApplication().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            return null;
        }
    }
}
