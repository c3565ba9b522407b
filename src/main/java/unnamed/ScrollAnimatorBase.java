/*
 * An abstract base that holds the content view and a last offset for subclasses; each subclass
 * builds the update listener for a given dy.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 刷新布局收起时带着内容视图一起滚动的动画监听
 */
public abstract class ScrollAnimatorBase implements ValueAnimator.AnimatorUpdateListener {

    protected View targetView;
    protected int lastOffset;

    public ScrollAnimatorBase(@NonNull View targetView) {
        this.targetView = targetView;
    }

    /** 内容视图能朝 dy 方向滚动时给出监听，否则 null */
    public abstract ValueAnimator.AnimatorUpdateListener createUpdateListener(int dy);
}
