/*
 * Describes a download task's observable state (id, status byte, byte counts, target path, error)
 * and lifecycle calls such as pause, reset, free and recycle, plus speed callbacks from
 * TimerCallbacks.SpeedCallback. TaskStarter enqueues a task with a TaskListener and starts it, and
 * SnapshotHandler reacts to MessageSnapshot events for begin, progress, completion and pause.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTask3 extends TimerCallbacks.SpeedCallback {


    int getId();

    Throwable getThrowable();

    boolean isFinished();

    void free();

    byte getStatus();

    long getTotalBytes();

    String getTargetPath();

    boolean isResumable();

    long getSoFarBytes();

    boolean isAttached();

    void recycle();

    boolean pause();

    void reset();


    interface TaskStarter {
        boolean enqueue(TaskListener taskListener);

        void start();
    }

    interface SnapshotHandler {
        DownloadCallback2 getHolder();

        boolean onBegin(MessageSnapshot messageSnapshot);

        boolean onProgress(MessageSnapshot messageSnapshot);

        MessageSnapshot errorSnapshot(Throwable th);

        boolean onCompleted(MessageSnapshot messageSnapshot);

        boolean onPaused(MessageSnapshot messageSnapshot);
    }
}
