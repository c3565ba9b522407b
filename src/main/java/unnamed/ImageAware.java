/*
 * Target an image is shown into. ImageLoader reads its width and height to choose the decode size,
 * and sets results or placeholders through setImageDrawable and setImageBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * 图片显示目标（通常包装一个 View），加载器把图片显示到这里
 */
public interface ImageAware {

    int getWidth();

    int getHeight();

    ViewScaleType getScaleType();

    View getWrappedView();

    /**
     * 被包装的 View 已被回收时返回 true
     */
    boolean isCollected();

    int getId();

    boolean setImageDrawable(Drawable drawable);

    boolean setImageBitmap(Bitmap bitmap);
}
