/*
 * A FrameLayout that, once a positive ratio is set, forces its height to its width divided by the
 * ratio.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 按宽高比决定高度的布局
 */
public class RatioLayout extends FrameLayout {

    private float ratio;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 300 and ratio 1.5 give an exact height of 200; a ratio of 0 or below, or
        // zero width, keeps the parent's height spec. The cast drops fractions.
        if (ratio > 0 && width > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
