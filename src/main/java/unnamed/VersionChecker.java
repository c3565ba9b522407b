/*
 * Update gate that lets an update continue only when the offered version code is greater than the
 * installed one. The offer must also be either forced or not in the ignored-versions set, which is
 * keyed by the version code as a string. Example: installed 10, offered 12 unforced, with "12"
 * ignored, returns false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionChecker extends Processor {
    /**
     * Checks if preconditions are satisfied.
     * @return whether the request of update should be continued
     */
    @Override
    public boolean process(UpdateInfo updateInfo) throws Exception {
        int currentVersionCode = getVersionCode(ActivityTracker3.getInstance().getContext());
        return updateInfo.getVersionCode() > currentVersionCode /* Requires update */
                && (updateInfo.isForced() ||
                !IgnoredVersions.getIgnoredVersions().contains(String.valueOf(updateInfo.getVersionCode())));
    }

    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // Reads the installed versionCode from PackageManager. NameNotFoundException propagates to
        // process's caller.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
