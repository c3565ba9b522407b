package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdWrapper(params: AdComponentParams) : AdComponent(params) {

    private val controller: AdController = AdController(
        params.context,
        AdConfig(params.adUnitId),
        LayoutState().apply {
            params.container?.let { setContainer(it) }
            params.viewProvider?.let { vp ->
                setViewBuilderCallback { inflater, parent, group, viewBinder ->
                    buildAdViewFromListener(vp, inflater, parent, group, viewBinder)
                }
            }
            try {
                setVisible(params.isVisible)
            } catch (ignored: Throwable) {}
        },
        AdListenerBridge(params, this)
    )

    companion object {

        private fun reportLoadFailure(wrapper: AdWrapper) {
            wrapper.params.listener?.onError(XorShift.stringFromHex(byteArrayOf(), byteArrayOf()))
        }

        private fun loadAdIfReady(wrapper: AdWrapper) {
            XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
            val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
            if (ComponentManager.getInstance().getAdPositionProvider().isAdPositionClosed(wrapper.params.adUnitId)) {
                XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
                val closedAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
                val holder: Runnable = Runnable { reportLoadFailure(wrapper) }
                MainThreadRunner.post(holder)
            } else {
                val limited = AdFrequencyController.getInstance().isLimited(wrapper.params.adUnitId)
                if (limited) {
                    XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
                    val limitedAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
                    val holder: Runnable = Runnable { reportShowError(wrapper) }
                    MainThreadRunner.post(holder)
                } else {
                    wrapper.controller.loadIfReady()
                }
            }
        }

        private fun reportShowFailure(wrapper: AdWrapper) {
            wrapper.params.listener?.onError(XorShift.stringFromHex(byteArrayOf(), byteArrayOf()))
        }

        private fun reportRetryFailure(wrapper: AdWrapper) {
            wrapper.params.listener?.onError(XorShift.stringFromHex(byteArrayOf(), byteArrayOf()))
        }

        private fun reportShowError(wrapper: AdWrapper) {
            wrapper.params.listener?.onError(XorShift.stringFromHex(byteArrayOf(), byteArrayOf()))
        }

        private fun buildAdView(
            viewProvider: ViewProvider,
            inflater: Int,
            parent: Context?,
            group: ViewGroup?,
            viewBinder: BaseAdView?,
        ): AdNativeView {
            return BannerHolder(parent, group, viewProvider).view
        }

        private fun buildAdViewFromListener(
            viewProvider: ViewProvider,
            inflater: Int,
            parent: Context?,
            group: ViewGroup?,
            viewBinder: BaseAdView?,
        ): AdNativeView {
            return BannerHolder(parent, group, viewProvider).view
        }

        fun onRewardVideoShown(wrapper: AdWrapper) {
            wrapper.notifyRewardVideoShown()
        }

        fun onRewardVideoClosed(wrapper: AdWrapper) {
            wrapper.notifyRewardVideoClosed()
        }

        private fun startLoad(wrapper: AdWrapper) {
            XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
            val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
            if (ComponentManager.getInstance().getAdPositionProvider().isAdPositionClosed(wrapper.params.adUnitId)) {
                XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
                val closedAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
                val holder: Runnable = Runnable { reportRetryFailure(wrapper) }
                MainThreadRunner.post(holder)
            } else {
                val limited = AdFrequencyController.getInstance().isLimited(wrapper.params.adUnitId)
                if (limited) {
                    XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
                    val limitedAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${wrapper.params.adUnitId}"
                    val holder: Runnable = Runnable { reportShowFailure(wrapper) }
                    MainThreadRunner.post(holder)
                } else {
                    wrapper.controller.load()
                }
            }
        }
    }

    class AdListenerBridge(
        private val params: AdComponentParams,
        private val wrapper: AdWrapper
    ) : LoadingCallback {

        override fun onAdShowed() {
            XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
            val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${params.adUnitId}${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}"
            AdWrapper.onRewardVideoShown(wrapper)
            params.listener?.onAdShowed()
        }

        override fun onAdShowFailed(event: EmptyHolder?) {
            params.listener?.onAdShowFailed()
        }

        override fun onRewardFinish(result: CodeLabel?) {
            XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
            val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${params.adUnitId}${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${if (result == null) "" else XorShift.stringFromHex(byteArrayOf(), byteArrayOf()) + result}"
            val listener = params.listener
            if (listener != null) {
                val rewardResult = RewardResult()
                rewardResult.label = result?.label
                rewardResult.code = result?.code!!
                listener.onRewardFinish(rewardResult)
            }
        }

        override fun onVideoFinished() {
            params.listener?.onVideoFinished()
        }

        override fun onAdExposed() {
            params.listener?.onAdExposed()
        }

        override fun onAdShowEnded() {
            AdWrapper.onRewardVideoClosed(wrapper)
        }

        override fun onAdPreloaded() {
            params.listener?.onAdPreloaded()
        }

        override fun onAdClicked() {
            params.listener?.onAdClicked()
        }

        override fun onAdClosed() {
            AdWrapper.onRewardVideoClosed(wrapper)
            params.listener?.onAdClosed()
        }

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

        override fun onRewardFailed(result: CodeLabel?) {}
    }

    // Clears the global reward-video flag when this ad is a reward video
    private fun notifyRewardVideoClosed() {
        val type = getAdInfo().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            ActionGate.getInstance().setRewardVideoShowing(false)
        }
    }

    // Sets the global reward-video flag when this ad is a reward video
    private fun notifyRewardVideoShown() {
        val type = getAdInfo().sourceType
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            ActionGate.getInstance().setRewardVideoShowing(true)
        }
    }

    override fun load() {
        ActionGate.getInstance().runAfter(params.adUnitId) { AdWrapper.startLoad(this) }
    }

    override fun loadIfReady() {
        ActionGate.getInstance().runAfter(params.adUnitId) { AdWrapper.loadAdIfReady(this) }
    }

    override fun onResume() {
        controller.onResume()
    }

    override fun getAdInfo(): HistoryItem {
        val item = HistoryItem()
        controller.adLoader?.let { loader ->
            item.adUnitId = loader.getPositionConfig()?.adUnitId
            item.priority = loader.getPriority()
            item.loaded = loader.isLoaded()
            item.expired = loader.isExpired()
        }
        controller.sourceInfo?.let { info ->
            item.title = info.adTitle
            info.adSourceType?.let { src ->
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
        controller.showInActivity(activity)
    }

    override fun release() {
        controller.release()
    }

    override fun onPause() {
        controller.onPause()
    }

    override fun loadWithConfig(activity: Activity?, params: AdComponentParams) {
        XorShift.stringFromHex(byteArrayOf(), byteArrayOf())
        val loggingAdUnitId = "${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}${this.params.adUnitId}${XorShift.stringFromHex(byteArrayOf(), byteArrayOf())}"
        notifyRewardVideoClosed()
        val layoutState = LayoutState().apply {
            params.container?.let { setContainer(it) }
            params.viewProvider?.let { config ->
                setViewBuilderCallback { itemId, parent, group, viewBinder ->
                    buildAdView(config, itemId, parent, group, viewBinder)
                }
            }
            try {
                setVisible(params.isVisible)
            } catch (ignored: Throwable) {}
        }
        controller.loadWithConfig(activity, layoutState)
    }

    override fun isReady(): Boolean {
        return controller.adLoader?.isAdReady() ?: false
    }
}
