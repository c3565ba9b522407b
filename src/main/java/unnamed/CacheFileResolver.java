/*
 * Gives the location for an update inside a subdirectory of the app cache, and empties that
 * subdirectory first.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileResolver extends AdContainer {
    /**
     * 获取缓存目录
     */
    private File getCacheDirectory(){
        // Prefers the external cache directory and falls back to internal cache storage when the
        // external one is null.
        Context context = ActivityTracker3.getInstance().getContext();
        File file = context.getExternalCacheDir();
        if(file == null){
            file = context.getCacheDir();
        }
        return new File(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Override
    public File getFile(UpdateInfo update) {
        File parent = getCacheDirectory();
        // Each call deletes the whole subdirectory, including files from earlier versions, before
        // recreating it; getDirectory does the same and returns the same path.
        FileUtils5.deleteFileTree(getCacheDirectory().getAbsolutePath());
        parent.mkdirs();
        return new File(parent, StringDecoder.decode(new byte[]{}, new byte[]{}) + update.getVersionName());
    }

    @Override
    public File getDirectory(UpdateInfo update) {
        File parent = getCacheDirectory();
        FileUtils5.deleteFileTree(getCacheDirectory().getAbsolutePath());
        parent.mkdirs();
        return new File(parent, StringDecoder.decode(new byte[]{}, new byte[]{}) + update.getVersionName());
    }
}
