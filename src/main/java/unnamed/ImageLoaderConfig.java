/*
 * Immutable settings for ImageLoader, made only through CacheConfigBuilder. build fills every
 * unset part from ImageLoaderFactory: executors, disk and memory caches, downloader, decoder and
 * default display options. The constructor then copies them and adds the app's Resources and the
 * screen's pixel size. ImageLoader uses that size wherever a target cannot report its own.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

/**
 * 图片加载器的配置；未设置的项在 build() 时取默认值
 */
public final class ImageLoaderConfig {
    public final Resources resources;
    /**
     * Screen width and height in pixels, read once when the config is built; being final, they
     * don't change after rotation.
     */
    public final int maxImageWidthForMemoryCache;
    public final int maxImageHeightForMemoryCache;
    public final Executor taskExecutor;
    /**
     * A second, separate executor made with the same pool size, priority and queue order as
     * taskExecutor.
     */
    public final Executor taskExecutorForCached;
    /**
     * Set by build only when taskExecutor was already present instead of being created there.
     */
    public final boolean customExecutor;
    public final boolean customExecutorForCached;
    public final int threadPoolSize;
    public final int threadPriority;
    public final QueueProcessingType tasksProcessingType;
    public final BitmapCache memoryCache;
    public final FileCache diskCache;
    public final ImageDownloader downloader;
    public final BitmapLoader decoder;
    public final DisplayOptions defaultDisplayImageOptions;

    private ImageLoaderConfig(CacheConfigBuilder builder) {
        // Resources is kept so ImageLoader can resolve placeholder drawables from the display
        // options.
        resources = builder.context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        maxImageWidthForMemoryCache = displayMetrics.widthPixels;
        maxImageHeightForMemoryCache = displayMetrics.heightPixels;
        taskExecutor = builder.taskExecutor;
        taskExecutorForCached = builder.taskExecutorForCached;
        customExecutor = builder.customExecutor;
        customExecutorForCached = builder.customExecutorForCached;
        threadPoolSize = builder.threadPoolSize;
        threadPriority = builder.threadPriority;
        tasksProcessingType = builder.tasksProcessingType;
        memoryCache = builder.memoryCache;
        diskCache = builder.diskCache;
        downloader = builder.downloader;
        decoder = builder.decoder;
        defaultDisplayImageOptions = builder.defaultDisplayImageOptions;
    }

    public static class CacheConfigBuilder {
        private final Context context;
        private Executor taskExecutor;
        private Executor taskExecutorForCached;
        private boolean customExecutor;
        private boolean customExecutorForCached;
        /**
         * Default pool of three threads at NORM_PRIORITY - 2, which is 3, below normal, in FIFO
         * order.
         */
        private int threadPoolSize = 3;
        private int threadPriority = Thread.NORM_PRIORITY - 2;
        private QueueProcessingType tasksProcessingType = QueueProcessingType.FIFO;
        private BitmapCache memoryCache;
        private FileCache diskCache;
        private ImageDownloader downloader;
        private BitmapLoader decoder;
        private DisplayOptions defaultDisplayImageOptions;

        public CacheConfigBuilder(Context context) {
            // Keeps only the application context, which build passes to the factory and the
            // constructor reads Resources from.
            this.context = context.getApplicationContext();
        }

        public CacheConfigBuilder setDiskCache(FileCache diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        public CacheConfigBuilder setImageDownloader(ImageDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public ImageLoaderConfig build() {
            // Each part still null is created here, so every field is set before the constructor
            // copies it.
            if (taskExecutor == null) {
                taskExecutor = ImageLoaderFactory.createExecutor(threadPoolSize, threadPriority, tasksProcessingType);
            } else {
                customExecutor = true;
            }
            if (taskExecutorForCached == null) {
                taskExecutorForCached = ImageLoaderFactory.createExecutor(threadPoolSize, threadPriority, tasksProcessingType);
            } else {
                customExecutorForCached = true;
            }
            if (diskCache == null) {
                diskCache = ImageLoaderFactory.createDiskCache(context, ImageLoaderFactory.createFileNameGenerator(), 0, 0);
            }
            if (memoryCache == null) {
                memoryCache = ImageLoaderFactory.createMemoryCache(context, 0);
            }
            if (downloader == null) {
                downloader = ImageLoaderFactory.createImageDownloader(context);
            }
            if (decoder == null) {
                decoder = ImageLoaderFactory.createImageProcessor(false);
            }
            if (defaultDisplayImageOptions == null) {
                defaultDisplayImageOptions = DisplayOptions.newBuilder();
            }
            // build writes the created parts back into the builder, so a second build reuses the
            // first build's executors and caches.
            return new ImageLoaderConfig(this);
        }
    }
}
