/*
 * Loads an AppConfig from memory, then from MMKV under a key built from the device id, and
 * otherwise from the network. Callers that ask while a request is in flight are queued instead of
 * starting another request. addCallbackAndLoad answers from the cache or queues the callback and
 * starts the request. Network results come back through MainThreadRunner.post to handlers that
 * clear the in-flight flag and drain the queue. The same MMKV store also caches a UserInfo fetched
 * from the network; other methods report a user id to analytics and preferences and hand two login
 * flows to LoginManager2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 应用配置数据仓库，单例
 */
public class ConfigRepository {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ConfigRepository instance;

    private AppConfig cachedConfig;
    private UserInfo cachedAccount;
    /**
     * Callbacks waiting on the current config request; each outcome handler calls them in order
     * and then clears the list.
     */
    private List<LoadCallback<AppConfig>> pendingCallbacks = new ArrayList<>();
    /**
     * True from the moment a config request is started until onConfigLoaded, onConfigError or
     * onConfigFailed resets it.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    private final IPushService pushService;

    private ConfigRepository() {
        ComponentManager componentManager = ComponentManager.Companion.getInstance();
        IPushService service = componentManager.getPushService();
        this.pushService = service;
    }

    public static ConfigRepository getInstance() {
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                if (instance == null) {
                    instance = new ConfigRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the singleton so the next getInstance builds a fresh one with empty caches; references
     * already held keep the old state.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Defers the cache check and request start to MainThreadRunner rather than running them on the
     * caller's stack.
     */
    public void load(final LoadCallback<AppConfig> callback) {
        MainThreadRunner.execute(new Runnable() {
            @Override
            public void run() {
                addCallbackAndLoad(callback);
            }
        }, false);
    }

    /**
     * Reads lazily and caches the result; returns null when neither stored entry parses, and a
     * later call then reads storage again.
     */
    public AppConfig getConfig() {
        if (this.cachedConfig == null) {
            String id = DeviceInfoUtils.getUniqueId(AppContextHolder.getContext());
            MMKV mmkv = MmkvProvider.getInstance().getMmkv(StringCipher.decode(new byte[0], new byte[0]));
            AppConfig parseObject = JSON.parseObject(mmkv.getString(StringCipher.decode(new byte[0], new byte[0]) + Md5Utils.md5(id), null), AppConfig.class);
            this.cachedConfig = parseObject;
            if (parseObject == null) {
                // fall back to the entry keyed by the id's hash code
                this.cachedConfig = JSON.parseObject(mmkv.getString(StringCipher.decode(new byte[0], new byte[0]) + id.hashCode(), null), AppConfig.class);
            }
        }
        return this.cachedConfig;
    }

