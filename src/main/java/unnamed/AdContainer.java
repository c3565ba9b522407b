/*
 * getSaveFile picks where an update package is saved: getDirectory when the builder reports a
 * scheduled update, otherwise getFile, and subclasses supply both.
 */
package unnamed;

import java.io.File;

/**
 * 更新安装包的文件位置
 */
public abstract class AdContainer {

    /**
     * 普通更新时保存的文件
     */
    public abstract File getFile(UpdateInfo updateInfo);

    /**
     * 守护（定时）更新时保存的文件
     */
    public abstract File getDirectory(UpdateInfo updateInfo);

    public final File getSaveFile(UpdateInfo updateInfo, AdLoadBuilder builder) {
        return builder.isScheduled() ? getDirectory(updateInfo) : getFile(updateInfo);
    }
}
