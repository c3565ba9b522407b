/*
 * Contract for a refresh layout that lets callers switch nested scrolling on or off and returns
 * itself so calls can chain.
 */
package unnamed;

/**
 * 刷新布局（下拉刷新、上拉加载）
 */
public interface AdRequest2 {

    AdRequest2 setEnableNestedScroll(boolean enabled);
}
