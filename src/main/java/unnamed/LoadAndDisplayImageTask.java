/*
 * Loads one image for one target view and hands the bitmap to BitmapDisplayTask. run waits while
 * the engine is paused. Then, under the shared load lock, it tries the memory cache and falls back
 * to tryLoadBitmap, which tries the disk cache, then a download, then a decode. It applies the
 * pre- and post-processors and may cache the result. Progress and failures are sent back through
 * runTask, and isTaskNotActual is rechecked between steps so that a collected or reused view is
 * left alone.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 加载一张图片（内存缓存、磁盘缓存或下载），处理后交给主线程显示
 */
public final class LoadAndDisplayImageTask implements Runnable, StreamUtils.ProgressListener {
    private final ImageLoaderEngine engine;
    private final LoadContext loadContext;
    private final Handler handler;
    private final ImageLoaderConfig config;
    private final String uri;
    private final String memoryCacheKey;
    private final ImageAware imageAware;
    private final DisplayOptions options;
    private final boolean syncLoading;
    /**
     * Tells BitmapDisplayTask where the bitmap came from. It starts as NETWORK and changes to
     * MEMORY_CACHE or DISC_CACHE when one of those supplies the image.
     */
    private LoadedFrom loadedFrom = LoadedFrom.NETWORK;

    public LoadAndDisplayImageTask(ImageLoaderEngine engine, LoadContext loadContext, Handler handler) {
        this.engine = engine;
        this.loadContext = loadContext;
        this.handler = handler;
        this.config = engine.config;
        this.uri = loadContext.uri;
        this.memoryCacheKey = loadContext.memoryCacheKey;
        this.imageAware = loadContext.imageAware;
        this.options = loadContext.options;
        // When true, runTask runs everything inline on the loading thread, progress is never
        // reported and failure events are dropped.
        this.syncLoading = options.isSyncLoading();
    }

    public String getLoadingUri() {
        return uri;
    }

    @Override
    public void run() {
        if (waitIfPaused()) return;

        // While another task holds this lock, this one waits. If both load the same key and the
        // first cached its bitmap, the second then finds it in memory and does not decode again.
        ReentrantLock loadFromUriLock = loadContext.loadFromUriLock;
        loadFromUriLock.lock();
        Bitmap bmp;
        try {
            if (isTaskNotActual()) return;
            bmp = config.memoryCache.get(memoryCacheKey);
            if (bmp == null || bmp.isRecycled()) {
                bmp = tryLoadBitmap();
                // tryLoadBitmap has already fired its failure event when it returns null, so
                // returning here avoids a second report.
                if (bmp == null) return;
                if (isTaskNotActual()) return;
                if (options.hasPreProcessor()) {
                    bmp = options.getPreProcessor().process(bmp);
                }
                // Only the preprocessed bitmap is cached. The postprocessor runs on every display,
                // memory hits included, and its output is never stored.
                if (bmp != null && options.isCacheInMemory()) {
                    config.memoryCache.put(memoryCacheKey, bmp);
                }
            } else {
                loadedFrom = LoadedFrom.MEMORY_CACHE;
            }
            if (bmp != null && options.hasPostProcessor()) {
                bmp = options.getPostProcessor().process(bmp);
            }
        } finally {
            loadFromUriLock.unlock();
        }
        // Reached only when a processor returned null, which is reported as a decoding error.
        if (bmp == null) {
            fireFailEvent(FailReason.FailType.DECODING_ERROR, null);
            return;
        }
        runTask(new BitmapDisplayTask(bmp, loadContext, engine, loadedFrom), syncLoading, handler, engine);
    }

    /**
     * 加载暂停时等待恢复；返回 true 表示任务已不必执行
     */
    private boolean waitIfPaused() {
        // The flag is checked once without the lock as a fast path and again inside it. A resume
        // that happens between the two checks therefore cannot leave the task waiting for a notify
        // that has already passed.
        AtomicBoolean pause = engine.getPausedFlag();
        if (pause.get()) {
            synchronized (engine.getPauseLock()) {
                if (pause.get()) {
                    try {
                        engine.getPauseLock().wait();
                    } catch (InterruptedException e) {
                        return true;
                    }
                }
            }
        }
        // After waking, the view may have been collected or given another image, and then the task
        // is dropped.
        return isTaskNotActual();
    }

