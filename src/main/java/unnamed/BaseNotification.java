/*
 * Holds one system notification's id, text, priority, maximum progress and two progress counters,
 * and leaves drawing to subclasses through buildNotification. currentProgress records the latest
 * value given through setProgress or setCurrentProgress, while shownProgress holds the value last
 * handed to buildNotification. refreshNotification compares the two, makes them equal, then calls
 * buildNotification with the change flag and the new shown value. The NotificationManager is
 * looked up from DownloadStatusChecker's app context on first use and cached.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 通知栏基类，处理通知栏的基本操作
 */
public abstract class BaseNotification {
    private int notificationId;
    private String title;
    private String content;
    private int maxProgress;
    private int priority;
    /**
     * Both counters start at 0, so a refresh before any progress is set reports no change.
     */
    private int currentProgress = 0;
    private int shownProgress = 0;
    private NotificationManager notificationManager;

    public BaseNotification(int notificationId, String title, String content) {
        this.notificationId = notificationId;
        this.title = title;
        this.content = content;
    }

    /**
     * 取消通知
     */
    public void cancelNotification() {
        getNotificationManager().cancel(notificationId);
    }


    public int getMaxProgress() {
        return maxProgress;
    }

    public String getTitle() {
        return title;
    }

    /**
     * After this call hasProgressChanged returns false until progress is set to a different value.
     */
    public int syncShownProgress() {
        shownProgress = currentProgress;
        return shownProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }


    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Writes the same field as setProgress; the two are interchangeable.
     */
    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getShownProgress() {
        return shownProgress;
    }

    public String getContent() {
        return content;
    }

    /**
     * 更新最大进度和优先级并刷新通知
     *
     * @param progress 最大进度
     * @param priority 优先级
     */
    public void updateProgress(int progress, int priority) {
        // Sets maxProgress, not currentProgress, so the change flag passed on depends only on
        // earlier progress updates. Example: current 40, shown 30, updateProgress(100, 2) leads to
        // buildNotification(true, 40, true).
        this.maxProgress = progress;
        this.priority = priority;
        refreshNotification(true);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public abstract void buildNotification(boolean hasProgressChanged, int newShownProgress, boolean needNotify);

    public void refreshNotification(boolean needNotify) {
        // Must be read before syncShownProgress, which equalizes the counters; swapping the two
        // lines would always pass false.
        boolean hasChanged = hasProgressChanged();
        int progress = syncShownProgress();
        buildNotification(hasChanged, progress, needNotify);
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * 判断进度是否已更新
     *
     * @return 是否已更新
     */
    public boolean hasProgressChanged() {
        return currentProgress != shownProgress;
    }

    public NotificationManager getNotificationManager() {
        // Looked up once and kept; cancelNotification obtains the manager through this getter, so
        // it also triggers the lookup.
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) DownloadStatusChecker.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return this.notificationManager;
    }

    public void setProgress(int progress) {
        this.currentProgress = progress;
    }
}
