/*
 * Base file cache that maps each URI to one file in the cache directory, named by a
 * StringGenerator. It falls back to a reserve directory when the primary one cannot be created.
 * Both save paths write to a .tmp sibling and rename it into place only on success, so a partial
 * write never sits under the final name. Any failure deletes the temporary file.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 磁盘缓存基类：每个 URL 一个文件，文件名由名称生成器给出
 */
public abstract class DiskCache2 implements FileCache {
    private static final String TEMP_IMAGE_POSTFIX = ".tmp";

    protected final File cacheDir;
    /**
     * Optional; a null value disables the fallback in getFile.
     */
    protected final File reserveCacheDir;
    protected final StringGenerator fileNameGenerator;

    public DiskCache2(File cacheDir, File reserveCacheDir, StringGenerator fileNameGenerator) {
        if (cacheDir == null) throw new IllegalArgumentException("cacheDir must not be null");
        if (fileNameGenerator == null) throw new IllegalArgumentException("fileNameGenerator must not be null");
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    @Override
    public File getDirectory() {
        return cacheDir;
    }

    @Override
    public File get(String imageUri) {
        // Returns the mapped path whether or not the file exists, so callers must check exists()
        // themselves.
        return getFile(imageUri);
    }

    @Override
    public boolean saveStream(String imageUri, InputStream imageStream, StreamUtils.ProgressListener listener) throws IOException {
        File imageFile = getFile(imageUri);
        File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_IMAGE_POSTFIX);
        boolean loaded = false;
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), StreamUtils.BUFFER_SIZE);
            try {
                // A false copy result counts as not loaded; an exception still runs the cleanup
                // below and then propagates.
                loaded = StreamUtils.copy(imageStream, os, listener);
            } finally {
                StreamUtils.closeQuietly(os);
            }
        } finally {
            // A failed rename turns success into failure, and the temporary file is then removed.
            if (loaded && !tmpFile.renameTo(imageFile)) {
                loaded = false;
            }
            if (!loaded) {
                tmpFile.delete();
            }
        }
        return loaded;
    }

    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws IOException {
        File imageFile = getFile(imageUri);
        File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_IMAGE_POSTFIX);
        // Opened before the try, so a failure to open throws straight out, skipping the cleanup
        // below.
        OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), StreamUtils.BUFFER_SIZE);
        boolean saved = false;
        try {
            // Always written as PNG whatever the source was; the compress result decides whether
            // the rename happens.
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            StreamUtils.closeQuietly(os);
            if (saved && !tmpFile.renameTo(imageFile)) {
                saved = false;
            }
            if (!saved) {
                tmpFile.delete();
            }
        }
        return saved;
    }

    @Override
    public boolean remove(String imageUri) {
        // False when no file exists for the URI.
        return getFile(imageUri).delete();
    }

    @Override
    public void close() {
    }

    @Override
    public void clear() {
        // Deletes only direct entries of the primary directory; the reserve directory is
        // untouched, and subdirectories that are not empty remain.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * 缓存目录无法创建时改用备用目录
     */
    protected File getFile(String imageUri) {
        // Every lookup tries to create the primary directory as a side effect; if neither
        // directory is usable, the path still points into the primary one.
        String fileName = fileNameGenerator.generate(imageUri);
        File dir = cacheDir;
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            if (reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
                dir = reserveCacheDir;
            }
        }
        return new File(dir, fileName);
    }
}
