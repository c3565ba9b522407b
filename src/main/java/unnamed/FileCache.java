package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 基于磁盘的缓存接口
 */
public interface FileCache {
    /**
     * 返回与给定URL相关的文件
     */
    File get(String url);

    /**
     * 将输入流保存到缓存
     */
    public boolean saveStream(String url, InputStream stream, StreamUtils.ProgressListener listener) throws IOException;

    /**
     * 保存位图
     */
    public boolean save(String url, Bitmap image) throws IOException;

    /**
     * 清除缓存内容
     */
    void clear();

    /**
     * 删除指定键的缓存
     */
    boolean remove(String url);

    /**
     * 关闭缓存
     */
    void close();

    /**
     * 获取缓存目录
     */
    File getDirectory();
}
