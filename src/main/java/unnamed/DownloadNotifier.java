/*
 * Shows download progress in a system notification and, when the download finishes, shows the ad
 * source kept by the inherited listener. createAd makes a new NotificationProgress for each
 * download. Its constructor posts the notification at once under a random id. The DownloadCallback
 * methods then update that same notification through the shared builder, or cancel it. On success
 * the notification is removed and the listener's ad source is shown on the top activity; on
 * failure it is only removed.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotifier extends AdLoadTask3 {

    /**
     * Channel constants used by createConfig; the constructor below builds its channel from its
     * own strings.
     */
    public static final String CHANNEL_ID = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * 获取广告加载监听器
     */
    public static AdLoadBuilder getNotifier(DownloadNotifier notifier) {
        // Static accessor so the inner class can reach the inherited listener field through
        // DownloadNotifier.this.
        return notifier.listener;
    }

    public static ChannelConfig createConfig() {
        return new ChannelConfig(CHANNEL_ID, CHANNEL_NAME);
    }

    @Override
    public DownloadCallback createAd(UpdateInfo adInfo, Activity activity) {
        return new NotificationProgress(activity);
    }

    public class NotificationProgress implements DownloadCallback {

        public int lastProgress;
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        public int notificationId;

        /**
         * Posts the notification as soon as the object is built, before onStart is called.
         */
        public NotificationProgress(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
            boolean isSuspicious = DeviceUtils.isSuspiciousEnvironment();
            // The icon depends on DeviceUtils.isSuspiciousEnvironment(): the plain small icon when
            // it returns true, the white one otherwise.
            int iconRes = isSuspicious ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            // Built as a silent notification: a zero-length vibration, lights off, no sound, and
            // not cancelled on tap by the builder.
            builder = new Notification.Builder(activity)
                    .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                    .setContentTitle(AppUtils3.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .setSmallIcon(iconRes)
                    // 通知产生的时间，会在通知信息里显示
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[] { 0L })
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);

            Notification notification;
            // From API 26 a notification needs a channel. This one is created with no sound and no
            // vibration, and the builder is bound to the same id. Creating an existing channel
            // again does not add a second one.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null,null);
                channel.setVibrationPattern(new long[]{});
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            notification = builder.build();
            // When the network type is 5 the notification is also flagged ongoing, so it cannot be
            // swiped away; otherwise only auto-cancel is set.
            if (DeviceUtils.getNetworkType() == 5) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random id for each instance keeps parallel downloads in separate notifications.
            // The later notify and cancel calls reuse it so they act on this notification.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        /**
         * 开始下载
         */
        @Override
        public void onStart() {
            // Rebuilds from the shared builder, so any progress already set is kept.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        /**
         * 下载完成
         */
        @Override
        public void onDownloaded(File file) {
            // The notification is cancelled before the ad source is shown on whichever activity is
            // on top.
            notificationManager.cancel(notificationId);
            getNotifier(DownloadNotifier.this).getAdSource().show(ActivityUtils.getTopActivity());
        }

        /**
         * 下载中
         *
         * @param loadedBytes     已下载大小
         * @param totalBytes      总大小
         */
        @Override
        public void onProgress(long loadedBytes, long totalBytes) {
            // Percent done: 512 of 2048 bytes gives 0.25 × 100 = 25.
            int progress = (int) (loadedBytes * 1.0f / totalBytes * 100);
            // Reposts only when the percentage rises, so there are at most about 100 updates.
            // Because lastProgress starts at 0, a 0% reading never reposts.
            if (lastProgress < progress) {
                lastProgress = progress;
                builder.setProgress(100, lastProgress, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        /**
         * 下载失败
         */
        @Override
        public void onFailure(Throwable e) {
            // On failure the notification is only removed; the listener is not called here.
            notificationManager.cancel(notificationId);
        }
    }
}
