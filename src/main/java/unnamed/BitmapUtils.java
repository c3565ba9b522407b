/*
 * Turns views, drawables and colors into bitmaps and drawables. captureViewScaled is the main
 * snapshot path: an ImageView holding a BitmapDrawable hands back that bitmap directly, and any
 * other view is drawn at a scale into a new bitmap through one static Canvas guarded by a lock.
 * captureView and captureViewCropped build on it. Snapshot bitmaps are allocated through
 * createBitmapWithRetry, which returns null once its retries run out. drawableResToBitmap loads
 * its drawable through getDrawableSafely, which logs a failure and returns null instead of
 * throwing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class BitmapUtils {
    /**
     * Log tag passed to Logger.warn when a drawable resource cannot be loaded.
     */
    private static final String TAG = "l1lIlllli";
    // Shared canvas reused for view snapshots; access is synchronized on it
    private static final Canvas sharedCanvas = new Canvas();

    /**
     * Full-size snapshot. For an ImageView with a BitmapDrawable the result is the bitmap that
     * drawable still uses, which is why captureViewCropped does not recycle it in that case.
     */
    public static Bitmap captureView(View view) {
        return captureViewScaled(view, 1.0f);
    }

    /**
     * Makes an i by i2 ARGB_8888 bitmap in color i4. A positive i3 draws a rounded rectangle with
     * corner radius i3 over the whole area, leaving the corners transparent; zero or a negative i3
     * fills every pixel.
     */
    public static BitmapDrawable createSolidDrawable(Resources resources, int i, int i2, int i3, @ColorInt int i4) {
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        if (i4 == 0) {
            i4 = 0;
        }
        if (i3 > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i4);
            RectF rectF = new RectF(0.0f, 0.0f, i, i2);
            float f = i3;
            canvas.drawRoundRect(rectF, f, f, paint);
        } else {
            canvas.drawColor(i4);
        }
        return new BitmapDrawable(resources, bitmapCreateBitmap);
    }

    /**
     * A BitmapDrawable returns its own bitmap rather than a copy. Drawables without a positive
     * intrinsic width and height return null, because there is no size to draw at.
     */
    @Nullable
    public static Bitmap drawableToBitmap(@Nullable Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return null;
        }
        try {
            // Opaque drawables use RGB_565 at 2 bytes per pixel instead of 4. For example, a
            // 100x100 opaque drawable takes 20,000 bytes instead of 40,000.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmapCreateBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Layer 0 is solid color i and layer 1 is solid color i2 drawn on top of it.
     */
    public static LayerDrawable createInsetLayerDrawable(@ColorInt int i, @ColorInt int i2, int i3, boolean z2) {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(i);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable();
        shapeDrawable2.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable2.getPaint().setColor(i2);
        Drawable[] drawableArr = {shapeDrawable, shapeDrawable2};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        // Insets the top layer by i3 at the top when z2 is true, or at the bottom otherwise, so a
        // strip of color i that is i3 pixels high shows there. For example, i3 = 4 and z2 = true
        // leaves the top 4 pixels in color i.
        layerDrawable.setLayerInset(1, 0, z2 ? i3 : 0, 0, z2 ? 0 : i3);
        return layerDrawable;
    }

    @Nullable
    public static Bitmap captureViewCropped(View view, int i, int i2, int i3, int i4) {
        Bitmap bitmapCaptureView = captureView(view);
        if (bitmapCaptureView == null) {
            return null;
        }
        // The margins must leave a positive width and height. Bitmap.createBitmap throws
        // IllegalArgumentException for other sizes, and that exception is not caught here.
        Bitmap bitmapCreateBitmapWithRetry = createBitmapWithRetry((view.getWidth() - i3) - i, (view.getHeight() - i4) - i2, Bitmap.Config.ARGB_8888, 1);
        if (bitmapCreateBitmapWithRetry == null) {
            return null;
        }
        Canvas canvas = new Canvas(bitmapCreateBitmapWithRetry);
        Rect rect = new Rect(i, i2, view.getWidth() - i3, view.getHeight() - i4);
        Rect rect2 = new Rect(0, 0, (view.getWidth() - i3) - i, (view.getHeight() - i4) - i2);
        // Fills the bitmap with white (-1 is 0xFFFFFFFF) first, so transparent parts of the
        // snapshot come out white.
        canvas.drawColor(-1);
        canvas.drawBitmap(bitmapCaptureView, rect, rect2, (Paint) null);
        // Recycles only the temporary snapshot, never the bitmap that belongs to an ImageView's
        // drawable.
        if (!(view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
            bitmapCaptureView.recycle();
        }
        return bitmapCreateBitmapWithRetry;
    }

    @Nullable
    public static Drawable getDrawableSafely(Context context, @DrawableRes int i) {
        try {
            return AppCompatResources.getDrawable(context, i);
        } catch (Exception e) {
            String str = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(i);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The name lookup has its own try because the id may not exist. A NotFoundException is
            // ignored so the warning is still logged.
            try {
                sb.append(context.getResources().getResourceName(i));
            } catch (Resources.NotFoundException e2) {
            }
            sb.append(e.getMessage());
            Logger.warn(str, sb.toString());
            return null;
        }
    }

    // Retries after a GC on OutOfMemoryError, up to the given number of times
    @Nullable
    public static Bitmap createBitmapWithRetry(int i, int i2, Bitmap.Config config, int i3) {
        try {
            return Bitmap.createBitmap(i, i2, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // i3 counts the retries left. With 1, the first failure triggers one System.gc() and a
            // second attempt, and a second failure returns null. Zero or a negative count returns
            // null on the first failure.
            if (i3 <= 0) {
                return null;
            }
            System.gc();
            return createBitmapWithRetry(i, i2, config, i3 - 1);
        }
    }

    /**
     * f scales both the output size and the drawing. For example, a 300x200 view at f = 0.5 gives
     * a 150x100 bitmap, and the canvas scale fits the whole view into it. Width and height are
     * cast to int, which truncates.
     */
    public static Bitmap captureViewScaled(View view, float f) {
        Drawable drawable;
        if ((view instanceof ImageView) && (drawable = ((ImageView) view).getDrawable()) != null && (drawable instanceof BitmapDrawable)) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        view.clearFocus();
        Bitmap bitmapCreateBitmapWithRetry = createBitmapWithRetry((int) (view.getWidth() * f), (int) (view.getHeight() * f), Bitmap.Config.ARGB_8888, 1);
        if (bitmapCreateBitmapWithRetry != null) {
            Canvas canvas = sharedCanvas;
            // sharedCanvas is static, so this lock keeps concurrent snapshots from drawing into
            // each other's bitmaps.
            synchronized (canvas) {
                canvas.setBitmap(bitmapCreateBitmapWithRetry);
                // The save/restore pair keeps this call's scale from carrying over to the next use
                // of the shared canvas.
                canvas.save();
                canvas.drawColor(-1);
                canvas.scale(f, f);
                view.draw(canvas);
                canvas.restore();
                // Detaching the bitmap keeps the shared canvas from holding on to the returned
                // bitmap.
                canvas.setBitmap(null);
            }
        }
        return bitmapCreateBitmapWithRetry;
    }

    @Nullable
    public static Bitmap drawableResToBitmap(Context context, @DrawableRes int i) {
        Drawable drawableSafely = getDrawableSafely(context, i);
        if (drawableSafely == null) {
            return null;
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(drawableSafely.getIntrinsicWidth(), drawableSafely.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        drawableSafely.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawableSafely.draw(canvas);
        return bitmapCreateBitmap;
    }

    public static ColorFilter applyTintFilter(Drawable drawable, @ColorInt int i) {
        // The multiply color is opaque black, so every RGB channel is multiplied by 0 and then the
        // RGB of i is added. The drawable becomes a silhouette in color i, and its alpha is kept.
        LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.argb(255, 0, 0, 0), i);
        if (drawable != null) {
            drawable.setColorFilter(lightingColorFilter);
        }
        // Returns the filter even when drawable is null, so the caller can apply it somewhere
        // else.
        return lightingColorFilter;
    }

    @TargetApi(16)
    public static GradientDrawable createGradientDrawable(@ColorInt int i, @ColorInt int i2, int i3, @FloatRange(from = 0.0d, to = 1.0d) float f, @FloatRange(from = 0.0d, to = 1.0d) float f2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{i, i2});
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(i3);
        gradientDrawable.setGradientCenter(f, f2);
        return gradientDrawable;
    }
}
