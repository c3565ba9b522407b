/*
 * Adapts an ImageView as an image-loading target. The size it reports comes from the parent
 * ViewTarget, and when that is not positive it falls back to the view's private max-width or
 * max-height fields, read by reflection. Loaded drawables and bitmaps are set straight onto the
 * view, and animated drawables are started.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

public class ImageViewTarget extends ViewTarget {

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    public ImageViewTarget(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    @Override
    public int getWidth() {
        // A non-positive size from the parent means it is unknown, so the ImageView's configured
        // maximum is tried; the result stays non-positive if the view is gone.
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                width = readMaxSize(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                height = readMaxSize(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        // The scale type is read from the live view; the parent's value is used only when viewRef
        // yields null.
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    public void setDrawableInto(Drawable drawable, View view) {
        ((ImageView) view).setImageDrawable(drawable);
        // An AnimationDrawable shows only its first frame until start() is called.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public void setBitmapInto(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    /**
     * 通过反射读取 ImageView 的最大尺寸字段，无效时返回 0
     */
    private static int readMaxSize(Object obj, String propNm) {
        // Returns 0 when the field is missing, cannot be read, or holds a value that is not
        // positive or equals Integer.MAX_VALUE, so only a real bound is used as a size.
        int fieldValue = 0;
        try {
            Field field = ImageView.class.getDeclaredField(propNm);

            // The fields are private to ImageView, so access checks must be switched off before
            // get().
            field.setAccessible(true);
            int fVal = (Integer) field.get(obj);
            if (fVal > 0 && fVal < Integer.MAX_VALUE) {
                fieldValue = fVal;
            }
        } catch (Exception e) {
            // Failures are logged and the default of 0 is kept.
            Logger2.logThrowable(e);
        }
        return fieldValue;
    }
}
