/*
 * Declares the storage contract for download tasks: each task's FileDownloadModel and its
 * ConnectionInfo entries are inserted, updated, found and deleted by an int task id.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadStore {
    void insertConnectionInfo(int i, String str, long j, long j2, int i2);

    void updateFailure(int i, Throwable th, long j);

    boolean remove(int i);

    void updateConnectionState(int i, int i2);

    void clear();

    void updateTotalBytes(int i, long j);

    void updateErrorStatus(int i, Throwable th);

    FileDownloadModel findModel(int i);

    void updateConnectionProgress(int i, int i2, long j);

    void updateSoFarBytes(int i, long j);

    void insertConnection(ConnectionInfo connectionInfo);

    ModelList getAllTasks();

    void updateTotalLength(int i, long j);

    void markCompleted(int i);

    void updateFileName(int i, long j, String str, String str2);

    List<ConnectionInfo> getConnections(int i);

    void updateModel(FileDownloadModel fileDownloadModel);

    void deleteTaskData(int i);

    void insertModel(FileDownloadModel fileDownloadModel);

    void deleteConnections(int i);

    /**
     * getAllTasks returns this list type, which callers can iterate over and also edit in place by
     * adding or removing a model or inserting one at an index; it also offers a seal call.
     */
    public interface ModelList extends Iterable<FileDownloadModel> {
        void add(FileDownloadModel fileDownloadModel);

        void removeModel(FileDownloadModel fileDownloadModel);

        void insertAt(int i, FileDownloadModel fileDownloadModel);

        void seal();
    }
}
