/*
 * Reads the app's version name from PackageManager once and splits it into numbers, caching each
 * value in static fields so later calls skip the lookup. The name is split on a separator from
 * StringDecoder. Segment 0 is the major version, segment 1 the minor and segment 2 the build
 * number, so a name that splits into "3", "14", "207" gives 3, 14 and 207. A stored -1 means the
 * value has not been parsed yet, so a missing segment is parsed again on every call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {
    private static String versionInfo;
    private static int buildNumber = -1;
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static String versionName;

    public static String getVersionName(Context context) {
        // If the package lookup throws, versionName stays null, the call returns an empty string,
        // and the next call tries the lookup again.
        if (versionName == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String str = versionName;
        return str == null ? "" : str;
    }

    public static String getVersionInfo(Context context) {
        String str = versionInfo;
        if (str == null || str.equals("")) {
            // The result is cached only once it is non-empty, and a part that could not be parsed
            // shows up as -1 in the text.
            versionInfo = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return versionInfo;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length != 0) {
                // parseInt throws NumberFormatException on a segment that is not a number, and
                // nothing here catches it.
                majorVersion = Integer.parseInt(split[0]);
            }
        }
        return majorVersion;
    }

    public static int getBuildNumber(Context context) {
        if (buildNumber == -1) {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 3) {
                buildNumber = Integer.parseInt(split[2]);
            }
        }
        return buildNumber;
    }

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] split = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 2) {
                minorVersion = Integer.parseInt(split[1]);
            }
        }
        return minorVersion;
    }
}
