/*
 * Keeps the signed-in user in memory and in an MMKV store, and hands it to callers once it is
 * known. loadUser returns the in-memory user, reuses a recent cached copy, or posts a login
 * through RequestClient; applyUser or onLoginError then settles the queued callbacks and the
 * registered observers. While that login is in flight, success and error listeners wait in two
 * shared lists, and whenUserReady adds observers. Responses are parsed with fastjson into
 * UserInfo, saved on a background task with the device id, and their ctime becomes serverTime.
 * Other entry points log in with a Rule, bind an account, refresh the user, or post
 * single-parameter queries.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Only the three listener lists are concurrent collections; currentUser, the flags and the two
 * times are plain fields with no synchronization or volatile.
 */
public class UserInfoManager {

    /**
     * Issues every network call made here; it is built once in the constructor from the given
     * Context.
     */
    private final RequestClient userApi;
    /**
     * Null until a login, bind or cache load succeeds; loadUser and whenUserReady answer at once
     * when it is set.
     */
    private UserInfo currentUser;
    /**
     * Set when a login fails with no usable cache; loadUser clears it before each new login
     * request, and whenUserReady uses it to report failure at once.
     */
    private boolean loginFailed = false;
    /**
     * Set when loadUser serves a cached user, so that retryPendingRefresh fetches a fresh copy
     * later, once.
     */
    private boolean pendingRefresh = false;
    /**
     * Mirror of the user's weixin flag; bindAccount does nothing while it is true.
     */
    private boolean weixinBound;
    private boolean aliBound;
    /**
     * Listeners waiting on the login started by loadUser; a non-empty list marks that request as
     * still in flight, and both lists are cleared once it settles.
     */
    private final List<RequestCallbacks.SuccessListener<UserInfo>> successCallbacks;
    private final List<RequestCallbacks.ErrorListener> errorCallbacks;
    /**
     * Observers added by whenUserReady; nothing here removes them, so each applyUser or failed
     * login without cache notifies every one again.
     */
    private List<UserInfoObserver> observers;
    /**
     * Loaded from the store at construction; a stored value of zero, or no stored value, leaves it
     * at 0.
     */
    private long serverTime;
    private long localTime;

