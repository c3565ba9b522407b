/*
 * Drives two storage permission flows for IdiomCheckPermissionActivity, each with its own
 * permission set and request code. A request call either reports success at once, or hands the
 * activity a rationale object, or asks the system directly. The activity must forward its
 * permission result to onRequestPermissionsResult. That method uses the request code to call the
 * matching granted, denied or never-ask-again callback. The rationale objects hold the activity
 * weakly and do nothing once it is gone.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.idiom.permission.IdiomCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions {
    private static final String[] STORAGE_PERMISSIONS = {};

    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = {};

    /**
     * The request codes 0 and 1 are how onRequestPermissionsResult tells the two flows apart, so
     * they must stay distinct.
     */
    private static final int REQUEST_STORAGE = 0x0;
    private static final int REQUEST_STORAGE_NOT_PHONE_STATE = 0x1;

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private StoragePermissions() {

    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStoragePermission(@NonNull IdiomCheckPermissionActivity activity) {
        if (PermissionChecker.hasPermissions(activity, STORAGE_PERMISSIONS)) {
            // All requested permissions are granted
            activity.checkStorageNeedPermission();
        } else if (PermissionChecker.shouldShowRationale(activity, STORAGE_PERMISSIONS)) {
            // The activity shows its explanation and then calls onSuccess on the object to ask
            // again, or cancel to report a denial.
            activity.onStorageShowRationale(new StoragePermissionRequest(activity));
        } else {
            // Permissions have not been granted yet. Request them directly.
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }
    }


    public static void requestStorageNotPhoneStatePermission(@NonNull IdiomCheckPermissionActivity activity) {
        if (PermissionChecker.hasPermissions(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionChecker.shouldShowRationale(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
            activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS,
                    REQUEST_STORAGE_NOT_PHONE_STATE);
        }
    }

    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    public static void onRequestPermissionsResult(@NonNull IdiomCheckPermissionActivity activity,
                                                  int requestCode,int[] grantResults) {
        // Codes other than the two defined here fall to default and are ignored, so results of
        // other requests in the same activity pass through untouched.
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (PermissionChecker.allGranted(grantResults)) {
                    // All required permissions have been granted
                    activity.checkStorageNeedPermission();
                } else {
                    // Android reports no rationale after a denial when the user chose not to be
                    // asked again. For example, such a denial leads to onStorageNeverAskAgain,
                    // while a plain denial leads to onStorageDenied.
                    if (!PermissionChecker.shouldShowRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            case REQUEST_STORAGE_NOT_PHONE_STATE:
                if (PermissionChecker.allGranted(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    // Same split as the storage flow, but for the second permission set and its
                    // callbacks.
                    if (!PermissionChecker.shouldShowRationale(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Rationale answer for the first flow, which re-requests the storage set or reports a denial.
     */
    public static final class StoragePermissionRequest implements LoadCallback4 {
        /**
         * A weak reference, so a pending rationale does not keep a finished activity in memory.
         */
        private final WeakReference<IdiomCheckPermissionActivity> weakTarget;

        private StoragePermissionRequest(@NonNull IdiomCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void onSuccess() {
            IdiomCheckPermissionActivity target = weakTarget.get();
            // If the activity has been collected, the request is dropped silently.
            if (target == null) return;
            ActivityCompat.requestPermissions(target, getStoragePermissions(), REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            IdiomCheckPermissionActivity target = weakTarget.get();
            if (target == null) return;
            target.onStorageDenied();
        }
    }

    /**
     * Rationale answer for the second flow, which uses REQUEST_STORAGE_NOT_PHONE_STATE so the
     * result reaches that flow's branch.
     */
    public static final class PhoneStatePermissionRequest implements LoadCallback4 {
        private final WeakReference<IdiomCheckPermissionActivity> weakTarget;

        private PhoneStatePermissionRequest(@NonNull IdiomCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void onSuccess() {
            IdiomCheckPermissionActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, getStorageNotPhoneStatePermissions(),
                    REQUEST_STORAGE_NOT_PHONE_STATE);
        }

        @Override
        public void cancel() {
            IdiomCheckPermissionActivity target = weakTarget.get();
            // A collected activity makes cancel a no-op.
            if (target == null) return;
            target.onStorageNotPhoneStateDenied();
        }
    }
}
