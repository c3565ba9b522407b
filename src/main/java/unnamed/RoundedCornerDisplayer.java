/*
 * Shows loaded bitmaps with rounded corners: onImageLoaded wraps the bitmap in a
 * RoundedCornerDrawable and sets it on the target, which must be an ImageViewTarget. The drawable
 * paints through a clamped BitmapShader. Each bounds change rebuilds a matrix that stretches the
 * bitmap's inset rectangle onto the drawable's inset rectangle. draw then fills one rounded
 * rectangle with that shader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 带圆角的图片加载器
 */
public class RoundedCornerDisplayer implements ImageLoadListener {

    public final int cornerRadius;
    public final int margin;

    public RoundedCornerDisplayer(int cornerRadius) {
        // The single-argument form uses a margin of 0, so the image fills the whole bounds.
        this(cornerRadius, 0);
    }

    public RoundedCornerDisplayer(int cornerRadius, int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, ImageAware imageTarget, LoadedFrom loadedFrom) {
        // Any target other than ImageViewTarget throws instead of leaving the image unset.
        if (imageTarget instanceof ImageViewTarget) {
            imageTarget.setImageDrawable(new RoundedCornerDrawable(bitmap, cornerRadius, margin));
        } else {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }


    /**
     * 添加了圆角的图片加载代理
     */
    public static class RoundedCornerDrawable extends Drawable {

        public final float cornerRadius;
        public final int margin;
        /**
         * Empty until onBoundsChange runs, so drawing before the bounds are set shows nothing.
         */
        public final RectF bounds = new RectF();
        public final RectF imageRect;
        public final BitmapShader shader;
        public final Paint paint;

        public RoundedCornerDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.cornerRadius = cornerRadius;
            this.margin = margin;

            this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The bitmap is inset by margin on each side; a 100x80 bitmap with margin 5 gives the
            // source rectangle (5, 5, 95, 75).
            this.imageRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Uses only width and height, so the rectangle starts at the local origin. With
            // 200x160 bounds and margin 5 it becomes (5, 5, 195, 155), and FILL stretches the
            // 90x70 source onto 190x150 without keeping the aspect ratio.
            this.bounds.set(margin, margin, bounds.width() - margin, bounds.height() - margin);
            Matrix matrix = new Matrix();
            matrix.setRectToRect(this.imageRect, this.bounds, Matrix.ScaleToFit.FILL);
            this.shader.setLocalMatrix(matrix);
        }

        @Override
        public void setAlpha(int i) {
            this.paint.setAlpha(i);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            this.paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the pixels outside the rounded corners are left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
