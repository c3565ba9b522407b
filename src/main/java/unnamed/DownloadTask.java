/*
 * Runs one download as a Runnable. run asks the engine's container for a save file and binds it to
 * the ad style. If the file already exists it completes at once. Otherwise it registers the file
 * in a shared map, signals start and hands off to the subclass's download. Progress, success and
 * error are posted to the listener on the main thread, and success or error removes the task from
 * the map. setEngine, setInfo and setListener must be called before run.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask implements Runnable {

    public UpdateInfo info;

    public AdLoadBuilder engine;
    private AdTaskParams listener;

    public static AdTaskParams getListener(final DownloadTask task) {
        return task.listener;
    }

    /**
     * Shared by every task; maps each running task to its target file. A file already present as a
     * value blocks a second task from registering it.
     */
    private static Map<DownloadTask, File> taskFiles = new HashMap<>();

    private void registerFile(File saveFile) {
        if (taskFiles.containsValue(saveFile)){
            throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously，the file path is %s", saveFile.getAbsolutePath()));
        }
        taskFiles.put(this, saveFile);
    }

    public static Map getRunningTasks() {
        return taskFiles;
    }

    public final void onError(final Throwable th) {
        if (listener == null) {
            return;
        }
        // Posted so listener callbacks run on the main thread. The listener is read again inside
        // the Runnable because setListener may replace or clear it before the post runs.
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask.this) == null) {
                    return;
                }
                getListener(DownloadTask.this).onError(th);
                // An error ends the task, so its file entry is dropped and the file can be used by
                // a new task.
                getRunningTasks().remove(DownloadTask.this);
            }
        });
    }

    public final void onStart() {
        if (listener == null) {
            return;
        }
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask.this) == null) {
                    return;
                }
                getListener(DownloadTask.this).onStart();
            }
        });
    }

    public final void onProgress(final long current, final long total) {
        if (listener == null) {
            return;
        }
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask.this) == null) {
                    return;
                }
                getListener(DownloadTask.this).onProgress(current, total);
            }
        });
    }

    public final void setListener(AdTaskParams listener) {
        this.listener = listener;
    }

    public final void setEngine(AdLoadBuilder engine) {
        this.engine = engine;
    }

    public final void setInfo(UpdateInfo info) {
        this.info = info;
    }

    public final void onSuccess(final File file) {
        try {
            // The ad style is released before any success is reported. If release throws, the
            // error path runs instead and no success callbacks fire.
            engine.getAdStyle().release();
        } catch (Exception e) {
            onError(e);
            return;
        }
        if (listener == null) {
            return;
        }
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getListener(DownloadTask.this) == null) {
                    return;
                }
                // onDownloaded fires before onComplete, and only after both is the file entry
                // cleared.
                getListener(DownloadTask.this).onDownloaded(file);
                getListener(DownloadTask.this).onComplete(file);
                getRunningTasks().remove(DownloadTask.this);
            }
        });
    }

    @Override
    public final void run() {
        try {
            // Get file save path
            File saveFile = engine.getAdContainer().getSaveFile(info, engine);
            engine.getAdStyle().bind(info, saveFile);
            // Already downloaded: complete without downloading
            if (engine.getAdStyle().executeIfFileExists()) {
                // Called directly on the running thread rather than posted. The file is not
                // registered on this path.
                listener.onComplete(saveFile);
                return;
            }
            // Register the file, prevent multiple tasks from downloading the same file simultaneously
            registerFile(saveFile);
            // Notify UI thread to start
            onStart();
            String url = info.getUpdateUrl();
            // Create download directories
            saveFile.getParentFile().mkdirs();
            // Launch Download
            download(url, saveFile);
        } catch (Throwable th) {
            // Any Throwable from resolving, binding, registering or downloading ends up here.
            onError(th);
        }
    }

    /**
     * Implemented by subclasses and run on the thread executing run. An exception goes to onError
     * through run, but success is reported only when the subclass calls onSuccess.
     */
    public abstract void download(String url, File saveFile) throws Exception;
}
