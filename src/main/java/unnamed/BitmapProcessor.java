package unnamed;

import android.graphics.Bitmap;

/**
 * 图片处理接口
 */
public interface BitmapProcessor {

    /**
     * 处理图片，并返回处理后的图片
     *
     * @param input 原始图片
     * @return 处理后的图片
     */
    Bitmap process(Bitmap input);
}
