/*
 * Loads a primary ad unit and, when a backup unit ID is given, a backup unit in parallel. It then
 * decides when to tell an outside AdFlowListener that loading finished, failed or timed out. Each
 * unit's provider callback updates shared atomic flags and forwards to one internal
 * AdEventListener, which translates the events for the outside listener. scheduleTimeouts arms an
 * early check for the backup and a hard timeout. showAd picks the loaded unit with the higher
 * eCPM. A shared lock and the finished and timedOut flags make sure the outside listener never
 * gets both a load-done and a timeout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 双广告单元加载器：
 * - 支持主广告与备份广告并行加载。
 * - 两者都加载成功时，取数值较高的一个展示；只有一个成功时展示该广告。
 * - 同时处理超时逻辑：超时时间由远程配置控制，超时回调通知外部。
 */
public class DualAdLoader {

    public final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Internal contract between the two unit callbacks and the forwarding listener built in
     * loadAds. The boolean arguments carry whether the provider reports that unit's ad as ready.
     */
    public interface AdEventListener {
        void onAdPaused(boolean isAdAvailable);
        void onAdClicked();
        void onAdFinished();
        void onAdFailed(String msg);
        void onAdLoaded();
        void onAdClosed();
        void onAdShown(boolean isAdAvailable);
        void onAdHidden(boolean isAdAvailable);
    }

    /**
     * Outside-facing events. onAdLoaded and onAdTimedOut never both fire for one instance.
     * onAdFallback means every configured unit failed, onAdSwitched follows a close, and
     * onAdVisibilityChanged covers shown, hidden and paused.
     */
    public interface AdFlowListener {
        void onAdFinished();
        void onAdLoaded();
        void onAdTimedOut();
        void onAdSwitched();
        void onAdFallback();
        void onAdVisibilityChanged(boolean isVisible);
    }

    private AdComponent secondaryAd;//第二（备份）广告单元
    private AdComponent primaryAd;//第一广告单元
    /**
     * Chosen in showAd and refreshed later by showCurrentAd. It is null until showAd runs, or when
     * neither unit loaded.
     */
    private AdComponent currentAd;//当前正在展示的广告单元
    private AdEventListener internalListener;//内部监听（监听两个广告单元，然后状态变化时转发给externalListener）
    private AdFlowListener externalListener;
    /**
     * Local timeout in seconds, read once by getTimeoutSeconds; -1 means not read yet.
     */
    private int cachedTimeout = -1;

    // 计时器触发时记录的秒数
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    //标记是否已通知外部加载完成（用于防止重复处理）
    private final AtomicBoolean finished = new AtomicBoolean(false);
    //主广告是否已加载
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    //备份广告是否已加载
    private final AtomicBoolean dualAdEnabled = new AtomicBoolean(false);

    /**
     * Holder bound by fastjson through the JSONField names. userGroup is one string that
     * getUserGroups splits into parts.
     */
    public static class UnitConfig {
        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "timeout")
        public int timeout;

        /**
         * Uses String.split, so the delimiter is treated as a regular expression. Returns null
         * rather than an empty array when userGroup is null.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    //主广告是否加载失败
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    //备份广告是否加载失败
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    //超时标志
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    //同步锁，防止多线程竞态
    private final Object lock = new Object();
    //是否配置了备份广告单元
    private final AtomicBoolean hasSecondaryUnit = new AtomicBoolean(false);
    // 主线程 handler，用于处理超时
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());

    // 主线程 handler，用于展示后的延迟回调
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * 释放资源
     */
    public void destroy() {
        // Destroys and clears both units. After this, each isAdAvailable check reports false
        // because the unit field is null.
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }

