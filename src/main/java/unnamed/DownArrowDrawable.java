/*
 * Draws a filled downward arrow, a shaft topped by a chevron head, scaled to the drawable's bounds
 * using the inherited paint. The path is cached and rebuilt only when the bounds size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 倒三角箭头
 */
public class DownArrowDrawable extends SolidColorDrawable {

    /**
     * Both start at 0, so the first draw with non-zero bounds builds the path, while 0x0 bounds
     * draw an empty path.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;
    private Path arrowPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bound = getBounds();
        int width = bound.width();
        int height = bound.height();
        if (lastWidth != width || lastHeight != height) {
            // Shaft thickness is 30/225 of the width in integer math: width 225 gives 30, width
            // 100 gives 13.
            final int xianKuai = (width * 30 / 225);
            arrowPath.reset();
            // With thickness 30, shouYan ≈ 21.2 offsets the head's inner edge along the 45°
            // diagonal, and hutou ≈ 42.4 sets where the shaft meets the head.
            float shouYan = (float)(xianKuai * Math.sin(Math.PI / 4)), hutou = (float)(xianKuai / Math.sin(Math.PI / 4));
            // Integer division truncates, so an odd width like 225 puts the centre at 112.
            arrowPath.moveTo(width / 2, height);//从底部开始
            arrowPath.lineTo(0, height / 2);//到左部中点
            arrowPath.lineTo(shouYan, height / 2 - shouYan);
            arrowPath.lineTo(width / 2 - xianKuai / 2, height - hutou - xianKuai / 2);
            // For width 225 and thickness 30, the shaft spans x = 97 to 127 from the top edge down
            // to the head.
            arrowPath.lineTo(width / 2 - xianKuai / 2, 0);
            arrowPath.lineTo(width / 2 + xianKuai / 2, 0);
            arrowPath.lineTo(width / 2 + xianKuai / 2, height - hutou - xianKuai / 2);
            arrowPath.lineTo(width - shouYan, height / 2 - shouYan);
            arrowPath.lineTo(width, height / 2);
            arrowPath.close();
            lastWidth = width;
            lastHeight = height;
        }
        canvas.drawPath(arrowPath, paint);
    }
}
