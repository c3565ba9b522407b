/*
 * Callback that receives the refresh layout when it starts loading more content.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 刷新布局上拉到底、开始加载更多时的回调
 */
public interface EndBoundAnchorCallback {
    void onLoadMore(@NonNull AdRequest2 refreshLayout);
}
