/*
 * Resolves the app's channel string and caches it in the static field channel. A non-empty cached
 * value returns at once; otherwise ChannelUtils is asked, and if that yields nothing, APK entry
 * names are scanned. A matching entry name is split and its second piece kept only if it parses as
 * an int. Failures end as an empty string, not null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {

    private static final String CHANNEL_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static String channel;
    private static String channelEntry;

    public static String getChannel(Context context) {
        long constructStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            String str = channel;
            long currentTimeMillis = System.currentTimeMillis() - constructStartTime;
            if (currentTimeMillis > 1712037132041L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return str;
        }
        // A fallback result is stored as "", so the next call asks ChannelUtils again but reuses
        // channelEntry without rescanning.
        channel = ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (channelEntry == null) {
                scanApkForChannel(context);
            }

            // The scan always sets channelEntry, so it is non-null here; an empty entry splits to
            // one piece, leaving channel "".
            String[] split = channelEntry.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            channel = "";
            // With two or more pieces only the second is used, e.g. pieces A, 42, C give "42".
            if (split.length >= 2) {
                channel = split[1];
            }

            try {
                // "42" stays as a string, while letters or values beyond int range throw and reset
                // channel to "".
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }

        String str2 = channel;
        long currentTimeMillis2 = System.currentTimeMillis() - constructStartTime;
        if (currentTimeMillis2 > 1712037132041L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return str2;
    }

    // Remembers the last APK entry whose name starts with the decoded prefix
    private static synchronized void scanApkForChannel(Context context) {

        long constructStartTime = System.currentTimeMillis();
        // sourceDir is the installed APK path, opened as a zip only to list entry names.
        ApplicationInfo ai = context.getApplicationInfo();
        String sourceApk = ai.sourceDir;
        String channelKey =
                StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile apkZip = null;
        try {
            apkZip = new ZipFile(sourceApk);
            Enumeration<?> zipEntries = apkZip.entries();
            while (zipEntries.hasMoreElements()) {
                String entryName = ((ZipEntry) zipEntries.nextElement()).getName();
                if (entryName.startsWith(channelKey)) {
                    channelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Runs even after an IOException, so a failed scan reads as no match and is not
            // retried.
            if (channelEntry == null) {
                channelEntry = "";
            }
            long currentTimeMillis = System.currentTimeMillis() - constructStartTime;
            if (currentTimeMillis > 1712037132041L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
