/*
 * Reads an installed package's version code through PackageManager; the class has no instances.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Package facts for the common request parameters. */
public final class PackageUtils {

    private PackageUtils() {
    }

    /** The version code of an installed package; 0 when it is not installed. */
    public static int getPackageVersion(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