    /**
     * A cached config is returned at once and no request is made. Otherwise the callback is queued
     * before the compareAndSet, so a caller arriving during a request is served by that request. A
     * null callback is not queued but can still start a request.
     */
    private void addCallbackAndLoad(final LoadCallback<AppConfig> callback) {
        AppConfig appConfig = this.cachedConfig;
        if (appConfig != null) {
            if (callback != null) {
                callback.onSuccess(appConfig);
                return;
            }
            return;
        }
        if (callback != null) {
            this.pendingCallbacks.add(callback);
        }
        if (this.requesting.compareAndSet(false, true)) {
            try {
                AppApiClient.getInstance().requestWithDeviceInfo(jSONObject -> postConfigResponse(jSONObject),
                        volleyError -> postConfigError(volleyError));
            } catch (Exception unused) {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        onConfigFailed();
                    }
                });
            }
        }
    }

    private void postConfigResponse(final JSONObject jSONObject) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                onConfigLoaded(jSONObject);
            }
        });
    }

    /**
     * A body that does not parse into an AppConfig is handled as a failure, so callbacks get
     * onFailure instead of a null config.
     */
    private void onConfigLoaded(JSONObject jSONObject) {
        String optString = jSONObject.optString(StringCipher.decode(new byte[0], new byte[0]));
        AppConfig appConfig = JSON.parseObject(optString, AppConfig.class);
        if (appConfig == null) {
            onConfigFailed();
            return;
        }
        // optString defaults to the empty string here, which makes saveConfig fall back to the
        // device id for the storage key.
        saveConfig(jSONObject.optString(StringCipher.decode(new byte[0], new byte[0]), ""), appConfig);
        // The flag is reset before the callbacks run, so a callback that calls load again starts a
        // new request instead of being stranded in the list.
        this.requesting.set(false);
        Iterator<LoadCallback<AppConfig>> it = this.pendingCallbacks.iterator();
        while (it.hasNext()) {
            LoadCallback<AppConfig> next = it.next();
            if (next != null) {
                next.onSuccess(appConfig);
            }
        }
        this.pendingCallbacks.clear();
    }

    private void onConfigError(VolleyError volleyError) {
        this.requesting.set(false);
        Iterator<LoadCallback<AppConfig>> it = this.pendingCallbacks.iterator();
        while (it.hasNext()) {
            LoadCallback<AppConfig> next = it.next();
            if (next != null) {
                // Passes the VolleyError message straight through, which may be null.
                next.onFailure(volleyError.getMessage());
            }
        }
        this.pendingCallbacks.clear();
    }

    private void postConfigError(final VolleyError volleyError) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                onConfigError(volleyError);
            }
        });
    }

    private void onConfigFailed() {
        this.requesting.set(false);
        Iterator<LoadCallback<AppConfig>> it = this.pendingCallbacks.iterator();
        while (it.hasNext()) {
            LoadCallback<AppConfig> next = it.next();
            if (next != null) {
                next.onFailure(StringCipher.decode(new byte[0], new byte[0]));
            }
        }
        this.pendingCallbacks.clear();
    }

    /**
     * Updates the in-memory config and ConfigCache, then persists the JSON under the prefix plus
     * the MD5 of str, or of the device id when str is empty. getConfig looks up the MD5 of the
     * device id, so it finds this entry when str was empty or equal to that id.
     */
    private void saveConfig(String str, AppConfig appConfig) {
        this.cachedConfig = appConfig;
        ConfigCache.setConfig(appConfig.data);
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(StringCipher.decode(new byte[0], new byte[0]));
        String jSONString = JSON.toJSON(appConfig).toString();
        String key = TextUtils.isEmpty(str) ? DeviceInfoUtils.getUniqueId(AppContextHolder.getContext()) : str;
        mmkv.putString(StringCipher.decode(new byte[0], new byte[0]) + Md5Utils.md5(key), jSONString);
    }

    /**
     * Clears ConfigCache and asks the app service to refresh.
     */
    private void refreshServices() {
        ConfigCache.clear();
        ComponentManager.Companion.getInstance().getAppService().refresh();
    }

    /**
     * If the stored value is empty, it is read again once after 2000 ms and passed on even if
     * still null. Exceptions are printed and never reach the caller.
     */
    public void loadAccountInfo() {
        try {
            String string = PrefsHelper.getCachePrefs(AppUtils4.getApplication()).getString(StringCipher.decode(new byte[0], new byte[0]), null);
            if (TextUtils.isEmpty(string)) {
                MainThreadRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String string2 = PrefsHelper.getCachePrefs(AppUtils4.getApplication()).getString(StringCipher.decode(new byte[0], new byte[0]), null);
                        onUserIdLoaded(string2);
                    }
                }, 2000);
            } else {
                onUserIdLoaded(string);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onUserIdLoaded(String str) {
    }

    /**
     * Lazily parses the account stored under the id's hash code; stays null when nothing is
     * stored.
     */
    public UserInfo getCachedAccount() {
        if (this.cachedAccount == null) {
            String id = DeviceInfoUtils.getUniqueId(AppContextHolder.getContext());
            this.cachedAccount = JSON.parseObject(MmkvProvider.getInstance().getMmkv(StringCipher.decode(new byte[0], new byte[0])).getString(StringCipher.decode(new byte[0], new byte[0]) + id.hashCode(), null), UserInfo.class);
        }
        return this.cachedAccount;
    }

    /**
     * Network errors reach the callback through MainThreadRunner.post, but an exception thrown
     * while starting the request calls onFailure directly on the caller's thread.
     */
    public void fetchAccount(final LoadCallback<UserInfo> callback) {
        try {
            AppApiClient.getInstance().requestSimple(jSONObject -> handleAccountResponse(callback, jSONObject), volleyError -> {
                if (callback != null) {
                    MainThreadRunner.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(volleyError.getMessage());
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(StringCipher.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * The account is saved before the success callback is posted, so getCachedAccount already
     * returns it when the callback runs.
     */
    private void handleAccountResponse(final LoadCallback<UserInfo> callback, final JSONObject jSONObject) {
        UserInfo parseObject = JSON.parseObject(jSONObject.optString(StringCipher.decode(new byte[0], new byte[0])), UserInfo.class);
        if (parseObject == null) {
            if (callback != null) {
                MainThreadRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(StringCipher.decode(new byte[0], new byte[0]));
                    }
                });
                return;
            }
            return;
        }
        saveAccount(parseObject);
        if (callback != null) {
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(parseObject);
                }
            });
        }
    }

    /**
     * Writes under the same prefix-plus-hash-code key that getCachedAccount reads.
     */
    private void saveAccount(UserInfo userAccount) {
        this.cachedAccount = userAccount;
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(StringCipher.decode(new byte[0], new byte[0]));
        String jSONString = JSON.toJSON(this.cachedAccount).toString();
        String id = DeviceInfoUtils.getUniqueId(AppContextHolder.getContext());
        mmkv.putString(StringCipher.decode(new byte[0], new byte[0]) + id.hashCode(), jSONString);
    }

    /**
     * Null returns without storing anything. An empty string skips the analytics event but is
     * still stored. The event is only sent when the id differs from the account service's current
     * user id.
     */
    public void reportUserId(String str) {
        if (str == null) {
            return;
        }
        String currentUserId = ComponentManager.Companion.getInstance().getAccountService().getUserId();
        if (!TextUtils.isEmpty(str) && !str.equals(currentUserId)) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringCipher.decode(new byte[0], new byte[0]), str);
                SensorsDataAPI.sharedInstance().track(StringCipher.decode(new byte[0], new byte[0]), jSONObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PrefsHelper adPrefs = PrefsHelper.getAdPrefs(AppUtils4.getApplication());
        adPrefs.putString(StringCipher.decode(new byte[0], new byte[0]), str);
        adPrefs.commit2();
    }

    /**
     * Wraps the caller's callback and forwards each event unchanged; the callback must be non-null
     * because no event checks it.
     */
    public void authAlipay(Context context, final AlipayAuthCallback callback) {
        LoginManager2.getInstance().startProfile(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean alipayAuthBean) {
                callback.onSuccess(alipayAuthBean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String str) {
                callback.onError(str);
            }
        });
    }

    /**
     * Same forwarding as authAlipay for the other login flow; a null callback fails when the first
     * event arrives.
     */
    public void authWechat(Context context, final AdCallback4 callback) {
        LoginManager2.getInstance().startLogin(context, new AdCallback4() {
            @Override
            public void onLoaded(AdResult result) {
                callback.onLoaded(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String str) {
                callback.onError(str);
            }
        });
    }

}
