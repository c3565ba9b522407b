/*
 * One check used while walking a view tree for scroll edges: a view of any of these scrolling
 * types is judged by itself, so the walk stops at it.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * 滚动边界检查时，哪些 View 不再往子 View 里找
 */
public class ViewFilter {

    /** 自身可滚动的容器：由它自己判断能否滚动，不再检查它的子 View */
    public static boolean skipChildren(View view) {
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }
}
