/*
 * Measures and clears the app's cache. getCacheSize sums file lengths under a fixed subpath of the
 * application cache directory and formats the total in 1024-based units. clearCacheFiles deletes
 * that same subpath. clearMemoryCache and clearDiskCache2 hand off to Glide under its threading
 * rules. The class has no fields, so instances carry no state.
 */
package unnamed;

import android.app.Application;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class FileCacheManager {
    /**
     * Walks the tree recursively and adds plain file lengths. A directory whose listing is null
     * adds nothing. An exception is printed and the sum gathered so far is returned.
     */
    private long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            if(files != null) {
                for (File file : files) {
                    size += file.isDirectory() ? getDirSize(file) : file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //单位换算
    private static String formatFileSize(double fileS) { // 以1024换算
        // Each step divides by 1024 and stops at the first unit whose value is at least 1. For
        // example, 1536 bytes gives kb 1.5, so the result is "1.50" plus the decoded unit suffix.
        // Below 1024 bytes the raw double, such as 500.0, is used.
        double kb = fileS / 1024.0;
        if (kb < 1) {
            return fileS + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double mb = kb / 1024.0;
        if (mb < 1) {
            // Going through Double.toString makes BigDecimal round the printed decimal value,
            // rounding half up to two places.
            return new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gb = mb / 1024.0;
        if (gb < 1) {
            return new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double tb = gb / 1024.0;
        if (tb < 1) {
            return new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Here BigDecimal takes the double directly, so it rounds its exact binary value instead
        // of its printed form.
        return new BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 删除指定目录下文件及目录
     *
     * @param filePath       要删除的目录或文件
     * @param deleteThisPath 是否删除当前目录，若为true，则删除当前目录（目录为空时），否则只删除其下内容
     */
    private boolean deleteFile(String filePath, boolean deleteThisPath) {
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // Children are deleted depth-first with deleteThisPath set to true, so emptied
                // subdirectories are removed as well.
                for (File file1 : files) {
                    // 递规的方式删除文件
                    deleteFile(file1.getAbsolutePath(), true);
                }
            }
            // A directory is removed only when it is empty after the recursion. The results of
            // delete are ignored, so true means no exception was thrown, not that everything is
            // gone.
            if (deleteThisPath) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 清除磁盘缓存
     */
    public boolean clearCacheFiles(Application application) {
        // This path must stay the same as the one built in getCacheSize, or the size shown will
        // not match what gets cleared.
        String filePath = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return deleteFile(filePath, true);
    }

    public boolean clearMemoryCache(Application application) {
        try {
            // Glide's clearMemory must run on the main thread. Calls from any other thread return
            // false without clearing anything.
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                //只能在主线程中调用
                Glide.get(application)
                        .clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public boolean clearDiskCache2(Application application) {
        try {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                // Glide's disk clearing must run off the main thread. From the main thread it runs
                // on a new thread, and true is returned before it finishes. Other threads clear
                // synchronously.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application)
                                .clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application)
                        .clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 获取缓存大小
     */
    public String getCacheSize(Application application) {
        try {
            //获取到缓存的目录地址
            String filePath = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            //通过目录地址创建file
            File file = new File(filePath);
            //计算文件大小
            String dataSize = formatFileSize(getDirSize(file));
            return dataSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After an exception, a decoded fallback string is returned in place of a size.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
