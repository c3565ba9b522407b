/*
 * Gives each update version its own file or folder name inside a named subfolder of the app cache.
 * The external cache is used when available, and the internal cache otherwise. Each lookup also
 * starts a background sweep that deletes the subfolder's other plain files, so only the newest
 * version's file stays.
 */
package unnamed;

import java.io.File;

public class CacheFileProvider extends AdContainer {

    private final String cacheSubDir;

    public CacheFileProvider(String cacheSubDir) {
        this.cacheSubDir = cacheSubDir;
    }

    public static String prefixDirName(String dirName) {
        return StringFog.decrypt(new byte[]{}, new byte[]{}) + dirName;
    }

    public static String prefixFileName(String fileName) {
        return StringFog.decrypt(new byte[]{}, new byte[]{}) + fileName;
    }

    public static File cacheDirFor(String subDir) {
        File cacheCacheDir = AppUtils4.getApplication().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not usable, so the internal
        // cache directory is used instead.
        if (cacheCacheDir == null) {
            cacheCacheDir = AppUtils4.getApplication().getCacheDir();
        }
        return new File(cacheCacheDir.getAbsolutePath() + StringFog.decrypt(new byte[]{}, new byte[]{}), subDir);
    }

    // Deletes, in the background, every file in the directory except the current one
    private File cleanAndGetDir(String currentName) {
        File dir = cacheDirFor(cacheSubDir);
        // The sweep runs on TaskExecutor, so it may not have finished when the caller gets the
        // directory back.
        TaskExecutor.getInstance().execute(() -> {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Folders are never deleted. A getDirectory call therefore keeps no plain file
                    // at all, since its kept name belongs to a folder.
                    if (!file.isDirectory() && !file.getName().equals(currentName)) {
                        file.delete();
                    }
                }
            }
        });
        return dir;
    }

    @Override
    public File getFile(UpdateInfo updateInfo) {
        File cacheDir = cleanAndGetDir(prefixFileName(updateInfo.getVersionName()));
        // Creates the subfolder if the sweep or a first run left it missing. Only the parent is
        // created, not the returned file.
        cacheDir.mkdirs();
        return new File(cacheDir, prefixFileName(updateInfo.getVersionName()));
    }

    @Override
    public File getDirectory(UpdateInfo updateInfo) {
        File cacheDir = cleanAndGetDir(prefixDirName(updateInfo.getVersionName()));
        // The returned child folder itself is not created here, only its parent.
        cacheDir.mkdirs();
        return new File(cacheDir, prefixDirName(updateInfo.getVersionName()));
    }
}
