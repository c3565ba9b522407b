/*
 * Builds one ComponentManager lazily and, with it, one instance of every provider, so each getter
 * returns the same object for the whole process and state set by one caller is seen by every
 * other. Several getters share an object: getPushService returns the push provider typed as
 * IPushService, three getters return the one UserComponent, and getAppService returns the
 * RefreshProvider. Providers reach one another back through getInstance(): AppStateProvider and
 * DebugProvider go to the main-business service found by ARouter, while StatisticsProvider and
 * UserComponent read the ids held by AppInfoProvider.
 */
package com.syvetor.basis.componentprovider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.idiom.web.IdiomWebInterface
import com.syvetor.web.WebFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.ActivityTracker3
import unnamed.AdComponent
import unnamed.AdComponentListener
import unnamed.AdComponentParams
import unnamed.AdWrapper
import unnamed.DecodeUtils
import unnamed.EventTracker2
import unnamed.AppConfig
import unnamed.AppUtils4
import unnamed.ComponentConfig
import unnamed.CryptoUtil
import unnamed.LaunchParams
import unnamed.NavParams

/**
 * The framework's component registry: hands out the providers through which the app's modules reach each
 * other. Each provider hands on to the classes that do the work.
 */
class ComponentManager private constructor() {

    companion object {
        /** ARouter path of the app's main-business service. */
        const val MAIN_BUSINESS_PATH = "/main_business/service/main"

        /**
         * by lazy defaults to synchronized mode, so the first getInstance() from any thread builds
         * the manager, and every provider below, exactly once.
         */
        private val INSTANCE: ComponentManager by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = INSTANCE
    }

    /** The same instance, for callers that reach it through a holder. */
    object Holder {
        /**
         * Delegates to the companion, so both access paths return one and the same manager.
         */
        @JvmStatic
        fun getInstance(): ComponentManager = ComponentManager.getInstance()
    }

    /**
     * Every provider is created together with the manager and is never replaced, so a kept
     * provider reference stays the same object that its getter returns.
     */
    private val activityProvider = ActivityProvider()
    private val appStateProvider = AppStateProvider()
    private val componentRegistry = ComponentRegistryProvider()
    private val statusComponent = StatusComponent()
    private val sdkProvider = SdkProvider()
    private val statisticsProvider = StatisticsProvider()
    private val refreshProvider = RefreshProvider()
    private val tickerProvider = TickerProvider()
    private val configProvider = ConfigProvider()
    private val protectProvider = ProtectProvider()
    private val pushProvider = PushProvider()
    private val appInfoProvider = AppInfoProvider()
    private val adTypeProvider = AdTypeProvider()
    private val defaultMainBusiness = DefaultMainBusiness()
    private val appProvider = AppProvider()
    private val eventProvider = EventProvider()
    private val taskProvider = TaskProvider()
    private val adPositionProvider = AdPositionProvider()
    private val rewardComponent = RewardComponent()
    private val debugProvider = DebugProvider()
    private val componentProvider = ComponentProvider()
    private val userComponent = UserComponent()
    private val deviceProvider = DeviceProvider()
    private val adProvider = AdProvider()
    private val adConfig = AdComponentConfig()

