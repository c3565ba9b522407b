/*
 * Reads channel data embedded in the installed APK, locating the file through
 * ApplicationInfo.sourceDir and handing it to ApkFileParser. Every lookup reparses the file, as
 * nothing is cached, and a missing path yields null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ChannelUtils {
    private ChannelUtils() {
    }

    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> channelMap = readChannelMap(context);
        
        // Null covers both an unlocatable APK and a parse that returned null.
        if (null == channelMap) {
            return null;
        }
        return channelMap.get(key);
    }

    @Nullable
    public static Map<String, String> readChannelMap(@NonNull Context context) {
        String apkPath = getApkPath(context);
        
        // An empty or null path means the APK cannot be located, so parsing is skipped.
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return ApkFileParser.parseChannelMap(new File(apkPath));
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        ChannelInfo channelInfo = readChannelInfo(context);
        
        // The default is used only when no channel info could be read; info whose channel is null
        // still returns null.
        if (null == channelInfo) {
            return defaultChannel;
        }
        return channelInfo.getChannel();
    }

    @Nullable
    private static String getApkPath(@NonNull Context context) {
        // Any Throwable from looking up application info is swallowed and reported as a null path.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            
            if (null == appInfo) {
                return null;
            }
            return appInfo.sourceDir;
        } catch (final Throwable ignore) {
            
        }
        return null;
    }

    @Nullable
    public static ChannelInfo readChannelInfo(@NonNull final Context context) {
        String apkPath = getApkPath(context);
        
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return ApkFileParser.parseChannelInfo(new File(apkPath));
    }
}
