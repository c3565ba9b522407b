/*
 * Forwards cache-directory lookups to Universal Image Loader's StorageUtils with the same
 * arguments and returns its File.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 图片缓存目录
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        return com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(context, preferExternal);
    }

    public static File getIndividualCacheDirectory(Context context) {
        return com.nostra13.universalimageloader.utils.StorageUtils.getIndividualCacheDirectory(context);
    }

    public static File getDefaultCacheDirectory(Context context) {
        // Uses the one-argument library overload, so the choice between external and internal
        // storage is left to that library instead of being passed in.
        return com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(context);
    }
}
