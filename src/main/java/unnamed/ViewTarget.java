/*
 * Lets an image loader size and fill a view without keeping it alive: every method first reads the
 * weak reference and falls back once the view is collected. Subclasses supply how a drawable or
 * bitmap goes into the view, and the setters call them only on the main thread, reporting false
 * otherwise. Sizes and the id come from the live view while it exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 以弱引用包装 View 的显示目标，只在主线程设置图片
 */
public abstract class ViewTarget implements ImageAware {

    protected Reference<View> viewRef;
    /**
     * When false, sizes come only from the layout params, never from the measured view.
     */
    protected boolean checkActualViewSize;

    public ViewTarget(View view) {
        // Defaults to using the measured size.
        this(view, true);
    }

    public ViewTarget(View view, boolean checkActualViewSize) {
        // Null is rejected here, so a null from viewRef later always means the view was collected.
        if (view == null) throw new IllegalArgumentException("view must not be null");
        this.viewRef = new WeakReference<View>(view);
        this.checkActualViewSize = checkActualViewSize;
    }

    @Override
    public int getWidth() {
        View view = viewRef.get();
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = 0;
        // Example: a laid-out 300-px view with MATCH_PARENT params gives 300; before layout its
        // width is 0, so params.width, -1 for MATCH_PARENT, is returned instead.
        if (checkActualViewSize && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = view.getWidth();
        }
        // So the result can be a negative params constant, or 0 when the view has no params.
        if (width <= 0 && params != null) {
            width = params.width;
        }
        return width;
    }

    @Override
    public int getHeight() {
        View view = viewRef.get();
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = 0;
        // The same rule as getWidth, applied to the height.
        if (checkActualViewSize && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = view.getHeight();
        }
        if (height <= 0 && params != null) {
            height = params.height;
        }
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        return ViewScaleType.CROP;
    }

    @Override
    public View getWrappedView() {
        return viewRef.get();
    }

    @Override
    public boolean isCollected() {
        return viewRef.get() == null;
    }

    @Override
    public int getId() {
        View view = viewRef.get();
        // After collection the id falls back to this wrapper's own hash, so it no longer matches
        // the view's id.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        // Off the main thread nothing is set and false is returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                setDrawableInto(drawable, view);
                // true only when the subclass was called; a collected view also gives false.
                return true;
            }
        } else {
            Logger2.logWarn("Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }

    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                setBitmapInto(bitmap, view);
                return true;
            }
        } else {
            Logger2.logWarn("Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
        }
        return false;
    }

    protected abstract void setDrawableInto(Drawable drawable, View view);

    protected abstract void setBitmapInto(Bitmap bitmap, View view);
}
