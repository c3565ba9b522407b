/*
 * Connects the Baidu Mobads SDK and the MdidSdkHelper OAID service to the AbstractAdLoader
 * lifecycle. doLoad requires a non-empty resolved common name from AdConfig3. On API 28 and later,
 * in any process other than the main one, it gives WebView its own data directory. In processes
 * whose name starts with the package name it builds and starts the Baidu config and calls
 * markReady. It then starts MdidSdkHelper, whose callback logs the OAID. bindActivity sets the
 * Mobads permission flags on the first binding while the inherited enabled flag is true, then
 * clears that flag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer extends AbstractAdLoader {
    /**
     * Preferences key that records whether the app-list permission flag has already been turned
     * on. Because it is stored in preferences, the one-time rule holds across restarts.
     */
    private static final String permissionRequestedKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Value returned by getAdUnitId. It is computed once when the class loads.
     */
    private static final String tokenKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Finds the current process name by searching the running app processes for an entry whose pid
     * equals Process.myPid(). It returns null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (null == context) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037131524L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }
        // The ActivityManager comes from getSystemService using a decoded service name, and the
        // result is cast directly.
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1712037131524L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return processInfo.processName;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131524L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    /**
     * Feeds AdConfig3 values into the Baidu builder: label text becomes the app name and the
     * resolved common name becomes the appsid. The config is built against the application
     * context, so it does not hold on to the Activity or Context passed in.
     */
    private void initBaiduAds(Context context, AdConfig3 holder) {
        long startTime = System.currentTimeMillis();
        BDAdConfig config = new BDAdConfig.Builder()
                .setAppName(holder.getLabelText())
                .setAppsid(holder.getResolvedCommonName())
                .build(context.getApplicationContext());
        config.init();
        // This runs after init and turns the read-device-ID flag on unconditionally.
        // requestPermissions turns the same flag on only when the permission check fails.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131524L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * OAID callback registered with MdidSdkHelper.InitSdk. It logs the OAID only when a supplier
     * is delivered, and nothing happens when idSupplier is null.
     */
    private static void onOaidReceived(boolean isSupported, IdSupplier idSupplier) {
        long startTime = System.currentTimeMillis();
        if (null != idSupplier) {
            String oaid = idSupplier.getOAID();
            Logger5.warn(null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + oaid);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131524L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * The annotation allows checkSelfPermission, which needs API 23. The only caller,
     * bindActivity, checks SDK_INT >= M before calling.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity context) {
        long startTime = System.currentTimeMillis();
        // Each Mobads permission setting is turned on only when its matching checkSelfPermission
        // call reports the permission is not granted.
        if (context.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (context.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // Location uses two permission checks. The location flag is turned on if either one is not
        // granted.
        if ((context.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )) != PackageManager.PERMISSION_GRANTED)
                || (context.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )) != PackageManager.PERMISSION_GRANTED)) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        PrefsStore prefsStore = new PrefsStore(context, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // App-list permission is enabled only once, remembered in preferences
        if (!prefsStore.getBoolean(permissionRequestedKey, false)) {
            // The marker is written before the flag is turned on, so every later call skips this
            // branch.
            prefsStore.putBoolean(permissionRequestedKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131524L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Initialisation entry point. Without a resolved common name it logs an error and returns
     * before any SDK is touched.
     */
    @Override
    public void doLoad(Context context, AdConfig3 holder) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(holder.getResolvedCommonName())) {
            Logger5.error(null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037131524L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        // The process name comes from AppUtils2, not from the private lookup above.
        String processName = AppUtils2.getProcessName(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && !context.getPackageName().equals(processName)) {
            // Separate WebView data directory for processes other than the main one
            WebView.setDataDirectorySuffix(processName);
        }
        // Baidu initialisation and markReady run only when the process name starts with the
        // package name. A null name, or a process from another package, leaves the loader not
        // ready, but OAID setup below still runs.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduAds(context, holder);
            markReady();
        }
        // Catching Throwable means a failure in the OAID SDK is printed and cannot undo the Baidu
        // initialisation that already ran.
        try {
            // The returned status code is only logged. The OAID arrives later through the
            // callback.
            int code = MdidSdkHelper.InitSdk(
                    SdkBootstrap.getAppContext(), true,
                    (isSupported, idSupplier) -> onOaidReceived(isSupported, idSupplier)
            );
            Logger5.info(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + code);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131524L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Every format is accepted.
     */
    @Override
    public boolean canShow(int format) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131524L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return true;
    }

    @Override
    public boolean isBlocked(int format) {
        long startTime = System.currentTimeMillis();
        // Formats 5 and 6 are blocked. For example, isBlocked(5) is true and isBlocked(4) is
        // false.
        boolean result = format == 6 || format == 5;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131524L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    /**
     * The permission step runs at most once per instance, because enabled is cleared after every
     * binding. If the first binding happens below API 23 or with enabled false, the step is
     * skipped for good.
     */
    @Override
    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.bindActivity(activity);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        enabled = false;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131524L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131524L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return tokenKey;
    }
}
