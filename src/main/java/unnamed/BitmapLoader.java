package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * 图片加载器接口
 */
public interface BitmapLoader {

    /**
     * 加载图片
     * @param imageSource 对应类型图片Source数据
     * @return 位图
     * @throws IOException
     */
    Bitmap load(ImageSource imageSource) throws IOException;
}
