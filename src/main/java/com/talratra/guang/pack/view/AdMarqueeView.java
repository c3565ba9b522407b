/*
 * A single-line text that scrolls endlessly over a left-to-right gradient background. setColors
 * gives one fixed gradient; setMultiColors gives start and end color lists from which the style
 * index picks one pair. Each setter recomputes the background at once.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 原生模板上横向滚动的提示文字, 背景按样式取渐变色
 */
public class AdMarqueeView extends TextView {

    private int style;
    private int[] colors;
    private int[][] multiColors;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit; setSelected below is needed because a TextView
        // only runs its marquee while selected or focused.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        setSelected(true);
    }

    public int getAdMarqueeViewStyle() {
        return style;
    }

    /** 样式序号, 多组颜色时按它取色 */
    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        applyColors();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.multiColors = null;
        applyColors();
    }

    public void setMultiColors(int[] startColors, int[] endColors) {
        this.multiColors = new int[][]{startColors, endColors};
        this.colors = null;
        applyColors();
    }

    private void applyColors() {
        int[] gradient = colors;
        // Example: style 5 with three start colors picks i = 2; with two end colors the end index
        // becomes 2 % 2 = 0.
        if (multiColors != null && multiColors[0].length > 0) {
            int i = Math.abs(style) % multiColors[0].length;
            gradient = new int[]{multiColors[0][i], multiColors[1][i % multiColors[1].length]};
        }
        // A gradient needs two colors, so a one-color array leaves the background as it was.
        if (gradient != null && gradient.length > 1) {
            setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient));
        }
    }
}