    fun getActivityProvider(): ActivityProvider = activityProvider
    fun getAppStateProvider(): AppStateProvider = appStateProvider
    fun getComponentRegistry(): ComponentRegistryProvider = componentRegistry
    fun getStatusComponent(): StatusComponent = statusComponent
    fun getSdkProvider(): SdkProvider = sdkProvider
    fun getStatisticsProvider(): StatisticsProvider = statisticsProvider
    fun getRefreshProvider(): RefreshProvider = refreshProvider
    fun getTickerProvider(): TickerProvider = tickerProvider
    fun getConfigProvider(): ConfigProvider = configProvider
    fun getProtectProvider(): ProtectProvider = protectProvider
    fun getPushProvider(): PushProvider = pushProvider
    /**
     * Same object as getPushProvider(), exposed through its interface type.
     */
    fun getPushService(): com.syvetor.basis.componentprovider.push.IPushService = pushProvider
    fun getAppInfoProvider(): AppInfoProvider = appInfoProvider
    fun getProvider(): AdTypeProvider = adTypeProvider
    fun getDefaultMainBusiness(): DefaultMainBusiness = defaultMainBusiness
    fun getAppProvider(): AppProvider = appProvider
    fun getEventProvider(): EventProvider = eventProvider
    fun getTaskProvider(): TaskProvider = taskProvider
    fun getAdPositionProvider(): AdPositionProvider = adPositionProvider
    fun getRewardComponent(): RewardComponent = rewardComponent
    fun getDebugProvider(): DebugProvider = debugProvider
    fun getComponentProvider(): ComponentProvider = componentProvider
    fun getUserComponent(): UserComponent = userComponent
    fun getDeviceProvider(): DeviceProvider = deviceProvider
    /**
     * This getter and the next two hand out the single UserComponent under account and user names.
     */
    fun getAccountService(): UserComponent = userComponent
    fun getAccountProvider(): UserComponent = userComponent
    fun getUserProvider(): UserComponent = userComponent
    /**
     * The RefreshProvider under its app-service name.
     */
    fun getAppService(): RefreshProvider = refreshProvider
    fun getAdProvider(): AdProvider = adProvider
    fun getAdConfig(): AdComponentConfig = adConfig

    /** The app's main-business service, found by its route (null when no module registers one). */
    fun getMainBusinessService(): IMainBusinessService? {
        return try {
            // The route is resolved again on every call. navigation() returns whatever object is
            // registered for the path. The safe cast turns an object of another type into null,
            // and the catch turns a lookup failure into null, so callers only ever handle a
            // nullable result.
            ARouter.getInstance().build(MAIN_BUSINESS_PATH).navigation() as? IMainBusinessService
        } catch (e: Exception) {
            null
        }
    }

    /** Activities: the one the lifecycle monitor leaves out of the activity stack. */
    class ActivityProvider {
        /**
         * Null means no activity is left out of the stack.
         */
        private var ignoredActivityName: String? = null

        fun getIgnoredActivityName(): String? = ignoredActivityName

        fun setIgnoredActivityName(name: String?) {
            ignoredActivityName = name
        }
    }

    /** Foreground/background state, handed on to the main-business service. */
    class AppStateProvider {
        /**
         * False until onAppForeground() first runs.
         */
        private var foreground = false
        private var navigationBlocked = false

        fun isForeground(): Boolean = foreground

        fun isNavigationBlocked(): Boolean = navigationBlocked

        fun setNavigationBlocked(blocked: Boolean) {
            navigationBlocked = blocked
        }

        fun onAppForeground() {
            // The flag is updated before the service is told, so a service that reads
            // isForeground() inside its callback already sees the new state. With no service
            // registered, only the flag changes.
            foreground = true
            getInstance().getMainBusinessService()?.onAppForeground()
        }

        fun onAppBackground() {
            foreground = false
            getInstance().getMainBusinessService()?.onAppBackground()
        }
    }

    /** The components' configuration (ComponentConfig), read by the SDK provider when the ad SDK starts. */
    class ComponentRegistryProvider {
        /**
         * Starts as a default ComponentConfig, so getConfig() never returns null, even before
         * configure() runs. configure() replaces the object instead of merging into it.
         */
        private var config: ComponentConfig = ComponentConfig()

        fun configure(config: ComponentConfig) {
            this.config = config
        }

        fun getConfig(): ComponentConfig = config
    }

    /** Status component: initialised once at start, refreshed on demand. */
    class StatusComponent {
        private var initialized = false
        /**
         * Counts refresh() calls for the life of the process and is never reset.
         */
        private var refreshCount = 0

        fun initialize() {
            initialized = true
        }

        fun isInitialized(): Boolean = initialized

        fun refresh() {
            refreshCount++
        }

        fun getRefreshCount(): Int = refreshCount
    }

    /** The ad SDK: pre-init and init with the launch target. */
    class SdkProvider {
        private var preInitMode = false
        private var testDeviceId: String? = null
        /**
         * Holds whichever of preInit() or init() ran last; null until either one runs.
         */
        private var launchParams: LaunchParams? = null
        private var initialized = false

        fun getSDKVersionCode(): Int = 1

        fun getSDKVersionName(): String = "1.0"

