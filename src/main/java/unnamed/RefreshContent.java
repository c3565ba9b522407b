/*
 * Contract for the scrollable content inside a refresh layout: it is attached to the layout state,
 * shifted while the header or footer moves, given touch events, told the scroll-boundary decider,
 * and asked whether loading more is currently possible.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 刷新布局的内容视图
 */
public interface RefreshContent {
    void attachComponents(RefreshLayoutState refreshLayout, View blackView, View hwView);

    @NonNull
    View getView();

    @NonNull
    View getFooterView();

    /**
     * 移动Content滚动视图
     */
    void moveContent(int duration, int movedAmount, int moveDuration);

    void setScrollBoundaryDecider(ViewStateChecker outerHeight);

    void handleTouchEvent(MotionEvent isFixOverScrollTop);

    boolean canLoadMore();

    boolean isLoading();

    void setEnableLoadMoreWhenContentNotFull(boolean enable);

    ValueAnimator.AnimatorUpdateListener createScrollAnimator(int degree);
}
