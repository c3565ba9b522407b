/*
 * Keeps one process-wide ad and user configuration, loading it from preferences at start and
 * refreshing it from the network. Three request paths exist: fetchRemoteInfo and loadAdConfig
 * answer callers of getInfoAsync through the callbacks queue, and refreshIfNeeded fills info for
 * requestInfo's pendingCallback. All three paths end in applyConfig, which updates the shared
 * userId, cacheValid, sourceType, loginState and userFlag fields and may persist them. Network
 * work is gated by the configReady, permissionGranted and started flags, which setAppVisible and
 * handleNetworkState set. While those gates are closed, requests are parked through pendingLoad
 * and replayed when the flags change.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile AdConfigManager instance;

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    private PrefsStore prefs;
    private WebLaunchConfig info;
    private List<ResultCallback4> callbacks;
    /**
     * Set while fetchRemoteInfo has a request in flight, so a second call is dropped rather than
     * sending a duplicate request.
     */
    private boolean fetching;
    /**
     * timeoutCount, retryCount and errorCount each allow one automatic retry for their request
     * path. None is reset in this class, so each retry is granted once for the life of the
     * instance.
     */
    private int timeoutCount = 0;
    private int retryCount = 0;
    private ReportingClient dataLoader;
    /**
     * Set by setAppVisible(false) and never cleared here. After that, getInfoAsync and requestInfo
     * answer with status -2 instead of queueing.
     */
    private boolean networkDisabled;
    private boolean initialized;
    private String userId;
    private boolean cacheValid;
    /**
     * Three states: null means no server answer was stored, so isCacheValid falls back to
     * cacheValid.
     */
    public Boolean userFlag;
    public boolean loginState;
    public int sourceType;
    /**
     * Guards refreshIfNeeded against overlapping requests. It is cleared by onInfoLoaded on
     * success or by the error listener.
     */
    private boolean refreshing;
    private int errorCount = 0;
    /**
     * Time of the last markStart; refreshIfNeeded and scheduleDailyRefresh compare it with now to
     * skip repeat work on the same day.
     */
    private long lastCheckTime;
    /**
     * Records a login transition that arrived while privacy was not ready, so the next applyConfig
     * call fetches the config instead.
     */
    private boolean pendingRefresh = false;
    private boolean loadingInfo;
    /**
     * Single slot for requestInfo callers. Later callers are chained onto it, and it is set back
     * to null once it has been answered.
     */
    private InfoCallback pendingCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Per-device minute from 0 to 9 within the midnight window. It is computed lazily in
     * scheduleDailyRefresh.
     */
    private int refreshMinute;
    private boolean scheduledRefresh;
    /**
     * configReady, permissionGranted and started must all be true before refreshIfNeeded sends
     * anything. fetchRemoteInfo also needs configReady and started.
     */
    private boolean configReady = false;
    private boolean permissionGranted = false;
    private boolean started = false;

    /**
     * Set when a getInfoAsync request could not start yet, and cleared by notifyCallbacks.
     * handleNetworkState and setAppVisible replay it.
     */
    private boolean pendingLoad;

    private AdConfigManager() {

        // Below API 29 the permission must be granted at runtime. From API 29 on the flag starts
        // true and no check is made.
        if (android.os.Build.VERSION.SDK_INT < 29) {
            if (ContextCompat.checkSelfPermission(SdkBootstrap.getAppContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                    == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            }
        } else {
            permissionGranted = true;
        }

        prefs = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Copy-on-write, so notifyCallbacks iterates over a snapshot even if addCallback runs on
        // another thread meanwhile.
        callbacks = new CopyOnWriteArrayList<>();

        // Fields are already initialised before this body runs, so cacheLoaded is still false here
        // and loadCache reads preferences.
        loadCache();
    }

    /**
     * Returns the last WebLaunchConfig that saveInfoAsync stored, or null when nothing is stored
     * or fastjson fails to parse it. Parse errors are swallowed.
     */
    private WebLaunchConfig loadInfoFromDisk() {

        try {
            String infoStr = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(infoStr)) {
                return JSON.parseObject(infoStr, WebLaunchConfig.class);
            }

        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Runs on TaskExecutor3 through onNetworkChanged. Types 1 and 2 open the permission gate once.
     * Types 3 and 4 open the started gate once. Any other value does nothing.
     */
    private void handleNetworkState(int networkType) {

        if (networkType == 1 || networkType == 2) {
            if (!permissionGranted) {
                permissionGranted = true;
                refreshIfNeeded();
            }
        } else if (networkType == 3 || networkType == 4) {
            // started is set only here, so the replay below happens at most once. Later type 3 or
            // 4 events return immediately.
            if (started) {
                return;
            }
            started = true;

            // Replays a getInfoAsync request that was parked before start: loadAdConfig if the
            // policy is agreed, otherwise fetchRemoteInfo if the config is ready.
            if (pendingLoad) {
                if (PrivacyPolicyManager.getInstance().isAgreed()) {
                    loadAdConfig();
                } else {
                    if (configReady) {
                        fetchRemoteInfo();
                    }
                }
            }
            refreshIfNeeded();
        }

    }

    /**
     * Success path for fetchRemoteInfo, reached through the static applyResult bridge. Values are
     * persisted only when the result is not enabled, because persist is !valid.
     */
    private void onInfoFromCache(final WebLaunchConfig result, Boolean fromServer) {

        LoginManager.getInstance().onLoginResult(result);
        markLoadedFlag();
        boolean valid = result.enabled;
        applyConfig(result.positionKey, valid, result.priority, result.strict, !valid, fromServer);

        UserService userService = ServiceLocator.getService(UserService.class);
        if (userService != null && result.strategy != null) {
            userService.setLastLoginTime(result.strategy.timestamp);
        }

        notifyCallbacks(result);

        // Cleared last, so a fetchRemoteInfo issued from inside a callback during notifyCallbacks
        // is still dropped as a duplicate.
        fetching = false;
    }

    /**
     * Sends the device-info request for callers that have not agreed to the policy. Results go to
     * the queued callbacks through notifyCallbacks.
     */
    private void fetchRemoteInfo() {
        if (fetching) return;

        fetching = true;

        EventReporter7 reportManager = new EventReporter7(SdkBootstrap.getAppContext().getApplicationContext());

        reportManager.reportDeviceInfo(new AdConfigManager$AdResponseHandler(this),
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        logAction(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                        // The first failure retries at once, and fetching is cleared first because
                        // the guard above would otherwise drop the retry. Later failures report
                        // status 500 to every queued callback.
                        if (timeoutCount == 0) {
                            timeoutCount++;
                            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            fetching = false;
                            fetchRemoteInfo();
                            return;
                        }

                        AdPositionConfig2 info = new AdPositionConfig2();
                        info.statusCode = 500;
                        notifyCallbacks(info);

                        fetching = false;
                    }
                });
    }

    /**
     * Status codes given to callback: 200 from memory when userId is known and forceRefresh is
     * false, -1 when offline, -2 when networkDisabled is set. In every other case the callback is
     * queued for a later notifyCallbacks.
     */
    public void getInfoAsync(final ResultCallback4 callback, boolean forceRefresh) {

        // The cached answer is built from fields and reaches only this callback. It does not touch
        // the queue or the network.
        if (!forceRefresh && !TextUtils.isEmpty(userId)) {
            AdPositionConfig2 result = new AdPositionConfig2();
            result.statusCode = 200;
            result.positionKey = userId;
            result.enabled = cacheValid;
            result.priority = sourceType;
            result.strict = loginState;
            callback.onResult(result);
            return;
        }

        if (!DeviceInfoUtils.isNetworkConnected(SdkBootstrap.getAppContext().getApplicationContext())) {
            AdPositionConfig2 risk = new AdPositionConfig2();
            risk.statusCode = -1;
            callback.onResult(risk);
            return;
        }

        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            addCallback(callback);
            // The callback stays queued but no request is sent here, so it is answered only when
            // some other path calls notifyCallbacks.
            if (SdkBootstrap.getConfig().isStarted()) {
                return;
            }

            // Loads now if the started gate is open or the timing check passes. Otherwise loading
            // waits for handleNetworkState to replay pendingLoad.
            if (started || TimeChecker.Verifier.checkTiming()) {
                loadAdConfig();
            } else {
                pendingLoad = true;
            }
        } else {
            if (networkDisabled) {
                AdPositionConfig2 empty = new AdPositionConfig2();
                empty.statusCode = -2;
                callback.onResult(empty);
                return;
            }

            addCallback(callback);

            // Without agreement the lighter fetchRemoteInfo path is used, and it needs both
            // configReady and started.
            if (configReady && started) {
                fetchRemoteInfo();
            } else {
                pendingLoad = true;

                if (!configReady) {
                    // Triggers a user-info request whose result is ignored here. The parked load
                    // is replayed later by setAppVisible(true) or handleNetworkState.
                    UserService userService = ServiceLocator.getService(UserService.class);
                    userService.fetchUserInfo(new RequestCallbacks.SuccessListener<UserInfo>() {
                        @Override
                        public void onResponse(UserInfo response) {

                        }
                    }, new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
                }
            }
        }

    }

    /**
     * Success path of refreshIfNeeded. It marks today as checked, always persists the values,
     * answers pendingCallback once, and saves the whole config in the background.
     */
    private void onInfoLoaded(final WebLaunchConfig info, final Boolean fromServer) {

        getInstance().markStart();
        LoginManager.getInstance().onLoginResult(info);

        applyConfig(info.positionKey, info.enabled, info.priority, info.strict, true, fromServer);

        markLoadedFlag();

        UserService userService = ServiceLocator.getService(UserService.class);
        if (userService != null && info.strategy != null) {
            userService.setLastLoginTime(info.strategy.timestamp);
        }

        if (pendingCallback != null) {
            pendingCallback.onInfo(info);
            pendingCallback = null;
        }

        // Cleared before the follow-up work so that a later refreshIfNeeded can run again. Any
        // call today still returns early because markStart set initialized.
        refreshing = false;

        notifyUserState();

        saveInfoAsync(info);
    }

    /**
     * Initialises the ad sources only when isCacheValid is false. A null SDK config skips the
     * initialisation.
     */
    private void notifyUserState() {
        if (isCacheValid()) return;

        if (SdkBootstrap.getConfig() != null) {
            AdSourceManager.initialize(SdkBootstrap.getConfig()).initAll();
        }
    }

    /**
     * Builds a two-field event, replacing a null value with a fixed default. A JSONException is
     * only printed, and the event is dispatched anyway with whatever fields were set.
     */
    private void logAction(final String event, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            if (value == null) value = StringDecoder.decode(new byte[]{}, new byte[]{});
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
        EventTracker2.getInstance(SdkBootstrap.getAppContext())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /**
     * Reports the parsed fields of a successful config response as a tracking event. It is used by
     * both the loadAdConfig and refreshIfNeeded success paths and, through logEventStatic, by
     * other classes.
     */
    private void trackConfigResult(String event, String userId, boolean cacheValid, int sourceType, boolean loginState) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheValid);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
        EventTracker2.getInstance(SdkBootstrap.getAppContext())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /**
     * Central state update. It copies the values into the fields, pushes a non-empty userId to the
     * SDK config, and writes them to preferences when persist is true.
     */
    private void applyConfig(String userId, boolean cacheValid, int sourceType, boolean loginState, boolean persist, Boolean fromServer) {

        this.userId = userId;
        this.cacheValid = cacheValid;
        this.sourceType = sourceType;

        // Must run before this.loginState is overwritten, because it compares with the old value.
        // For example, old false and new true with privacy not ready leads to fetchConfigAsync and
        // pendingRefresh false. With privacy ready, pendingRefresh becomes true so that the next
        // call with loginState true fetches.
        if (loginState && (!this.loginState || pendingRefresh)) {
            if (!SdkBootstrap.isPrivacyReady()) {
                AdConfigManager2.getInstance().fetchConfigAsync();
                pendingRefresh = false;
            } else {
                pendingRefresh = true;
            }
        }

        this.loginState = loginState;

        // A null fromServer also clears any stored userFlag in memory, so isCacheValid falls back
        // to cacheValid.
        this.userFlag = fromServer;

        if (!TextUtils.isEmpty(userId) && SdkBootstrap.getConfig() != null) {
            SdkBootstrap.getConfig().setUserId(userId);
        }

        if (persist) {
            // An empty userId is not written, so an earlier stored id survives. A null fromServer
            // likewise leaves the stored flag untouched.
            if (!TextUtils.isEmpty(userId)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheValid);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loginState);

            if (fromServer != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), fromServer);
            }
        }
    }

    /**
     * Serialises info with fastjson on TaskExecutor3, keeping preference I/O off the caller's
     * thread. loadInfoFromDisk reads the value back.
     */
    private void saveInfoAsync(final WebLaunchConfig info) {
        TaskExecutor3.post(new Runnable() {
            @Override
            public void run() {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
            }
        });
    }

    /**
     * Skips work when today's load has already happened. During 00:00 to 00:10 it defers the
     * refresh to this device's minute. At any other time it refreshes at once.
     */
    public void scheduleDailyRefresh() {
        if (initialized && isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        if (hour == 0) {
            int minute = calendar.get(Calendar.MINUTE);
            // The window includes minute 10, while refreshMinute is at most 9, so at 00:10 the
            // delay is always 0.
            if (minute <= 10) {

                // One delayed refresh at a time. resetScheduled clears the flag when the delayed
                // refresh runs.
                if (scheduledRefresh) {
                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Each device refreshes at its own minute within the first ten after midnight.
                if (refreshMinute == 0) {

                    String deviceId = DeviceInfoUtils.getUniqueId(SdkBootstrap.getAppContext());
                    // hashCode % 10 lies between -9 and 9, so abs gives 0 to 9. If the result is 0
                    // the value is recomputed on each call, with the same result.
                    refreshMinute = Math.abs(deviceId.hashCode() % 10);
                }

                int second = calendar.get(Calendar.SECOND);

                // Seconds are not subtracted. At 00:03:40 with refreshMinute 7 the delay is 4 ×
                // 60000 = 240000 ms, so the refresh fires at 00:07:40. At 00:08 the delay is 0.
                long delayMs = refreshMinute < minute ? 0 : (refreshMinute - minute) * 60L * 1000L;
                if (delayMs < 0) {
                    delayMs = 0;
                }

                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs);
                mainHandler.postDelayed(() -> resetScheduled(), delayMs);

                scheduledRefresh = true;

                return;
            }
        }

        refreshIfNeeded();
    }

    /**
     * Runs on the main looper after the delay. It re-opens scheduling and then performs the
     * deferred refresh.
     */
    private void resetScheduled() {
        scheduledRefresh = false;
        refreshIfNeeded();
    }

    /**
     * Visible opens the configReady gate and replays a parked fetch if started. Hidden sets
     * networkDisabled permanently and fails every waiting caller with status -2.
     */
    public void setAppVisible(boolean visible) {
        if (visible) {

            configReady = true;
            if (pendingLoad) {
                if (started) {
                    fetchRemoteInfo();
                }
            }

            refreshIfNeeded();
        } else {
            networkDisabled = true;

            // The queued getInfoAsync callbacks receive an AdPositionConfig2, while requestInfo's
            // pending callback needs a WebLaunchConfig, hence the two objects.
            AdPositionConfig2 cachedInfo = new AdPositionConfig2();
            cachedInfo.statusCode = -2;
            notifyCallbacks(cachedInfo);

            WebLaunchConfig pendingInfo = new WebLaunchConfig();
            pendingInfo.statusCode = -2;

            if (pendingCallback != null) {
                pendingCallback.onInfo(pendingInfo);
                pendingCallback = null;
            }
        }
    }

    /**
     * Does nothing without an application context. The ReportingClient is created on first use and
     * reused. Both outcomes are reported before the optional callback runs, with an empty message
     * on success.
     */
    public void fetchUserInfo(String userId, final StatusCallback callback) {

        Application app = SdkBootstrap.getAppContext();
        if (app == null) return;

        if (dataLoader == null) {
            dataLoader = new ReportingClient(app);
        }

        dataLoader.sendReport(userId, new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                AdReporter.reportStatus(userId, true);
                if (callback != null) callback.onStatusChanged(true, "");
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdReporter.reportStatus(userId, false);
                if (callback != null) callback.onStatusChanged(false, error.getMessage());
            }
        });
    }

    /**
     * After a successful load today, answers at once with the in-memory info. Offline, it answers
     * with the disk copy or status -1. When networkDisabled is set, it answers -2. Otherwise it
     * waits for the refresh started through onNetworkChanged.
     */
    public void requestInfo(int type, InfoCallback callback) {

        if (initialized) {

            callback.onInfo(info);
            return;
        }

        if (!DeviceInfoUtils.isNetworkConnected(SdkBootstrap.getAppContext().getApplicationContext())) {
            WebLaunchConfig cached = loadInfoFromDisk();
            if (cached == null) {
                cached = new WebLaunchConfig();
                cached.statusCode = -1;
            }
            callback.onInfo(cached);
            return;
        }
        if (networkDisabled) {
            WebLaunchConfig noNetwork = new WebLaunchConfig();
            noNetwork.statusCode = -2;
            callback.onInfo(noNetwork);
            return;
        }

        final InfoCallback previous = pendingCallback;
        // Chains callers instead of replacing them. If A is pending and B arrives, the stored
        // callback calls A and then B with the same result.
        pendingCallback = previous == null ? callback : result -> { previous.onInfo(result); callback.onInfo(result); };
        onNetworkChanged(type);
    }

    /**
     * Moves handleNetworkState onto TaskExecutor3, so flag changes and the requests it starts
     * happen off the caller's thread.
     */
    public void onNetworkChanged(final int networkType) {
        TaskExecutor3.execute(() -> handleNetworkState(networkType));
    }

    /**
     * Sets the same-day marker that refreshIfNeeded, requestInfo and scheduleDailyRefresh rely on.
     */
    public void markStart() {

        initialized = true;
        lastCheckTime = System.currentTimeMillis();
    }

    /**
     * A stored or received server flag overrides the cacheValid value whenever it is non-null.
     */
    public boolean isCacheValid() {
        if (userFlag != null) {
            return userFlag;
        }

        return cacheValid;
    }

    /**
     * Preferences are read only once per instance. The SDK config still receives a non-empty
     * userId on every call.
     */
    public void loadCache() {

        if (!cacheLoaded) {
            String cachedUserId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Defaults to true when nothing is stored, so a fresh install counts as valid until a
            // config says otherwise.
            boolean cached = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

            userId = cachedUserId;
            cacheValid = cached;

            sourceType = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

            loginState = prefs.getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // userFlag is set only when the key exists, so it stays null on installs that never
            // stored it.
            if (prefs.hasKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                userFlag = prefs.getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            cacheLoaded = true;
        }

        if (!TextUtils.isEmpty(userId) && SdkBootstrap.getConfig() != null) {
            SdkBootstrap.getConfig().setUserId(userId);
        }

    }

    public WebLaunchConfig getInfo() {
        return info;
    }

    /**
     * Its initialiser runs before the constructor body, so the constructor's loadCache call sees
     * false.
     */
    private boolean cacheLoaded = false;

    /**
     * Sends the event type through a new UploadReporter, and does nothing without an application
     * context.
     */
    public void reportEvent(int eventType) {
        Application app = SdkBootstrap.getAppContext();
        if (app == null) return;

        new UploadReporter(app).uploadStatus(eventType);
    }

    /**
     * When info has a non-empty hostList, an ad type not in it is reported and dropped. For
     * example, adType 3 is looked up as the string "3". A null or empty list lets every type
     * through.
     */
    public void showAdInternal(int adType, String param) {
        Application app = SdkBootstrap.getAppContext();
        if (app == null) return;

        if (info != null && info.hostList != null && !info.hostList.isEmpty()) {
            if (!info.hostList.contains(String.valueOf(adType))) {
                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdReporter.reportAdAction(adType, param, true, false);
                return;
            }
        }

        new UploadReporter(app).uploadResult(adType, param);
    }

    /**
     * Defaults to false until markLoadedFlag has run once on either success path.
     */
    public boolean hasLoadedFlag() {
        return prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    private void markLoadedFlag() {
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Runs at most one refresh per calendar day as judged by isSameDay. On a new day it clears
     * initialized so that requestInfo stops answering from memory.
     */
    public void refreshIfNeeded() {
        Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (refreshing) return;
        if (initialized) {
            if (isSameDay(System.currentTimeMillis(), lastCheckTime)) return;

            initialized = false;
        }

        // All three gates must be open. Otherwise nothing is sent and refreshing stays false, so a
        // later gate change can retry.
        if (configReady && permissionGranted && started) {
            refreshing = true;
            new EventReporter7(SdkBootstrap.getAppContext().getApplicationContext())
                    .reportDeviceInfo(new RequestCallbacks.SuccessListener<JSONObject>() {
                        // A non-empty config string forces enabled on. If the SDK config has a
                        // loader, the loader decides fromServer and onInfoLoaded runs on
                        // TaskExecutor3. Without a loader, onInfoLoaded runs directly with null.
                        private void onConfigResult(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                info.enabled = true;
                            }
                            if (SdkBootstrap.getConfig().getLoader() != null) {
                                SdkBootstrap.getConfig().getLoader().load(info, new LoadCallback3.ValueCallback2() {
                                    @Override
                                    public void onValue(final boolean fromServer) {
                                        info.enabledOverride = fromServer;
                                        TaskExecutor3.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                onInfoLoaded(info, fromServer);
                                            }
                                        });
                                    }
                                });
                            } else {
                                onInfoLoaded(info, null);
                            }
                            // Runs right after the load is started, so with a loader it may be
                            // reported before onInfoLoaded finishes.
                            AdReporter.reportAdDetail(info, result);
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                            // Replaces the shared info before any callback sees it. onConfigResult
                            // then mutates this same object.
                            info = ConfigParser.parseDetails(response);
                            info.statusCode = 200;
                            trackConfigResult(StringDecoder.decode(new byte[]{}, new byte[]{}), info.positionKey,
                                    info.enabled, info.priority, info.strict);
                            ConfigLoader.getInstance().requestConfig(SdkBootstrap.getAppContext().getApplicationContext(),
                                    new ResultCallback5<String>() {
                                        @Override
                                        public void onResult(String result) {
                                            onConfigResult(result);
                                        }
                                    });
                        }
                    }, new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                            logAction(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                            // Cleared first so that the one retry is not blocked by the guard.
                            // After that retry, pendingCallback receives status 500 and is
                            // cleared.
                            refreshing = false;
                            if (errorCount == 0) {
                                errorCount++;
                                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                refreshIfNeeded();
                            } else if (pendingCallback != null) {
                                WebLaunchConfig failed = new WebLaunchConfig();
                                failed.statusCode = 500;
                                pendingCallback.onInfo(failed);
                                pendingCallback = null;
                            }
                        }
                    });
        }
    }

    /**
     * Success path for loadAdConfig. As in onInfoFromCache, values are persisted only when the
     * result is not enabled. It then updates the ad settings, answers the queue, and re-opens
     * loadingInfo.
     */
    private void applyResult(AdPositionConfig2 result, Boolean fromServer) {
        boolean valid = result.enabled;
        applyConfig(result.positionKey, valid, result.priority, result.strict, !valid, fromServer);
        AdSettingsStore.update(result.description);
        notifyCallbacks(result);
        loadingInfo = false;
    }

    /**
     * Package-level static bridges that let other classes in this package reach the private result
     * and tracking methods.
     */
    static void applyResult(AdConfigManager manager, WebLaunchConfig result, Boolean fromServer) {
        manager.onInfoFromCache(result, fromServer);
    }

    static void dispatchResult(AdConfigManager manager, AdPositionConfig2 result, boolean fromServer) {
        manager.applyResult(result, fromServer);
    }

    static void logEventStatic(AdConfigManager manager, String event, String userId, boolean cacheValid, int sourceType, boolean loginState) {
        manager.trackConfigResult(event, userId, cacheValid, sourceType, loginState);
    }

    /**
     * Lets the SDK loader decide fromServer when one is configured, applying on TaskExecutor3.
     * Otherwise it applies at once with a null fromServer.
     */
    private void deliverResult(final AdPositionConfig2 result) {
        if (SdkBootstrap.getConfig().getLoader() != null) {
            SdkBootstrap.getConfig().getLoader().load(result, new LoadCallback3.ValueCallback2() {
                @Override
                public void onValue(final boolean fromServer) {
                    TaskExecutor3.execute(new Runnable() {
                        @Override
                        public void run() {
                            applyResult(result, fromServer);
                        }
                    });
                }
            });
        } else {
            applyResult(result, null);
        }
    }

    /**
     * Policy-agreed request path. loadingInfo keeps it to one request in flight, and its result
     * reaches the queue through deliverResult and applyResult.
     */
    private void loadAdConfig() {

        if (loadingInfo) return;

        loadingInfo = true;

        UploadReporter reporter = new UploadReporter(SdkBootstrap.getAppContext().getApplicationContext());

        reporter.uploadDeviceInfo(new RequestCallbacks.SuccessListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

                AdPositionConfig2 config = ConfigParser.parseSettings(response);

                config.statusCode = 200;

                trackConfigResult(StringDecoder.decode(new byte[]{}, new byte[]{}), config.positionKey, config.enabled, config.priority, config.strict);

                // When the check passes, the extra config request is skipped and enabled keeps the
                // parsed value.
                if (TimeChecker.Verifier.checkCode()) {
                    deliverResult(config);
                    return;
                }

                ConfigLoader.getInstance().requestConfig(SdkBootstrap.getAppContext().getApplicationContext(),
                        new ResultCallback5<String>() {
                            @Override
                            public void onResult(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    config.enabled = true;
                                }
                                deliverResult(config);
                            }
                        });

            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                logAction(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                // Resets loadingInfo before retrying, because the guard above would otherwise drop
                // the retry. The second failure sends status 500 to the queue.
                if (retryCount == 0) {
                    retryCount++;
                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadingInfo = false;
                    loadAdConfig();
                    return;
                }

                AdPositionConfig2 info = new AdPositionConfig2();
                info.statusCode = 500;
                notifyCallbacks(info);

                loadingInfo = false;
            }
        });
    }

    /**
     * Null callbacks are ignored, so notifyCallbacks never calls a null entry.
     */
    private void addCallback(ResultCallback4 callback) {
        if (callback == null) return;

        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    /**
     * Formats both timestamps with the same pattern and treats them as the same day when the
     * strings match. A new formatter is created per call.
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String day1 = sdf.format(time1);
        String day2 = sdf.format(time2);
        return day1.equals(day2);
    }

    /**
     * Clears pendingLoad, so any parked request counts as answered, even by an error result.
     */
    private void notifyCallbacks(AdPositionConfig2 info) {

        pendingLoad = false;

        // A successful answer that is not enabled withdraws the policy agreement while the policy
        // still needs to be shown, which moves later getInfoAsync calls onto the unagreed path.
        if (PrivacyPolicyManager.getInstance().shouldShowPolicy()) {
            if (info.statusCode == 200) {
                if (!info.isEnabled()) {
                    PrivacyPolicyManager.getInstance().setAgreed(false, true);
                }
            }
        }

        // Each queued callback is answered once and the queue is emptied, so every getInfoAsync
        // caller receives a single result.
        if (callbacks != null) {
            for (ResultCallback4 cb : callbacks) {
                cb.onResult(info);
            }
            callbacks.clear();
        }
    }

    // 穿山甲竞价的开关；配置中没有这几项，均为关闭
    public boolean useExtendedBidRequest() {
        return false;
    }

    public boolean skipsAdmPriceReplace() {
        return false;
    }

    public boolean isPrimeRitEnabled() {
        return false;
    }
}
