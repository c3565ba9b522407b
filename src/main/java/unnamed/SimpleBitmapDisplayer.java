/*
 * Shows a loaded bitmap unchanged by setting it directly on the ImageAware target, with no shaping
 * and no check on the target type.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class SimpleBitmapDisplayer implements ImageLoadListener {

    public SimpleBitmapDisplayer() {
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
    }

}
