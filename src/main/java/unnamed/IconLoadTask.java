/*
 * Runnable that fetches a bitmap from iconUrl with Glide, then posts notification under
 * notificationId. On success the bitmap is first set into imageViewId of remoteViews; on failure
 * the notification is posted unchanged. Either way notifyNow also reports the notify call to
 * PushAutoTrackHelper. run must be called on the main thread, because Glide's into() requires it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 自定义通知的图标：在主线程发起下载，图标到了放进通知的图片位再发出通知；下载失败时不带图标发出
 */
public class IconLoadTask implements Runnable {

    private final NotificationHelper2 helper;
    private final Context context;
    private final String iconUrl;
    private final NotificationManager notificationManager;
    private final int notificationId;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int imageViewId;

    public IconLoadTask(NotificationHelper2 helper, Context context, String iconUrl, NotificationManager notificationManager,
                        int notificationId, Notification notification, RemoteViews remoteViews, int imageViewId) {
        this.helper = helper;
        this.context = context;
        this.iconUrl = iconUrl;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        // Loading with the application context ties the request to the application's lifecycle,
        // not to an Activity.
        Glide.with(context.getApplicationContext()).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Only remoteViews is changed, so the icon shows only if notification displays
                // these same RemoteViews.
                remoteViews.setImageViewBitmap(imageViewId, resource);
                notifyNow();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download still posts the notification, just without the icon.
                notifyNow();
            }

            // Nothing to release here; the bitmap has already been handed to remoteViews.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void notifyNow() {
        // With no manager nothing is posted and nothing is tracked.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }
}
