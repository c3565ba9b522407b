/*
 * Declares the callbacks a download listener implements: one method per lifecycle message, each
 * receiving a FileDownloader MessageSnapshot, plus state queries, retry and begin hooks, and
 * attachTarget, which hands over a task snapshot provider and a task state listener.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadCallback2 {

    void onWarn(MessageSnapshot warn);

    boolean isAlive();

    boolean isRunning();

    boolean isCompleted();

    void attachTarget(DownloadTask2.TaskSnapshotProvider snapshotProvider, DownloadTask2.TaskStateListener taskStateListener);

    void onPending(MessageSnapshot pending);

    void onSoFar(MessageSnapshot alive);

    void onRetry();

    void onOverflow(MessageSnapshot overflow);

    void onStarted(MessageSnapshot started);

    void onConnected(MessageSnapshot snapshot);

    void onProgress(MessageSnapshot progress);

    void onPaused(MessageSnapshot snapshot);

    void onError(MessageSnapshot error);

    void onCompleted(MessageSnapshot snapshot);

    void onBegin();
}
