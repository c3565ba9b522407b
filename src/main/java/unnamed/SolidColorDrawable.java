/*
 * Abstract Drawable holding one anti-aliased fill Paint. Subclasses supply draw and paint with it,
 * while the color, alpha and filter setters all modify that same Paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class SolidColorDrawable extends Drawable {
    public Paint paint;

    public SolidColorDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // The default color -5592406 is ARGB 0xFFAAAAAA, an opaque gray.
        paint.setColor(-5592406);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha replaces the alpha channel of the current color, and a later setColor overwrites
        // it.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the current color or alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
