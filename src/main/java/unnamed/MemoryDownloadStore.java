/*
 * Keeps download models and per-task connection records in memory, keyed by task id in two
 * SparseArrays, each guarded by synchronizing on that array. Models are inserted, replaced, looked
 * up and removed under one lock. Connection records are appended, updated in place, copied out and
 * dropped under the other. Many update methods have empty bodies, and getAllTasks hands back a
 * collection whose iterator yields nothing, so listing never reflects the stored models.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemoryDownloadStore implements DownloadStore {
    /**
     * Public, so code outside this class must also lock on this array before touching it.
     */
    public final SparseArray<FileDownloadModel> models = new SparseArray<>();
    /**
     * Lists are created lazily by insertConnection and are changed only while this array's lock is
     * held.
     */
    public final SparseArray<List<ConnectionInfo>> connectionsById = new SparseArray<>();

    public static Factory newFactory() {
        return new Factory();
    }

    @Override
    public void insertModel(FileDownloadModel model) {
        synchronized (models) {
            models.put(model.getId(), model);
        }
    }

    @Override
    public void clear() {
        synchronized (models) {
            models.clear();
        }
    }

    /**
     * Only the first record with a matching index is changed; an unknown task or index leaves
     * everything as it was.
     */
    @Override
    public void updateConnectionProgress(int taskId, int connectionIndex, long currentOffset) {
        synchronized (connectionsById) {
            List<ConnectionInfo> list = connectionsById.get(taskId);
            if (list == null) {
                return;
            }
            for (ConnectionInfo connectionInfo : list) {
                if (connectionInfo.getIndex() == connectionIndex) {
                    connectionInfo.setCurrentOffset(currentOffset);
                    return;
                }
            }
        }
    }

    @Override
    public void deleteConnections(int taskId) {

    }

    @Override
    public void updateSoFarBytes(int taskId, long soFarBytes) {
        remove(taskId);
    }

    @Override
    public void deleteTaskData(int taskId) {

    }

    @Override
    public void updateFailure(int id, Throwable ex, long soFarBytes) {

    }

    @Override
    public void updateConnectionState(int id, int connectionState) {

    }

    @Override
    public void updateErrorStatus(int taskId, Throwable ex) {

    }

    @Override
    public void updateTotalBytes(int id, long totalBytes) {

    }

    @Override
    public void insertConnectionInfo(int taskId, String url, long startOffset, long currentOffset, int endOffset) {

    }

    @Override
    public ModelList getAllTasks() {
        return new ModelCollection();
    }

    @Override
    public void updateFileName(int taskId, long totalLength, String eTag, String path) {

    }

    @Override
    public void updateTotalLength(int id, long totalLength) {

    }

    @Override
    public void updateModel(FileDownloadModel model) {
        // A null model is logged and ignored rather than stored.
        if (model == null) {
            FileDownloadLogger.warn(this, "update but model == null!");
            return;
        }
        // Replaces the entry stored under the same id, or falls back to insertModel when none
        // exists.
        if (findModel(model.getId()) != null) {
            synchronized (models) {
                models.remove(model.getId());
                models.put(model.getId(), model);
            }
        } else {
            insertModel(model);
        }
    }

    @Override
    public void markCompleted(int id) {
        synchronized (connectionsById) {
            connectionsById.remove(id);
        }
    }

    /**
     * Returns a fresh list, empty when the task has none, so callers may modify it; the
     * ConnectionInfo objects inside are shared with the store.
     */
    @Override
    public List<ConnectionInfo> getConnections(int taskId) {
        List<ConnectionInfo> result = new ArrayList<>();
        List<ConnectionInfo> list;
        synchronized (connectionsById) {
            list = connectionsById.get(taskId);
        }
        if (list != null) {
            result.addAll(list);
        }
        return result;
    }

    @Override
    public FileDownloadModel findModel(int id) {
        synchronized (models) {
            return models.get(id);
        }
    }

    @Override
    public void insertConnection(ConnectionInfo connectionInfo) {
        int taskId = connectionInfo.getId();
        synchronized (connectionsById) {
            List<ConnectionInfo> list = connectionsById.get(taskId);
            // The first record for a task creates its list; records are appended with no check for
            // a duplicate index.
            if (list == null) {
                list = new ArrayList<>();
                connectionsById.put(taskId, list);
            }
            list.add(connectionInfo);
        }
    }

    @Override
    public boolean remove(int id) {
        synchronized (models) {
            models.remove(id);
            return true;
        }
    }

    /**
     * Each provide call builds a separate store with its own empty maps.
     */
    public static class Factory implements DownloadStatusChecker.ConnectionProvider {
        @Override
        public DownloadStore provide() {
            return new MemoryDownloadStore();
        }
    }

    public class ModelCollection implements DownloadStore.ModelList {

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }

        @Override
        public void seal() {

        }

        @Override
        public void add(FileDownloadModel model) {

        }

        @Override
        public void insertAt(int index, FileDownloadModel model) {

        }

        @Override
        public void removeModel(FileDownloadModel model) {

        }
    }

    public class EmptyModelIterator implements Iterator<FileDownloadModel> {

        /**
         * Always false, so a for-each over ModelCollection runs zero times; next returns null
         * instead of throwing NoSuchElementException.
         */
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {

        }
    }
}
