/*
 * Base for a client that binds to a download service in another process. bindService starts the
 * binding. When Android calls onServiceConnected, the binder is converted to SERVICE and the
 * callback made at construction is registered on it. onServiceDisconnected clears the reference
 * and unregisters that same callback. isConnected reports whether a SERVICE is held, and the task
 * operations are left abstract for subclasses.
 */
package unnamed;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/**
 * 跨进程下载服务的连接基类（FileDownloader 的 BaseFileServiceUIGuard）：
 * 绑定服务、连上后注册回调；子类在未连接时走本地实现
 */
public abstract class IpcServiceBase<CALLBACK extends Binder, SERVICE extends IInterface> implements ServiceConnection {

    private final Class<?> serviceClass;
    private final CALLBACK callback;
    /**
     * Set and cleared in the connection callbacks and read by whichever thread calls the task
     * methods, hence volatile; null means not connected.
     */
    private volatile SERVICE service;
    protected boolean foreground = false;

    protected IpcServiceBase(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
        // createCallback is an abstract method called from this constructor, so it runs before any
        // subclass field initialisers and must not depend on them.
        this.callback = createCallback();
    }

    protected SERVICE getService() {
        return service;
    }

    public boolean isConnected() {
        return service != null;
    }

    public void bindService(Context context) {
        Intent intent = new Intent(context, serviceClass);
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = asRemoteService(binder);
        try {
            // If registration throws, only a stack trace is printed and service stays set.
            registerCallback(service, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The field is cleared before unregistering so that isConnected turns false at once.
        // Unregistering through the old proxy can then throw, because the remote process is gone;
        // that failure is only printed.
        SERVICE old = service;
        service = null;
        if (old != null) {
            try {
                unregisterCallback(old, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract CALLBACK createCallback();

    public abstract SERVICE asRemoteService(IBinder binder);

    public abstract void registerCallback(SERVICE service, CALLBACK callback) throws RemoteException;

    public abstract void unregisterCallback(SERVICE service, CALLBACK callback) throws RemoteException;

    public abstract boolean startTask(String url, String path, boolean autoRename, int callbackProgressTimes, int callbackProgressMinInterval, int autoRetryTimes, boolean pathAsDirectory, FileDownloadHeader headers, boolean isSyncCallback);

    public abstract boolean isTaskRunning(int taskId);

    public abstract boolean clearTask(int taskId);

    public abstract void shutdown();

    public abstract boolean isIdle();

    public abstract boolean deleteFile(String path, String filename);

    public abstract long getTotalBytes(int taskId);

    public abstract long getSoFarBytes(int taskId);

    public abstract byte getStatus(int taskId);

    public abstract boolean pause(int taskId);

    public abstract void pauseAllTasks();

    public abstract void startForeground(int id, Notification notification);

    public abstract void stopForeground(boolean isRemoveNotification);
}
