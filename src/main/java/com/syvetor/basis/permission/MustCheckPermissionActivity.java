/*
 * Starts the storage request in onCreate and forwards permission results to StoragePermissions2,
 * which calls back into the public methods here. Every denied, never-ask-again and need-permission
 * callback finishes the activity. Each rationale callback continues at once by calling onSuccess,
 * so no explanation is shown first.
 */
package com.syvetor.basis.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.LoadCallback4;
import unnamed.StoragePermissions2;

/**
 * Asks for the storage permission through StoragePermissions2 and closes once the user has answered.
 */
public class MustCheckPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no saved-state check, so the request starts again on every creation, including
        // after a configuration change.
        StoragePermissions2.requestStoragePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissions2.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void checkStorageNeedPermission() {
        finish();
    }

    public void checkStorageNotPhoneStateNeedPermission() {
        finish();
    }

    public void onStorageShowRationale(LoadCallback4 request) {
        request.onSuccess();
    }

    public void onStorageNotPhoneStateShowRationale(LoadCallback4 request) {
        request.onSuccess();
    }

    public void onStorageDenied() {
        finish();
    }

    public void onStorageNeverAskAgain() {
        finish();
    }

    public void onStorageNotPhoneStateDenied() {
        finish();
    }

    public void onStorageNotPhoneStateNeverAskAgain() {
        finish();
    }
}
