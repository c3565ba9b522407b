/*
 * Gates one runtime permission group behind a 24-hour cooldown and reports the outcome through
 * caller-supplied callbacks. A lazily created singleton loads two request timestamps from a
 * preferences store. requestPermission compares the second timestamp with the clock before asking
 * the system through PermissionUtils. A TipScheduler shows the tip text while a request is
 * pending, and either result cancels it. A cooldown block or a fast denial shows a dialog that
 * leads to a system settings page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 权限请求管理
 * 使用场景：记录权限请求时间
 */
public class PermissionManager {
    private static PermissionManager instance;
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Equals 86,400,000 ms, which fits in an int and is widened when compared with the long delta.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Cached request timestamps; 0 counts as never recorded. recordRequestTime refreshes them when
     * its key matches.
     */
    private long firstKeyTime;
    private long secondKeyTime;
    private TipScheduler tipScheduler;


    /**
     * Seeds the cached timestamps from the same store that recordRequestTime writes to.
     */
    private PermissionManager() {
        PrefsStore store = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        firstKeyTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondKeyTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tipScheduler = new TipScheduler();

    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from building
     * another instance.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Callbacks are run without null checks, so a caller must pass non-null Runnables. An existing
     * grant runs onSuccess with no prompt.
     */
    public void requestPermission(Activity activity, String tips, Runnable onSuccess, Runnable onDenied) {
        // 检查是否已有权限
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            onSuccess.run(); // 回调成功
            return;
        }

        final String tipText;
        // A null or empty tips value falls back to a default text, used both for the pending tip
        // and for the settings dialog.
        if (TextUtils.isEmpty(tips)) {
            tipText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            tipText = tips;
        }

        // 判断距上次记录的时间是否小于24小时
        if (secondKeyTime != 0) {
            long delta = System.currentTimeMillis() - secondKeyTime;
            if (delta < ONE_DAY_MILLIS) {
                Logger5.error(storeKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                onDenied.run();
                showDialog(activity, tipText);
                return;
            }
        }

        // 记录权限请求时间
        recordRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));

        saveRequestKey(tipText);

        // Captured so onDenied can measure how quickly the denial arrived.
        long startRequestTime = System.currentTimeMillis();

        // 使用 AndroidUtilCode 请求权限
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}))).rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // Continues the request after the rationale step instead of stopping it.
                        shouldRequest.again(true); // 是否可以再次请求
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // 权限已授予
                        resetPermissionState();
                        onSuccess.run(); // 调用成功回调
                    }


                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Cancels the pending tip first, as onGranted does, so every outcome
                        // clears it.
                        resetPermissionState();

                        boolean hasPermanentlyDenied = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;

                        if (hasPermanentlyDenied && hasDenied) {
                            long requestTimeDiff = System.currentTimeMillis() - startRequestTime;
                            // A denial with entries in both lists shows the dialog only if it
                            // arrives within 500 ms. A callback after 300 ms shows it; one after
                            // 2,000 ms does not.
                            if (requestTimeDiff < 500) { // 检查请求时间是否少于 500 毫秒
                                showPermissionTip(PermissionManager.this, activity, tipText);
                            }
                        }
                        onDenied.run(); // 回调失败
                    }

                }).theme(ScreenUtils::setFullScreen).request(); // 设置主题并请求权限
    }

    /**
     * 记录权限请求的时间。
     *
     * @param key 存储键
     */
    public void recordRequestTime(String key) {
        // Stores the current time under key, then mirrors it into the cached field that the key
        // names. Any other key is only persisted.
        long currentTime = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putLong(key, currentTime);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            firstKeyTime = currentTime;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            secondKeyTime = currentTime;
        }
    }


    /**
     * Reads straight from the store, so keys that are not cached are visible too.
     */
    public long getRequestTime(String key) {
        PrefsStore store = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return store.getLong(key);
    }

    public void saveRequestKey(String key) {
        tipScheduler.showTip(key);
    }


    public void resetPermissionState() {
        tipScheduler.cancelTip();
    }


    /**
     * Opens nothing itself. Before Android 6.0 (API 23) it logs and passes 1 to
     * AdConfigManager.onNetworkChanged; otherwise it passes 2.
     */
    public void openPermissionSettings(Context context) {
        int i = Build.VERSION.SDK_INT;
        if (i < Build.VERSION_CODES.M) {
            Logger5.error(storeKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdConfigManager.getInstance().onNetworkChanged(1);
        } else {
            AdConfigManager.getInstance().onNetworkChanged(2);
        }
    }


    public static void showPermissionTip(PermissionManager manager, Activity activity, String tips) {
        manager.showDialog(activity, tips);
    }

    /**
     * Confirm shows a long toast and starts an activity in a new task, with a data Uri built from
     * a scheme and this app's package name. The cancel action does nothing.
     */
    private void showDialog(Activity activity, String tips) {
        new PermissionTipDialog(activity)
                .show(StringDecoder.decode(new byte[]{}, new byte[]{}), tips, new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        i.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(i);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {

                    }
                });
    }
}
