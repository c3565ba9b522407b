/*
 * Finds the installed app's own package file through the context's ApplicationInfo.sourceDir and
 * hands it to ApkFileParser, which returns either a key-value map or a ChannelInfo. Each public
 * lookup first resolves the path with getApkPath. When no path is found, it returns null, or the
 * caller's default, without attempting to parse.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkInfoReader {
    /**
     * The private constructor keeps the class to static helpers only.
     */
    private ApkInfoReader() {
    }

    @Nullable
    public static String readEntry(@NonNull Context ctx, @NonNull String key) {
        final Map<String, String> map = readApkMap(ctx);
        // Null here covers two cases that cannot be told apart: a map that could not be read, and
        // a key that is absent from it.
        return map == null ? null : map.get(key);
    }

    @Nullable
    public static Map<String, String> readApkMap(@NonNull Context ctx) {
        final String apkPath = getApkPath(ctx);
        // A null or empty path means the package location is unknown, so parsing is skipped.
        if (TextUtils.isEmpty(apkPath)) return null;
        return ApkFileParser.parse(new File(apkPath));
    }

    @Nullable
    public static String readChannel(@NonNull Context ctx) {
        return readChannelOr(ctx, null);
    }

    @Nullable
    public static String readChannelOr(@NonNull Context ctx, @NonNull String defaultValue) {
        final ChannelInfo info = openChannelReader(ctx);
        // The default applies only when no ChannelInfo is obtained; a ChannelInfo whose getChannel
        // returns null passes that null through.
        return info == null ? defaultValue : info.getChannel();
    }

    @Nullable
    private static String getApkPath(@NonNull Context ctx) {
        // Any Throwable from the context lookup becomes null, which every caller treats as "no
        // path".
        try {
            final ApplicationInfo info = ctx.getApplicationInfo();
            return info == null ? null : info.sourceDir;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Nullable
    public static ChannelInfo openChannelReader(@NonNull Context ctx) {
        final String apkPath = getApkPath(ctx);
        if (TextUtils.isEmpty(apkPath)) return null;
        return ApkFileParser.parseChannel(new File(apkPath));
    }
}
