// Stand-in for SmartRefreshLayout's RefreshState: the library is not served on Maven Central.
package com.scwang.smartrefresh.layout.constant;

/** States of a pull-to-refresh layout. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