    /**
     * Name of the MMKV store that holds the cached user, its save time and the two times.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String serverTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String localTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{},
                                                                  new byte[]{});

    /**
     * Only builds state and reads the two persisted times; no request is sent until a load, login
     * or bind method is called.
     */
    public UserInfoManager(Context context) {
        this.userApi = new RequestClient(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV store = MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.serverTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.localTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.observers = new CopyOnWriteArrayList<>();
    }

    /**
     * A zero time is ignored and the previous value kept, so a response without ctime does not
     * wipe the stored time.
     */
    private void setServerTime(long time) {
        long startTime = System.currentTimeMillis();
        if (time == 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Updates memory first, then the store, so the getters see the new value even before the
        // store write finishes.
        serverTime = time;
        MmkvHelper.getKv(storeName).encode(serverTimeKey, serverTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same rule as setServerTime: zero is ignored, and any other value replaces localTime and is
     * persisted. getTimestamp prefers this value over serverTime.
     */
    public void setLocalTime(long time) {
        long startTime = System.currentTimeMillis();
        if (time == 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        localTime = time;
        MmkvHelper.getKv(storeName).encode(localTimeKey, localTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of the login posted by loadUser: the raw JSON becomes a UserInfo and goes
     * through applyUser as fresh data, so it is persisted and its times are applied.
     */
    private void onLoginResponse(JSONObject result) {
        long startTime = System.currentTimeMillis();
        UserInfo user = JSON.parseObject(result.toString(), UserInfo.class);
        applyUser(user, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Settles a load. fromCache is false for a network result and true for a stored copy. A cached
     * user skips the clock sync, setServerTime and persisting, because its values came from the
     * store already.
     */
    private void applyUser(UserInfo user, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        // Assigned even when null, so a response that parses to null leaves no current user and
        // observers receive null.
        this.currentUser = user;
        if (user != null) {


            // A known user makes the app visible to AdConfigManager; onLoginError sets it back to
            // invisible when no user can be found.
            AdConfigManager.getInstance().setAppVisible(true);
            weixinBound = currentUser.isBindWeixinFlag();
            aliBound = currentUser.isBindAliFlag();


            if (!fromCache) {
                // The response's current timestamp feeds ServerClock, while ctime below goes to
                // this class's own serverTime; the two are separate values.
                ServerClock.setServerTime(currentUser.getCurrentTimeStamp());
            }

            if (!fromCache) {
                setServerTime(currentUser.getCtime());
            }

            if (!fromCache) {
                persistUser(currentUser);
            }
            // Runs only when a user exists, before the queued listeners hear of it.
            DeviceIdHelper.getInstance().retryPendingSubmit();
            // Null entries are skipped, though loadUser adds only non-null listeners.
            for (RequestCallbacks.SuccessListener<UserInfo> cb : successCallbacks) {
                if (cb != null) {
                    cb.onResponse(currentUser);
                }
            }
        }

        // Both lists are cleared whether or not a user was applied; the next loadUser call then
        // starts a new request instead of queuing.
        successCallbacks.clear();
        errorCallbacks.clear();
        // Observers are told even when the user is null, and they stay registered afterwards.
        if (observers != null) {
            for (UserInfoObserver observer : observers) {
                observer.onUserReady(currentUser);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the user with the current user agent as its device id, then writes a copy on
     * TaskExecutor3. The id is set on the caller's object, which is usually currentUser, so it
     * changes in memory too. loadCachedUser later compares that id to decide whether the stored
     * copy may be reused.
     */
    private void persistUser(UserInfo user) {
        long startTime = System.currentTimeMillis();
        user.setDeviceId(SdkBootstrap.getUserAgent(SdkBootstrap.getAppContext()));
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();

                MMKV store = MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Serialization happens on the background thread, so any change made to the user
                // before the task runs is part of the saved JSON.
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(user));
                // The save time is taken when the task runs, not when persistUser was called.
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1712037132130L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A failed login first falls back to the stored user; if one is usable, it is applied as a
     * cached load and the queued success listeners receive it instead of an error.
     */
    private void onLoginError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        UserInfo cached = loadCachedUser();
        if (cached != null) {
            applyUser(cached, true);
        } else {
            // From here on, whenUserReady reports failure at once until a later loadUser call
            // clears the flag.
            loginFailed = true;

            AdConfigManager.getInstance().setAppVisible(false);
            for (RequestCallbacks.ErrorListener cb : errorCallbacks) {
                if (cb != null) {
                    cb.onErrorResponse(error);
                }
            }
            if (observers != null) {
                for (UserInfoObserver observer : observers) {
                    // Observers receive only the error's message, which may be null.
                    observer.onFailure(error.getMessage());
                }
            }
        }

        // Cleared on both paths so the next loadUser call starts a fresh request.
        successCallbacks.clear();
        errorCallbacks.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored, when the stored device id differs from the current one,
     * or when reading or parsing throws; a parse that yields null also ends in the catch, through
     * the device id call.
     */
    private UserInfo loadCachedUser() {
        long startTime = System.currentTimeMillis();
        try {
            MMKV store = MmkvHelper.getKv(storeName);
            String json = store.decodeString(userInfoKey);
            if (!TextUtils.isEmpty(json)) {
                UserInfo existed = JSON.parseObject(json, UserInfo.class);

                // A cached user saved on another device is not reused
                if (TextUtils.isEmpty(existed.getDeviceId()) || existed.getDeviceId().equals(SdkBootstrap.getUserAgent(SdkBootstrap.getAppContext()))) {
                    // The stored timestamp is replaced with the local clock, since the saved value
                    // dates from the original response.
                    existed.setCurrentTimeStamp(System.currentTimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037132131L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return existed;
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037132131L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Refresh triggered by retryPendingRefresh. It replaces the user and both flags and syncs
     * ServerClock, but it does not persist, change serverTime, or notify listeners or observers.
     */
    private void onRefreshResponse(JSONObject result) {
        long startTime = System.currentTimeMillis();
        UserInfo refreshed = JSON.parseObject(result.toString(), UserInfo.class);
        if (refreshed != null) {
            currentUser = refreshed;
            this.weixinBound = refreshed.isBindWeixinFlag();
            this.aliBound = currentUser.isBindAliFlag();
            ServerClock.setServerTime(currentUser.getCurrentTimeStamp());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only the in-memory user and flag; nothing is sent or persisted here, so a later load
     * from the server or the cache overrides it.
     */
    public void bindAliAccount(String aliUserId) {
        long startTime = System.currentTimeMillis();
        // Ignored when the id is empty or no user is loaded yet.
        if (TextUtils.isEmpty(aliUserId) || currentUser == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        currentUser.setAliUserId(aliUserId);
        currentUser.setBindAliFlag(true);
        this.aliBound = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs in with the fields of a Rule and reports only to the two given callbacks. The shared
     * queues, loginFailed and the observers are not touched, so waiters from loadUser are not
     * notified by this path.
     */
    public void loginWithRequest(Rule request, RequestCallbacks.SuccessListener<UserInfo> successCallback, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // A null request fails through errorCallback right away, with no network call.
        if (request == null) {
            if (errorCallback != null) {
                errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Rule.Template template = request.getDetail();
        // A missing template sends empty strings. The prefix goes in the second position of
        // postFields and the suffix in the first, matching bindAccount's order of source,
        // verifyKey, nickName, userCode.
        String state = template != null ? template.getPrefix() : "";
        String source = template != null ? template.getSuffix() : "";
        userApi.postFields(source, state, request.getLabel(), request.getCode(),
                response -> {
                    handleLoginResponse(successCallback, response);

                }, error -> {
                    long callbackStart = System.currentTimeMillis();

                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    if (errorCallback != null) {
                        errorCallback.onErrorResponse(error);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037132131L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the current user with the login response, persists it and stores its ctime, then
     * hands it to the caller.
     */
    private void handleLoginResponse(RequestCallbacks.SuccessListener<UserInfo> cb, JSONObject response) {
        long startTime = System.currentTimeMillis();

        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        this.currentUser = JSON.parseObject(response.toString(), UserInfo.class);

        persistUser(currentUser);
        setServerTime(currentUser.getCtime());
        // The weixin flag is only ever raised here, never lowered, and aliBound is left as it was.
        if (currentUser != null && currentUser.isBindWeixinFlag()) {
            this.weixinBound = true;
        }
        if (cb != null) {
            cb.onResponse(currentUser);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the user and passes the parsed copy to cb only; currentUser, the flags and the store
     * are not updated.
     */
    public void refreshUser(RequestCallbacks.SuccessListener<UserInfo> cb, RequestCallbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        userApi.fetchUserInfo(response -> {
            long callbackStart = System.currentTimeMillis();

            if (cb != null) {
                cb.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1712037132131L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();

            // Failures are logged only when there is an errorCallback to receive them.
            if (errorCallback != null) {
                Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorCallback.onErrorResponse(error);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1712037132131L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three outcomes: answer at once from memory, join a request already in flight, or start one.
     * In release builds, a cached user saved within the last thirty minutes replaces the request.
     */
    public void loadUser(RequestCallbacks.SuccessListener<UserInfo> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        if (currentUser != null) {
            if (success != null) {
                success.onResponse(currentUser);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A request is already in flight: only queue the callbacks
        if (!successCallbacks.isEmpty() || !errorCallbacks.isEmpty()) {
            if (success != null) {
                successCallbacks.add(success);
            }
            if (error != null) {
                errorCallbacks.add(error);
            }
            Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (success != null) {
            successCallbacks.add(success);
        }
        if (error != null) {
            errorCallbacks.add(error);
        }

        // Debug builds skip the cache and always go to the network.
        if (!SdkBootstrap.isDebugEnabled()) {
            UserInfo cached = loadCachedUser();
            MMKV store = MmkvHelper.getKv(storeName);
            long lastLoginTime = store.decodeLong(loginTimeKey);
            long now = System.currentTimeMillis();
            // 30 * 60 * 1000 = 1,800,000 ms. A save 10 minutes ago gives 600,000, so the cache is
            // used; with no stored time the difference from 0 is the whole epoch time, so the
            // network is used.
            long THIRTY_MINUTES = 30 * 60 * 1000;
            if (cached != null && (now - lastLoginTime) < THIRTY_MINUTES) {
                Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The cached user is served now, and retryPendingRefresh may replace it with
                // server data later.
                pendingRefresh = true;
                applyUser(cached, true);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Cleared before the request so whenUserReady queues listeners again instead of failing at
        // once.
        loginFailed = false;
        userApi.postRequest(response -> {
            onLoginResponse(response);

        }, error1 -> {
            onLoginError(error1);

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One-shot: the flag is cleared before the request, so a failed refresh is not tried again and
     * its error is dropped.
     */
    public void retryPendingRefresh() {
        long startTime = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            userApi.postRequest(response -> {
                onRefreshResponse(response);

            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long callbackStart = System.currentTimeMillis();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037132130L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing once the weixin flag is set. A bind failure is only logged; no caller is told.
     */
    public void bindAccount(String source, String verifyKey, String nickName, String userCode) {
        long startTime = System.currentTimeMillis();
        if (weixinBound) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        userApi.postFields(source, verifyKey, nickName, userCode,
                response -> {
                    onBindResponse(response);

                }, error -> {
                    long callbackStart = System.currentTimeMillis();

                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037132131L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same handling as handleLoginResponse, without a caller callback: replace, persist, store
     * ctime and possibly raise the weixin flag.
     */
    private void onBindResponse(JSONObject result) {
        long startTime = System.currentTimeMillis();

        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        this.currentUser = JSON.parseObject(result.toString(), UserInfo.class);

        persistUser(currentUser);
        setServerTime(currentUser.getCtime());
        if (currentUser != null && currentUser.isBindWeixinFlag()) {
            this.weixinBound = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a loaded user; without one, error is called at once, so error must not be null
     * here. Otherwise the token is posted as a single-entry map and the raw JSON reaches success.
     */
    public void fetchWithToken(String token, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        if (currentUser == null) {
            error.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);

        userApi.postMap(params, success, error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as fetchWithToken, with the query key as the single posted value.
     */
    public void fetchWithKey(String queryKey, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        if (currentUser == null) {
            error.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), queryKey);

        userApi.postMap(queryParams, success, error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects the last response or bind that set it, not a live check against the server.
     */
    public boolean isWeixinBound() {
        long startTime = System.currentTimeMillis();
        boolean bound = weixinBound;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bound;
    }

    public boolean isAliBound() {
        long startTime = System.currentTimeMillis();
        boolean bound = aliBound;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bound;
    }

    /**
     * May be null before the first load or after a load that parsed to null.
     */
    public UserInfo getCurrentUser() {
        long startTime = System.currentTimeMillis();
        UserInfo user = currentUser;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return user;
    }

    /**
     * Calls back at once when a user is loaded or the last login failed; otherwise the listener is
     * kept and told by the next applyUser or failed login.
     */
    public void whenUserReady(UserInfoObserver listener) {
        long startTime = System.currentTimeMillis();
        if (currentUser != null) {
            listener.onUserReady(currentUser);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loginFailed) {
            listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (observers != null) {
            observers.add(listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers localTime when it is positive and falls back to serverTime; for example, localTime 0
     * and serverTime 5000 give 5000.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        if (localTime > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132131L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return localTime;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverTime;
    }

    /**
     * Last non-zero ctime from a login or bind response, or the value loaded at construction; 0 if
     * none was ever stored.
     */
    public long getServerTime() {
        long startTime = System.currentTimeMillis();
        long time = serverTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }
}
