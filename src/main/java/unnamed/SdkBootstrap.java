/*
 * Keeps the SDK's shared state in static fields. init stores the application and config, sets
 * logging from the config's verbose flag, and starts the config, network, preset, stat and OAID
 * managers in a fixed order before marking the SDK initialized. Most getters read the stored
 * config and give an empty string, false or 0 while it is null, so they can be called before init.
 * The user id and OAID live in the nested Cache, whose getters never return null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ProcessUtils;

import org.json.JSONObject;

/**
 * Static facade of the ad SDK: the application, the AdConfig3 it was started with, and the
 * device values the SDK shares (user id, OAID, device token).
 */
public class SdkBootstrap {

    /**
     * The instance carries no state of its own; everything is static, so getInstance and the
     * static calls see the same values.
     */
    private static final SdkBootstrap INSTANCE = new SdkBootstrap();

    private static Application application;
    private static AdConfig3 config;
    private static boolean initialized;
    /**
     * False until setPrivacyReady(true) runs; init never sets it.
     */
    private static boolean privacyReady;
    private static String deviceToken;
    private static final Cache cache = new Cache();

    /**
     * Protected, so outside this package only subclasses can call it.
     */
    protected SdkBootstrap() {
    }

    /**
     * Starts the SDK with the config the app builds (AdSdkManager).
     */
    public static synchronized void init(Application app, AdConfig3 adConfig) {
        application = app;
        config = adConfig;
        // Reads the config stored just above, so logging follows its verbose flag.
        Logger5.setEnabled(isDebugEnabled());
        // the server's network ids, read by the config's getters, and the product -> position map
        AdConfigManager2.getInstance().initialize();
        // the networks' registry (their SDKs start once the user's status allows: AdConfigManager)
        AdSourceManager.initialize(adConfig);
        // the preset strategy serves positions until the server's config is there
        DefaultAdManager.getInstance().init(app);
        // the stat pipeline's report rules (EventTracker3.init); without them no event is reported
        EventTracker2.getInstance(app).syncConfig();
        // the device's OAID: AdConfigManager loads the ad config once its answer (or failure) is in
        IdentifierLoader.getInstance(app).fetch(app, null);
        // Set only after the steps above, so isSdkInitialized is already true when the config
        // refresh below runs.
        initialized = true;
        // the global ad config (kept 30 min) and the auto-strategy file (skipped within 2 h of the last one)
        AdConfigManager2.getInstance().refreshConfig();
        AdConfigManager2.getInstance().maybeFetchConfig();
    }

    public static SdkBootstrap getInstance() {
        return INSTANCE;
    }

    public static Application getAppContext() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static AdConfig3 getConfig() {
        return config;
    }

    public static AdConfig3 getParams() {
        return config;
    }

    public static boolean isDebugEnabled() {
        // False before init, while config is still null.
        return config != null && config.isVerbose();
    }

    public static boolean isDebug() {
        return isDebugEnabled();
    }

    public static boolean isDebugMode() {
        return isDebugEnabled();
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isPrivacyReady() {
        return privacyReady;
    }

    public static void setPrivacyReady(boolean ready) {
        privacyReady = ready;
    }

    public static boolean isMainProcess() {
        // Before init, with no application stored, every process counts as the main one.
        return application == null || ProcessUtils.isMainProcess();
    }

    public static String getProcessName() {
        return ProcessUtils.getCurrentProcessName();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /** The product id the SDK was started with. */
    public static String getSystemInfo() {
        return config == null ? "" : config.getProductId();
    }

    /** Prefix of the SDK's own ids and files: the product id. */
    public static String getExtraInfo() {
        return getSystemInfo();
    }

    public static String getAppId() {
        return config == null ? "" : config.getAppId();
    }

    public static String getAppKey() {
        return config == null ? "" : config.getAppKey();
    }

    public static String getChannelName() {
        return config == null ? "" : config.getChannel();
    }

    public static int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public static boolean isTablet() {
        return DeviceUtils.isTablet();
    }

    public static boolean isReleaseBuild() {
        // The plain opposite of the verbose flag, so it is true before init.
        return !isDebugEnabled();
    }

    public static boolean isGrayRelease() {
        return config != null && config.isTestMode();
    }

    public static int getLoginStatus() {
        // Maps the config's login flag to 1 or 0, and gives 0 when there is no config.
        return config != null && config.isLoggedIn() ? 1 : 0;
    }

    public static String getUserAgent() {
        return config == null ? "" : config.getUserAgent();
    }

    /** The device id (Android id) of the given context. */
    public static String getUserAgent(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        // A null context or a missing Android id both give an empty string, never null.
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceToken() {
        // Null until setDeviceToken runs; OpenIdManager passes it on as is.
        return deviceToken;
    }

    public static void setDeviceToken(String token) {
        deviceToken = token;
    }

    public static String getOaid() {
        return cache.getOaid();
    }

    public static Cache getCache() {
        return cache;
    }

    /** Stores the OAID. */
    public static void putCache(String oaid) {
        // The nested Cache's private fields can be set here because a nested class shares access
        // with its outer class.
        cache.oaid = oaid;
    }

    /** Stores the user id. */
    public static void updateCache(String userId) {
        cache.userId = userId;
    }

    /** The device-info object the app handed in its config (AdSdkManager: DeviceIdProvider). */
    public static Signer getDeviceInfo() {
        Signer signer = config == null ? null : config.getSigner();
        // Without a signer in the config, a new DeviceIdProvider is built on every call.
        return signer != null ? signer : new DeviceIdProvider();
    }

    /** Reports an event with its properties through the SDK's event reporter. */
    public static void reportEvent(String eventName, JSONObject properties) {
        // Hands the stored application to EventTracker3, so this relies on init having run.
        EventTracker3.getInstance(application).reportEvent(eventName, properties);
    }

    /** The in-app purchase service, registered with ServiceLocator. */
    public static InnerBuyService getInnerBuy() {
        return ServiceLocator.getService(InnerBuyService.class);
    }

    public static JSONObject getCommonParams() {
        // Before init an empty JSON object comes back instead of the device params.
        return application == null ? new JSONObject() : DeviceInfoUtils.getDeviceParam(application);
    }

    /** Ids the SDK keeps for the running app. */
    public static class Cache {
        /**
         * Null until putCache or updateCache stores a value; the getters turn null into an empty
         * string.
         */
        private String userId;
        private String oaid;

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public String getOaid() {
            return oaid == null ? "" : oaid;
        }
    }
}
