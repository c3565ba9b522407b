/*
 * Shows a permission statement screen and requests external storage access, plus READ_PHONE_STATE
 * when isNotNeedImeiPermission is false, then reports the user's choice through StageReporter and
 * tells a static callback whether access was granted or rejected. Callers set the callback through
 * requestPermission, which launches the activity; onCreate either rejects at once if a denial was
 * saved within the last 24 hours, or shows the screen and starts the request through
 * StoragePermissions. The PermissionsDispatcher annotations route results to the granted, denied
 * and never-ask-again handlers, each ending in allowAndFinish or rejectAndFinish. Denials are
 * timestamped in the ad preferences so hasDenied and needRequestPermission can hold off repeat
 * requests for a day.
 */
package com.syvetor.idiom.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.idiom.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppUtils4;
import unnamed.LoadCallback4;
import unnamed.OrientationFixer;
import unnamed.PermissionChecker;
import unnamed.PrefsHelper;
import unnamed.PrefsManager;
import unnamed.StageReporter;
import unnamed.StringDecoder;
import unnamed.StoragePermissions;

@RuntimePermissions
public class IdiomCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static so the caller and the later activity instance share it; requestPermission replaces
     * any earlier callback.
     */
    public static PermissionCallback mIdiomPermissionCallback;

    /**
     * The callback must be stored before the launch, because the activity reads it only when a
     * result arrives.
     */
    public static void requestPermission(PermissionCallback callback) {
        mIdiomPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppUtils4.getApplication(), IdiomCheckPermissionActivity.class));
    }

    /**
     * Runs on every exit path, so the consent flag is reported as true after both grants and
     * rejections.
     */
    @Override
    public void finish() {
        StageReporter.reportConsentFlag(true);
        super.finish();
        // 去除默认的退出动画效果
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the orientation is adjusted before the activity is set
        // up.
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        if (hasDenied()) {
            rejectAndFinish();//一天内拒绝过则不再重复请求权限
        } else {
            setContentView(R.layout.idiom_permission_statement);
            TextView titleTextView = findViewById(R.id.title);
            titleTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TextView storageView = findViewById(R.id.permission_storage);
            SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            // Math.min keeps the span end within the text: a 3-character decoded string gets bold
            // on 0..3, where a fixed end of 5 would make setSpan throw.
            spannableString.setSpan(styleSpan, 0, Math.min(5, spannableString.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            storageView.setText(spannableString);
            TextView phoneStateView = findViewById(R.id.permission_phonestate);
            SpannableString spannableString2 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
            spannableString2.setSpan(styleSpan2, 0, Math.min(8, spannableString2.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            phoneStateView.setText(spannableString2);
            // 不需要电话权限时只申请存储权限
            if (isNotNeedImeiPermission()) {
                // The phone-state row is hidden because only the two storage permissions are
                // requested in this branch.
                phoneStateView.setVisibility(View.GONE);
                StoragePermissions.requestStorageNotPhoneStatePermission(this);
                StageReporter.reportStageC();
            } else {
                // Stage F is reported only on this branch, where READ_PHONE_STATE is part of the
                // request.
                StoragePermissions.requestStoragePermission(this);
                StageReporter.reportStageC();
                StageReporter.reportStageF();
            }
        }
    }

    /**
     * Phone state is needed only when PrefsManager reports a key and the device is below Android
     * 10 (Q); in every other case this returns true.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean res = PrefsManager.getInstance().hasKey() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        res = !res;
        if (res) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return res;
    }

    /**
     * True only when the permissions are missing and no denial was saved in the last 24 hours.
     */
    public static boolean needRequestPermission(Context mContext) {
        return !hasPermission(mContext) && !hasDenied();
    }

    /**
     * Uses the same rule as onCreate, so it checks two or three permissions to match the set the
     * activity would request.
     */
    public static boolean hasPermission(Context mContext) {
        if(isNotNeedImeiPermission()) {
            return PermissionChecker.hasPermissions(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionChecker.hasPermissions(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean hasStoragePermission() {
        return PermissionChecker.hasPermissions(AppUtils4.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean hasPhoneStatePermission() {
        return PermissionChecker.hasPermissions(AppUtils4.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the current time in milliseconds; applyEdits commits the value that hasDenied reads.
     */
    private static void saveDenied() {
        PrefsHelper adPrefs = PrefsHelper.getAdPrefs(AppUtils4.getApplication());
        adPrefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        adPrefs.applyEdits();
    }

    private static boolean hasDenied() {
        // The window is 24*60*60*1000 = 86,400,000 ms; a denial one hour ago gives 3,600,000 <
        // 86,400,000, so true. With no saved value the default 0 makes the difference huge, so
        // false.
        return System.currentTimeMillis() - PrefsHelper.getAdPrefs(AppUtils4.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) < 24 * 60 * 60 * 1000;
    }

    /**
     * Called once both storage permissions are granted on the storage-only path.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        StageReporter.reportChoiceC(true);
        allowAndFinish();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        StageReporter.reportChoiceC(true);
        StageReporter.reportChoiceE(true);
        allowAndFinish();
    }

    /**
     * Reports each permission's real state, since the user may have granted some of the set before
     * choosing never ask again; no denial timestamp is saved here.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        StageReporter.reportChoiceC(hasStoragePermission());
        StageReporter.reportChoiceE(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Saves the timestamp first so later launches within 24 hours reject without asking again.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        saveDenied();
        StageReporter.reportChoiceC(hasStoragePermission());
        StageReporter.reportChoiceE(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        StageReporter.reportChoiceC(false);
        rejectAndFinish();
    }

    /**
     * Choice C is reported as false outright because this path requests storage only.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        StageReporter.reportChoiceC(false);
        rejectAndFinish();
    }

    /**
     * The request resumes immediately, so no separate rationale is shown beyond the statement
     * screen.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final LoadCallback4 request) {
        request.onSuccess();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final LoadCallback4 request) {

        request.onSuccess();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so StoragePermissions can dispatch the result to the annotated handlers above.
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * finish runs before the callback, so the callback fires after the consent flag has been
     * reported.
     */
    public void allowAndFinish() {
        finish();
        if (mIdiomPermissionCallback != null) {
            mIdiomPermissionCallback.onPermissionGranted();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mIdiomPermissionCallback != null) {
            mIdiomPermissionCallback.onPermissionRejected();
        }
    }

    /**
     * Implemented by callers of requestPermission; exactly one method is invoked per
     * allowAndFinish or rejectAndFinish call, if a callback is set.
     */
    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionRejected();
    }
}
