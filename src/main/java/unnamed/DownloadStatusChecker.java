/*
 * Static checks made before a download task runs, each returning true only after it has dispatched
 * a snapshot through SnapshotDispatcher. checkPathConflict reports another task ID already on the
 * path, checkFileExists reports a target file already on disk, and checkDownloadComplete reports a
 * model the filter treats as downloaded. The class also holds a process-wide Context and declares
 * callback interfaces for file checks, connections, completion, writing and stream opening.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class DownloadStatusChecker {

    /**
     * A static field, so it lives as long as the process; only setAppContext assigns it, and it
     * stays null until then.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Verify if there is path conflict before the task being executed.
     *
     * @see #checkFileExists(int, String, boolean, boolean)
     */
    public static boolean checkPathConflict(int id, long soFarBytes, String path, String tempPath, DownloadFilter pathGenerator) {
        // Both paths are required; if either is missing, no conflict is reported and nothing is
        // dispatched.
        if (tempPath == null || path == null) {
            return false;
        }

        // A nonzero result is taken as the ID of another task holding the path and goes into the
        // PathConflictException; zero means no conflict.
        int existingId = pathGenerator.getTaskId(path, id);
        if (existingId != 0) {
            SnapshotDispatcher.getInstance().dispatch(
                    SnapshotFactory.createForError(id, soFarBytes,
                            new PathConflictException(existingId, path, tempPath)));
            return true;
        }
        return false;
    }

    /**
     * @return whether a message for the existing target file was dispatched.
     */
    public static boolean checkFileExists(int downloadId, String targetFilePath, boolean isExists, boolean isResuming) {
        // When isExists is true, the check is skipped and returns false even if the file is on
        // disk.
        if (isExists) return false;

        if (targetFilePath == null) return false;

        File targetFile = new File(targetFilePath);
        if (!targetFile.exists()) return false;

        SnapshotDispatcher.getInstance().dispatch(
                SnapshotFactory.createForExistingFile(
                        downloadId, targetFile, isResuming));
        return true;
    }

    public static void setAppContext(Context appContext) {
        DownloadStatusChecker.appContext = appContext;
    }

    /**
     * @return whether a message for the downloaded model was dispatched.
     */
    public static boolean checkDownloadComplete(int downloadId, FileDownloadModel model, DownloadFilter pathGenerator, boolean isResuming) {
        // The dispatched snapshot carries the model's soFar and total byte counts along with the
        // resuming flag.
        if (!pathGenerator.isDownloaded(model)) return false;
        SnapshotDispatcher.getInstance().dispatch(
                SnapshotFactory.createForDownloaded(
                        downloadId, model.getSoFar(), model.getTotal(), isResuming));
        return true;
    }


    public interface FileVerifier {
        int checkPath(int requestedId, String targetPath, String fileName, boolean resolveConflict);

        int checkName(String fileName, String targetPath, boolean resolveConflict);
    }

    public interface ConnectionProvider {
        DownloadStore provide();
    }

    public interface DownloadCallback {
        int onComplete(int downloadId, String filePath, String fileName, long totalSize);
    }

    public interface ResumableFileWriter {
        boolean canResume();

        FileWriterStream createWriter(File targetFile) throws IOException;
    }

    public interface StreamOpener {
        HttpConnection open(String downloadUrl) throws IOException;
    }
}
