/*
 * A FrameLayout whose first child is taken as the media view.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 承载广告媒体视图的布局, 第一个子视图即媒体视图
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public View getMediaView() {
        // With no child the layout returns itself, so the result is never null.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
