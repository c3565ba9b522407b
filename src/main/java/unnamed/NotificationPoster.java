/*
 * Shows a notification through DownloadDispatcher at once when its service is ready. Otherwise it
 * queues the same call for later.
 */
package unnamed;

import android.app.Notification;

public class NotificationPoster {

    public boolean postNotification(int id,Notification notification) {
        if (DownloadDispatcher.getInstance().isServiceReady()) {
            DownloadDispatcher.getInstance().showNotification(id,notification);
            // true means the notification was shown now.
            return true;
        } else {
            DownloadDispatcher.getInstance().runWhenReady(new Runnable() {
                @Override
                public void run() {
                    DownloadDispatcher.getInstance().showNotification(id,notification);
                }
            });
            // false means the notification is deferred, not dropped. The queued runnable shows the
            // same id and notification once the service is ready.
            return false;
        }
    }
}
