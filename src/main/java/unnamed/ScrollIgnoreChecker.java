/*
 * One static helper that relies on AbsListView.scrollListBy, which needs API level 19.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * 列表视图的滚动
 */
public class ScrollIgnoreChecker {

    /** 把列表的内容滚动 dy 像素 */
    public static void scrollBy(AbsListView listView, int dy) {
        listView.scrollListBy(dy);
    }
}
