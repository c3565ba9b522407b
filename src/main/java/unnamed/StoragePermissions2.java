/*
 * Runs two parallel runtime-permission flows for a MustCheckPermissionActivity, one for each
 * permission set and request code. Each request method calls the activity's check method when
 * every permission is already held. When the platform says an explanation should be shown, it
 * instead gives the activity a rationale callback; otherwise it asks the system directly. The
 * activity must pass its permission results to onRequestPermissionsResult, which routes them by
 * request code to the check method on a full grant, or else to the denied or never-ask-again hook.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions2 {

    /**
     * These codes are what separate the two flows in onRequestPermissionsResult, so they must stay
     * distinct.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final int STORAGE_NOT_PHONE_STATE_REQUEST_CODE = 1;

    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = {};

    /**
     * Private so the class is used only through its static methods.
     */
    private StoragePermissions2() {

    }

    public static String[] getStoragePermissions() {
        // Returns the shared array itself, the same one the permission checks below read.
        return STORAGE_PERMISSIONS;
    }


    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }

    /**
     * 检查存储权限
     */
    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionChecker.hasPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkStorageNeedPermission();
        } else {
            //应该显示请求授权的说明
            if (PermissionChecker.shouldShowRationale(activity, STORAGE_PERMISSIONS)) {
                activity.onStorageShowRationale(new StorageCallback(activity));
            } else {
                // With no rationale to show, the system request is made at once, and its result
                // comes back through onRequestPermissionsResult under STORAGE_REQUEST_CODE.
                ActivityCompat.requestPermissions(activity, getStoragePermissions(), STORAGE_REQUEST_CODE);
            }
        }
    }

    /**
     * 检查存储权限（不含电话状态）
     *
     * @param activity MustCheckPermissionActivity实例
     */
    public static void requestStorageNotPhoneStatePermission(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionChecker.hasPermissions(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else {
            //应该显示请求授权的说明
            if (PermissionChecker.shouldShowRationale(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                activity.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStateCallback(activity));
            } else {
                // Direct system request for the second set; its result returns under
                // STORAGE_NOT_PHONE_STATE_REQUEST_CODE.
                ActivityCompat.requestPermissions(activity, getStorageNotPhoneStatePermissions(), STORAGE_NOT_PHONE_STATE_REQUEST_CODE);
            }
        }
    }

    /**
     * 请求权限结果  回调
     *
     * @param activity     MustCheckPermissionActivity实例
     * @param requestCode  int
     * @param grantResults int[]
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        // A request code matching neither constant is ignored.
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionChecker.allGranted(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    // After a refusal, the rationale check tells a plain denial apart from one
                    // where the platform will no longer show the dialog, which goes to the
                    // never-ask-again hook.
                    if (PermissionChecker.shouldShowRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageDenied();
                    } else {
                        activity.onStorageNeverAskAgain();
                    }
                }
                break;
            case STORAGE_NOT_PHONE_STATE_REQUEST_CODE:
                if (PermissionChecker.allGranted(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (PermissionChecker.shouldShowRationale(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateDenied();
                    } else {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    }
                }
                break;
        }
    }

    /**
     * Handed to the activity's rationale hook: the activity calls onSuccess to go on with the
     * system request, or cancel to have it treated as a denial.
     */
    public static final class StorageCallback implements LoadCallback4 {

        /**
         * Weak, so a pending rationale prompt does not keep a finished activity alive; once the
         * activity is cleared, both methods return without doing anything.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        /**
         * 构造函数
         *
         * @param activity MustCheckPermissionActivity子类
         */
        private StorageCallback(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            // Reuses STORAGE_REQUEST_CODE so the result takes the same branch as a direct request
            // would.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            activity.onStorageDenied();
        }
    }

    /**
     * Same pattern as StorageCallback, for the second permission set and its request code.
     */
    public static final class StorageNotPhoneStateCallback implements LoadCallback4 {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        /**
         * 构造函数
         *
         * @param activity MustCheckPermissionActivity子类
         */
        private StorageNotPhoneStateCallback(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, getStorageNotPhoneStatePermissions(), STORAGE_NOT_PHONE_STATE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            activity.onStorageNotPhoneStateDenied();
        }
    }
}
