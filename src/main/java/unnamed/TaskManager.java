/*
 * Process-wide list of running download tasks, guarded by locking on the list itself; add skips a
 * task already present, and getRunningTask searches by the task's id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在运行的下载任务表（FileDownloader 的 FileDownloadList）
 */
public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private final List<DownloadTask2.TaskSnapshotProvider> runningTasks = new ArrayList<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void add(DownloadTask2.TaskSnapshotProvider task) {
        synchronized (runningTasks) {
            // contains uses equals, so the same provider added twice is kept once.
            if (!runningTasks.contains(task)) {
                runningTasks.add(task);
            }
        }
    }

    /** id 对应的运行中任务，没有时为 null */
    public DownloadTask2.TaskSnapshotProvider getRunningTask(int id) {
        synchronized (runningTasks) {
            for (DownloadTask2.TaskSnapshotProvider task : runningTasks) {
                // A linear scan; if several providers share an id, the first one added wins.
                if (task.getTask().getId() == id) {
                    return task;
                }
            }
        }
        return null;
    }
}
