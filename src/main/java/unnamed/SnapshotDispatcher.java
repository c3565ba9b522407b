/*
 * Pushes one download message snapshot into FileDownloader's shared message flow through a single
 * eager instance; dispatch does nothing else.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

/**
 * 把下载消息快照送入 FileDownloader 的消息流
 */
public class SnapshotDispatcher {

    private static final SnapshotDispatcher INSTANCE = new SnapshotDispatcher();

    public static SnapshotDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(MessageSnapshot snapshot) {
        MessageSnapshotFlow.getImpl().inflow(snapshot);
    }
}
