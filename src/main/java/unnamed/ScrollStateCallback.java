/*
 * Both flags arrive together, so one call can report top and bottom.
 */
package unnamed;

/**
 * AppBarLayout 滚到顶或底时告知刷新布局
 */
public interface ScrollStateCallback {
    void onAppBarOffset(boolean topReached, boolean bottomReached);
}
