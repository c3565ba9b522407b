/*
 * Adapts FileDownloader's SqliteDatabaseImpl to the DownloadStore interface. Each store method
 * forwards to one database call, and connection rows are turned into ConnectionInfo on the way
 * out. buildModelList wraps the database's maintainer so a caller can walk every stored task and
 * report which ones were kept, dropped or renumbered. The caller then seals the pass.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.database.SqliteDatabaseImpl;
import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下载记录的 SQLite 存储（FileDownloader 的 SqliteDatabaseImpl），按 DownloadStore 的方法名调用
 */
public class DbCache implements DownloadStore {

    /**
     * One database object serves every call, so all methods share the same underlying store.
     */
    private final SqliteDatabaseImpl database = new SqliteDatabaseImpl();

    @Override
    public void insertConnectionInfo(int id, String eTag, long soFarBytes, long totalBytes, int connectionCount) {
        // Forwards the id, eTag, both byte counts and the connection count to updateOldEtagOverdue
        // in the same order.
        database.updateOldEtagOverdue(id, eTag, soFarBytes, totalBytes, connectionCount);
    }

    @Override
    public void updateFailure(int id, Throwable throwable, long soFarBytes) {
        database.updateError(id, throwable, soFarBytes);
    }

    @Override
    public boolean remove(int id) {
        return database.remove(id);
    }

    @Override
    public void updateConnectionState(int id, int connectionCount) {
        database.updateConnectionCount(id, connectionCount);
    }

    @Override
    public void clear() {
        database.clear();
    }

    @Override
    public void updateTotalBytes(int id, long soFarBytes) {
        // Forwards to updateProgress with the id and the soFarBytes value.
        database.updateProgress(id, soFarBytes);
    }

    @Override
    public void updateErrorStatus(int id, Throwable throwable) {
        database.updateRetry(id, throwable);
    }

    @Override
    public FileDownloadModel findModel(int id) {
        return database.find(id);
    }

    @Override
    public void updateConnectionProgress(int id, int index, long currentOffset) {
        database.updateConnectionModel(id, index, currentOffset);
    }

    @Override
    public void updateSoFarBytes(int id, long totalBytes) {
        // Forwards to updateCompleted, which receives totalBytes.
        database.updateCompleted(id, totalBytes);
    }

    @Override
    public void insertConnection(ConnectionInfo connectionInfo) {
        database.insertConnectionModel(connectionInfo);
    }

    @Override
    public ModelList getAllTasks() {
        // Passing null for both maps means the pass mirrors nothing into memory.
        return buildModelList(null, null);
    }

    @Override
    public void updateTotalLength(int id, long soFarBytes) {
        database.updatePause(id, soFarBytes);
    }

    @Override
    public void markCompleted(int id) {
        database.removeConnections(id);
    }

    @Override
    public void updateFileName(int id, long totalBytes, String eTag, String filename) {
        database.updateConnected(id, totalBytes, eTag, filename);
    }

    @Override
    public List<ConnectionInfo> getConnections(int id) {
        // Stored connection rows come back through toConnectionInfos, so callers always receive
        // ConnectionInfo objects.
        return toConnectionInfos(database.findConnectionModel(id));
    }

    @Override
    public void updateModel(FileDownloadModel model) {
        database.update(model);
    }

    @Override
    public void deleteTaskData(int id) {
        database.onTaskStart(id);
    }

    @Override
    public void insertModel(FileDownloadModel model) {
        database.insert(model);
    }

    @Override
    public void deleteConnections(int id) {
        database.updatePending(id);
    }

    /** 遍历库中全部任务；给了内存表时，把读到的任务与连接同时放进内存表 */
    public ModelList buildModelList(SparseArray<FileDownloadModel> models, final SparseArray<List<ConnectionInfo>> connections) {
        // A side map for connection rows exists only when the caller wants connections mirrored;
        // when connections is null, the maintainer gets null too.
        final SparseArray<List<ConnectionModel>> readConnections = connections == null ? null : new SparseArray<List<ConnectionModel>>();
        final FileDownloadDatabase.Maintainer maintainer = database.maintainer(models, readConnections);
        // The returned list is a live view over the maintainer: iteration reads stored tasks, and
        // add, removeModel and insertAt report each task's fate back to it.
        return new ModelList() {
            @Override
            public Iterator<FileDownloadModel> iterator() {
                return maintainer.iterator();
            }

            @Override
            public void add(FileDownloadModel model) {
                maintainer.onRefreshedValidData(model);
            }

            @Override
            public void removeModel(FileDownloadModel model) {
                maintainer.onRemovedInvalidData(model);
            }

            @Override
            public void insertAt(int oldId, FileDownloadModel model) {
                maintainer.changeFileDownloadModelId(oldId, model);
            }

            // seal must be called last: it ends the maintenance pass, and only then copies the
            // gathered connection rows, converted to ConnectionInfo, into the caller's map.
            @Override
            public void seal() {
                maintainer.onFinishMaintain();
                if (connections != null) {
                    // The caller's map stays locked during the copy, so other code that locks the
                    // same map never sees it half filled.
                    synchronized (connections) {
                        for (int i = 0; i < readConnections.size(); i++) {
                            connections.put(readConnections.keyAt(i), toConnectionInfos(readConnections.valueAt(i)));
                        }
                    }
                }
            }
        };
    }

    /**
     * Rows that already are ConnectionInfo are kept as the same objects. Plain ConnectionModel
     * rows are copied into a new ConnectionInfo: id, index and the start, current and end offsets.
     * An empty input list gives an empty result.
     */
    private static List<ConnectionInfo> toConnectionInfos(List<ConnectionModel> models) {
        List<ConnectionInfo> infos = new ArrayList<>();
        for (ConnectionModel model : models) {
            if (model instanceof ConnectionInfo) {
                infos.add((ConnectionInfo) model);
                continue;
            }
            ConnectionInfo info = new ConnectionInfo();
            info.setId(model.getId());
            info.setIndex(model.getIndex());
            info.setStartOffset(model.getStartOffset());
            info.setCurrentOffset(model.getCurrentOffset());
            info.setEndOffset(model.getEndOffset());
            infos.add(info);
        }
        return infos;
    }
}
