/*
 * Static wrappers over PermissionsDispatcher's PermissionUtils; each method passes its arguments
 * straight through and returns that library's answer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

/**
 * Runtime-permission checks used by the hand-written permission dispatchers.
 */
public final class PermissionChecker {

    /**
     * There are no instances; only the static methods are used.
     */
    private PermissionChecker() {
    }

    /** Whether every given permission is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    /** Whether the system asks to explain any of the given permissions before requesting it. */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        // Needs an Activity because the platform's rationale check is an Activity method.
        return PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }

    /** Whether a permission request's results are all granted. */
    public static boolean allGranted(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }
}
