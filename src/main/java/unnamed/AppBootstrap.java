/*
 * Wires the app's analytics, ad, push and crash SDKs in stages through one shared instance. init()
 * prepares key-value storage, the analytics pre-init, logging and a foreground monitor. launch()
 * stores the launch target, starts ad and upload setup and pre-initializes components. It then
 * runs the full setupOnce path only if ConfigManager's flag is already set. start() sets that flag
 * and runs setupOnce itself, guarded by the static initialized flag. Because setupOnce writes to
 * launchTarget, launch() must be called before start(), or a NullPointerException results.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap {

    /**
     * Holder for the singleton instance.
     */
    public static class InstanceHolder {
        /**
         * Built when the holder class first initializes, which happens as soon as AppBootstrap's
         * own static field below is initialized.
         */
        private static final AppBootstrap instance = new AppBootstrap();

        private InstanceHolder() {
        }

        public static AppBootstrap getInstance() {
            return instance;
        }
    }

    private final Application application;
    /**
     * Assigned during AppBootstrap class initialization, so both getInstance methods return this
     * same object.
     */
    private static final AppBootstrap instance = InstanceHolder.getInstance();

    /**
     * Static and never reset, so start() does its work at most once per process, whichever
     * instance calls it.
     */
    private static boolean initialized = false;
    /**
     * Null until launch() assigns it. initComponents and trackStartup both write targetActivity
     * into it.
     */
    private LaunchParams launchTarget;

    /**
     * AppBootstrap constructor.
     */
    private AppBootstrap() {
        // Captured once, so AppUtils4 must already hold the Application when AppBootstrap is first
        // loaded.
        this.application = AppUtils4.getApplication();
    }

    public static AppBootstrap getInstance() {
        return instance;
    }

    /**
     * init app.
     */
    public void init() {
        // start KV storage
        MmkvProvider.getInstance().init();

        // umeng pre-init
        preInitUmeng();
        // log
        initLogger();
        // our lifecycle impl
        AppForegroundMonitor.getInstance().registerLifecycleMonitor(application);
    }

    /**
     * Also called at the end of trackStartup, so a full setup always ends with a refresh.
     */
    public void refresh() {
        ComponentManager.Companion.getInstance().getRefreshProvider().refresh();
    }

    /**
     * start app.
     */
    public void start() {
        // Later calls return immediately, without touching the flag or the analytics id.
        if (initialized) {
            return;
        }
        initialized = true;
        // Setting this flag also makes any later launch() run setupOnce directly.
        ConfigManager.getInstance().setFlagTrue();
        this.setupOnce();

        // enable sensors data collection
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // Sets the same analytics id that setupOnce has just set: a prefix, a decoded string and
        // the device IMEI.
        SensorsDataAPI.sharedInstance().identify(AppConstants.configValue33 + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoUtils.getImei(AppUtils4.getApplication()));
    }

    public void launch(LaunchParams launchTarget) {
        this.launchTarget = launchTarget;
        ComponentManager.Companion.getInstance().getStatisticsProvider().openApp();

        AdSdkSetup.setup(application);
        JsonUploader.init(application);
        // The config refresh is posted to the UI thread while clearing the preference store stays
        // on the background thread. Both run concurrently with the rest of launch().
        ThreadUtils2.runAsync(() -> {
            ThreadUtils2.runOnUi(() -> {
                ComponentManager.Companion.getInstance().getAppInfoProvider().refreshConfig();
            });
            PreferenceStore.clearAll();
        });

        // Relies on launchTarget having been assigned at the top of this method.
        this.initComponents();

        // register SDK versions as global properties
        try {
            JSONObject properties = new JSONObject();
            // The SDK version code and name become super properties on every later analytics
            // event. A JSONException skips the registration entirely.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getSdkProvider().getSDKVersionCode());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getSdkProvider().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException ignore) {
        }

        // Lets a launch that follows an earlier start(), or any launch with the flag already set,
        // run the full setup without calling start().
        if (ConfigManager.getInstance().isFlagEnabled()) {
            initialized = true;
            this.setupOnce();
        }
        // Runs on every launch, whether or not the full setup ran.
        this.startTicker();
    }

    /**
     * init xx sdk when app start.
     */
    private void initComponents() {
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        componentManager.getInstance()
                .getSdkProvider()
                .setPreInitMode(application, true);
        // Runs between turning pre-init mode on and the SDK preInit call, so it takes effect
        // before that call.
        new FlagSet().enableAll();
        // Overwritten with the same activity again in trackStartup before the full SDK init.
        launchTarget.targetActivity = MainActivity.class;
        componentManager.getInstance()
                .getSdkProvider()
                .preInit(application, launchTarget);

        // Only debug builds register this device's IMEI as a test device.
        if (DebugConfig.isDebug()) {
            componentManager.getInstance()
                    .getSdkProvider()
                    .setTestDeviceId(DeviceInfoUtils.getImei(application));
        }

        componentManager.getInstance()
                .getRefreshProvider()
                .init(application);
    }

    private void startTicker() {
        ComponentManager.Companion.getInstance().getTickerProvider().start();
    }

    private void initLogger() {
        // Log lines carry no thread info and no method frames, with a method offset of 7 and a tag
        // from StringDecoder.
        ComponentHolder mComponentHolder = ComponentHolder.builder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        AppLog.setPrinter(new LogPrinter(mComponentHolder) {
            @Override
            public boolean canHandle(int priority, @Nullable String tag) {
                // Release builds drop every log message at every priority.
                return DebugConfig.isDebug();
            }
        });
    }

    private void preInitUmeng() {
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        // Reads the analytics app key from manifest meta-data. String.valueOf turns a null channel
        // into the text "null" instead of passing null on.
        String meta = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelReader2.getChannel(application));
        UMConfigure.preInit(application, meta, channel);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Order matters: SDK init and crash reporting come first, then the user-info upload, the
     * app-open event, the config request, the analytics id, the device-info upload and finally
     * protection init.
     */
    private void setupOnce() {
        trackStartup();

        initCrashReporting();

        // Uploads user info only for a non-empty user id that ConfigManager has not yet marked as
        // uploaded.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAppInfoProvider().getUserId()) && !ConfigManager.getInstance().isUserInfoUploaded()) {
            ComponentManager.Companion.getInstance().getStatisticsProvider().uploadUserInfo();
        }

        ComponentManager.Companion.getInstance().getStatisticsProvider().openApp();
        ComponentManager.Companion.getInstance().getConfigProvider().requestConfig();

        String imei = DeviceInfoUtils.getImei(AppUtils4.getApplication());
        SensorsDataAPI.sharedInstance().identify(AppConstants.configValue33 + StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);

        try {
            JSONObject ps = new JSONObject();
            // With an empty or null IMEI only the manufacturer is uploaded. Otherwise the IMEI's
            // last character is lowercased (for example, a trailing 'A' becomes 'a') and sent with
            // its char code and a checksum of the whole IMEI.
            if (!TextUtils.isEmpty(imei)) {
                char ls = Character.toLowerCase(imei.charAt(imei.length() - 1));
                int ps1 = ConfigUtils.charCode(ls);
                int ps2 = ConfigUtils.checksum(imei);
                ps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ls);
                ps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ps1);
                ps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ps2);
            }
            ps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            // Any exception from building or uploading the JSON is swallowed, so the protection
            // init below still runs.
            JsonUploader.uploadJson(ps, true);
        } catch (Exception e) {
        }
        ComponentManager.Companion.getInstance().getProtectProvider().init(application);
        new OverScroller(AppUtils4.getApplication());
    }

    private void trackStartup() {
        String channel = ComponentManager.Companion.getInstance().getAppInfoProvider().getChannel();
        // Falls back to the channel from ChannelReader2 when the app-info provider reports an
        // empty one.
        String finalChannel = TextUtils.isEmpty(channel) ? ChannelReader2.getChannel(AppUtils4.getApplication()) : channel;
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), finalChannel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        // init xx sdk
        ComponentManager.Companion.getInstance()
                .getSdkProvider()
                .setPreInitMode(application, false);

        launchTarget.targetActivity = MainActivity.class;
        // Pre-init mode was just switched off, so this is the full SDK init with the stored launch
        // target.
        ComponentManager.Companion.getInstance()
                .getSdkProvider()
                .init(application, launchTarget);

        ComponentManager.Companion.getInstance().getPushProvider().init(AppUtils4.getApplication());
        refresh();
    }

    private void initCrashReporting() {
        String channel = String.valueOf(ChannelReader2.getChannel(AppUtils4.getApplication()));
        String versionCode = Integer.toString(AppUtils2.getVersionCode(AppUtils4.getApplication(), AppUtils4.getApplication().getPackageName()));
        String versionName = AppUtils2.getVersionName(AppUtils4.getApplication(), AppUtils4.getApplication().getPackageName());
        // Debug builds report the version number held in ConfigManager and release builds report a
        // constant. The same string feeds the crash version, the crash callback and the log
        // report.
        String umengVersion = Integer.toString(DebugConfig.isDebug() ? ConfigManager.getInstance().getConfigInt() : AppConstants.configInt01);

        String meta = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppUtils4.getApplication(),
                meta,
                channel,
                UMConfigure.DEVICE_TYPE_PHONE, AppConstants.configValue52);
        UMCrash.setAppVersion(versionName, umengVersion, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // Each crash report gets a decoded prefix followed by umengVersion.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + umengVersion;
            }
        });
        // Sends the log with the same channel and version values that crash reporting was given.
        LogWriter.getInstance().reportLog(channel, versionName, umengVersion);
    }
}
