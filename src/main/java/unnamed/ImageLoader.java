/*
 * Process-wide singleton that must get one configuration through init before any load. In
 * displayImage, an empty URI only shows the empty-image drawable and completes. Otherwise it works
 * out the target size and memory-cache key and binds the key to the target in the engine. A cached
 * bitmap is then shown at once or post-processed, while a miss shows a placeholder and hands a
 * LoadAndDisplayImageTask to the engine. Each task runs inline when options ask for sync loading,
 * otherwise on the engine's executors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * 图片加载器入口：先查内存缓存，再由引擎从磁盘缓存或网络加载，显示到 ImageView
 */
public class ImageLoader {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile ImageLoader instance;

    private ImageLoaderConfig configuration;
    private ImageLoaderEngine engine;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    protected ImageLoader() {
    }

    /**
     * synchronized with the null check, so concurrent inits create only one engine. A later
     * configuration is logged and ignored, not applied.
     */
    public synchronized void init(ImageLoaderConfig configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("ImageLoader configuration can not be initialized with null");
        }
        if (this.configuration == null) {
            engine = new ImageLoaderEngine(configuration);
            this.configuration = configuration;
        } else {
            Logger2.logWarn("Try to initialize ImageLoader which had already been initialized before.");
        }
    }

    public boolean isInited() {
        return configuration != null;
    }

    /**
     * Despite its name this displays into imageView, the same as displayImage.
     */
    public void loadImage(String uri, ImageView imageView, DisplayOptions options) {
        displayImage(uri, imageView, options);
    }

    /**
     * 只加载不显示：位图经 listener 的 onLoadingComplete 交回
     */
    public void loadImage(String uri, DisplayOptions options, ImageLoadingListener listener) {
        if (configuration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        // With no view to measure, the target is the full screen size stored in the configuration.
        Dimensions targetSize = new Dimensions(configuration.maxImageWidthForMemoryCache, configuration.maxImageHeightForMemoryCache);
        displayImage(uri, new NonViewTarget(uri, targetSize), options, listener, null);
    }

    public void displayImage(String uri, ImageView imageView, DisplayOptions options) {
        displayImage(uri, new ImageViewTarget(imageView), options, null, null);
    }

    public void displayImage(String uri, ImageAware imageAware, DisplayOptions options,
                             ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        if (configuration == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        if (imageAware == null) {
            throw new IllegalArgumentException("Wrong arguments were passed to displayImage() method (ImageView reference must not be null)");
        }
        // A BaseImageLoadListener stands in for a null listener, so the calls below need no null
        // checks.
        if (listener == null) {
            listener = new BaseImageLoadListener();
        }
        if (options == null) {
            // Null options fall back to the configured default, which ImageLoaderConfig's build
            // sets when none is given.
            options = configuration.defaultDisplayImageOptions;
        }

        if (TextUtils.isEmpty(uri)) {
            // Unbinds the target in the engine, the counterpart of putKey below, before showing
            // the empty state.
            engine.removeKey(imageAware);
            listener.onLoadingStarted(uri, imageAware.getWrappedView());
            imageAware.setImageDrawable(options.hasImageOnEmpty() ? options.getImageOnEmpty(configuration.resources) : null);
            listener.onLoadingComplete(uri, imageAware.getWrappedView(), null);
            return;
        }

        int width = imageAware.getWidth();
        int height = imageAware.getHeight();
        // An unmeasured side falls back to the screen size separately. A view reporting 0x300 on a
        // 1080x1920 screen gets a 1080x300 target.
        Dimensions targetSize = new Dimensions(width > 0 ? width : configuration.maxImageWidthForMemoryCache,
                height > 0 ? height : configuration.maxImageHeightForMemoryCache);
        String memoryCacheKey = BitmapCacheUtils.buildKey(uri, targetSize);
        engine.putKey(imageAware, memoryCacheKey);

        listener.onLoadingStarted(uri, imageAware.getWrappedView());

        Bitmap bmp = configuration.memoryCache.get(memoryCacheKey);
        // A recycled bitmap can't be drawn, so it is handled like a cache miss.
        if (bmp != null && !bmp.isRecycled()) {
            // Post-processing goes through a task even on a cache hit, with the engine's lock for
            // this URI, just like the load task below.
            if (options.hasPostProcessor()) {
                LoadContext loadContext = new LoadContext(uri, imageAware, targetSize, memoryCacheKey,
                        options, listener, progressListener, engine.getLock(uri));
                PostProcessTask postProcessTask = new PostProcessTask(engine, bmp, loadContext, defineHandler(options));
                if (options.isSyncLoading()) {
                    postProcessTask.run();
                } else {
                    engine.submitTask(postProcessTask);
                }
            } else {
                // Without a post-processor the cached bitmap is shown at once on the calling
                // thread.
                options.getDisplayer().onImageLoaded(bmp, imageAware, LoadedFrom.MEMORY_CACHE);
                listener.onLoadingComplete(uri, imageAware.getWrappedView(), bmp);
            }
        } else {
            // The loading placeholder wins over a reset. With neither, the target keeps its old
            // image until the task sets a new one.
            if (options.hasImageOnLoading()) {
                imageAware.setImageDrawable(options.getImageOnLoading(configuration.resources));
            } else if (options.isResetViewBeforeLoading()) {
                imageAware.setImageDrawable(null);
            }
            LoadContext loadContext = new LoadContext(uri, imageAware, targetSize, memoryCacheKey,
                    options, listener, progressListener, engine.getLock(uri));
            LoadAndDisplayImageTask displayTask = new LoadAndDisplayImageTask(engine, loadContext, defineHandler(options));
            if (options.isSyncLoading()) {
                displayTask.run();
            } else {
                engine.submitLoadTask(displayTask);
            }
        }
    }

    public void pauseLoading() {
        engine.pause();
    }

    public void resumeLoading() {
        engine.resume();
    }

    /**
     * 没有 View 的显示目标：只提供尺寸，设置图片时什么也不做
     */
    private static class NonViewTarget implements ImageAware {
        private final String uri;
        private final Dimensions size;

        NonViewTarget(String uri, Dimensions size) {
            this.uri = uri;
            this.size = size;
        }

        @Override
        public int getWidth() {
            return size.getWidth();
        }

        @Override
        public int getHeight() {
            return size.getHeight();
        }

        @Override
        public ViewScaleType getScaleType() {
            return ViewScaleType.CROP;
        }

        @Override
        public View getWrappedView() {
            return null;
        }

        @Override
        public boolean isCollected() {
            return false;
        }

        @Override
        public int getId() {
            // Without a URI the id falls back to Object's identity hash, so each such target is
            // distinct; with a URI, targets for the same URI share an id.
            return TextUtils.isEmpty(uri) ? super.hashCode() : uri.hashCode();
        }

        @Override
        public boolean setImageDrawable(Drawable drawable) {
            // Reports success without storing anything; loadImage callers get the bitmap only
            // through the listener.
            return true;
        }

        @Override
        public boolean setImageBitmap(Bitmap bitmap) {
            return true;
        }
    }

    /**
     * Sync loading gets no handler, because everything runs on the caller's thread. Otherwise the
     * options' handler is used, or a new main-looper handler when called on the main thread. From
     * any other thread with none set, it stays null.
     */
    private static Handler defineHandler(DisplayOptions options) {
        Handler handler = options.getHandler();
        if (options.isSyncLoading()) {
            handler = null;
        } else if (handler == null && Looper.myLooper() == Looper.getMainLooper()) {
            handler = new Handler();
        }
        return handler;
    }
}
