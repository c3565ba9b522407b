/*
 * Runs once a bitmap is ready. It shows the bitmap only if the target view still exists and the
 * engine still maps that view to this load's cache key. Otherwise it reports a cancel to the
 * listener.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 在主线程把加载好的位图交给显示器；目标已被回收或已换作别的图片时取消
 */
final class BitmapDisplayTask implements Runnable {
    private final Bitmap bitmap;
    private final LoadContext loadContext;
    private final ImageLoaderEngine engine;
    private final LoadedFrom loadedFrom;

    public BitmapDisplayTask(Bitmap bitmap, LoadContext loadContext, ImageLoaderEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.loadContext = loadContext;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        ImageAware imageAware = loadContext.imageAware;
        // A different key means the view was given another image after this load began; displaying
        // now would show the wrong picture.
        if (imageAware.isCollected() || !loadContext.memoryCacheKey.equals(engine.getCachedKey(imageAware))) {
            loadContext.listener.onLoadingCancelled(loadContext.uri, imageAware.getWrappedView());
        } else {
            loadContext.options.getDisplayer().onImageLoaded(bitmap, imageAware, loadedFrom);
            // The engine's key for the view is dropped only after a successful display; on cancel
            // it stays in place for the newer load.
            engine.removeKey(imageAware);
            loadContext.listener.onLoadingComplete(loadContext.uri, imageAware.getWrappedView(), bitmap);
        }
    }
}
