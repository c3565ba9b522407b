/*
 * Static fallback with the same operations as IpcServiceBase's task methods. Each one forwards to
 * FileDownloader's DownloadServiceNotConnectedHelper, except deleteFile, which uses java.io.File.
 */
package unnamed;

import android.app.Notification;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.DownloadServiceNotConnectedHelper;

import java.io.File;

/**
 * 下载服务未连上时的处理（FileDownloader 的 DownloadServiceNotConnectedHelper）：记下警告，请求不执行
 */
public class LocalDownloader {

    public static boolean startTask(String url, String path, boolean autoRename) {
        // Only url, path and autoRename are passed on; the other start parameters of
        // IpcServiceBase have no counterpart here.
        return DownloadServiceNotConnectedHelper.start(url, path, autoRename);
    }

    public static boolean isTaskRunning(int taskId) {
        // A task counts as running when FileDownloadStatus.isIng classes its status byte as an
        // in-progress state.
        return FileDownloadStatus.isIng(DownloadServiceNotConnectedHelper.getStatus(taskId));
    }

    public static boolean clearTask(int taskId) {
        return DownloadServiceNotConnectedHelper.clearTaskData(taskId);
    }

    public static void shutdown() {
        // Pauses all tasks first, then stops foreground with the notification removed.
        DownloadServiceNotConnectedHelper.pauseAllTasks();
        DownloadServiceNotConnectedHelper.stopForeground(true);
    }

    public static boolean isIdle() {
        return DownloadServiceNotConnectedHelper.isIdle();
    }

    public static boolean deleteFile(String path, String filename) {
        // Deletes path/filename in this process directly, and returns false if the file did not
        // exist or could not be removed.
        return new File(path, filename).delete();
    }

    public static long getTotalBytes(int taskId) {
        return DownloadServiceNotConnectedHelper.getTotal(taskId);
    }

    public static long getSoFarBytes(int taskId) {
        return DownloadServiceNotConnectedHelper.getSofar(taskId);
    }

    public static byte getStatus(int taskId) {
        return DownloadServiceNotConnectedHelper.getStatus(taskId);
    }

    public static boolean pause(int taskId) {
        return DownloadServiceNotConnectedHelper.pause(taskId);
    }

    public static void pauseAllTasks() {
        DownloadServiceNotConnectedHelper.pauseAllTasks();
    }

    public static void startForeground(int id, Notification notification) {
        DownloadServiceNotConnectedHelper.startForeground(id, notification);
    }

    public static void stopForeground(boolean isRemoveNotification) {
        DownloadServiceNotConnectedHelper.stopForeground(isRemoveNotification);
    }
}
