/*
 * Adapts Universal Image Loader's LruDiskCache to this program's FileCache interface, so the image
 * loader reads and writes cached files through it. Every method forwards to the wrapped cache.
 * Only the file-name generator and the progress listener are converted to the library's types,
 * through method references.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 限制总大小与文件数的磁盘缓存（最近最少使用的先删）
 */
public class LimitedDiskCache implements FileCache {
    private final LruDiskCache cache;

    /**
     * An IOException from the library constructor reaches the caller, and the size and file-count
     * limits are passed through unchanged.
     */
    public LimitedDiskCache(File cacheDir, File reserveCacheDir, StringGenerator fileNameGenerator, long cacheMaxSize, int cacheMaxFileCount) throws IOException {
        cache = new LruDiskCache(cacheDir, reserveCacheDir, fileNameGenerator::generate, cacheMaxSize, cacheMaxFileCount);
    }

    @Override
    public File get(String url) {
        return cache.get(url);
    }

    @Override
    public boolean saveStream(String url, InputStream stream, StreamUtils.ProgressListener listener) throws IOException {
        // A null listener stays null rather than being wrapped. Otherwise, a false return from
        // onBytesCopied tells the library to stop copying.
        return cache.save(url, stream, listener == null ? null : listener::onBytesCopied);
    }

    @Override
    public boolean save(String url, Bitmap image) throws IOException {
        return cache.save(url, image);
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public boolean remove(String url) {
        return cache.remove(url);
    }

    @Override
    public void close() {
        cache.close();
    }

    @Override
    public File getDirectory() {
        return cache.getDirectory();
    }
}
