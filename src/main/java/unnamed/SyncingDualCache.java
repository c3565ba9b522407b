/*
 * Download store that writes every change to an in-memory store and mirrors it to a database store
 * only for ids in pendingIds. deleteTaskData schedules a delayed message on a private
 * HandlerThread; when it fires, the handler copies that id's model and connections to the database
 * and adds the id to pendingIds, after which gated writes reach both stores. updateFailure,
 * updateTotalLength and updateSoFarBytes cancel a queued sync, wait for a running one, then write
 * the database and drop the id from pendingIds. Single-model and connection reads come from
 * memory.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public class SyncingDualCache implements DownloadStore {

    /**
     * The one caller parked waiting for a sync; the handler thread clears it after unparking.
     */
    private volatile Thread waitingThread;
    private final List<Integer> pendingIds = Collections.synchronizedList(new ArrayList<>());
    /**
     * Id the handler thread is syncing now, 0 when idle, so task ids must be nonzero to be told
     * apart.
     */
    private AtomicInteger currentId = new AtomicInteger();
    private final MemoryDownloadStore memoryCache = new MemoryDownloadStore();
    private final DbCache dbCache = new DbCache();
    /**
     * Delay in milliseconds before a scheduled sync runs.
     */
    private final long syncDelay = FileDownloadProperties.getImpl().downloadMinProgressTime;

    private Handler handler;
    // Message that only wakes the parked caller; any other "what" is a task id to sync
    private static final int MSG_UNPARK = 0;

    public static class CacheFactory implements DownloadStatusChecker.ConnectionProvider {

        @Override
        public DownloadStore provide() {
            return new SyncingDualCache();
        }
    }

    public SyncingDualCache() {
        HandlerThread handlerThread
                = new HandlerThread(KeyUtils.toNamePrefix("RemitHandoverToDB"));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                int id = msg.what;

                if (id == MSG_UNPARK) {
                    if (null != waitingThread) {
                        LockSupport.unpark(waitingThread);
                        waitingThread = null;
                    }

                    return false;
                }

                try {
                    // Published before syncing so a writer on another thread sees the running sync
                    // and waits instead of syncing the same id itself.
                    currentId.set(id);
                    syncToDb(id);
                    // The id joins pendingIds only after its model is copied, so mirrored writes
                    // land on a database that already holds it.
                    pendingIds.add(id);
                } finally {
                    // Runs even if syncToDb throws, so a parked caller is still woken.
                    currentId.set(0);
                    if (null != waitingThread) {
                        LockSupport.unpark(waitingThread);
                        waitingThread = null;
                    }
                }

                return false;
            }
        });
    }


    // Waits for a running sync of this id, or syncs it right away
    private void awaitSync(final int id) {
        // Removes queued syncs for this id; one already being handled is caught by the currentId
        // check.
        handler.removeMessages(id);
        if (currentId.get() == id) {
            waitingThread = Thread.currentThread();
            // If the sync ends between the check and setting waitingThread, the handler's finally
            // sees no waiter; this queued message then unparks the caller, and an unpark before
            // park makes park return at once.
            handler.sendEmptyMessage(MSG_UNPARK);
            LockSupport.park();

            return;
        }

        syncToDb(id);
    }

    private void syncToDb(int id) {
        if (FileDownloadLogger.debugEnabled) {
            FileDownloadLogger.debug(this, "sync cache to db %d", id);
        }
        // Model row first, then markCompleted on the database, then each in-memory connection
        // inserted.
        dbCache.updateModel(memoryCache.findModel(id));
        final List<ConnectionInfo> infoList = memoryCache.getConnections(id);
        dbCache.markCompleted(id);
        for (ConnectionInfo connectionInfo : infoList) {
            dbCache.insertConnection(connectionInfo);
        }
    }

    private boolean isNotPending(int id) {

        return !pendingIds.contains(id);
    }


    @Override
    public boolean remove(int id) {
        // Removes from both stores regardless of pending state; the result reports only the memory
        // store.
        dbCache.remove(id);

        return memoryCache.remove(id);
    }

    @Override
    public void deleteConnections(int id) {
        memoryCache.deleteConnections(id);

        if (isNotPending(id)) {
            return;
        }
        dbCache.deleteConnections(id);
    }

    @Override
    public void updateTotalBytes(int id, long totalBytes) {
        memoryCache.updateTotalBytes(id, totalBytes);

        if (isNotPending(id)) {
            return;
        }

        dbCache.updateTotalBytes(id, totalBytes);
    }

    @Override
    public void insertConnectionInfo(int id, String url, long startOffset, long currentOffset,
                                     int endOffset) {
        memoryCache.insertConnectionInfo(id, url, startOffset, currentOffset, endOffset);

        if (isNotPending(id)) {
            return;
        }
        dbCache.insertConnectionInfo(id, url, startOffset, currentOffset, endOffset);
    }

    @Override
    public void updateFailure(int id, Throwable throwable, long currentOffset) {
        memoryCache.updateFailure(id, throwable, currentOffset);

        // Forces the sync now so the database holds the model before the failure is written;
        // afterwards the id leaves pendingIds and gated writes stay in memory.
        if (isNotPending(id)) {
            awaitSync(id);
        }

        dbCache.updateFailure(id, throwable, currentOffset);
        pendingIds.remove((Integer) id);
    }

    @Override
    public void markCompleted(int id) {
        memoryCache.markCompleted(id);

        if (isNotPending(id)) {
            return;
        }
        dbCache.markCompleted(id);
    }

    @Override
    public void insertModel(FileDownloadModel model) {
        memoryCache.insertModel(model);

        if (isNotPending(model.getId())) {
            return;
        }
        dbCache.insertModel(model);

    }

    @Override
    public List<ConnectionInfo> getConnections(int id) {
        return memoryCache.getConnections(id);
    }

    @Override
    public void updateConnectionState(int id, int state) {
        memoryCache.updateConnectionState(id, state);

        if (isNotPending(id)) {
            return;
        }
        dbCache.updateConnectionState(id, state);
    }

    @Override
    public void updateErrorStatus(int id, Throwable throwable) {
        memoryCache.updateErrorStatus(id, throwable);

        if (isNotPending(id)) {
            return;
        }

        dbCache.updateErrorStatus(id, throwable);
    }

    @Override
    public FileDownloadModel findModel(int id) {
        return memoryCache.findModel(id);
    }

    @Override
    public void updateFileName(int id, long total, String filename, String target) {
        memoryCache.updateFileName(id, total, filename, target);

        if (isNotPending(id)) {
            return;
        }
        dbCache.updateFileName(id, total, filename, target);
    }

    @Override
    public void insertConnection(ConnectionInfo connectionInfo) {
        memoryCache.insertConnection(connectionInfo);

        if (isNotPending(connectionInfo.getId())) {
            return;
        }
        dbCache.insertConnection(connectionInfo);
    }

    @Override
    public void clear() {
        memoryCache.clear();
        dbCache.clear();
    }

    @Override
    public void updateConnectionProgress(int id, int connectionIndex, long connectionCurrentOffset) {
        memoryCache.updateConnectionProgress(id, connectionIndex, connectionCurrentOffset);
        if (isNotPending(id)) {
            return;
        }
        dbCache.updateConnectionProgress(id, connectionIndex, connectionCurrentOffset);
    }

    @Override
    public void updateModel(FileDownloadModel model) {
        memoryCache.updateModel(model);

        if (isNotPending(model.getId())) {
            return;
        }
        dbCache.updateModel(model);
    }

    @Override
    public void updateTotalLength(int id, long totalBytes) {
        memoryCache.updateTotalLength(id, totalBytes);

        if (isNotPending(id)) {
            awaitSync(id);
        }

        dbCache.updateTotalLength(id, totalBytes);
        pendingIds.remove((Integer) id);
    }

    @Override
    public void updateSoFarBytes(int id, long totalBytes) {
        memoryCache.updateSoFarBytes(id, totalBytes);

        // Unlike updateFailure, an unsynced id with no running sync only loses its queued message:
        // e.g. id 5 queued, none running, memory updated, database untouched.
        if (isNotPending(id)) {
            handler.removeMessages(id);
            if (currentId.get() == id) {
                waitingThread = Thread.currentThread();
                handler.sendEmptyMessage(MSG_UNPARK);
                LockSupport.park();

                dbCache.updateSoFarBytes(id, totalBytes);
            }
        } else {
            dbCache.updateSoFarBytes(id, totalBytes);
        }

        // The (Integer) cast selects remove(Object), removing the id value rather than the element
        // at index id.
        pendingIds.remove((Integer) id);
    }


    @Override
    public DownloadStore.ModelList getAllTasks() {
        return dbCache.buildModelList(memoryCache.models,
                memoryCache.connectionsById);
    }


    @Override
    public void deleteTaskData(int id) {
        // Schedules the sync of this id after syncDelay; awaitSync or updateSoFarBytes may cancel
        // it first.
        handler.sendEmptyMessageDelayed(id, syncDelay);
    }
}