        fun setPreInitMode(application: Application, preInit: Boolean) {
            preInitMode = preInit
        }

        fun isPreInitMode(): Boolean = preInitMode

        fun preInit(application: Application, launchParams: LaunchParams) {
            this.launchParams = launchParams
        }

        /**
         * Unlike preInit(), this also sets the initialized flag. So isInitialized() stays false
         * after a pre-init alone and turns true for good once init() runs.
         */
        fun init(application: Application, launchParams: LaunchParams) {
            this.launchParams = launchParams
            initialized = true
        }

        fun isInitialized(): Boolean = initialized

        fun getLaunchParams(): LaunchParams? = launchParams

        fun setTestDeviceId(deviceId: String?) {
            testDeviceId = deviceId
        }
    }

    /** Statistics: app opens and the user-info upload. */
    class StatisticsProvider {
        /**
         * Counted per process and incremented before the report, so the first openApp() sends
         * count 1 and the second sends 2.
         */
        private var openCount = 0
        private var userInfoUploaded = false

        fun openApp() {
            openCount++
            report("open_app", JSONObject().put("count", openCount))
        }

        fun getOpenCount(): Int = openCount

        fun uploadUserInfo() {
            // Set before reporting and never cleared, so it stays true however often this runs.
            userInfoUploaded = true
            // The ids are read at call time. org.json's put with a null value removes the key
            // instead of storing null, so a user id or channel not yet set is simply absent from
            // the event.
            report("user_info", JSONObject().put("user_id", getInstance().getAppInfoProvider().getUserId())
                    .put("channel", getInstance().getAppInfoProvider().getChannel()))
        }

        /** Hands the event to the SDK's stat pipeline (stored, then sent in a batch). */
        private fun report(event: String, data: JSONObject) {
            EventTracker2.getInstance(AppUtils4.getApplication()).dispatchEvent(event, data)
        }

        fun isUserInfoUploaded(): Boolean = userInfoUploaded
    }

    /** Periodic refresh of the app's state. */
    class RefreshProvider {
        private var application: Application? = null
        private var refreshCount = 0

        fun init(application: Application) {
            this.application = application
        }

        fun refresh() {
            refreshCount++
        }

        fun getRefreshCount(): Int = refreshCount
    }

    /** The app's ticker, started once at launch. */
    class TickerProvider {
        /**
         * Only a flag: calling start() again leaves it true and has no other effect.
         */
        private var started = false

        fun start() {
            started = true
        }

        fun isStarted(): Boolean = started
    }

    /** Remote config: switches read by the prefs and channel helpers; null until the config answers. */
    class ConfigProvider {
        /**
         * Records that a request was asked for; nothing here clears it.
         */
        private var requested = false
        /**
         * Null stands for no answer yet, so callers must tell null apart from false. The setters
         * accept null to return to that state.
         */
        private var switchEnabled: Boolean? = null
        private var specialChannelOpen: Boolean? = null

        fun requestConfig() {
            requested = true
        }

        fun isRequested(): Boolean = requested

        fun getSwitchEnabled(): Boolean? = switchEnabled

        fun setSwitchEnabled(enabled: Boolean?) {
            switchEnabled = enabled
        }

        fun isSpecialChannelOpen(): Boolean? = specialChannelOpen

        fun setSpecialChannelOpen(open: Boolean?) {
            specialChannelOpen = open
        }
    }

    /** App protection, started once the user has agreed. */
    class ProtectProvider {
        /**
         * Non-null means init() has run, and isStarted() reads exactly that.
         */
        private var application: Application? = null

        fun init(application: Application) {
            this.application = application
        }

        fun isStarted(): Boolean = application != null
    }

    /** Push, started once the user has agreed. */
    class PushProvider : com.syvetor.basis.componentprovider.push.IPushService {
        /**
         * As in ProtectProvider, a stored application is what marks push as started.
         */
        private var application: Application? = null

        fun init(application: Application) {
            this.application = application
        }

        fun isStarted(): Boolean = application != null
    }

    /** The app's info: user id and channel; refreshConfig loads the app's config from the server. */
    class AppInfoProvider {
        /**
         * Both stay null until set from outside. StatisticsProvider and UserComponent read them at
         * call time and never cache them.
         */
        private var userId: String? = null
        private var channel: String? = null

