/*
 * Acts as the main business service that the host app looks up through ARouter. It supplies the
 * main and static web fragments, runs the permission check, toggles full screen and answers
 * channel and product questions from `AppConfig`, `ChannelReader` and `PrefsManager`.
 * `createMainFragment` sets `shouldRestoreStatusBar`, and `exitFullScreen` later reads it, so the
 * status bar only comes back after a main fragment has been built for a URL containing the marker.
 * `getPrivacyCallback` creates one `PrivacyCallback` lazily and hands the same instance out on
 * later calls. Most other lifecycle hooks are empty or return fixed values.
 */
package com.syvetor.idiom.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.ResultCallback
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.idiom.permission.IdiomCheckPermissionActivity
import com.syvetor.idiom.web.IdiomWebInterface
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import java.util.Date
import unnamed.AdCallback
import unnamed.AppConfig
import unnamed.AppContextHolder
import unnamed.BusinessConfig
import unnamed.ChannelReader
import unnamed.DateUtils4
import unnamed.ImmersiveWindowUtil
import unnamed.NavParams
import unnamed.PermissionRequest
import unnamed.PrefsManager
import unnamed.SettingsEventHandler
import unnamed.StartupEntry
import unnamed.StartupEntryFactory
import unnamed.StringDecoder
import unnamed.EventBus

/**
 * ARouter registers the class under this path, so callers get the service through a route lookup
 * instead of constructing it.
 */
@Route(path = "/main_business/service/main")
class IdiomMainBusinessService : SensorMainBusinessService() {

    /**
     * Holds the cached `PrivacyCallback`; `getPrivacyCallback` fills it on first need and returns
     * it afterwards.
     */
    private var resultCallback: ResultCallback<Boolean>? = null

