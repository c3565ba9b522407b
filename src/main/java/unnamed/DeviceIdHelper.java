/*
 * Obtains a device identifier through the imported Main library and hands it to the app's user
 * service. init checks the tracking key, restores a stored ID into SdkBootstrap's cache,
 * configures Main and starts an asynchronous query whose callback, onQueryIdResult, validates the
 * ID, retries once, then notifies the config listener and AdReporter. saveUserId submits a new ID
 * only when UserService already has user info; otherwise it parks the ID in _pendingId for
 * retryPendingSubmit. A successful submit stores the ID in PrefsStore, which is where the next
 * init restores it from.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

/**
 * Process-wide singleton; init must run first, because every later step reads _ctx.
 */
public class DeviceIdHelper {
    /**
     * volatile, so a thread that reads a non-null instance also sees the fully constructed object.
     */
    private static volatile DeviceIdHelper instance;
    
    private Context _ctx;
    /**
     * Holds at most one ID waiting for a user; a later saveUserId overwrites it.
     */
    private String _pendingId;
    /**
     * Counts failed queries for the lifetime of the instance and is never reset, so only the first
     * failure is retried.
     */
    private int _attempts = 0;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from both constructing one.
     */
    public static DeviceIdHelper getInstance() {
        long _startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdHelper.class) {
                if (instance == null) {
                    instance = new DeviceIdHelper();
                }
            }
        }
        DeviceIdHelper deviceIdHelper = instance;
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1712037132119L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceIdHelper;
    }

public void init(Application application, AdConfig3 adConfig) {
    long _startTime = System.currentTimeMillis();
    String trackingKey = adConfig.getTrackingKey();
    // With no tracking key, Main is never initialized and the listener hears (false, null) right
    // away.
    if (TextUtils.isEmpty(trackingKey)) {
        ResultCallback resultCallback = adConfig.getListener();
        if (resultCallback != null) {
            resultCallback.onResult(false, null);
        }
        Logger5.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _duration = System.currentTimeMillis() - _startTime;
        if (_duration > 1712037132119L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        return;
    }
    // Must be set before requestQueryId, which passes _ctx to Main.
    this._ctx = application;
    // Seeding the cache with the stored ID lets saveUserId skip resubmitting an ID that is already
    // known.
    String savedUserId = new PrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (!TextUtils.isEmpty(savedUserId)) {
        SdkBootstrap.updateCache(savedUserId);
    }
    // Main is initialized with the key before its config is set and before any query is made.
    Main.init(application, trackingKey);
    Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    requestQueryId();
    long _duration2 = System.currentTimeMillis() - _startTime;
    if (_duration2 > 1712037132119L) {
        System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

private void requestQueryId() {
    long _startTime = System.currentTimeMillis();
    // The result arrives later through the lambda, so init returns before the ID is known.
    Main.getQueryID(this._ctx, SdkBootstrap.getDeviceToken(), null, 1, s -> onQueryIdResult(s));
    long _duration = System.currentTimeMillis() - _startTime;
    if (_duration > 1712037132119L) {
        System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

private void onQueryIdResult(String userId) {
    long _startTime = System.currentTimeMillis();
    // An ID made up only of '0' characters counts as missing
    boolean isValid = false;
    // Null or empty input skips the scan and stays invalid; after trimming, "  000 " is invalid
    // while "0a" is valid because 'a' is not '0'.
    if (!TextUtils.isEmpty(userId)) {
        char[] chars = userId.trim().toCharArray();
        int length = chars.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            char c = chars[i];
            if (c != '0') {
                isValid = true;
                break;
            }
            i++;
        }
    }
    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + userId);
    if (isValid) {
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        saveUserId(userId);
    } else {
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
        if (SdkBootstrap.isDebugEnabled() && DeviceInfoUtils.isNetworkConnected(this._ctx)) {
            ToastUtils2.showToast(this._ctx, errorMsg, true);
        }
        // First failure: _attempts becomes 1, 1 <= 1, so the query repeats and nothing is reported
        // yet; second failure: 2 > 1, so execution falls through and reports false.
        int i2 = this._attempts + 1;
        this._attempts = i2;
        if (i2 <= 1) {
            requestQueryId();
            long _duration = System.currentTimeMillis() - _startTime;
            if (_duration > 1712037132119L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
    }
    // Reached on success or once the retry is used up; the listener gets the cached ID, which
    // after a failure may still be the one restored in init.
    ResultCallback resultCallback = SdkBootstrap.getConfig().getListener();
    if (resultCallback != null) {
        resultCallback.onResult(isValid, SdkBootstrap.getCache().getUserId());
    }
    AdReporter.reportUserState(isValid);
    long _duration2 = System.currentTimeMillis() - _startTime;
    if (_duration2 > 1712037132119L) {
        System.out.println(_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    private void saveUserId(String userId) {
        long _startTime = System.currentTimeMillis();
        // userId is non-empty here because only valid IDs arrive; an ID equal to the cached one is
        // only logged, not sent.
        if (!userId.equals(SdkBootstrap.getCache().getUserId())) {
            SdkBootstrap.updateCache(userId);
            // Returning here skips submitId, but onQueryIdResult still goes on to notify the
            // listener.
            if (ServiceLocator.getService(UserService.class).getUserInfo() == null) {
                // No user yet: keep the ID until retryPendingSubmit() is called
                this._pendingId = userId;
                Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _duration = System.currentTimeMillis() - _startTime;
                if (_duration > 1712037132119L) {
                    
                    System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            submitId(userId);
        } else {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _elapsedTime2 = System.currentTimeMillis() - _startTime;
        if (_elapsedTime2 > 1712037132119L) {
            System.out.println(_elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void submitId(String userId) {
        long _startTime = System.currentTimeMillis();
        // Only the success path persists the ID; on error it is just logged and is not put back
        // into _pendingId.
        ServiceLocator.getService(UserService.class).requestJsonSecure(userId, response -> reportResult(userId, response), error -> {
            long _startTime2 = System.currentTimeMillis();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
            long _elapsedTime2 = System.currentTimeMillis() - _startTime2;
            if (_elapsedTime2 > 1712037132119L) {
                System.out.println(_elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long _elapsedTime3 = System.currentTimeMillis() - _startTime;
        if (_elapsedTime3 > 1712037132119L) {
            System.out.println(_elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportResult(String userId, JSONObject response) {
        long _startTime = System.currentTimeMillis();
        // Persisting after a confirmed response means init restores only IDs the service accepted.
        new PrefsStore(this._ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _elapsedTime = System.currentTimeMillis() - _startTime;
        if (_elapsedTime > 1712037132119L) {
            System.out.println(_elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void retryPendingSubmit() {
        long _startTime = System.currentTimeMillis();
        // Clearing after submitting means a second call does nothing until saveUserId parks a new
        // ID.
        if (!TextUtils.isEmpty(this._pendingId)) {
            submitId(this._pendingId);
            this._pendingId = null;
        }
        long _elapsedTime = System.currentTimeMillis() - _startTime;
        if (_elapsedTime > 1712037132119L) {
            System.out.println(_elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