        fun refreshConfig() {
            unnamed.ConfigRepository.getInstance().load(null)
        }

        fun getUserId(): String? = userId

        fun setUserId(userId: String?) {
            this.userId = userId
        }

        fun getChannel(): String? = channel

        fun setChannel(channel: String?) {
            this.channel = channel
        }
    }

    /** The ad type the ad SDK config asks for. */
    class AdTypeProvider {
        fun getAdType(): Int = 0
    }

    /** The framework's own main page, used when the product has no business page of its own. */
    class DefaultMainBusiness {
        /**
         * Opens the framework's default main page, the web page at the params' url with the main page's JS
         * interface (the one the main business hands its own page), and hands it to the host activity (the given
         * one, else the top one) when that takes the main page.
         */
        fun openMainPage(activity: Activity?, params: NavParams) {
            // An explicit activity wins; otherwise the tracker's top activity is used. If that is
            // null too, the check below fails and nothing opens.
            val host = activity ?: ActivityTracker3.getInstance().getTopActivity()
            // Only a host that implements FragmentCallback can take the page; for any other host
            // this call does nothing.
            if (host is IMainBusinessService.FragmentCallback) {
                val page = WebFragment()
                page.arguments = Bundle().apply {
                    // The url falls back step by step: params.url, else params.backupUrl, else an
                    // empty string. For example, url null with backupUrl set gives backupUrl.
                    putString(WebFragment.KEY_URL, params.url ?: params.backupUrl ?: "")
                    // The interface is passed by its class name rather than as an instance, since
                    // a Bundle holds only plain values.
                    putString(WebFragment.KEY_JS_INTERFACE, IdiomWebInterface::class.java.canonicalName)
                }
                // The fragment is handed over unattached, and the host decides where to show it.
                host.onFragmentCreated(page)
            }
        }

        fun getStaticUrl(productId: String?): String = ""
    }

    /** The app itself: its product id (AppConfig). */
    class AppProvider {
        fun getProductId(): String = AppConfig.productId

        /** The vendor's advertising id (VAID) from the mdid SDK; "" until it answers. */
        fun getVendorId(): String = getInstance().getDeviceProvider().getMdidInfo().vaid ?: ""

        /** Readies the app's state before a request reads it; the states are read from prefs when asked. */
        fun prepare() {}
    }

    /** Device ids: the mdid SDK's identifiers, and the device id encrypted for the request parameters. */
    class DeviceProvider {
        /**
         * Starts as an empty bean, so getMdidInfo() never returns null. Its ids read null until
         * setMdidInfo() supplies a filled bean.
         */
        private var mdidInfo = MdidInfoBean()

        fun getMdidInfo(): MdidInfoBean = mdidInfo

        fun setMdidInfo(info: MdidInfoBean) {
            mdidInfo = info
        }

        fun encodeDeviceId(deviceId: String?): String {
            // Null and empty ids both return "" at once, without calling the cipher. isNullOrEmpty
            // also smart-casts deviceId to non-null for the line below.
            if (deviceId.isNullOrEmpty()) return ""
            // Kotlin's toByteArray() uses UTF-8. NO_WRAP keeps the Base64 text on one line, so it
            // fits in a request parameter.
            return Base64.encodeToString(CryptoUtil.encrypt(deviceId.toByteArray(), 3), Base64.NO_WRAP)
        }
    }

    /** Framework events go to the statistics SDK. */
    class EventProvider {
        fun onEvent(event: String?, properties: JSONObject?) {
            // Event and properties pass through to SensorsDataAPI unchanged.
            SensorsDataAPI.sharedInstance().track(event, properties)
        }
    }

    /** Runs a task that a page asks for, on the main thread. */
    class TaskProvider {
        /**
         * Bound to the main looper, so tasks posted from any thread run on the UI thread in the
         * order they were posted.
         */
        private val handler = Handler(Looper.getMainLooper())

        fun runTask(context: Context?, task: Runnable) {
            // Always posts, so the task runs on a later pass of the main loop even when called
            // from the main thread.
            handler.post(task)
        }
    }

