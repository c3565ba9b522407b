/*
 * Keeps one shared instance that decides whether a tip screen is shown when a login request
 * finishes, using a boolean flag cached in a preference store. queryStatus answers straight from
 * that cached flag when it is true. Otherwise it requests the config remotely, and applyConfig
 * saves the response through saveSettings before answering the callback. checkLogout ties this to
 * LoginManager: it waits until loading stops, then runs queryStatus and starts LogoutTipActivity
 * when the answer is true. Every preference access opens a new PrefsStore, so no preference state
 * is held in fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutConfigManager {

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built object.
     */
    private static volatile LogoutConfigManager instance;

    private final AdConfigRequest store;

    private static final String key = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the application context reaches the store, so an Activity passed to getInstance is not
     * kept alive by this long-lived singleton.
     */
    private LogoutConfigManager(Context context) {
        store = new AdConfigRequest(context.getApplicationContext());
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check stops two racing threads from both building one. Only the context from
     * the first successful call is used, and later contexts are ignored.
     */
    public static LogoutConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            LogoutConfigManager result;
            if (instance == null) {
                synchronized (LogoutConfigManager.class) {
                    if (instance == null) {
                        instance = new LogoutConfigManager(context);
                    }
                }
            }
            result = instance;
            return result;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131819L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public interface ResultCallback {
        void onResult(boolean enabled);
    }

    /**
     * Passes both listeners straight to the store and saves nothing itself, so the cached flag
     * read by isEnabled is unchanged unless the caller saves the result separately.
     */
    public void fetchConfig(RequestCallbacks.SuccessListener<JSONObject> successListener,
                             RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        store.requestConfig(successListener, errorListener);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131819L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the cached flag through a new PrefsStore each time and treats a missing entry as
     * false, so before any save this returns false.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean result = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131819L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A true cached flag answers synchronously with no network request. Otherwise the callback
     * runs only from the success listener, after the response has been stored by applyConfig.
     */
    public void queryStatus(ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (enabled) {
            callback.onResult(true);
        } else {
            // No error listener is passed, so this method supplies no callback for a failed
            // request.
            store.requestConfigFallback(
                    response -> applyConfig(callback, response),
                    null
            );
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131819L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Missing keys fall back to false and 0. The long value is read only when the enable flag is
     * true, so for example a response with enable false and a stored long of 5000 saves 0 instead.
     * The values are persisted before the callback runs, so code inside the callback already sees
     * the saved state.
     */
    private void applyConfig(ResultCallback callback, JSONObject config) {
        long startTime = System.currentTimeMillis();
        boolean enable = config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean fromConfig = config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long expire = enable ? config.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0;
        saveSettings(enable, fromConfig, expire);
        callback.onResult(enable);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131819L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the two booleans and the long into one preference file, in that order, each under its
     * own key.
     */
    public void saveSettings(boolean enabled, boolean locked, long timestamp) {
        long startTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(SdkBootstrap.getAppContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), locked);
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131819L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener runs whenever LoginManager reports a state change, which may be after this
     * method has returned, so the activity captured here is used later.
     */
    public void checkLogout(Activity activity) {
        long startTime = System.currentTimeMillis();
        LoginManager.getInstance().handleRequest(new StateListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                long loadTime = System.currentTimeMillis();
                // While loading is still in progress nothing is queried, so the status is checked
                // only once loading has ended.
                if (isLoading) {
                    long loadDuration = System.currentTimeMillis() - loadTime;
                    if (loadDuration > 1712037131818L) {
                        System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // This callback can run synchronously or after a network round trip, depending on
                // the cached flag, so the activity may no longer be in front when the tip is
                // started.
                queryStatus(enabled -> {
                    long queryTime = System.currentTimeMillis();
                    if (enabled) {
                        LogoutTipActivity.start(activity);
                    }
                    long queryDuration = System.currentTimeMillis() - queryTime;
                    if (queryDuration > 1712037131818L) {
                        System.out.println(queryDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long loadDuration = System.currentTimeMillis() - loadTime;
                if (loadDuration > 1712037131818L) {
                    System.out.println(loadDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRefresh() {
                long refreshTime = System.currentTimeMillis();
                long refreshDuration = System.currentTimeMillis() - refreshTime;
                if (refreshDuration > 1712037131818L) {
                    System.out.println(refreshDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131819L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
