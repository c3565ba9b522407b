/*
 * Decides whether a View, or the view under a touch point, can scroll vertically. canScrollDown
 * and canScrollUp ask the view itself: on ICS and later they use canScrollVertically, and below
 * that they use the scroll offset or, for an AbsListView, child positions. The At variants walk
 * down the tree along the child that contains the point, which isPointInChild finds and translates
 * into. They return false once a visible view on that path can scroll in the asked direction or a
 * child tagged "fixed" is hit. The caller's PointF is shifted during recursion and shifted back
 * before a normal return; no state is kept between calls.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 这个类提供多个函数， 用于检测 View 是否可以在垂直方向上滚动。
 */
public class ViewScrollUtils2 {

    /**
     * 判断 view 是否可以在垂直方向上向下滚动。<br/>
     * 该方法在不同版本的系统上表现不同：
     * <li>在系统版本 >= 4.0 (ICE_CREAM_SANDWICH)时调用 View#canScrollVertically 方法实现；</li>
     * <li>低于该版本时，通过 scrollY 是否小于0判断，对于 AbsListView 进行特殊处理。</li>
     *
     * @param view 目标view
     * @return true表示在垂直方向上可以向下（bottom方向）滚动，否则不行。
     */
    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                ViewGroup vg = (ViewGroup) view;
                AbsListView absLV = (AbsListView) view;
                int children = vg.getChildCount();
                // An empty list gives false; otherwise it can scroll down when the last visible
                // position is below children - 1 or the last child's bottom exceeds the bottom
                // padding, e.g. 4 children with last visible position 2 gives true.
                return children > 0 && (absLV.getLastVisiblePosition() < children - 1
                    || vg.getChildAt(children - 1).getBottom() > view.getPaddingBottom());
            }
            // Below ICS, views other than lists rely only on a negative scrollY.
            return view.getScrollY() < 0;
        }
        // Direction 1 asks whether the content can move toward its bottom end.
        return view.canScrollVertically(1);
    }

    /**
     * 沿触点所在的子View递归检查 View 树在垂直方向上向下滚动的情况。
     * 触点下的可见View可以向下滚动时返回 false。
     */
    public static boolean canScrollDownAt(@NonNull View view, PointF point, boolean allowObstructive) {
        /* View自身可以向下滚动时返回 false */
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        // Descent is skipped when no point is given or when ViewFilter.skipChildren returns true
        // for this view.
        if (view instanceof ViewGroup && point != null && !ViewFilter.skipChildren(view)) {
            final ViewGroup vg = (ViewGroup) view;
            int children = vg.getChildCount();
            PointF tmpPoint = new PointF();

            // Children are tried from index 0 upward and the first hit decides; canScrollUpAt
            // tries them from the last index down.
            for (int i = 0; i < children; ++i) {
                View childView = vg.getChildAt(i);
                if (isPointInChild(vg, childView, point.x, point.y, tmpPoint)) {
                    // A hit child tagged "fixed" ends the search with false, without looking
                    // inside it.
                    if ("fixed".equals(childView.getTag())) {
                        return false;
                    }
                    // The point moves into child coordinates for the recursive call and moves back
                    // afterwards; tmpPoint is local to this level, so deeper calls cannot
                    // overwrite the offset used to undo.
                    point.offset(tmpPoint.x, tmpPoint.y);
                    boolean ret = canScrollDownAt(childView, point, allowObstructive);
                    point.offset(-tmpPoint.x, -tmpPoint.y);
                    return ret;
                }
            }
        }
        // Reached when no child contains the point; with allowObstructive false, a view already at
        // the top of its content gives false.
        return allowObstructive || canScrollUp(view);
    }

    /**
     * 判断 view 是否可以在垂直方向上向上滚动。<br/>
     * 该方法在不同版本的系统上表现不同：
     * <li>在系统版本 >= 4.0 (ICE_CREAM_SANDWICH)时调用 View#canScrollVertically 方法实现；</li>
     * <li>低于该版本时，通过 scrollY 是否大于0判断，对于 AbsListView 进行特殊处理。</li>
     *
     * @param view 目标view
     */
    public static boolean canScrollUp(@NonNull View view) {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
            if (view instanceof AbsListView) {
                ViewGroup vg = (ViewGroup) view;
                AbsListView absLV = (AbsListView) view;
                // Below ICS, a list can scroll up when its first visible position is past 0 or its
                // first child's top lies above the top padding.
                return vg.getChildCount() > 0 && (absLV.getFirstVisiblePosition() > 0
                    || vg.getChildAt(0).getTop() < view.getPaddingTop());
            }
            return view.getScrollY() > 0;
        }
        return view.canScrollVertically(-1);
    }

    /**
     * 沿触点所在的子View递归检查 View 树在垂直方向上向上滚动的情况。
     * 触点下的可见View可以向上滚动时返回 false。
     */
    public static boolean canScrollUpAt(@NonNull View view, PointF point) {
        /* View自身可以向上滚动时返回 false */
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (view instanceof ViewGroup && point != null) {
            final ViewGroup vg = (ViewGroup) view;
            int children = vg.getChildCount();
            PointF tmpPoint = new PointF();

            // Runs from the last child to the first, so the highest index containing the point
            // wins.
            for (int i = children; i > 0; --i) {
                View childView = vg.getChildAt(i - 1);
                if (isPointInChild(vg, childView, point.x, point.y, tmpPoint)) {
                    if ("fixed".equals(childView.getTag())) {
                        return false;
                    }
                    point.offset(tmpPoint.x, tmpPoint.y);
                    boolean ret = canScrollUpAt(childView, point);
                    point.offset(-tmpPoint.x, -tmpPoint.y);
                    return ret;
                }
            }
        }
        // No visible view on the path could scroll up and no "fixed" child was hit.
        return true;
    }

    /**
     * 判断 point 触点是否落在子 view 内。
     *
     * @param root   父ViewGroup
     * @param child  目标子View
     * @param pointX 触点x坐标（相对于父View坐标系的值）
     * @param pointY 触点y坐标（相对于父View坐标系的值）
     * @param result 如果触点落在child内，则result记录从父View坐标系到子View坐标系的 x y 偏移值。
     * @return true表示触点落在目标child内部，false不在内部
     */
    public  static boolean isPointInChild(@NonNull View root, @NonNull View child, float pointX, float pointY, PointF result) {
        // INVISIBLE and GONE children never contain the point.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float coord[] = {pointX, pointY};
        /* 获取相对目标子View左上角坐标的偏移值 */
        coord[0] += root.getScrollX() - child.getLeft();
        // Only the layout position and the parent's scroll are used; a child's translation or
        // scale is not applied.
        coord[1] += root.getScrollY() - child.getTop();
        // Left and top edges count as inside and right and bottom as outside; e.g. point (50,120),
        // parent scrollY 30 and a child at left 0, top 100 give (50,50), inside when the child is
        // wider and taller than 50, and result becomes (0,-70).
        boolean isInChild = coord[0] >= 0 && coord[1] >= 0 && coord[0] < child.getWidth() && coord[1] < child.getHeight();
        if (isInChild && result != null) {
            result.set(coord[0] - pointX, coord[1] - pointY);
        }
        return isInChild;
    }
}
