/*
 * Holds a mutable logDir string on each Dirs instance; nothing here sets it.
 */
package unnamed;

/**
 * 存储目录
 */
public class StoragePaths {

    public static class Dirs {
        /** 下载文件所在的公共目录 */
        public String logDir;
    }
}
