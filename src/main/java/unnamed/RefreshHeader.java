/*
 * Defines the callbacks a pull-to-refresh header implements. It hands back its view and
 * SpinnerStyle, takes theme colors, and is told about pulling, release, animation start, finish
 * and moving offsets, plus horizontal drag.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 刷新头部接口
 */
public interface RefreshHeader extends OnRefreshStateListener {

    /**
     * @return 刷新视图本身
     */
    @NonNull
    View getView();

    /**
     * @return 刷新视图的显示样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     *
     * @param colors 颜色组
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * The RestrictTo scopes mark these callbacks for the library, its group or subclasses to call,
     * and lint flags calls from elsewhere.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPullingDown(@NonNull AdRequest2 refreshLayout, int offset, int headerHeight);

    /**
     * Unlike onPullingDown, the layout argument here is a RefreshLayoutState rather than an
     * AdRequest2.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshLayoutState refreshLayout, int offset, int headerHeight);

    /**
     * Receives the header height together with an extend height when the animation starts.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull AdRequest2 refreshLayout, int headerHeight, int extendHeight);

    /**
     * @param success 是否刷新成功
     * @return 结束刷新动画的持续时间
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull AdRequest2 refreshLayout, boolean success);

    /**
     * Reports whether a drag is in progress, a percent value, and the offset measured against
     * height and maxDragHeight.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * 是否支持水平拖拽
     */
    boolean isSupportHorizontalDrag();

    /**
     * Pairs with isSupportHorizontalDrag, passing the horizontal percent, the offset and its
     * maximum.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
}