    /**
     * 加载广告（主 + 可选备份）
     *
     * @param context       上下文
     * @param primaryUnitId 主广告单元 ID
     * @param backupUnitId  备份广告单元 ID（可为空）
     * @param container     广告容器
     */
    public void loadAds(@NonNull Context context,
                        @NonNull String primaryUnitId,
                        @Nullable String backupUnitId,
                        @NonNull ViewGroup container) {

        // 内部监听器：转发广告事件给外部 listener
        internalListener = new AdEventListener() {

            /**
             * 标志位：是否点击了广告
             */
            public boolean clicked = false;

            // Shown, hidden and paused all collapse into one visibility event carrying the ready
            // state of the unit that raised it.
            private void onVisibilityChanged(boolean isAdAvailable) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (externalListener != null) {
                    externalListener.onAdVisibilityChanged(isAdAvailable);
                }
            }

            @Override
            public void onAdFinished() {
                if (externalListener != null) {
                    externalListener.onAdFinished();
                }
            }

            @Override
            public void onAdShown(boolean isAdAvailable) {
                onVisibilityChanged(isAdAvailable);
            }

            @Override
            public void onAdHidden(boolean isAdAvailable) {
                onVisibilityChanged(isAdAvailable);
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A close of either unit is reported outside as a switch.
                if (externalListener != null) {
                    externalListener.onAdSwitched();
                }
            }

            @Override
            public void onAdPaused(boolean isAdAvailable) {
                onVisibilityChanged(isAdAvailable);
            }

            @Override
            public void onAdClicked() {
                // Only records the click; nothing is forwarded outside.
                clicked = true;
            }

            @Override
            public void onAdFailed(String msg) {
                // Both unit callbacks set their own failed flag before calling here, so these
                // checks already see the failure that triggered this call.
                if (hasSecondaryUnit.get()) {
                    // Both units failed: stop the pending timers and report a fallback.
                    if (primaryFailed.get() && secondaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logAdInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                        cancelTimeout();
                        if (externalListener != null) {
                            externalListener.onAdFallback();
                        }
                    } else if (loaded.get() || dualAdEnabled.get()) {
                        // 仅一个失败，但另一个已经成功，尽快通知外部加载完成
                        cancelTimeout();
                        // Routes through onAdLoaded so the timedOut and finished guards still
                        // apply. Example: the backup loaded before the delay check, so it stayed
                        // silent; then the primary fails, and the backup is reported at once.
                        if (externalListener != null) {
                            onAdLoaded();
                        }
                    }
                } else {
                    // Without a backup, the primary failure alone ends the flow.
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logAdInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                        cancelTimeout();
                        if (externalListener != null) {
                            externalListener.onAdFallback();
                        }
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // The lock pairs with onTimeout, and whichever enters first wins. This method
                // returns once timedOut is set, and onTimeout returns once finished is set.
                synchronized (lock) {
                    if (timedOut.get()) {
                        return;
                    }
                    // Clears both the delay check and the hard timeout, since both sit on
                    // timeoutHandler.
                    cancelTimeout();
                    // finished makes the outside onAdLoaded fire at most once, even when a primary
                    // load, a backup load and a partial failure all arrive.
                    if (externalListener != null && !finished.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        externalListener.onAdLoaded();
                        finished.set(true);
                    }
                }
            }
        };

        // A null or empty backup ID leaves the instance in single-unit mode, which changes how
        // onAdFailed decides on fallback.
        if (!TextUtils.isEmpty(backupUnitId)) {
            hasSecondaryUnit.set(true);
        }

        // 加载主广告
        loadPrimary(context, primaryUnitId, container, internalListener);
        // 如果配置了备份单元，则加载备份广告
        if (hasSecondaryUnit.get()) {
            loadSecondary(context, backupUnitId, container, internalListener);
        }
    }

