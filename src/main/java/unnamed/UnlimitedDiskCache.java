/*
 * Hands both directories and the name generator to DiskCache2, adding no size limit.
 */
package unnamed;

import java.io.File;

/**
 * 不限大小的磁盘缓存
 */
public class UnlimitedDiskCache extends DiskCache2 {

    public UnlimitedDiskCache(File cacheDir, File reserveCacheDir, StringGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
