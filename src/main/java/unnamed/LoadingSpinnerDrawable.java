/*
 * Draws a loading spinner of twelve capsule-shaped spokes around the centre, each brighter than
 * the one before it. A ValueAnimator drives the rotation offset. The offset is snapped to 30
 * degree steps, so the pattern ticks from spoke to spoke instead of turning smoothly. The spoke
 * path is cached and rebuilt only when the bounds size changes. start registers this drawable as
 * the update listener, and stop removes it again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * Spinner of twelve spokes with rising alpha, rotated in 30 degree steps.
 */
public class LoadingSpinnerDrawable extends SolidColorDrawable implements
        Animatable,
        ValueAnimator.AnimatorUpdateListener {

    /**
     * These hold the size the path was last built for. Zero makes the first non-empty draw build
     * it.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int currentAngle = 0;

    public ValueAnimator animator;
    public Path spokePath = new Path();


    public LoadingSpinnerDrawable() {
        super();
        // It runs from 30 to 3600 degrees over 10 s, about 0.357 degrees per ms, so one 30 degree
        // step comes roughly every 84 ms.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // This is the spoke half-thickness. For a width of 100, rx is 5, giving a capsule from
        // x=70 to x=100 at mid-height on the right edge.
        int rx = Math.max(1, width / 20);
        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            spokePath.addCircle(width - rx, height / 2, rx, Path.Direction.CW);
            spokePath.addRect(
                    width - rx * 5, height / 2 - rx,
                    width - rx, height / 2 + rx,
                    Path.Direction.CW
            );
            spokePath.addCircle(width - rx * 5, height / 2, rx, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(currentAngle, width / 2, height / 2);
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per spoke, from 85 for the first spoke to 255 for the eleventh.
            this.paint.setAlpha(17 * (i + 5));
            // Rotations add up, so each spoke lands 30 degrees past the previous one. The
            // save/restore pair undoes all of them.
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(spokePath, this.paint);
        }
        canvas.restore();
    }

    @Override public boolean isRunning() {
        return animator.isRunning();
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division floors the value to a multiple of 30. For example, 95 becomes 90.
        currentAngle = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override public void start() {
        // This guard keeps a repeated start from adding the same listener twice.
        if (animator.isRunning() == false) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override public void stop() {
        if (animator.isRunning()) {
            // Listeners are dropped before cancel, so cancelling delivers them no callbacks. The
            // next start adds this update listener back.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
