package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Set download strategy for {@link DownloadTask2}
 *
 * @see DownloadTask2
 */
public class DownloadQueueSet {

    private boolean serial;
    private DownloadTask2[] tasks;
    private List<DownloadTask2.TaskCallback> listeners;
    private Integer priority;
    private String tag;
    private Integer minProgressStep;
    private Integer retryTimes;
    private TaskListener target;
    private Boolean autoRetry;
    private Boolean forceReplace;
    private Boolean autoCallback;
    private Object extraData;

    /**
     * @param target the target for the {@link DownloadQueueSet} work to
     */
    public DownloadQueueSet(TaskListener target) {
        if (target == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }
        this.target = target;
    }

    public DownloadQueueSet addListener(DownloadTask2.TaskCallback callback) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(callback);
        return this;
    }

    /**
     * Sets the priority applied to every task.
     *
     * @param priority the priority level.
     */

    public DownloadQueueSet setPriority(final int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Sets the tag applied to every task.
     *
     * @param tag tag for the tasks
     */
    public DownloadQueueSet setTag(final String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * set retry times.
     *
     * @param times retry times.
     */
    public DownloadQueueSet setRetryTimes(final int times) {
        this.retryTimes = times;
        return this;
    }

    /**
     * the minimum step for call back progress
     *
     * @param minProgressStep the step applied to every task.
     */
    public DownloadQueueSet setMinProgressStep(final int minProgressStep) {
        this.minProgressStep = minProgressStep;
        return this;
    }

    /**
     * Sets the force-replace flag applied to every task.
     *
     * @param forceReplace the flag value.
     * @return this
     */
    public DownloadQueueSet setForceReplace(final boolean forceReplace) {
        this.forceReplace = forceReplace;
        return this;
    }

    /**
     * Sets the auto-retry flag applied to every task.
     *
     * @param autoRetry the flag value.
     */
    public DownloadQueueSet setAutoRetry(final boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    /**
     * Specify the download sequence will follow for the {@code tasks}
     *
     * @param tasks The list ask that you want to download with
     *              one by one sequence.
     * @return this
     * @see #setSerialTasks(DownloadTask2...)
     */
    public DownloadQueueSet setSerialTaskList(List<DownloadTask2> tasks) {
        serial = true;
        this.tasks = new DownloadTask2[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    /**
     * Sets the auto-callback flag applied to every task.
     */
    public DownloadQueueSet setAutoCallback(final boolean autoCallback) {
        this.autoCallback = autoCallback;
        return this;
    }

    /**
     * Mark the download sequence as serial for the {@code tasks}
     *
     * @param tasks The tasks list that you want to download with.
     * @return this
     */
    public DownloadQueueSet setSerialTasks(DownloadTask2... tasks) {
        serial = true;
        this.tasks = tasks;
        return this;
    }

    /**
     * Set an extra data applied to every task.
     *
     * @param extraData The extra
     * @return this
     */
    public DownloadQueueSet setExtraData(Object extraData) {
        this.extraData = extraData;
        return this;
    }

    /**
     * Sets the priority to {@code 0}.
     *
     * @see #setPriority(int)
     */
    public DownloadQueueSet setNormalPriority() {
        return setPriority(0);
    }

    /**
     * apply changes to tasks, start them and enqueue them for the target
     */
    public void applySettings() {
        for (DownloadTask2 task : this.tasks) {
            task.setTaskListener(target);
            if (minProgressStep != null) {
                task.setProgressInterval(minProgressStep);
            }
            if (forceReplace != null) {
                task.setForceReDownload(forceReplace);
            }
            if (autoRetry != null) {
                task.setAutoRetry(autoRetry);
            }
            if (priority != null) {
                task.setPriority(priority);
            }
            if (retryTimes != null) {
                task.setRetryTimes(retryTimes);
            }
            if (extraData != null) {
                task.setTag(extraData);
            }
            if (listeners != null) {
                for (DownloadTask2.TaskCallback callback : listeners) {
                    task.setStateCallback(callback);
                }
            }
            if (tag != null) {
                task.setTargetPath(tag, true);
            }
            if (autoCallback != null) {
                task.setAutoDelete(autoCallback);
            }
            DownloadDispatcher.getInstance().addToQueue(task);
        }
        DownloadDispatcher.getInstance().enqueue(target, serial);
    }

    /**
     * Sets the priority to {@code -1}.
     *
     * @see #setPriority(int)
     */
    public DownloadQueueSet setLowestPriority() {
        setPriority(-1);
        return this;
    }

    /**
     * Calls {@link DownloadTask2#isFinished()} on every task, then applies the settings again.
     */
    public void stopAll() {
        for (DownloadTask2 task : tasks)
        {
            task.isFinished();
        }

         applySettings();
    }

    /**
     * Make sure the tasks in task list can download and run in queue parallel
     *
     * @see #parallelTasks(DownloadTask2...)
     */
    public DownloadQueueSet setParallelTaskList(List<DownloadTask2> tasks) {
        serial = false;
        this.tasks = new DownloadTask2[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    /**
     * Mark the download sequence as parallel for the {@code tasks}
     *
     * @param tasks The tasks list that you want to download in queue parallel.
     * @return this
     */
    public DownloadQueueSet parallelTasks(DownloadTask2... tasks) {
        serial = false;
        this.tasks = tasks;
        return this;
    }
}
