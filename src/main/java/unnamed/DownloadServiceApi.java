/*
 * Declares the calls a client makes on a download service: binding and unbinding through a
 * Context, queuing a URL to a path, querying and pausing tasks by integer id, and moving the
 * service into or out of the foreground.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface DownloadServiceApi {
    /**
     * Retry count, progress-callback spacing, the Wi-Fi flag and a FileDownloadHeader are passed
     * with each queued task.
     */
    boolean enqueueTask(String url, String path, boolean pathAsDirectory, int callbackProgressTimes, int callbackProgressMinIntervalMillis, int autoRetryTimes, boolean forceReDownload, FileDownloadHeader header, boolean isWifiRequired);

    boolean isTaskWaiting(int id);

    boolean isTaskActive(int id);

    void bindService(Context context);

    byte getStatus(int id);

    long getSoFarBytes(int id);

    void release();

    boolean isConnected();

    boolean isIdle();

    boolean isServiceAlive();

    void bindServiceThen(Context context, Runnable connectedRunnable);

    boolean checkFileExists(String url, String path);

    long getTotalBytes(int id);

    void unbindService(Context context);

    boolean pause(int id);

    void pauseAllTasks();

    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNotification);
}
