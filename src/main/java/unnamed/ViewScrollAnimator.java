/*
 * Animator listener that scrolls a view by the change between successive animated values.
 * createUpdateListener returns null when no scroll is possible, and onAnimationUpdate applies each
 * step as a delta from lastOffset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollAnimator extends ScrollAnimatorBase {

    public ViewScrollAnimator(@NonNull View targetView) {
        super(targetView);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener createUpdateListener(int dy) {
        if (targetView == null || dy == 0) {
            return null;
        }
        // A negative dy requires the view to be able to scroll down, and a positive dy requires it
        // to be able to scroll up.
        if (dy < 0 && !ViewScrollUtils2.canScrollDown(targetView)) {
            return null;
        }
        if (dy > 0 && !ViewScrollUtils2.canScrollUp(targetView)) {
            return null;
        }
        // Seeds lastOffset with dy, so the first step is the animated value minus dy.
        lastOffset = dy;
        return this;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int newOffset = (Integer) animation.getAnimatedValue();
        try {
            if (targetView instanceof AbsListView) {
                // Example: with lastOffset 100 and an animated value of 80, the view scrolls by
                // −20.
                ScrollIgnoreChecker.scrollBy((AbsListView) targetView, newOffset - lastOffset);
            } else {
                targetView.scrollBy(0, newOffset - lastOffset);
            }
        } catch (Throwable ignored) {
        }
        // lastOffset is updated even when scrolling threw, so the next delta is taken from this
        // value.
        lastOffset = newOffset;
    }
}
