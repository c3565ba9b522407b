/*
 * Builds the pieces an image loader needs: a memory cache sized from the app's heap, a disk cache
 * under a "uil-images" directory, a downloader, a file-name generator, an image processor and
 * thread pools. Every method is static and can be called in any order. The only shared state is
 * the static counter that numbers each NamedThreadFactory, and both executors here take their
 * threads from one.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoaderFactory {
    public static ImageLoadListener createUnlimitedMemoryCache() {
        return new SimpleBitmapDisplayer();
    }

    public static ImageDownloader createImageDownloader(Context context) {
        return new BaseImageDownloader(context);
    }

    /**
     * mkdir makes only this one level; if it cannot be created, the parent cache directory is
     * returned instead.
     */
    private static File getImageCacheDir(Context context) {
        File cacheDir = StorageUtils.getCacheDirectory(context, false);
        final File file = new File(cacheDir, "uil-images");
        if (file.exists() || file.mkdir()) {
            return file;
        }
        return cacheDir;
    }

    /**
     * A nonzero n is used unchanged as the size in bytes. Only n == 0 sizes the cache from the
     * per-app memory class in megabytes, e.g. a 64 MB class gives 1048576 * 64 / 8 = 8388608
     * bytes.
     */
    public static BitmapCache createMemoryCache(final Context context, final int n) {
        int largeMemoryClass = n;
        if (n == 0) {
            final ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
            largeMemoryClass = activityManager.getMemoryClass();
            // The large class replaces the normal one only on API 11 or later, and only when the
            // app requested a large heap.
            if (isHoneycombOrLater() && isLargeHeapEnabled(context)) {
                largeMemoryClass = getLargeMemoryClass(activityManager);
            }
            // an eighth of the available heap, in bytes
            largeMemoryClass = 1048576 * largeMemoryClass / 8;
        }
        return new BitmapLruCache(largeMemoryClass);
    }

    @TargetApi(11)
    private static boolean isLargeHeapEnabled(final Context context) {
        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP.
        return (context.getApplicationInfo().flags & 0x100000) != 0x0;
    }

    /**
     * Core and maximum size are both threadPoolSize and the queue is unbounded, so the pool never
     * grows beyond that count and extra tasks wait. A size below 1 makes the ThreadPoolExecutor
     * constructor throw IllegalArgumentException.
     */
    public static Executor createExecutor(int threadPoolSize, int threadPriority, final QueueProcessingType queueProcessingType) {
        final boolean b = queueProcessingType == QueueProcessingType.LIFO;
        BlockingQueue<Runnable> linkedBlockingQueue;
        // The LIFO deque hands out the newest queued task first; the other queue runs tasks in
        // submission order.
        if (b) {
            linkedBlockingQueue = new LIFOLinkedBlockingDeque<Runnable>();
        } else {
            linkedBlockingQueue = new LinkedBlockingQueue<Runnable>();
        }
        long n = 0;
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        final String s = "";
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, n, milliseconds, linkedBlockingQueue, createThreadFactory(threadPriority, s));
    }

    public static Executor createCachedExecutor() {
        return Executors.newCachedThreadPool(createThreadFactory(5, ""));
    }

    public static StringGenerator createFileNameGenerator() {
        return new HashCodeKeyGenerator();
    }

    /**
     * A positive size limit or a positive file count selects the limited cache. Otherwise, or if
     * its constructor throws IOException (which is logged), it falls back to an unlimited cache in
     * the default directory.
     */
    public static FileCache createDiskCache(final Context context, final StringGenerator stringGenerator, long n, int fileCount) {
        final File imageCacheDir = getImageCacheDir(context);
        if (n > 0L || fileCount > 0) {
            final File individualCacheDir = StorageUtils.getIndividualCacheDirectory(context);
            try {
                return new LimitedDiskCache(individualCacheDir, imageCacheDir, stringGenerator, n, fileCount);
            }
            catch (IOException ex) {
                Logger2.logThrowable(ex);
            }
        }
        final File cacheDir = StorageUtils.getDefaultCacheDirectory(context);
        return new UnlimitedDiskCache(cacheDir, imageCacheDir, stringGenerator);
    }

    @TargetApi(11)
    private static int getLargeMemoryClass(final ActivityManager activityManager) {
        return activityManager.getLargeMemoryClass();
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= 11;
    }

    private static ThreadFactory createThreadFactory(final int n, final String s) {
        return new NamedThreadFactory(n, s);
    }

    public static BitmapLoader createImageProcessor(boolean b) {
        return new ImageProcessorImpl(b);
    }

    public static class NamedThreadFactory implements ThreadFactory
    {
        private static final AtomicInteger poolNumber;
        private final String namePrefix;
        private final int threadPriority;
        private final ThreadGroup group;
        private final AtomicInteger threadNumber;

        static {
            poolNumber = new AtomicInteger(1);
        }

        public NamedThreadFactory(final int n, final String s) {
            this.threadNumber = new AtomicInteger(1);
            this.threadPriority = n;
            this.group = Thread.currentThread().getThreadGroup();
            // Each factory takes the next static pool number, so the first gets "1-thread-" and
            // names its threads "1-thread-1", "1-thread-2" and so on.
            this.namePrefix = String.valueOf(s) + ImageLoaderFactory.NamedThreadFactory.poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(final Runnable runnable) {
            final Thread thread = new Thread(this.group, runnable, String.valueOf(this.namePrefix) + this.threadNumber.getAndIncrement(), 0L);
            // A new thread copies the creating thread's daemon status, so this keeps pool threads
            // non-daemon whichever thread creates them.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            thread.setPriority(this.threadPriority);
            return thread;
        }
    }
}
