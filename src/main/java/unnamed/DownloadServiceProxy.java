/*
 * Sends download-task commands either to a download service in a separate process or, when no
 * connection to it is held, to the in-process LocalDownloader. Every command first checks
 * isConnected(). On the remote path it calls through getService() and turns a RemoteException into
 * a printed stack trace and a fallback value, so callers never see the exception. Progress from
 * the remote side comes back through CallbackStub, which hands each snapshot to the shared
 * SnapshotDispatcher.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

/**
 * 下载服务代理
 * 将进程隔离
 */
public class DownloadServiceProxy extends IpcServiceBase<DownloadServiceProxy.CallbackStub, RemoteService> {

    /**
     * Names FileDownloadService.SeparateProcessService as the service class for the base class;
     * isConnected() and getService() below refer to the connection to that service.
     */
    public DownloadServiceProxy() {
        super(FileDownloadService.SeparateProcessService.class);
    }


    @Override
    public boolean startTask(String url, String path, boolean autoRename, int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes, boolean pathAsDirectory, FileDownloadHeader headers, boolean isSyncCallback) {
        // The local fallback receives only url, path and autoRename; the progress callback count
        // and interval, retries, pathAsDirectory, headers and the sync flag are dropped on this
        // path.
        if (!this.isConnected()) {
            return LocalDownloader.startTask(url, path, autoRename);
        } else {
            try {
                // Any result of the remote call is ignored, so true is returned whenever no
                // RemoteException is thrown.
                getService().startTask(url, path, autoRename, callbackProgressTimes, callbackProgressMinInterval, autoRetryTimes, pathAsDirectory, headers, isSyncCallback);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            return false;
        }

    }

    @Override
    public boolean isTaskRunning(int taskId) {
        if (!this.isConnected()) {
            return LocalDownloader.isTaskRunning(taskId);
        } else {
            try {
                return getService().isTaskRunning(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // A failed remote call reads as not running.
            return false;
        }
    }

    @Override
    public boolean clearTask(int taskId) {
        if (!this.isConnected()) {
            return LocalDownloader.clearTask(taskId);
        } else {
            try {
                return getService().clearTask(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    /**
     * Base-class hook that registers the stub on the remote interface; a RemoteException here
     * propagates to the caller rather than being caught.
     */
    @Override
    public void registerCallback(RemoteService interfaceT, CallbackStub callback) throws RemoteException {
        interfaceT.register(callback);
    }

    @Override
    public CallbackStub createCallback() {
        return new CallbackStub();
    }

    @Override
    public RemoteService asRemoteService(IBinder binder) {
        // Wraps the binder given for the service as the RemoteService interface.
        return RemoteService.Stub.asInterface(binder);
    }


    @Override
    public void shutdown() {
        if (!this.isConnected()) {
            LocalDownloader.shutdown();
        } else {
            try {
                getService().shutdown();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isIdle() {
        if (!this.isConnected()) {
            return LocalDownloader.isIdle();
        } else {
            try {
                return getService().isIdle();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Reached only when the remote call throws, because a successful call returns inside the
        // try, so a failed query reads as idle.
        return true;
    }

    @Override
    public void unregisterCallback(RemoteService interfaceT, CallbackStub callback) throws RemoteException {
        interfaceT.unregister(callback);
    }

    @Override
    public boolean deleteFile(String path, String filename) {
        // Tests the connected case first, unlike the other methods, but the split is the same:
        // remote when connected, LocalDownloader otherwise.
        if (this.isConnected()) {
            try {
                return getService().deleteFile(path, filename);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return false;
        }
        return LocalDownloader.deleteFile(path, filename);
    }

    @Override
    public long getTotalBytes(int taskId) {
        if (!this.isConnected()) {
            return LocalDownloader.getTotalBytes(taskId);
        } else {
            // Stays 0 if the remote call fails, so a failure looks the same as a zero total;
            // getSoFarBytes behaves the same way.
            long bytes = 0L;
            try {
                bytes = getService().getTotalBytes(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return bytes;
        }
    }

    @Override
    public long getSoFarBytes(int taskId) {
        if (!this.isConnected()) {
            return LocalDownloader.getSoFarBytes(taskId);
        } else {
            long bytes = 0L;
            try {
                bytes = getService().getSoFarBytes(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return bytes;
        }
    }

    @Override
    public byte getStatus(int taskId) {
        if (!this.isConnected()) {
            return LocalDownloader.getStatus(taskId);
        } else {
            // A failed remote call yields status 0.
            byte status = 0;

            try {
                status = getService().getStatus(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            return status;
        }
    }

    @Override
    public boolean pause(int taskId) {
        if (!this.isConnected()) {
            return LocalDownloader.pause(taskId);
        } else {
            try {
                return getService().pause(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    @Override
    public void pauseAllTasks() {
        if (!this.isConnected()) {
            LocalDownloader.pauseAllTasks();
        } else {
            try {
                getService().pauseAllTasks();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void startForeground(int id, Notification notification) {
        if (!this.isConnected()) {
            LocalDownloader.startForeground(id, notification);
        } else {
            try {
                getService().startForeground(id, notification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stopForeground(boolean isRemoveNotification) {
        if (!this.isConnected()) {
            LocalDownloader.stopForeground(isRemoveNotification);
        } else {
            try {
                getService().stopForeground(isRemoveNotification);
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                // The foreground flag is cleared whether or not the remote call succeeds; on the
                // local path this method leaves the flag unchanged.
                foreground = false;
            }
        }
    }


    /**
     * Receives snapshots from the remote service and passes each one to the SnapshotDispatcher
     * singleton; it keeps no state of its own.
     */
    public static class CallbackStub extends FileDownloadIpcCallback.FileDownloadCallbackStub {

        @Override
        public void onSnapshot(MessageSnapshot snapshot) throws RemoteException {
            SnapshotDispatcher.getInstance().dispatch(snapshot);
        }
    }

}
