/*
 * Displays a loaded bitmap as a circle by wrapping it in a CircleDrawable and setting that on an
 * ImageViewTarget. The drawable paints through a clamped BitmapShader whose local matrix
 * onBoundsChange rescales so the whole bitmap fills the bounds. It then draws a circle of radius
 * half the shorter side, plus a stroked border ring when a border color was given. Border color
 * and width are fixed per displayer and reused for every image it shows.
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

public class CircleBitmapDisplayer implements ImageLoadListener {
    /**
     * Null means no border ring is drawn.
     */
    public final Integer borderColor;
    /**
     * Ring stroke width. The constructor chains give 0 unless a width is passed.
     */
    public final float borderWidth;

    public CircleBitmapDisplayer() {
        this(null);
    }

    public CircleBitmapDisplayer(Integer borderColor) {
        this(borderColor, 0);
    }

    public CircleBitmapDisplayer(Integer borderColor, float borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageViewTarget wrappers are accepted; any other ImageAware gets an
        // IllegalArgumentException rather than a fallback.
        if (imageAware instanceof ImageViewTarget) {
            imageAware.setImageDrawable(new CircleBitmapDisplayer.CircleDrawable(bitmap, this.borderColor, this.borderWidth));
        } else {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }

    /**
     * Draws the bitmap clipped to a circle, with an optional border ring.
     */
    public static class CircleDrawable extends Drawable {
        public final RectF drawRect = new RectF();
        public float radius;
        public final BitmapShader shader;
        public final Paint bitmapPaint;
        public final Paint borderPaint;
        public final RectF bitmapRect;
        public final float borderWidth;

        public float innerRadius;

        public CircleDrawable(Bitmap bitmap, Integer borderColor, float borderWidth) {
            // Integer division runs before the cast, so odd sizes round down. For example, a
            // 101x81 bitmap gives min 81 and radius 40, not 40.5.
            this.radius = (float)(Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2);
            // CLAMP repeats edge pixels wherever the shader samples outside the bitmap.
            this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Source rectangle that onBoundsChange maps onto the draw area.
            this.bitmapRect = new RectF(0.0F, 0.0F, (float)bitmap.getWidth(), (float)bitmap.getHeight());
            this.bitmapPaint = new Paint();
            this.bitmapPaint.setAntiAlias(true);
            this.bitmapPaint.setShader(this.shader);
            this.bitmapPaint.setFilterBitmap(true);
            this.bitmapPaint.setDither(true);
            if (borderColor == null) {
                // A null border paint is the flag draw checks to skip the ring.
                this.borderPaint = null;
            } else {
                this.borderPaint = new Paint();
                this.borderPaint.setStyle(Paint.Style.STROKE);
                this.borderPaint.setColor(borderColor);
                this.borderPaint.setStrokeWidth(borderWidth);
                this.borderPaint.setAntiAlias(true);
            }
            this.borderWidth = borderWidth;
            // A stroke is centred on its path, so pulling it in by half the width keeps the ring
            // inside the circle. Radius 40 with width 4 strokes at 38, covering 36 to 40.
            this.innerRadius = this.radius - borderWidth / 2.0F;
        }

        @Override
        public void draw(Canvas canvas) {
            // The centre is (radius, radius), so on non-square bounds the circle hugs the left or
            // top edge. For example, 100x60 bounds give radius 30 and span x 0 to 60.
            canvas.drawCircle(this.radius, this.radius, this.radius, this.bitmapPaint);
            if (this.borderPaint != null) {
                canvas.drawCircle(this.radius, this.radius, this.innerRadius, this.borderPaint);
            }

        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            this.drawRect.set(0.0F, 0.0F, (float)bounds.width(), (float)bounds.height());
            // Replaces the bitmap-based radius from the constructor. For example, bounds of 120x90
            // give radius 45 and, with border width 4, an inner radius of 43.
            this.radius = (float)(Math.min(bounds.width(), bounds.height()) / 2);
            this.innerRadius = this.radius - this.borderWidth / 2.0F;
            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis separately, so a bitmap whose aspect ratio differs from the
            // bounds is stretched, not cropped.
            shaderMatrix.setRectToRect(this.bitmapRect, this.drawRect, Matrix.ScaleToFit.FILL);
            this.shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the color filter apply only to the bitmap paint; the border ring is
            // unaffected.
            this.bitmapPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            this.bitmapPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle are left unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
