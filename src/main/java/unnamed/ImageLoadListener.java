/*
 * Callback receiving a loaded bitmap, its display target and where it was loaded from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface ImageLoadListener {
    void onImageLoaded(Bitmap bitmap, ImageAware adTarget, LoadedFrom loadedFrom);
}
