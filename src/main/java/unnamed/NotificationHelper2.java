/*
 * Posts notifications through one shared instance, either as a standard title-and-text
 * notification or as a custom RemoteViews layout with an optional icon on the left or right.
 * showNotification picks a sound URI and fills name and alternate tokens in custom text. It then
 * hands off to buildCustomNotification or builds a standard notification itself. Both paths take a
 * builder from createBuilder and a channel from setupChannel, post the result and report the post
 * to PushAutoTrackHelper. The custom path reads the system notification layout's title color to
 * decide whether to recolor its text. configureChannel rebuilds a channel's sound and vibration
 * settings, and the cancel methods act on the manager held since construction.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile NotificationHelper2 instance;
    private final NotificationManager notificationManager;
    /**
     * These three values serve as icon positions in buildCustomNotification and as the
     * notificationStyle choice in showNotification.
     */
    private final int positionRight = 1;
    private final int positionLeft = 2;
    private final int positionBoth = 3;
    /**
     * Compared with soundChoice in getSoundUri; the next two keys are the placeholder tokens
     * replaced in custom title and content.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String nameToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String altToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the context from the first getInstance call is used, so the manager comes from that
     * context.
     */
    private NotificationHelper2(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Walks the view tree breadth first with the list as a queue; each TextView whose color is not
     * -1 (opaque white) overwrites the result, so the last such view in that order wins, and 0 is
     * returned when none is found.
     */
    private int findTextColor(ViewGroup viewGroup) {
        LinkedList<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(viewGroup);
        int currentTextColor = 0;
        while (linkedList.size() > 0) {
            ViewGroup viewGroup2 = linkedList.getFirst();
            for (int i = 0; i < viewGroup2.getChildCount(); i++) {
                if (viewGroup2.getChildAt(i) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) viewGroup2.getChildAt(i));
                } else if ((viewGroup2.getChildAt(i) instanceof TextView) && ((TextView) viewGroup2.getChildAt(i)).getCurrentTextColor() != -1) {
                    currentTextColor = ((TextView) viewGroup2.getChildAt(i)).getCurrentTextColor();
                }
            }
            // getFirst returned the head, so remove dequeues it; children added above stay queued
            // behind it.
            linkedList.remove(viewGroup2);
        }
        return currentTextColor;
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static NotificationHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }

    /**
     * The builder auto-cancels, stamps the current time, uses maximum priority and launches
     * pendingIntent when tapped.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        int i;
        if (DeviceUtils.isSuspiciousEnvironment()) {
            i = R.drawable.business_app_icon_small;
        } else {
            i = R.drawable.business_app_icon_small_white;
        }
        Notification.Builder contentIntent = new Notification.Builder(context).setSmallIcon(i).setSound(uri).setPriority(Notification.PRIORITY_MAX).setWhen(System.currentTimeMillis()).setShowWhen(true).setAutoCancel(true).setContentIntent(pendingIntent);
        // Visibility is only available from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            contentIntent.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return contentIntent;
    }

    // Reads the title text color of the system's default notification layout
    private int resolveTitleColor(Context context) {
        Notification.Builder style = new Notification.Builder(context);
        Notification build = style.build();
        // From API 24 a built notification's contentView is normally null, so the layout id is
        // taken from the builder's own content view instead.
        int layoutId = (Build.VERSION.SDK_INT >= 24 ? style.createContentView() : build.contentView).getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, (ViewGroup) null, false);
        // The standard title view is preferred; layouts without it fall back to the tree walk.
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(viewGroup);
    }

    /**
     * From Android 8 the builder must name a channel. Creating one with an id that already exists
     * does not change its sound, so only the first sound given for an id applies.
     */
    private void setupChannel(ChannelConfig channelConfig, Uri uri, Notification.Builder builder, NotificationManager notificationManager2) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(channelConfig.channelId, channelConfig.channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(uri, notificationChannel);
            notificationManager2.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelConfig.channelId);
        }
    }

    /**
     * configureChannel passes its isVibrate value here as isSilent. Silent channels have no sound,
     * lights or vibration, others use the default notification sound; the vibration pattern is
     * empty in both cases.
     */
    private void applyChannelSettings(boolean isSilent, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (isSilent) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!isSilent);
            channel.enableVibration(!isSilent);
        }
    }

    /**
     * A null uri leaves the channel's default sound in place.
     */
    private void setChannelSound(Uri uri, NotificationChannel channel) {
        if (uri != null && Build.VERSION.SDK_INT >= 26) {
            channel.setSound(uri, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
    }

    /**
     * -16777216 is opaque black. Example: a white title gives a distance of about 441.7 from
     * black, not similar, so the background counts as dark. A 0xFF202020 title gives about 55.4,
     * similar, so it does not.
     */
    private boolean isDarkBackground(Context context) {
        return !isColorSimilar(-16777216, resolveTitleColor(context));
    }

    /**
     * Both colors are forced opaque, so alpha never affects the result. The test is the Euclidean
     * RGB distance, which must be below 180.
     */
    private boolean isColorSimilar(int color500, int color700) {
        int color1 = color500 | 0xFF000000;
        int color2 = color700 | 0xFF000000;
        int r1 = Color.red(color1) - Color.red(color2);
        int g1 = Color.green(color1) - Color.green(color2);
        int b1 = Color.blue(color1) - Color.blue(color2);
        return Math.sqrt((double) (r1 * r1) + ((double) (g1 * g1)) + ((double) (b1 * b1))) < 180.0d;
    }

    // Maps a sound key to the matching raw resource URI, or null for any other key
    private Uri getSoundUri(Context context, String soundChoice) {
        // A null soundChoice throws NullPointerException here. The hash check only narrows the
        // match, and equals confirms it.
        int hashCode = soundChoice.hashCode();
        int soundIndex;
        if (hashCode == -1285336355 && soundChoice.equals(iphoneSoundKey)) {
            soundIndex = 0;
        } else if (hashCode == 255368344 && soundChoice.equals(goldSoundKey)) {
            soundIndex = 1;
        } else {
            soundIndex = -1;
        }
        switch (soundIndex) {
            case 0:
                // The URI joins a fixed prefix, the package name, a separator and the raw resource
                // id.
                return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
            case 1:
                return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
            default:
                return null;
        }
    }

    /**
     * An imageViewId2 of 0 means no icon slot, which also makes the method post the notification
     * at once instead of loading an image.
     */
    private void buildCustomNotification(Context context, ChannelConfig channelConfig, int notificationId, PendingIntent pendingIntent, String title, String content, int iconPosition, String iconUrl, Uri uri) {
        int imageViewId2;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        switch (iconPosition) {
            case positionRight:
                imageViewId2 = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case positionLeft:
                imageViewId2 = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                imageViewId2 = 0;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }
        // Inflating the system layout or reading colors may fail; the failure is only printed and
        // the layout keeps its own colors.
        try {
            if (isDarkBackground(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder createBuilder = createBuilder(context, pendingIntent, uri);
        createBuilder.setContent(remoteViews);
        NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channelConfig, uri, createBuilder, notificationManager2);
        Notification build = createBuilder.build();
        // Overwrites every flag set by the builder, leaving auto-cancel together with ongoing.
        build.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        // With no icon slot or an empty URL the notification is posted now; if the manager is null
        // nothing is posted.
        if (imageViewId2 == 0 || TextUtils.isEmpty(iconUrl)) {
            if (notificationManager2 != null) {
                notificationManager2.notify(notificationId, build);
                PushAutoTrackHelper.onNotify(notificationManager2, notificationId, build);
                return;
            }
            return;
        }
        RemoteViews remoteViews2 = remoteViews;
        // The notification is not posted here; the task receives the manager, id, built
        // notification, views and target image view.
        MainThreadRunner.execute(new IconLoadTask(this, context, iconUrl, notificationManager2, notificationId, build, remoteViews2, imageViewId2));
    }

    /**
     * Only rebuilds the channel with the default sound; nothing is posted.
     */
    public void notify(ChannelConfig channelConfig) {
        configureChannel(channelConfig, true, false);
    }

    /**
     * Custom text is used only when both custom title and content are non-empty; otherwise the
     * default texts are used unchanged. Example: style 3 with custom text gives a standard
     * notification without a large icon, while style 1 or 2 gives the custom layout.
     */
    public void showNotification(Context context, ChannelConfig channelConfig, int notificationId, PendingIntent pendingIntent, String defaultTitle, String defaultContent, String customTitle, String customContent, int notificationStyle, String customImageUrl, String soundChoice) {
        String replace = customTitle;
        String replaceContent = customContent;
        Uri soundUri = getSoundUri(context, soundChoice);
        String str;
        String str2;
        if (!TextUtils.isEmpty(customTitle) && !TextUtils.isEmpty(customContent)) {
            // Falls back to this value when no stored name exists.
            String userName = StringDecoder.decode(new byte[]{}, new byte[]{});
            String storedName = UsageTracker2.getInstance().getStoredString();
            if (!TextUtils.isEmpty(storedName)) {
                userName = storedName;
            }
            String altValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (customTitle.contains(nameToken)) {
                replace = customTitle.replace(nameToken, userName);
            }
            // Replacement runs on the already name-substituted text, so a stored name containing
            // altToken is replaced as well.
            if (replace.contains(altToken)) {
                str = replace.replace(altToken, altValue);
            } else {
                str = replace;
            }
            if (customContent.contains(nameToken)) {
                replaceContent = customContent.replace(nameToken, userName);
            }
            if (replaceContent.contains(altToken)) {
                str2 = replaceContent.replace(altToken, altValue);
            } else {
                str2 = replaceContent;
            }
            if (notificationStyle == positionRight || notificationStyle == positionLeft) {
                buildCustomNotification(context, channelConfig, notificationId, pendingIntent, str, str2, notificationStyle, customImageUrl, soundUri);
                return;
            }
        } else {
            str = defaultTitle;
            str2 = defaultContent;
        }
        Notification.Builder createBuilder = createBuilder(context, pendingIntent, soundUri);
        createBuilder.setContentTitle(Html.fromHtml(str));
        createBuilder.setContentText(Html.fromHtml(str2));
        // Every style except positionBoth shows the app icon as the large icon.
        if (notificationStyle != positionBoth) {
            createBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(channelConfig, soundUri, createBuilder, notificationManager2);
        Notification build = createBuilder.build();
        // Only network type 5 adds the ongoing flag; any other type leaves the notification
        // auto-cancel alone.
        if (DeviceUtils.getNetworkType() == 5) {
            build.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            build.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager2.notify(notificationId, build);
        PushAutoTrackHelper.onNotify(notificationManager2, notificationId, build);
    }

    public void cancelAll() {
        // The manager may be null if the system service lookup returned nothing, so both cancel
        // methods guard it.
        if (this.notificationManager != null) {
            this.notificationManager.cancelAll();
        }
    }

    public void cancel(String tag, int id) {
        if (this.notificationManager != null) {
            this.notificationManager.cancel(tag, id);
        }
    }

    /**
     * The channel settings depend only on isVibrate, which is passed to applyChannelSettings as
     * isSilent.
     */
    public void configureChannel(ChannelConfig channelConfig, boolean isSound, boolean isVibrate) {
        if (Build.VERSION.SDK_INT >= 26 && this.notificationManager != null) {
            String channelId = channelConfig.channelId;
            String channelName = channelConfig.channelName;
            if (this.notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                applyChannelSettings(isVibrate, notificationChannel);
                this.notificationManager.createNotificationChannel(notificationChannel);
                return;
            }
            // An existing channel keeps its sound and vibration settings, so it is deleted and
            // recreated to apply new ones.
            this.notificationManager.deleteNotificationChannel(channelId);
            NotificationChannel notificationChannel2 = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            applyChannelSettings(isVibrate, notificationChannel2);
            this.notificationManager.createNotificationChannel(notificationChannel2);
        }
    }

    public void notifyWithTag(String tag, int id, ChannelConfig channelConfig, Notification.Builder builder, boolean isSound, boolean isVibrate) {
        // Below Android 8 the channel is skipped and the builder is posted as it is.
        if (Build.VERSION.SDK_INT >= 26) {
            configureChannel(channelConfig, isSound, isVibrate);
            builder.setChannelId(channelConfig.channelId);
        }
        NotificationManager notificationManager2 = this.notificationManager;
        Notification build = builder.build();
        notificationManager2.notify(tag, id, build);
        PushAutoTrackHelper.onNotify(notificationManager2, tag, id, build);
    }

    public void notifyWithoutTag(int id, ChannelConfig channelConfig, Notification.Builder builder, boolean isSound, boolean isVibrate) {
        // A null tag posts under the id alone, like the untagged notify call.
        notifyWithTag(null, id, channelConfig, builder, isSound, isVibrate);
    }
}