    /** Ad positions that the config has closed. */
    class AdPositionProvider {
        /**
         * A set, so closing a position twice keeps one entry and reopening it removes that entry.
         */
        private val closedPositions = HashSet<String>()

        /**
         * A null id never counts as closed.
         */
        fun isAdPositionClosed(adUnitId: String?): Boolean = adUnitId != null && closedPositions.contains(adUnitId)

        fun setAdPositionClosed(adUnitId: String, closed: Boolean) {
            if (closed) closedPositions.add(adUnitId) else closedPositions.remove(adUnitId)
        }
    }

    /** Reward requests: counts the timed-out and the finished ones. */
    class RewardComponent {
        private var timeouts = 0
        private var successes = 0

        fun onRequestTimeout() {
            timeouts++
        }

        fun onRequestFinished(requested: Boolean, success: Boolean) {
            // Only requests that were made and also succeeded count. For example, (true, false)
            // and (false, true) leave the count as it was.
            if (requested && success) successes++
        }

        fun getTimeoutCount(): Int = timeouts

        fun getSuccessCount(): Int = successes
    }

    /** The debug panel's section from the main business. */
    class DebugProvider {
        /**
         * Null both when no service is registered and when the service gives no model.
         */
        fun getDebugModel(): DebugModel? = getInstance().getMainBusinessService()?.getDebugModel()
    }

    /** The device's id as the components know it: the Android id. */
    class ComponentProvider {
        fun getId(): String? {
            // Returns null before the application is available instead of failing.
            val app = AppUtils4.getApplication() ?: return null
            return Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }

    /** The signed-in user, as the app info knows it. */
    class UserComponent {
        /**
         * Reads through AppInfoProvider each time, so it follows setUserId() there.
         */
        fun getUserId(): String? = getInstance().getAppInfoProvider().getUserId()

        /** The id reported to the server as the user's gaid (AdConfigManager sends the user id under it). */
        fun getOpenGaid(): String? = getUserId()

        /** The logged-in user, from the account module's user service (null before it is registered). */
        fun getUserInfo(): com.talratra.guang.base.beans.UserInfo? =
            unnamed.ServiceLocator.getService(unnamed.UserService::class.java)?.getUserInfo()
    }

    /**
     * The pages' ad components (AdWrapper over an AdController): made from params, or from a web page's JSON;
     * remembers the last one made for each position so that a page can ask whether its ad is ready.
     */
    class AdProvider {
        /**
         * Keyed by ad unit id, with null allowed. A newer component for the same id replaces the
         * older one, so isAdReady() only ever asks about the newest.
         */
        private val components = HashMap<String?, AdComponent>()

        fun createAd(params: AdComponentParams, listener: AdComponentListener?): AdComponent {
            // The listener goes onto the params before create() wraps them.
            params.setListener(listener)
            return create(params)
        }

        /**
         * Takes no listener but still records the component for isAdReady().
         */
        fun createFeedAd(params: AdComponentParams): AdComponent = create(params)

        fun create(params: AdComponentParams): AdComponent {
            val component = AdWrapper(params)
            components[params.adUnitId] = component
            return component
        }

        /** A web page's ad: the position is the JSON's id, read under the same key as AdLoaderManager reads it. */
        fun createAdFromJson(activity: Activity?, json: JSONObject, listener: AdComponentListener?): AdComponent {
            val params = AdComponentParams()
            params.setActivity(activity)
            params.setAdId(json.optString(DecodeUtils.decode(byteArrayOf(), byteArrayOf())))
            return createAd(params, listener)
        }

        /** Shows a web page's ad over the given activity. */
        fun showAd(activity: Activity?, json: JSONObject, component: AdComponent) {
            component.showInActivity(activity)
        }

        /**
         * An unknown id gives false, as does a component that is not ready.
         */
        fun isAdReady(adUnitId: String?): Boolean = components[adUnitId]?.isReady() ?: false
    }

    /** Settings of the pages' ad components. */
    class AdComponentConfig {
        /**
         * The item-result index on which a web page runs its own pending action instead of reporting an error
         * (AdLoaderManager); the components report no item results of their own yet.
         */
        fun getFallbackErrorCode(): Int = -1
    }
}