    private Bitmap tryLoadBitmap() {
        Bitmap bitmap = null;
        try {
            File imageFile = config.diskCache.get(uri);
            // An empty file counts as absent and is never decoded.
            if (imageFile != null && imageFile.exists() && imageFile.length() > 0) {
                loadedFrom = LoadedFrom.DISC_CACHE;
                bitmap = decodeImage(ImageDownloader.Scheme.FILE.wrap(imageFile.getAbsolutePath()));
            }
            // A null result, or one with zero width or height, counts as a miss, so the download
            // path runs even when a cached file existed.
            if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                loadedFrom = LoadedFrom.NETWORK;
                String imageUriForDecoding = uri;
                // When disk caching is on and the download was saved, the cached file is decoded.
                // Otherwise the remote URI is decoded directly through the downloader.
                if (options.isCacheOnDisk() && tryCacheImageOnDisk()) {
                    imageFile = config.diskCache.get(uri);
                    if (imageFile != null) {
                        imageUriForDecoding = ImageDownloader.Scheme.FILE.wrap(imageFile.getAbsolutePath());
                    }
                }
                bitmap = decodeImage(imageUriForDecoding);
                if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    fireFailEvent(FailReason.FailType.DECODING_ERROR, null);
                    return null;
                }
            }
        } catch (IOException e) {
            Logger2.logThrowable(e);
            fireFailEvent(FailReason.FailType.IO_ERROR, e);
            return null;
        } catch (OutOfMemoryError e) {
            Logger2.logThrowable(e);
            fireFailEvent(FailReason.FailType.OUT_OF_MEMORY, e);
            return null;
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            fireFailEvent(FailReason.FailType.UNKNOWN, e);
            return null;
        }
        return bitmap;
    }

    private Bitmap decodeImage(String imageUri) throws IOException {
        return config.decoder.load(new ImageSource(memoryCacheKey, imageUri, uri, loadContext.imageSize,
                imageAware.getScaleType(), config.downloader, options));
    }

    private boolean tryCacheImageOnDisk() throws IOException {
        InputStream is = config.downloader.getStream(uri, options.getExtraData());
        if (is == null) {
            return false;
        }
        try {
            // Passing this makes onBytesCopied the progress listener, so its return value decides
            // whether the save continues.
            return config.diskCache.saveStream(uri, is, this);
        } finally {
            StreamUtils.closeQuietly(is);
        }
    }

    @Override
    public boolean onBytesCopied(final int current, final int total) {
        if (syncLoading || loadContext.progressListener == null) {
            return true;
        }
        // Returning false once the view is collected or reused stops the copy into the disk cache.
        if (isTaskNotActual()) {
            return false;
        }
        runTask(new Runnable() {
            @Override
            public void run() {
                loadContext.progressListener.onProgressUpdate(uri, imageAware.getWrappedView(), current, total);
            }
        }, false, handler, engine);
        return true;
    }

    private void fireFailEvent(final FailReason.FailType failType, final Throwable failCause) {
        if (syncLoading || isTaskNotActual()) return;
        runTask(new Runnable() {
            @Override
            public void run() {
                if (options.hasImageOnFail()) {
                    imageAware.setImageDrawable(options.getImageOnFail(config.resources));
                }
                loadContext.listener.onLoadingFailed(uri, imageAware.getWrappedView(), new FailReason(failType, failCause));
            }
        }, false, handler, engine);
    }

    /**
     * 目标已被回收，或目标已换作加载别的图片
     */
    private boolean isTaskNotActual() {
        // Compares this task's key with the one the engine now records for the view. Example: a
        // list row asks for key A, is recycled and asks for B; the engine then holds B, so the A
        // task stops.
        return imageAware.isCollected() || !memoryCacheKey.equals(engine.getCachedKey(imageAware));
    }

    /**
     * 同步时直接执行；否则有 Handler 时投递给它，没有时交给引擎的内部线程池
     */
    public static void runTask(Runnable task, boolean sync, Handler handler, ImageLoaderEngine engine) {
        if (sync) {
            task.run();
        } else if (handler == null) {
            engine.executeInternal(task);
        } else {
            handler.post(task);
        }
    }
}
