// Stand-in for SmartRefreshLayout's SpinnerStyle: the library is not served on Maven Central.
package com.scwang.smartrefresh.layout.constant;

/** How a refresh header or footer moves with the content. */
public enum SpinnerStyle {
    Translate,
    FixedBehind,
    FixedFront,
    MatchLayout,
    Scale
}
