/*
 * Static helpers that look up a cached File by key, returning it only if it still exists on disk,
 * or deleting it.
 */
package unnamed;

import java.io.File;

public final class CacheFileUtils {

    private CacheFileUtils() {
        //no instance
    }

    public static File getFile(String key, FileCache cache) {
        File file = cache.get(key);
        return file != null && file.exists() ? file : null;
    }

    public static boolean deleteFile(String key, FileCache cache) {
        File file = cache.get(key);
        // False covers three cases: no cache entry, a file no longer on disk, or a delete that
        // failed; deletion is only tried on an existing file.
        return file != null && file.exists() && file.delete();
    }

}
