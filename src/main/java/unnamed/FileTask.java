/*
 * Base for a task bound to a file and an UpdateInfo: bind stores both, and executeIfFileExists
 * runs performTask only when the file exists, turning exceptions into false.
 */
package unnamed;

import java.io.File;

public abstract class FileTask {
    public File file;
    public UpdateInfo worker;

    public final void bind(UpdateInfo w, File file) {
        this.worker = w;
        this.file = file;
    }

    public final boolean executeIfFileExists() {
        if (this.file != null && this.file.exists()) {
            try {
                return performTask();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public abstract boolean performTask() throws Exception;

    public abstract void release() throws Exception;
}
