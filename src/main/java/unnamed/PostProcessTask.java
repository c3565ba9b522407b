/*
 * A Runnable that applies the display options' post-processor to an already loaded bitmap and
 * hands the result to a BitmapDisplayTask. That task is dispatched through
 * LoadAndDisplayImageTask.runTask together with the sync-loading flag and the handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class PostProcessTask implements Runnable {
    private static final String PROCESS_LOG_FORMAT = "PostProcess image before displaying [%s]";
    private final ImageLoaderEngine imageAware;
    private final LoadContext displayState;
    private final Handler handler;
    private final Bitmap bitmap;

    public PostProcessTask(ImageLoaderEngine imageLoadingInfo, Bitmap imageLoadingInfo2, LoadContext handler, Handler handler2) {
        this.imageAware = imageLoadingInfo;
        this.bitmap = imageLoadingInfo2;
        this.displayState = handler;
        this.handler = handler2;
    }

    @Override // java.lang.Runnable
    public void run() {
        Logger2.logDebug(PROCESS_LOG_FORMAT, this.displayState.memoryCacheKey);
        // The processed bitmap, not the original, is displayed and tagged as
        // LoadedFrom.MEMORY_CACHE; process runs on whichever thread runs this Runnable.
        LoadAndDisplayImageTask.runTask(new BitmapDisplayTask(this.displayState.options.getPostProcessor().process(this.bitmap), this.displayState, this.imageAware, LoadedFrom.MEMORY_CACHE), this.displayState.options.isSyncLoading(), this.handler, this.imageAware);
    }
}
