/*
 * Mutable record of one download: a status code plus message, url, title and progress, with plain
 * getters and setters.
 */
package unnamed;

public class DownloadState {

    /**
     * Status codes kept in status; only STATUS_DONE makes isCompleted true.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_DONE = 1;
    public static final int STATUS_FAILED = 2;

    private int status;

    private String message;
    private String url;
    private String title;
    private int progress;

    /**
     * Only the status goes back to idle; message, url, title and progress keep their last values.
     */
    public void reset() {
        status = STATUS_IDLE;
    }

    public int getProgress() {
        return progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCompleted() {
        return status == STATUS_DONE;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }
}
