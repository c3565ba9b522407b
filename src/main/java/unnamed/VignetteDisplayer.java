/*
 * Draws loaded bitmaps as rounded-corner drawables with darkened edges. On load, the target must
 * wrap an ImageView before it receives a VignetteDrawable. Whenever the drawable's bounds change,
 * the parent's bitmap shader is combined with a radial gradient drawn over it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class VignetteDisplayer extends RoundedCornerDisplayer {
    public VignetteDisplayer(int roundPixels, int margin) {
        super(roundPixels, margin);
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any other ImageAware type throws IllegalArgumentException before a drawable is set.
        if (!(imageAware instanceof ImageViewTarget)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new VignetteDrawable(bitmap, this.cornerRadius, this.margin));
    }

    public static class VignetteDrawable extends RoundedCornerDisplayer.RoundedCornerDrawable {
        public VignetteDrawable(Bitmap bitmap, int radius, int margin) {
            super(bitmap, radius, margin);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);

            // The gradient is transparent from the centre out to 70% of the radius, then ramps to
            // half-opaque black (alpha 0x7F) at the edge.
            int colors[] = {0x0, 0x0, 0x7F000000};
            float[] stops = {0.0f, 0.7f, 1.0f};
            // The centre y is divided by 0.7 and the matrix below scales y by 0.7, so the circle
            // is squashed into an ellipse centred back on centerY, with a radius of 1.3 times
            // centerX. For bounds 0,0,200,100, the centre (100, 71.4) maps to (100, 50) and the
            // radius is 130.
            RadialGradient g = new RadialGradient(bounds.centerX(), bounds.centerY()/0.7f, bounds.centerX()*1.3f, colors, stops, Shader.TileMode.CLAMP);
            Matrix m = new Matrix();
            m.setScale(1.0f, 0.7f);
            g.setLocalMatrix(m);

            // SRC_OVER draws the gradient on top of the parent's bitmap shader, so the edges
            // darken while the image still shows through.
            ComposeShader vignetteShader = new ComposeShader(shader, g, PorterDuff.Mode.SRC_OVER);
            paint.setShader(vignetteShader);
        }
    }
}
