/*
 * Turns download-task callbacks into updates on an ItemStore of notifications. Each callback leads
 * to one of four actions. updateTask asks the subclass's findTask for a notification and stores
 * it. updateProgress and updateStatus write byte counts or status under the task id. finishTask
 * records the status, then removes the stored notification and cancels it. Each action returns
 * early when isIgnored is true, which the default never is.
 */
package unnamed;

public abstract class AbstractLoadListener extends TaskListener {
    private final ItemStore helper;

    public abstract BaseNotification findTask(DownloadTask2 task);

    /**
     * Rejects a null store up front, because every action below dereferences it.
     */
    public AbstractLoadListener(ItemStore itemStore) {
        if (itemStore == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }
        this.helper = itemStore;
    }

    @Override
    public void onPrepared(DownloadTask2 task) {
    }

    @Override
    public void onPending(DownloadTask2 task, int i, int i2) {
        // A pending task goes through finishTask, so its stored notification is taken out and
        // cancelled.
        finishTask(task);
    }

    @Override
    public void onProgress(DownloadTask2 task, int i, int i2) {
        updateProgress(task, i, i2);
    }

    @Override
    public void onConnected(DownloadTask2 task, int i, int i2) {
        // The notification is stored first, so the status written next belongs to an item that is
        // already in the store.
        updateTask(task);
        updateStatus(task);
    }

    public void updateTask(DownloadTask2 task) {
        if (isIgnored(task)) {
            return;
        }
        BaseNotification notification = findTask(task);
        if (notification != null) {
            this.helper.put(notification);
        }
    }

    public void updateProgress(DownloadTask2 task, int i, int i2) {
        if (isIgnored(task)) {
            return;
        }
        // Sizes come from the task's own counters; the int arguments are ignored.
        this.helper.updateItemDetails(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }

    @Override
    public void onPaused(DownloadTask2 task) {
        finishTask(task);
    }

    @Override
    public void onRetry(DownloadTask2 task, Throwable error, int i, int i2) {
        super.onRetry(task, error, i, i2);
        updateStatus(task);
    }

    @Override
    public void onError(DownloadTask2 task, Throwable error) {
        finishTask(task);
    }

    @Override
    public void onCompleted(DownloadTask2 task) {
        finishTask(task);
    }

    public void updateStatus(DownloadTask2 task) {
        if (isIgnored(task)) {
            return;
        }
        this.helper.setItemStatus(task.getId(), task.getStatus());
    }

    // Records the status and cancels the task's notification unless a subclass keeps it; onConnected adds it again when the task resumes.
    public void finishTask(DownloadTask2 task) {
        if (isIgnored(task)) {
            return;
        }
        this.helper.setItemStatus(task.getId(), task.getStatus());
        // take removes the notification even when isTaskDone returns true; that only skips the
        // cancel.
        BaseNotification notification = this.helper.take(task.getId());
        if (isTaskDone(task, notification) || notification == null) {
            return;
        }
        notification.cancelNotification();
    }

    public ItemStore getHelper() {
        return this.helper;
    }

    public void handleTaskId(int i) {
        // Id 0 is skipped. A task that is not running gives a null snapshot and nothing happens.
        if (i == 0) {
            return;
        }
        DownloadTask2.TaskSnapshotProvider snapshot = TaskManager.getInstance().getRunningTask(i);
        if (snapshot != null) {
            updateTask(snapshot.getTask());
        }
    }

    @Override
    public void onCancelled(DownloadTask2 task) {
        super.onCancelled(task);
        updateStatus(task);
    }

    public boolean isIgnored(DownloadTask2 task) {
        return false;
    }

    public boolean isTaskDone(DownloadTask2 task, BaseNotification baseNotification) {
        return false;
    }
}