    /**
     * Creates the primary unit through the provider with auto-show on. Its callbacks set loaded or
     * primaryFailed before forwarding to the internal listener.
     */
    private void loadPrimary(Context context,
                             String unitId,
                             ViewGroup container,
                             @NonNull AdEventListener baseListener) {

        AdComponentParams params = new AdComponentParams();
        params.setContext(context);
        params.setPositionId(unitId);
        params.setContainer(container);
        params.setAutoShow(true);
        params.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));

        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(params, new AdComponentListener() {
            private boolean isAdAvailable() {
                // Ready only when the unit exists, has ad info, and the provider reports its unit
                // ID as ready.
                return primaryAd != null && primaryAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdReady(primaryAd.getAdInfo().getAdUnitId());
            }

            @Override
            public void onAdPaused() {
                // Pause, shown, hidden, failure and close of the primary all cancel a pending
                // refresh that showAd scheduled.
                delayHandler.removeCallbacksAndMessages(null);
                baseListener.onAdPaused(isAdAvailable());
            }

            @Override
            public void onAdClicked() {
                baseListener.onAdClicked();
            }

            @Override
            public void onAdFinished() {
                super.onAdFinished();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                baseListener.onAdFinished();
            }

            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logAdInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                delayHandler.removeCallbacksAndMessages(null);
                // The flag is set before forwarding so onAdFailed sees this failure.
                primaryFailed.set(true);
                baseListener.onAdFailed(error);
            }

            @Override
            public void onAdClosed(ItemInfo itemInfo) {
                super.onAdClosed(itemInfo);
                delayHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + itemInfo.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                baseListener.onAdClosed();
            }

            @Override
            public void onAdShown() {
                delayHandler.removeCallbacksAndMessages(null);
                baseListener.onAdShown(isAdAvailable());
            }

            @Override
            public void onAdHidden() {
                delayHandler.removeCallbacksAndMessages(null);
                baseListener.onAdHidden(isAdAvailable());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A primary load is forwarded immediately, unlike the backup's, so a loaded
                // primary ends the wait right away.
                loaded.set(true);
                baseListener.onAdLoaded();
            }
        });

        String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{});
        startAd(primaryAd);
    }

    /**
     * 加载备份广告
     */
    private void loadSecondary(Context context,
                               String unitId,
                               ViewGroup container,
                               AdEventListener baseListener) {

        AdComponentParams params = new AdComponentParams();
        params.setContext(context);
        params.setPositionId(unitId);
        params.setContainer(container);
        params.setAutoShow(true);
        params.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Mirrors the primary setup, but a backup load is held back until the delay check has run.
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(params, new AdComponentListener() {
            private boolean isAdAvailable() {
                return secondaryAd != null && secondaryAd.getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isAdReady(secondaryAd.getAdInfo().getAdUnitId());
            }

            @Override
            /**
             * 广告点击回调
             */
            public void onAdClicked() {
                baseListener.onAdClicked();
            }

            @Override
            public void onAdFinished() {
                super.onAdFinished();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                baseListener.onAdFinished();
            }

            @Override
            /**
             * 广告加载失败回调
             *
             * @param error 错误信息
             */
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logAdInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                // The flag is set before forwarding so onAdFailed can tell when both units have
                // failed.
                secondaryFailed.set(true);
                baseListener.onAdFailed(error);
            }

            @Override
            /**
             * 广告关闭回调
             */
            public void onAdClosed(ItemInfo itemInfo) {
                super.onAdClosed(itemInfo);
                // A backup close also cancels the pending refresh. Its shown, hidden and paused
                // events do not.
                delayHandler.removeCallbacksAndMessages(null);
                baseListener.onAdClosed();
            }

            @Override
            /**
             * 广告暂停回调
             */
            public void onAdPaused() {
                baseListener.onAdPaused(isAdAvailable());
            }

            @Override
            /**
             * 广告展示回调
             */
            public void onAdShown() {
                baseListener.onAdShown(isAdAvailable());
            }


            @Override
            /**
             * 广告隐藏回调
             */
            public void onAdHidden() {
                baseListener.onAdHidden(isAdAvailable());
            }

            @Override
            /**
             * 广告加载成功回调
             */
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                dualAdEnabled.set(true);
                // elapsedSeconds is -1 until the delay check or the timeout records it, and -1000
                // never reaches a positive timeout, so an early backup load stays silent and
                // onDelayElapsed reports it instead. Example: with a 3000 ms delay, after the
                // check elapsedSeconds is 3, and 3000 >= 3000 passes.
                if (elapsedSeconds.get()*1000 >= computeTimeout()) {
                    baseListener.onAdLoaded();
                }
            }
        });

        String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId;
        startAd(secondaryAd);
    }

    /**
     * Prepares, then loads; both units go through this same order.
     */
    private void startAd(AdComponent ad) {
        ad.prepare();
        ad.load();
    }

    /**
     * Takes the smaller of the local timeout and the remote interval. Local 3 s with remote 5000
     * ms gives 3000; local 8 s with remote 5000 ms gives 5000.
     */
    private int computeTimeout() {
        int localTimeoutSec = getTimeoutSeconds();
        int remoteIntervalMs = RemoteConfig.getInstance().getIntervalMs();
        return (localTimeoutSec * 1000 >= remoteIntervalMs) ? remoteIntervalMs : localTimeoutSec * 1000;
    }

    /**
     * Runs from the delayed post in showAd and refreshes whichever unit was chosen. switchValue is
     * only logged here.
     */
    private void showCurrentAd(int switchValue) {
        String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + switchValue + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentAd != null) {
            currentAd.refresh();
        }
    }


    /**
     * 展示当前广告（主广告或备份广告）
     */
    public void showAd(Activity activity) {

        // 设置当前广告（主广告或备份广告）
        currentAd = null;
        // The primary is the default choice whenever it loaded.
        if (loaded.get()) {
            currentAd = primaryAd;
        }
        if (dualAdEnabled.get()) {
            if (currentAd == null) {
                 currentAd = secondaryAd;
                String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeout() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // Both loaded, so compare eCPM. The backup wins only when strictly higher, so ties
                // keep the primary; 1.2 against 1.5 shows the backup.
                double primeValue = currentAd.getAdInfo().getEcpm();
                double secondValue = secondaryAd.getAdInfo().getEcpm();
                String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + primeValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondValue;
                if (secondValue > primeValue) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        
        // If neither unit loaded, nothing is shown and any pending refresh is dropped.
        if (currentAd != null) {
            currentAd.prepareShow();
            currentAd.show(activity);

            // Uses an empty name when the unit has no item info.
            String adName = currentAd.getItemInfo() != null ? currentAd.getItemInfo().getName() : "";
            String logLine2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adName;

            int switchValue = RemoteConfig.getInstance().getSwitchValue();
            // -1 from remote config turns the refresh off. Otherwise the value is in seconds: 30
            // posts a refresh after 30000 ms, replacing any earlier one.
            if (switchValue != -1) {
                // 延迟 switchValue 秒后回调当前广告
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(() -> showCurrentAd(switchValue), switchValue * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } else {
            delayHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 返回当前选中的广告
     */
    public AdComponent getCurrentAd() {
        return currentAd;
    }

    public void setExternalListener(AdFlowListener externalListener) {
        this.externalListener = externalListener;
    }

    /**
     * Hard timeout. It records elapsedSeconds before taking the lock, so a later backup load
     * passes its threshold check, but onAdLoaded still drops it once timedOut is set.
     */
    private void onTimeout(int timeoutMs) {
        elapsedSeconds.set(timeoutMs / 1000);
        String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (finished.get()) {
                return;
            }
            // Setting timedOut here blocks every later onAdLoaded from reaching the outside
            // listener.
            timedOut.set(true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (externalListener != null) {
                externalListener.onAdTimedOut();
            }
        }
    }

    /**
     * Fires just before the delay ends. If the backup already loaded, it is reported now, because
     * its own callback stayed silent.
     */
    private void onDelayElapsed(int delayMs) {
        String logLine = StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        // From here on, a backup that loads later passes its own threshold check and forwards
        // directly.
        elapsedSeconds.set(delayMs / 1000);
        if (dualAdEnabled.get()) {
            internalListener.onAdLoaded();
        }
    }

    /**
     * 取消超时计时：
     * - 清除 handler 的所有待执行消息
     */
    public void cancelTimeout() {
        // Removes every message on timeoutHandler, so the delay check and the hard timeout are
        // cancelled together.
        timeoutHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 安排超时逻辑：
     * - 超时时间从远程配置（RemoteConfig）读取
     * - 超时后若仍未通知外部加载完成，则通知外部 onAdTimedOut
     */
    public void scheduleTimeouts() {
        // Cancels earlier timers so repeated calls do not stack.
        cancelTimeout();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The hard timeout uses the remote interval directly, while the delay check uses the
        // smaller of local and remote.
        int timeoutMs = RemoteConfig.getInstance().getIntervalMs();


        //加载广告后，安排 delayMs 毫秒后检查备份广告是否已加载
        int delayMs = computeTimeout();
        // The delay check is posted 10 ms early so it runs before the hard timeout even when both
        // equal the remote interval. With remote 5000 ms and local 8 s, the check runs at 4990 ms
        // and the timeout at 5000 ms. A zero or negative delay skips the check.
        if (delayMs > 0) {
            timeoutHandler.postDelayed(() -> onDelayElapsed(delayMs), delayMs - 10);
        }
        //加载广告后，安排最迟超时
        timeoutHandler.postDelayed(() -> onTimeout(timeoutMs), timeoutMs);
    }

    public int getTimeoutSeconds() {
        // -1 is the unread marker, so a config value of -1 is read again on every call.
        if (cachedTimeout == -1) {
            cachedTimeout = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return cachedTimeout;
    }
}
