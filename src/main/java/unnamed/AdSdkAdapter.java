/*
 * Starts the TTAdSdk and reports the outcome to callers through ResultCallback. In load, the
 * caller that wins the initializing flag builds a TTAdConfig from the resolved app id and starts
 * the SDK. Callers arriving during that run are answered at once if isReady() holds, and otherwise
 * are parked in pendingCallbacks. notifyInitResult clears the flag and passes one result to the
 * direct callback and to every parked one. bindActivity asks for missing runtime permissions and
 * then clears enabled, reportStatus pushes a JSON setting into the running SDK, and
 * DeviceInfoController feeds device identifiers to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkAdapter extends AbstractAdLoader {

    /**
     * Callbacks from load calls made while a start was still running, guarded by locking on the
     * set itself. Being a HashSet, the same callback object added twice is stored and notified
     * once.
     */
    public final Set<ResultCallback> pendingCallbacks = new HashSet<>();
    /**
     * Goes true when a load call wins compareAndSet and false again in notifyInitResult; only the
     * winner builds the config and starts the SDK.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    /** 初始化所用的应用 id（服务端竞价用） */
    public String appId;

    @Override
    public void doLoad(Context context, AdConfig3 config) {
        long start = System.currentTimeMillis();
        Logger5.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null callback means the result of this start reaches only the callbacks already parked
        // in pendingCallbacks.
        load(context, config, null);
        long end = System.currentTimeMillis();
        if (end - start > 1712037131677L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(Context context, AdConfig3 config, ResultCallback resultCallback) {
        long start = System.currentTimeMillis();
        // compareAndSet makes the check and the claim one atomic step, so two threads calling load
        // together cannot both start the SDK.
        if (!initializing.compareAndSet(false, true)) {
            // Initialization already running: answer right away when ready, otherwise queue the callback
            if (resultCallback != null) {
                // Success can already be known here, between markReady and the flag reset in
                // notifyInitResult, so such a caller gets success immediately instead of waiting.
                if (isReady()) {
                    resultCallback.onResult(true, null);
                    Logger5.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    synchronized (pendingCallbacks) {
                        // Parked callbacks are answered, together with the winner's, by the next
                        // notifyInitResult.
                        pendingCallbacks.add(resultCallback);
                    }

                    Logger5.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            long end = System.currentTimeMillis();
            if (end - start > 1712037131677L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger5.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            String adAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The resolved id wins; only when it is empty is the first extra value under adAppKey
            // used, e.g. an empty id with extras ["x", "y"] yields "x", while a null or empty list
            // leaves it empty.
            String appId = config.getResolvedAppId();
            if (TextUtils.isEmpty(appId)) {
                List<String> keyList = config.getExtraValues(adAppKey);
                if (keyList != null && keyList.size() > 0) {
                    appId = keyList.get(0);
                }
            }

            if (TextUtils.isEmpty(appId)) {
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Failing through notifyInitResult also clears the flag, so a later load can try
                // again and parked callbacks are not left waiting.
                this.notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), resultCallback);
                long end = System.currentTimeMillis();
                if (end - start > 1712037131677L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                // Kept in the field before the SDK is started, so it is set whether or not the
                // start then succeeds.
                this.appId = appId;
                TTAdConfig.Builder builder = new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(true)
                        .appName(config.getLabelText())
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(config.isEnabled())
                        .directDownloadNetworkType(4, 3, 5, 2)
                        .supportMultiProcess(true);

                // Hands the SDK the controller below as its source of device identifiers and
                // permission answers.
                builder.customController(new DeviceInfoController(context));

                TTAdSdk.init(context, builder.build());

                // start reports through this callback, and load does not wait for it;
                // resultCallback is captured so the answer goes to the original caller.
                TTAdSdk.start(new TTAdSdk.Callback() {

                    @Override
                    public void fail(int code, String msg) {
                        long start = System.currentTimeMillis();
                        // Formats the SDK's numeric code and message into one text with a fixed
                        // locale; that same text is the error passed to every callback.
                        String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                        Logger5.error(null, message);
                        AdSdkAdapter.this.notifyInitResult(false, message, resultCallback);
                        long end = System.currentTimeMillis();
                        if (end - start > 1712037131663L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void success() {
                        long start = System.currentTimeMillis();
                        // Marked ready before notifying, so a load call racing with this block
                        // already sees isReady() true.
                        AdSdkAdapter.this.markReady();
                        Logger5.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdSdkAdapter.this.notifyInitResult(true, null, resultCallback);
                        long end = System.currentTimeMillis();
                        if (end - start > 1712037131663L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });

                long end = System.currentTimeMillis();
                if (end - start > 1712037131677L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }

    public final void notifyInitResult(boolean success, String error, ResultCallback resultCallback) {
        long start = System.currentTimeMillis();
        // Cleared first, so any later load starts a fresh SDK start, including after a success.
        initializing.set(false);
        if (resultCallback != null) {
            // The direct caller hears the result before the parked ones; all get the same success
            // flag and error.
            resultCallback.onResult(success, error);
        }

        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (ResultCallback callback : pendingCallbacks) {
                    callback.onResult(success, error);
                }

                // Cleared after the loop, so each parked callback hears exactly one result and the
                // next start begins with an empty set.
                pendingCallbacks.clear();
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1712037131677L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void bindActivity(Activity activity) {
        long start = System.currentTimeMillis();
        super.bindActivity(activity);
        // Runtime permission checks only exist from API 23 on, and they run only while enabled is
        // set.
        if (this.enabled && Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<>();
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Requests only the permissions not yet granted, in one prompt; 1025 is the request
            // code the activity's result handler will receive.
            if (permissions.size() > 0) {
                String[] permissionArray = new String[permissions.size()];
                permissions.toArray(permissionArray);
                activity.requestPermissions(permissionArray, 1025);
            }
        }

        // Cleared after every call, whether or not the request ran, so later bindings skip it
        // unless enabled is set again.
        this.enabled = false;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131677L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void reportStatus(boolean reported) {
        long start = System.currentTimeMillis();
        JSONArray configArray = new JSONArray();

        try {
            JSONObject config = new JSONObject();
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // reported picks which of two values is stored under the second key.
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reported ? StringDecoder.decode(new byte[]{0}, new byte[]{}) : StringDecoder.decode(new byte[]{1}, new byte[]{}));
            configArray.put(config);
        } catch (Exception ex) {
            // On a failure the object is never added, so the array sent below stays empty.
            ex.printStackTrace();
        }

        // Sent even when building the JSON failed, in which case the SDK receives an empty array.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(configArray.toString()).build());
        Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + reported);
        long end = System.currentTimeMillis();
        if (end - start > 1712037131677L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean canShow(int adType) {
        long start = System.currentTimeMillis();
        // Only types 2, 4, 6, 8 and 12 are accepted; e.g. 10 gives false.
        boolean result = adType == 2 || adType == 4 || adType == 6 || adType == 8 || adType == 12;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131677L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public boolean isBlocked(int blockStatus) {
        long start = System.currentTimeMillis();
        // Only statuses 2 and 5 count as blocked; any other value gives false.
        boolean result = blockStatus == 2 || blockStatus == 5;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131677L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String adUnitId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1712037131677L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adUnitId;
    }

    @Override
    public boolean isExpired() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1712037131677L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Reports true unconditionally.
        return true;
    }

    public static final class DeviceInfoController extends TTCustomController {
        public Context appContext;

        public DeviceInfoController(Context context) {
            // Keeps the application context, not the passed one, since the SDK holds this
            // controller beyond any single Activity.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public String getDevImei() {
            long start = System.currentTimeMillis();
            // Identifier lookup is delegated to DeviceInfoUtils on the application context.
            String imei = DeviceInfoUtils.getImei(this.appContext);
            long end = System.currentTimeMillis();
            if (end - start > 1712037131675L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return imei;
        }

        @Override
        public String getDevOaid() {
            long start = System.currentTimeMillis();
            // Served from the shared cache behind SDKBootstrap rather than read anew on each call.
            String oaid = SdkBootstrap.getCache().getOaid();
            long end = System.currentTimeMillis();
            if (end - start > 1712037131675L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return oaid;
        }

        @Override
        public boolean alist() {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if (end - start > 1712037131675L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Always answers false.
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if (end - start > 1712037131675L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Always answers false, telling the SDK it may not use phone state.
            return false;
        }
    }
}
