/*
 * Three static builders each pass their arguments unchanged to one MessageSnapshotTaker method: an
 * error with the bytes done so far, an old file that can be reused, and a warn snapshot carrying
 * the so-far and total byte counts.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import java.io.File;

/**
 * 生成下载消息快照（FileDownloader 的 MessageSnapshotTaker）
 */
public class SnapshotFactory {

    public static MessageSnapshot createForError(int id, long soFarBytes, Throwable throwable) {
        return MessageSnapshotTaker.catchException(id, soFarBytes, throwable);
    }

    public static MessageSnapshot createForExistingFile(int id, File file, boolean flowDirectly) {
        return MessageSnapshotTaker.catchCanReusedOldFile(id, file, flowDirectly);
    }

    public static MessageSnapshot createForDownloaded(int id, long soFarBytes, long totalBytes, boolean flowDirectly) {
        return MessageSnapshotTaker.catchWarn(id, soFarBytes, totalBytes, flowDirectly);
    }
}
