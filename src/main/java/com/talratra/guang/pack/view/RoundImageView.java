/*
 * An ImageView that clips its drawing to a rounded shape with per-corner radii or, when autoCircle
 * is on, to corners of half the shorter side; autoCircle wins when both are set.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角/圆形图片
 */
public class RoundImageView extends ImageView {

    private boolean autoCircle;
    private float[] radii;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Path.addRoundRect takes x and y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the two bottom arguments trade places here.
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (autoCircle || radii != null) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            if (autoCircle) {
                // Example: a 100 by 60 view gets radius 30, which is a true circle only when the
                // view is square.
                float r = Math.min(getWidth(), getHeight()) / 2f;
                path.addRoundRect(rect, r, r, Path.Direction.CW);
            } else {
                path.addRoundRect(rect, radii, Path.Direction.CW);
            }
            // save and restore confine the clip to this image's own drawing.
            canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
