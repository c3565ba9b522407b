/*
 * Wraps FileDownloader's download service binder behind this interface. Stub.asInterface turns the
 * binder into the library's IFileDownloadIPCService and returns an anonymous RemoteService whose
 * methods forward to it, renaming some calls and combining others. Callbacks are registered by
 * their binder, and asBinder gives back the original binder so the wrapper can serve wherever an
 * IInterface is expected. Every forwarded call may throw RemoteException when the other process
 * fails.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.i.IFileDownloadIPCCallback;
import com.liulishuo.filedownloader.i.IFileDownloadIPCService;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;

/**
 * 另一进程中的下载服务（FileDownloader 的 IFileDownloadIPCService），按本项目的方法名调用
 */
public interface RemoteService extends IInterface {

    /**
     * The parameters run in the same order as the service's start call, which receives them
     * unchanged.
     */
    void startTask(String url, String path, boolean autoRename, int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes, boolean pathAsDirectory, FileDownloadHeader headers, boolean isSyncCallback) throws RemoteException;

    boolean isTaskRunning(int taskId) throws RemoteException;

    boolean clearTask(int taskId) throws RemoteException;

    void shutdown() throws RemoteException;

    boolean isIdle() throws RemoteException;

    boolean deleteFile(String path, String filename) throws RemoteException;

    long getTotalBytes(int taskId) throws RemoteException;

    long getSoFarBytes(int taskId) throws RemoteException;

    byte getStatus(int taskId) throws RemoteException;

    boolean pause(int taskId) throws RemoteException;

    void pauseAllTasks() throws RemoteException;

    void startForeground(int id, Notification notification) throws RemoteException;

    void stopForeground(boolean isRemoveNotification) throws RemoteException;

    void register(FileDownloadIpcCallback callback) throws RemoteException;

    void unregister(FileDownloadIpcCallback callback) throws RemoteException;

    /**
     * Abstract, so it serves only as a holder for the static asInterface.
     */
    abstract class Stub {

        /** 把服务的 Binder 包成 RemoteService，调用转给 FileDownloader 的服务接口 */
        public static RemoteService asInterface(IBinder binder) {
            // A null binder gives null instead of a wrapper, so callers must check the result.
            if (binder == null) {
                return null;
            }
            // The library's own AIDL Stub decides between a local object and a cross-process proxy
            // for this binder.
            final IFileDownloadIPCService service = IFileDownloadIPCService.Stub.asInterface(binder);
            return new RemoteService() {
                @Override
                public void startTask(String url, String path, boolean autoRename, int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes, boolean pathAsDirectory, FileDownloadHeader headers, boolean isSyncCallback) throws RemoteException {
                    service.start(url, path, autoRename, callbackProgressTimes, callbackProgressMinInterval, autoRetryTimes, pathAsDirectory, headers, isSyncCallback);
                }

                @Override
                public boolean isTaskRunning(int taskId) throws RemoteException {
                    // A task counts as running when its status is one of the in-progress states
                    // that FileDownloadStatus.isIng accepts.
                    return FileDownloadStatus.isIng(service.getStatus(taskId));
                }

                @Override
                public boolean clearTask(int taskId) throws RemoteException {
                    // Clears the task's stored data in the service and returns the service's
                    // answer.
                    return service.clearTaskData(taskId);
                }

                @Override
                public void shutdown() throws RemoteException {
                    // Shutting down pauses every task first, then leaves the foreground state and
                    // removes its notification (true).
                    service.pauseAllTasks();
                    service.stopForeground(true);
                }

                @Override
                public boolean isIdle() throws RemoteException {
                    return service.isIdle();
                }

                @Override
                public boolean deleteFile(String path, String filename) {
                    // Deletes in this process with java.io.File rather than through the service,
                    // so it throws no RemoteException.
                    return new File(path, filename).delete();
                }

                @Override
                public long getTotalBytes(int taskId) throws RemoteException {
                    // Total and so-far byte counts come straight from the service's getTotal and
                    // getSofar for the task id.
                    return service.getTotal(taskId);
                }

                @Override
                public long getSoFarBytes(int taskId) throws RemoteException {
                    return service.getSofar(taskId);
                }

                @Override
                public byte getStatus(int taskId) throws RemoteException {
                    return service.getStatus(taskId);
                }

                @Override
                public boolean pause(int taskId) throws RemoteException {
                    return service.pause(taskId);
                }

                @Override
                public void pauseAllTasks() throws RemoteException {
                    service.pauseAllTasks();
                }

                @Override
                public void startForeground(int id, Notification notification) throws RemoteException {
                    service.startForeground(id, notification);
                }

                @Override
                public void stopForeground(boolean isRemoveNotification) throws RemoteException {
                    service.stopForeground(isRemoveNotification);
                }

                @Override
                public void register(FileDownloadIpcCallback callback) throws RemoteException {
                    // The callback's binder is turned into the library's callback interface, so
                    // the service holds the same object that unregister later passes.
                    service.registerCallback(IFileDownloadIPCCallback.Stub.asInterface(callback.asBinder()));
                }

                @Override
                public void unregister(FileDownloadIpcCallback callback) throws RemoteException {
                    service.unregisterCallback(IFileDownloadIPCCallback.Stub.asInterface(callback.asBinder()));
                }

                @Override
                public IBinder asBinder() {
                    // Gives back the binder the wrapper was built on in asInterface.
                    return binder;
                }
            };
        }
    }
}
