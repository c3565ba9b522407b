package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 图片加载监听器
 */
public interface ImageLoadingListener {

    /**
     * 取消加载
     */
    void onLoadingCancelled(String imageUri, View view);

    /**
     * 开始加载
     */
    void onLoadingStarted(String imageUri, View view);

    /**
     * 加载成功
     */
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    /**
     * 加载失败
     */
    void onLoadingFailed(String imageUri, View view, FailReason failReason);

}
