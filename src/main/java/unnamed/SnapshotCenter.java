package unnamed;

/**
 * 下载消息快照的中转
 */
public class SnapshotCenter {

    /**
     * 接收一个任务的消息快照流
     */
    public interface SnapshotHandler {
    }
}
