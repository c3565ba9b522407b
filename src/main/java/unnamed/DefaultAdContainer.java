/*
 * Places downloaded update packages in an update subfolder of the app's cache, preferring the
 * external cache; both lookups return an apk path named by the update's version name, differing
 * only in a normal or daemon prefix.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 默认的文件位置：缓存目录下的 update 目录
 */
public class DefaultAdContainer extends AdContainer {

    /**
     * Uses the internal cache when getExternalCacheDir returns null; the mkdirs result is ignored,
     * so the folder can still be missing if creation fails.
     */
    private File getCacheDirectory() {
        Context context = ActivityTracker3.getInstance().getContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir = new File(dir, "update");
        dir.mkdirs();
        return dir;
    }

    @Override
    public File getFile(UpdateInfo updateInfo) {
        // For version name 2.1.0 this gives update/update_normal_2.1.0.apk.
        return new File(getCacheDirectory(), "update_normal_" + updateInfo.getVersionName() + ".apk");
    }

    @Override
    public File getDirectory(UpdateInfo updateInfo) {
        return new File(getCacheDirectory(), "update_daemon_" + updateInfo.getVersionName() + ".apk");
    }
}
