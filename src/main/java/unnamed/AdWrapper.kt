/*
 * Wraps an AdController behind the AdComponent interface for one ad unit: it builds the
 * controller's layout from the params, gates loading on closed positions and frequency limits, and
 * relays loader callbacks to the params listener. load and loadIfReady queue work on ActionGate
 * keyed by the ad unit id. The queued step either posts an onError to the main thread or calls
 * into the controller, and AdListenerBridge releases that key once a load succeeds or fails. Show
 * paths and the reward-video callbacks also toggle ActionGate's loading flag, depending on the
 * source type read from getAdInfo.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdWrapper(params: AdComponentParams) : AdComponent(params) {

    /**
     * Built once at construction. The ContentHolder is keyed by the constructor's ad unit id, and
     * the bridge receives this wrapper so its callbacks can reach the reward-video flag and the
     * wrapper's info.
     */
    private val controller: AdController = AdController(
        params.context,
        ContentHolder(params.adUnitId),
        LayoutState().apply {
            // A null container or view provider leaves that part of the layout unset, so with no
            // viewProvider the controller gets no view-building callback at all.
            params.container?.let { setContainer(it) }
            params.viewProvider?.let { vp ->
                setCallback { inflater, parent, group, viewBinder ->
                    buildAdViewFromListener(vp, inflater, parent, group, viewBinder)
                }
            }
            // Any Throwable from setVisible is swallowed so it cannot abort building the wrapper;
            // the layout then keeps the visibility it already had.
            try {
                setVisible(params.isVisible)
            } catch (ignored: Throwable) {}
        },
        AdListenerBridge(params, this)
    )

    companion object {

        // Posted to the main thread by loadAdIfReady when the position is closed; with no listener
        // nothing is reported.
        private fun reportLoadFailure(wrapper: AdWrapper) {
            wrapper.params.listener?.onError(XorShift.stringFromHex(byteArrayOf(), byteArrayOf()))
        }

        // Checks run in order: a closed position wins over a frequency limit, and only when
        // neither applies does the controller start. Both failure branches report onError through
        // the main thread rather than on the calling thread.
        private fun loadAdIfReady(wrapper: AdWrapper) {
            XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
            val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
            if (ComponentManager.getInstance().getAdPositionProvider().isAdPositionClosed(wrapper.params.adUnitId)) {
                XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
                val closedAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
                val holder: Runnable = Runnable { reportLoadFailure(wrapper) }
                MainThreadRunner.runOnMainThread(holder, false)
            } else {
                // asks isLimited: a placement rule that holds (canShow) limits it; without rules
                // (nothing calls updateRules) no position is limited
                val limited = AdFrequencyController.getInstance().canShow(wrapper.params.adUnitId)
                if (limited) {
                    XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
                    val limitedAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
                    val holder: Runnable = Runnable { reportShowError(wrapper) }
                    MainThreadRunner.runOnMainThread(holder, false)
                } else {
                    wrapper.controller.start()
                }
            }
        }

        // reportShowFailure, reportRetryFailure and reportShowError differ only in who posts them:
        // startLoad's limited branch, startLoad's closed branch and loadAdIfReady's limited
        // branch.
        private fun reportShowFailure(wrapper: AdWrapper) {
            wrapper.params.listener?.onError(XorShift.stringFromHex(byteArrayOf(), byteArrayOf()))
        }

        private fun reportRetryFailure(wrapper: AdWrapper) {
            wrapper.params.listener?.onError(XorShift.stringFromHex(byteArrayOf(), byteArrayOf()))
        }

        private fun reportShowError(wrapper: AdWrapper) {
            wrapper.params.listener?.onError(XorShift.stringFromHex(byteArrayOf(), byteArrayOf()))
        }

        // Used by loadWithConfig. inflater and viewBinder are ignored, and each time the callback
        // runs it builds a fresh BannerHolder over the given context, group and config.
        private fun buildAdView(
            viewProvider: BannerConfig,
            inflater: Int,
            parent: Context?,
            group: ViewGroup?,
            viewBinder: BaseAdView<*>?,
        ): AdNativeView {
            return BannerHolder(parent, group, viewProvider).view
        }

        // Same body as buildAdView; the constructor's layout uses this one.
        private fun buildAdViewFromListener(
            viewProvider: BannerConfig,
            inflater: Int,
            parent: Context?,
            group: ViewGroup?,
            viewBinder: BaseAdView<*>?,
        ): AdNativeView {
            return BannerHolder(parent, group, viewProvider).view
        }

        // Called from the bridge's onAdShown before the listener hears onAdShowed, so the flag is
        // set first.
        fun onRewardVideoShown(wrapper: AdWrapper) {
            wrapper.notifyRewardVideoShown()
        }

        fun onRewardVideoClosed(wrapper: AdWrapper) {
            wrapper.notifyRewardVideoClosed()
        }

        // Same checks as loadAdIfReady, but the closed branch reports through reportRetryFailure,
        // the limited branch through reportShowFailure, and the clear path calls controller.stop()
        // rather than start().
        private fun startLoad(wrapper: AdWrapper) {
            XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
            val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
            if (ComponentManager.getInstance().getAdPositionProvider().isAdPositionClosed(wrapper.params.adUnitId)) {
                XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
                val closedAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
                val holder: Runnable = Runnable { reportRetryFailure(wrapper) }
                MainThreadRunner.runOnMainThread(holder, false)
            } else {
                val limited = AdFrequencyController.getInstance().canShow(wrapper.params.adUnitId)
                if (limited) {
                    XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
                    val limitedAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
                    val holder: Runnable = Runnable { reportShowFailure(wrapper) }
                    MainThreadRunner.runOnMainThread(holder, false)
                } else {
                    wrapper.controller.stop()
                }
            }
        }
    }

    /**
     * Several loader callbacks reach the listener under a different method name, so each override,
     * not the callback's name, defines what the page hears.
     */
    class AdListenerBridge(
        private val params: AdComponentParams,
        private val wrapper: AdWrapper
    ) : LoadingCallback {

        override fun onAdShown() {
            XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
            val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${params.adUnitId}${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}"
            AdWrapper.onRewardVideoShown(wrapper)
            params.listener?.onAdShowed()
        }

        /**
         * The event itself is not read; only the listener call is made.
         */
        override fun onLoadingComplete(event: EmptyHolder?) {
            params.listener?.onAdShowFailed()
        }

        // the loaders report a reward not granted (with the network's code) as onSizeUpdated: the page hears no reward
        override fun onSizeUpdated(result: CodeLabel?) {}

        override fun onAdRendered() {
            params.listener?.onVideoFinished()
        }

        override fun onAdImpression() {
            params.listener?.onAdExposed()
        }

        // the loaders report a granted reward as onAdExpired (no code): the page hears its reward
        override fun onAdExpired() {
            XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
            val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${params.adUnitId}${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}"
            params.listener?.onRewardFinish(RewardResult())
        }

        override fun onAdReward() {
            params.listener?.onAdPreloaded()
        }

        override fun onAdClicked() {
            params.listener?.onAdClicked()
        }

        /**
         * Clears the reward flag before the listener hears either close overload; the second
         * overload also receives the wrapper's item info.
         */
        override fun onAdClosed() {
            AdWrapper.onRewardVideoClosed(wrapper)
            params.listener?.onAdClosed()
            params.listener?.onAdClosed(wrapper.getItemInfo())
        }

        /**
         * onAdFailed and onAdLoaded are the only callbacks that release the ActionGate tag for
         * this ad unit, the same key load and loadIfReady pass to runAfter. In both, the release
         * comes before the listener call.
         */
        override fun onAdFailed(msg: String?) {
            XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
            val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${params.adUnitId}${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}"

            ActionGate.getInstance().releaseTag(params.adUnitId)
            params.listener?.onError(msg)
        }

        override fun onAdLoaded() {
            XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
            val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${params.adUnitId}${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}"

            ActionGate.getInstance().releaseTag(params.adUnitId)
            params.listener?.onAdLoaded()
        }

        override fun onSkippedVideo() {
            params.listener?.onSkippedVideo()
        }

        /**
         * Ignored like onSizeUpdated; no listener call is made.
         */
        override fun onSizeReady(result: CodeLabel?) {}
    }

    // Clears the global reward-video flag when this ad is a reward video
    private fun notifyRewardVideoClosed() {
        // The type comes from getAdInfo, so it is set only when the controller holds adInfo with a
        // source type. Any other type leaves the flag untouched.
        val type = getAdInfo().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            ActionGate.getInstance().setLoading(false)
        }
    }

    // Sets the global reward-video flag when this ad is a reward video
    private fun notifyRewardVideoShown() {
        val type = getAdInfo().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            ActionGate.getInstance().setLoading(true)
        }
    }

    /**
     * Queues startLoad on ActionGate under this ad unit id; the bridge releases that key on
     * onAdLoaded or onAdFailed.
     */
    override fun load() {
        ActionGate.getInstance().runAfter(params.adUnitId) { AdWrapper.startLoad(this) }
    }

    override fun loadIfReady() {
        ActionGate.getInstance().runAfter(params.adUnitId) { AdWrapper.loadAdIfReady(this) }
    }

    override fun onResume() {
        controller.resume()
    }

    /**
     * Fields are filled in two independent groups: loader stats only when the controller has a
     * loader, and title and type only when it has adInfo. A missing part leaves those fields as a
     * new HistoryItem has them.
     */
    override fun getAdInfo(): HistoryItem {
        val item = HistoryItem()
        controller.adLoader?.let { loader ->
            item.adUnitId = controller.adUnitId
            item.priority = loader.getPriority()
            item.ecpm = loader.getEcpm()
            item.isLoaded = loader.isLoaded()
            item.isExpired = loader.isExpired()
        }
        controller.adInfo?.let { info ->
            item.title = info.adTitle
            info.sourceType?.let { src ->
                item.sourceType = when (src) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
            }
        }
        return item
    }

    override fun show(activity: Activity?) {
        XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
        val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${params.adUnitId}${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}"
        // The reward flag is cleared before the controller shows; onAdShown sets it again if the
        // shown ad is a reward video.
        notifyRewardVideoClosed()
        controller.show(activity)
    }

    override fun destroy() {
        controller.destroy()
    }

    override fun showInActivity(activity: Activity?) {
        XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
        val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${params.adUnitId}${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}"
        notifyRewardVideoClosed()
        // Same clearing step as show, then the controller's own showInActivity.
        controller.showInActivity(activity)
    }

    override fun release() {
        controller.release()
    }

    override fun onPause() {
        controller.pause()
    }

    /**
     * The params argument shadows this.params. The layout is built from the argument, while the ad
     * unit id and the bridge's listener stay those from construction.
     */
    override fun loadWithConfig(activity: Activity?, params: AdComponentParams) {
        XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
        val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${this.params.adUnitId}${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}"
        notifyRewardVideoClosed()
        // Built the same way as the constructor's layout, but from the argument params and with
        // buildAdView as the callback.
        val layoutState = LayoutState().apply {
            params.container?.let { setContainer(it) }
            params.viewProvider?.let { config ->
                setCallback { itemId, parent, group, viewBinder ->
                    buildAdView(config, itemId, parent, group, viewBinder)
                }
            }
            try {
                setVisible(params.isVisible)
            } catch (ignored: Throwable) {}
        }
        controller.loadWithConfig(activity, layoutState)
    }

    /**
     * False when the controller has no loader yet; otherwise the loader decides.
     */
    override fun isReady(): Boolean {
        return controller.adLoader?.isReady() ?: false
    }
}
