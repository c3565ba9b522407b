/*
 * Works out the app's distribution channel as a string and caches it in the static field channel.
 * It first asks ApkInfoReader. If that gives nothing, it scans the APK's zip entries once for a
 * decoded name prefix and takes the second piece of the matching entry name. If the result is not
 * an integer, a debug build reads a saved string instead, and an empty value falls back to the
 * default channel id. A separate int channel id can be stored in the default SharedPreferences,
 * where -1 maps to the default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道信息读取
 */
public class ChannelReader2 {

    /**
     * null means the APK has not been scanned yet, and an empty string means it was scanned and
     * nothing matched. When several entries match, the last one wins.
     */
    private static String apkChannelEntry;

    /**
     * Once this is non-empty, getChannel returns it without reading anything again.
     */
    public static String channel;
    private static final String PREF_CHANNEL_KEY = StringDecoder.decode(new byte[] {},
            new byte[] {});

    private static int DEFAULT_CHANNEL_ID = AppConfig2.configInt02;

    // ---- 渠道号存取 ----
    private static int loadStoredChannelId(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getInt(PREF_CHANNEL_KEY, DEFAULT_CHANNEL_ID);
    }

    /**
     * 读取渠道相关信息
     */
    private static synchronized void scanApkForChannel(Context context) {
        ZipFile zip = null;
        try {
            String apkPath = context.getApplicationInfo().sourceDir;
            final String targetPrefix = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            zip = new ZipFile(apkPath);
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements();) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // An entry whose name contains the decoded marker stops the scan through the
                // exception. The catch below prints it, and any entry matched before that point is
                // kept.
                if (entryName.contains(StringDecoder.decode(new byte[] {},
                        new byte[] {}))) {
                    throw new Exception(StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                }
                if (entryName.startsWith(targetPrefix)) {
                    apkChannelEntry = entryName;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != zip) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The entry is set to a non-null value after every scan, so the split in getChannel
            // cannot fail on null and the APK is scanned at most once.
            if (null == apkChannelEntry) {
                apkChannelEntry = "";
            }
        }
    }

    private static void storeChannelId(Context context, int channelId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREF_CHANNEL_KEY, channelId);
        // apply writes the value to disk in the background and does not report failure.
        editor.apply();
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = ApkInfoReader.readChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (apkChannelEntry == null) {
                scanApkForChannel(context);
            }
            // split treats the decoded separator as a regular expression. The piece at index 1
            // becomes the channel, and an entry with fewer than two pieces, including the empty
            // one, gives an empty channel.
            String[] strings = apkChannelEntry.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            channel = "";
            if (strings.length >= 2) {
                channel = strings[1];
            }
        }
        // Any non-integer channel, including an empty one, goes to the fallback. The debug value
        // read here is not checked for being numeric, and whatever value results is cached in
        // channel.
        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (DebugConfig.isEnabled()) {
                channel = SharedStorePrefs.getInstance().getString(StringDecoder.decode(new byte[] {},
                        new byte[] {}), "");
            }
            if (TextUtils.isEmpty(channel)) {
                channel = String.valueOf(DEFAULT_CHANNEL_ID);
            }
        }
        return channel;
    }

    /**
     * -1 stores the default channel id instead of itself. Any other value is stored as given.
     */
    public static void setChannel(Context context, int channel) {
        if (channel == -1) {
            storeChannelId(context, DEFAULT_CHANNEL_ID);
        } else {
            storeChannelId(context, channel);
        }
    }
}
