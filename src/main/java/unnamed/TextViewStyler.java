/*
 * Static helpers that change a TextView's Paint in place to set stroke width, fake bold or
 * strike-through. The fixed-width methods pass 1, 2, 3 or 4 to setStrokeWidth2, which clamps
 * negative widths and switches the paint to FILL_AND_STROKE. Each method times itself and prints
 * the elapsed value only past a fixed threshold, without affecting the styling.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * TextViewStyler是一个文本视图的工具类，
 * 它提供了一系列静态方法来控制文本视图的样式，例如加粗文本、删除线等。
 */
public class TextViewStyler {

    // 重置描边
    public static void resetStroke(TextView textView) {
        long startTime = System.currentTimeMillis();

        // The style stays FILL_AND_STROKE with width zero rather than going back to FILL, so a
        // later width call needs no style change to show its stroke.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0f);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1712037132333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置细描边
    public static void setThinStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        // Width 2 sits between hairline (1) and medium (3); thick uses 4.
        setStrokeWidth2(textView, 2);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1712037132333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置中等描边
    public static void setMediumStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        setStrokeWidth2(textView, 3);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1712037132333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置最细描边
    public static void setHairlineStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        setStrokeWidth2(textView, 1);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1712037132333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置粗体
    public static void setBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        // Fake bold thickens the glyphs as they are drawn without changing the typeface; clearBold
        // undoes it.
        textView.getPaint().setFakeBoldText(true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1712037132333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置删除线
    public static void setStrikeThrough(TextView textView) {
        long startTime = System.currentTimeMillis();
        // The OR keeps the flags already set and turns on anti-aliasing as well. Nothing in this
        // class clears strike-through again.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1712037132333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置描边宽度，负数按0处理
    public static void setStrokeWidth2(TextView textView, int strokeWidth) {
        long startTime = System.currentTimeMillis();

        // Negative widths clamp to zero, so setStrokeWidth2(view, -3) leaves the paint exactly as
        // resetStroke does: FILL_AND_STROKE with width 0.
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        // The style is set before the width because stroke width has no visible effect under plain
        // FILL.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1712037132333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 清除粗体
    public static void clearBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        // Reverts setBold only; stroke width and style set by other methods stay as they are.
        textView.getPaint().setFakeBoldText(false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1712037132333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置厚描边
    public static void setThickStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        // Width 4 is the largest fixed stroke width these helpers apply.
        setStrokeWidth2(textView, 4);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1712037132333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
