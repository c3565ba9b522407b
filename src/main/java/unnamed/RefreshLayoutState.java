/*
 * A single getter hands back the layout as an AdRequest2.
 */
package unnamed;

/**
 * 刷新布局交给头部、内容视图的内核：取回刷新布局本身
 */
public interface RefreshLayoutState {
    AdRequest2 getCoordinatorLayout();
}