    /**
     * Builds the main page, either through the default main business or as a routed web fragment
     * passed back through `callback`.
     */
    override fun createMainFragment(info: Activity?, params: NavParams?, callback: IMainBusinessService.FragmentCallback?) {
        val productId = AppConfig.productId
        // When the product id equals either decoded id, the default main business opens its page
        // instead, using an empty `NavParams` if `params` is null; `callback` is not called on
        // this branch.
        if (productId == StringDecoder.decode(byteArrayOf(), byteArrayOf()) || productId == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            ComponentManager.getInstance().getDefaultMainBusiness().openMainPage(null, params ?: NavParams())
        } else {
            // Stores today's date, formatted by `DateUtils4`, before the fragment is built.
            PrefsManager.getInstance().saveOpenDate(DateUtils4.formatDate(Date()))
            val helper = PrefsManager.getInstance()
            // The switch picks the primary URL or the backup URL; a null `params` gives null here,
            // which the next line turns into an empty string. For example, with the switch off and
            // `backupUrl` null, `url` ends up empty.
            var url = if (helper.isSwitchEnabled) params?.url else params?.backupUrl
            url = url ?: ""
            // The flag becomes false when the URL contains the decoded marker, and
            // `exitFullScreen` then shows the status bar again.
            shouldRestoreStatusBar = !url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // Routes to a fragment with the URL, a true flag and the canonical name of
            // `IdiomWebInterface`; `navigation()` returns an untyped result.
            val fragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), IdiomWebInterface::class.java.canonicalName)
                    .navigation()
            // Only a `LayoutBaseFragment` is forwarded; a null or other result is dropped and
            // `callback` is not told.
            if (fragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(fragment)
            }
        }
    }

    override fun isMainTabEnabled(): Boolean {
        return true
    }

    override fun onActivityResume(activity: Activity?) {

    }

    /**
     * Starts true, so `exitFullScreen` leaves the status bar hidden until `createMainFragment` has
     * handled a URL containing the marker.
     */
    private var shouldRestoreStatusBar = true

    override fun runWithActivity(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun getBusinessName(): String {
        return ""
    }

    override fun onBusinessActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onActivityCreate(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun getBusinessConfig(): BusinessConfig? {
        return null
    }

    override fun hasCustomSplash(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun getDebugModel(): DebugModel? {
        return null
    }

    override fun onActivityStart(activity: Activity?) {
    }

    override fun onAppBackground() {
    }

    override fun showMainTab(): Boolean {
        return true
    }

    override fun onAppForeground() {
    }

    override fun onRefresh(force: Boolean) {
    }

    override fun onAppTerminate() {
    }

    override fun onAppStart() {
    }

    // 处理业务方的收集权限逻辑
    override fun checkPermission(runnable: PermissionRequest) {
        // When permission is needed, `onPermissionNeeded` is called first and the request then
        // runs with a callback that reports back to `runnable`.
        if (IdiomCheckPermissionActivity.needRequestPermission(AppContextHolder.getContext())) {
            // 处理权限申请
            runnable.onPermissionNeeded()
            IdiomCheckPermissionActivity.requestPermission(object : IdiomCheckPermissionActivity.PermissionCallback {
                override fun onPermissionGranted() {
                    // isGranted:授权成功
                    runnable.onPermissionGranted()
                }

                override fun onPermissionRejected() {
                    runnable.onPermissionGranted()
                }
            })
        } else {
            // Without a needed permission, `onPermissionGranted` runs at once, on the calling
            // thread.
            runnable.onPermissionGranted()
        }
    }

    override fun shouldInterceptBack(): Boolean? {
        return null
    }

    /**
     * Leaves the startup entry to `StartupEntryFactory`, which may return null.
     */
    override fun createStartupEntry(): StartupEntry? {
        return StartupEntryFactory.create()
    }

    override fun showExitDialog(activity: Activity?, runnable: Runnable?, runnable1: Runnable?) {
    }

    override fun setAdCallback(unlockCallback: AdCallback?) {
    }

    override fun onConfigReceived(data: JSONObject?) {
    }

    override fun createStaticFragment(info: NavParams?): LayoutBaseFragment? {
        // Asks the default main business for the static URL of the current product id.
        val staticUrlReal = ComponentManager.getInstance().getDefaultMainBusiness().getStaticUrl(AppConfig.productId)
        val fragment =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), staticUrlReal)
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        .navigation()
        // A route result that is not a `LayoutBaseFragment`, including null, makes this method
        // return null.
        if (fragment is LayoutBaseFragment) {
            return fragment
        }
        return null
    }

    override fun isSpecialChannel(): Boolean? {
        // The channel is read again on every call and compared with ten decoded values in turn.
        val channel = ChannelReader.getChannel(AppContextHolder.getContext())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        // With no match, the method returns null rather than false.
        return null
    }

    override fun hasCustomSetting(): Boolean {
        return false
    }

    override fun hasCustomGuide(): Boolean {
        return false
    }

    override fun onActivityPause(info: Activity?) {
    }

    override fun isLockEnabled(): Boolean? {
        return null
    }

    override fun shouldIntercept(key: String?): Boolean {
        return false
    }

    override fun hasCustomExit(): Boolean {
        return false
    }

    /**
     * Posts a `SettingsEventHandler` on `EventBus` for every result, whatever the Boolean is, null
     * included.
     */
    class PrivacyCallback : ResultCallback<Boolean>() {
        override fun onResult(data: Boolean?) {
            // 统一发送设置的事件
            EventBus.getInstance().post(SettingsEventHandler())
        }
    }

    override fun onUserInfoReceived(data: JSONObject?) {
    }

    override fun onSensorProperties(data: JSONObject?) {
        // Hands sensor properties to the base class handler unchanged.
        super.handleSensorProperties(data)
    }

    override fun getPrivacyCallback(): ResultCallback<Boolean>? {
        // While the feature flag is set, no privacy callback is offered.
        if (PrefsManager.getInstance().isFeatureEnabled()) {
            return null
        }
        // Creates the callback once, so repeated calls return the same instance.
        if (resultCallback == null) {
            resultCallback = PrivacyCallback()
        }
        return resultCallback
    }

    override fun init(context: Context?) {

    }

    override fun onNewIntent(activity: Activity, intent: Intent?) {
    }

    override fun enterFullScreen(activity: Activity) {
        // Applies the immersive window first, then hides the status bar.
        ImmersiveWindowUtil.applyImmersive(activity)
        BarUtils.setStatusBarVisibility(activity,false)
    }

    override fun exitFullScreen(activity: Activity) {
        // Shows the status bar again only when the last main URL contained the marker; otherwise
        // the bar stays hidden.
        if (!shouldRestoreStatusBar) {
            BarUtils.setStatusBarVisibility(activity,true)
        }
    }

    override fun isProductChannelMatched(): Boolean {

        // Without the stored flag, no product or channel check is made and the result is false.
        if (!PrefsManager.getInstance().isSpFlagSet()) {
            return false
        }

        val productId = AppConfig.productId
        // Any product id containing this decoded substring matches, whatever the channel.
        if (productId.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            return true
        }
        // 产品号决定要比对的渠道号
        return when (productId) {
            // The product id selects which channel values count as a match. For this first group
            // of ids, the channel must equal either of two decoded values, and each comparison
            // reads the channel again.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader.getChannel(AppContextHolder.getContext())
                        || StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader.getChannel(AppContextHolder.getContext())
            // These three product ids match a single decoded channel.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader.getChannel(AppContextHolder.getContext())
            // This one product id has its own channel value; any product id not listed falls
            // through to false.
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelReader.getChannel(AppContextHolder.getContext())
            else -> false
        }
    }

}
