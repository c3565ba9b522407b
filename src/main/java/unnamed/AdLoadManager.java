/*
 * Drives one ad position from a load request through to display. A public entry method clears the
 * stateFlags bitmask, sets the bits for its kind of load and calls loadAd. loadAd then either
 * reuses a cached loader, adopts a supplied one, replays a high-eCPM or bottom-pool config, or
 * asks AdConfigManager3 for the position config with a ConfigListener as the target.
 * ConfigListener.onSuccess stores report records in the per-key CacheEntry2 map, builds the loader
 * chain through requestAd(String, PositionConfigBean) and posts a delayed unregister on the main
 * handler. Showing runs either through loadAdInternal, showAd2 and the chain, or through
 * loadAndShow and showAd, which pick the best cached loader by eCPM. The composite listener from
 * startLoading ends every load outcome with cancelPendingTasks, and requestAd(String) later folds
 * the winning loader's data into a single session report per key.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import static java.lang.System.currentTimeMillis;

/**
 * Implements AdTaskHolder. The static accessors below take a manager and read or write its private
 * state; ConfigListener, LoaderHelper and the lambdas use them to reach fields of the manager they
 * serve.
 */
public class AdLoadManager implements AdTaskHolder {

    public static long defaultTimeoutMillis = 5 * 1000;

    private static final int RETRY_LIMIT = 16;

    private static final int BATCH_SIZE = 1 << 6;

    /**
     * Value 2 is the bit that isReady tests. prepareFull adds it through this constant, while
     * startLoad, reloadAds, reloadHighPriority and resetState add the same bit as the literal 2.
     */
    private static final int FLAG_2 = 1 << 1;
    
    /**
     * Value 32 is the same bit that isFlag32Set tests. prepareLight adds it through this constant;
     * resetCacheFlags and resetDisplayFlags add it as the literal 32.
     */
    private static final int BATCH_SIZE2 = 32;

    private static final int CACHE_CAPACITY = 512;

    /**
     * Bit 128 is tested by isSecondaryFlagSet. reloadAds sets it as the literal 128, which sends
     * both loadAd and ConfigListener.onSuccess down the loadAdFromSources(config, true) path that
     * looks for a cached loader without marking it.
     */
    private static final int FLAG_BIT_128 = 0x00000080;

    private static final int BUFFER_LENGTH = 2048;

    private static final int FLAG_4 = 0x0000004;

    // 状态标志位
    private static final int FLAG_1 = 1;

    private static final int DEFAULT_FLAG = 0x00000008;

    // 常量定义
    private static final int FLAG_256 = 0x100;

    private static final int FLAG_BIT_1024 = 0x00000400;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Bound to the main looper. It carries the delayed unregisterLoader task posted by
     * ConfigListener.onSuccess. Both that method and cancelPendingTasks remove every pending
     * callback and message with removeCallbacksAndMessages(null).
     */
    private final Handler                              mainHandler;  // 广告配置
    /**
     * Final after construction. It holds either the ContentHolder content or the position that
     * AdConfigManager2 resolves from that content. It keys config lookups, the closed-position
     * check, the AdPositionLoader and the log tag.
     */
    private final String positionId;

    /**
     * Holds the ContentHolder content only when AdConfigManager2 maps it to a position; otherwise
     * it is null. It is passed on as the AdLoadHelper adKey and as the Options key of config
     * requests.
     */
    private final String adSourceId;

    /**
     * Composite listener that startLoading creates inside the constructor, so it is set from
     * construction onward. Every success, failure, show and close for this manager passes through
     * its overrides before reaching the wrapped callbacks.
     */
    private CompositeAdListener listener2;

    // 公共属性
    /** 各层共用的加载进度 */
    public final AdTimer adTimer = new AdTimer();
    /**
     * Cache name for this manager's loaders. ConfigListener.onSuccess and loadAd set it from
     * getSourceId or the position type, and loadAdFromSources sets it to positionKey. isClosed
     * uses its value at first creation; storeInCache, createLoader and the late-load branch of
     * onAdLoaded use its current value.
     */
    public String adTypeName;  // 缓存 Map
    /**
     * Caller-supplied layout state from the constructor or from loadAdInternal. It supplies
     * visibility, label, flag and payload to loads and reports. destroy2 sets it to null, and
     * cloneRequest clears its payload.
     */
    private LayoutState                              adListener;

    /**
     * Bottom-pool config wrapper given to setStrategy together with bit 1024.
     * handleBottomConfigResult reads it once to replay its item as a config response.
     */
    private BottomAdConfigWrapper adStatusListener;  // 广告源ID，未配置时为 null
    /**
     * Guards the bit-1 load so that only one runs at a time. loadAd takes it with
     * compareAndSet(false, true); cancelPendingTasks and unregisterLoader release it with
     * compareAndSet(true, false).
     */
    private final AtomicBoolean isLoading;

    /**
     * Original ContentHolder. requestAd(String, PositionConfigBean) hands it to AdLoadHelper as
     * the callback, and cloneRequest builds the copy from it.
     */
    private ContentHolder adConfig;

    /** 上下文 */
    private Context context;  // 广告监听器
    /**
     * Loader supplied through setLoader together with bit 8. When a cached config exists, loadAd
     * builds a chain straight from it. In ConfigListener.onSuccess, its presence under bit 8 ends
     * handling with a failure for the bean.
     */
    private AdLoader adLoader;
    /**
     * Callback that loadAndShow installs while the position config is missing. ConfigListener
     * forwards onSuccess and onError to it before doing its own work, and this turns a waiting
     * show into a real show or an onSizeReady failure.
     */
    private AdLoadCallback adCacheStore;
    // 广告加载链
    private AdLoaderChain adChain;  // 广告位ID
    /**
     * Log tag built in the constructor from a fixed prefix plus positionId. setAdUnitId replaces
     * it; getLogTag and getAdTag return it.
     */
    private String logTag2;
    /**
     * Position type from the latest config. Its decimal string, returned by getPriorityText,
     * isAvailable and getCount, is the key into the primary, tertiary and quaternary loader
     * caches.
     */
    private int                                        adPositionType;

    /**
     * Set by setHighEcpmItem and returned by getStartTime. Reports use it as the version timestamp
     * for bit-4 failures and for bit-64 successes.
     */
    private long loadTimeout;   // 监听器列表
    /**
     * Becomes true once a load outcome has run cancelPendingTasks, and false when
     * ConfigListener.onSuccess starts preparing a chain. It decides three things: whether
     * unregisterLoader cancels the AdLoaderCache3 registration, whether showAd reuses the active
     * loader, and whether loadAndShow fails at once.
     */
    private boolean chainSize;

    /**
     * Virtual position id from the latest config. getSourceId prefers it over positionId when
     * non-empty, getRequestId returns it, and the bit-1 paths use it as the AdLoaderCache3
     * registration key.
     */
    private String vAdPosId;
    /**
     * Creation time handed to setHighEcpmItem. dispatchResult stores it as the load's start mark,
     * so ConfigListener measures cost and base time from it.
     */
    private long                                      createdTime;

    /**
     * Pre-fetched config for bit-64 loads. dispatchResult feeds it to a ConfigListener as either a
     * success or an error, and getBidLimitEcpm reads its bid limit for the stage record.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;  // 状态标志
    /**
     * This manager's own loader cache. It is created on the first isClosed call, in the category
     * chosen by bits 64 and 1024 at that moment, and is named by adTypeName.
     */
    private AdLoaderCache2 adConfig2;  // 缓存对象，首次使用时创建
    /**
     * Extra callbacks handed to the composite listener in startLoading. addListener appends to
     * this copy-on-write list.
     */
    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();

    /**
     * Backs isDestroyed. destroy2 sets it and no code in this class clears it, so a destroyed
     * manager stays destroyed.
     */
    private final AtomicBoolean destroyed3 = new AtomicBoolean();

    /**
     * Set when startShowTask builds a chain from a loader. The flag is set both on this manager
     * and on the manager that produced that loader. isReady2 returns it.
     */
    private boolean cacheWarm;

    /** 状态标志位 */
    private int stateFlags = 0;

    /**
     * One CacheEntry2 per load key, created on demand by getOrCreateState. Each entry holds the
     * start mark, arrival time, owner config, counters and the closed flag for one load.
     */
    private final Map<String, CacheEntry2>             adCache = new ConcurrentHashMap<>();

    /**
     * Current load key. loadAd sets it from EventReporter3.getSdkVersion, and
     * ConfigListener.onSuccess overwrites it with its own key through applyRequestId. The instance
     * getPositionId returns this value, not positionId.
     */
    private String adSourceKey;

    /**
     * Snapshot given to setListener together with bit 4. onBidComplete reads its score, and
     * requestAd(String) reads its timestamp and labels while bit 4 is set.
     */
    private Snapshot adCache2;  // 标记是否已销毁
    /**
     * Set when showAd hands out a loader, and cleared at each loadAd. While it is set,
     * getActiveLoader falls back to selectBestLoader whenever the chain head is missing or already
     * shown.
     */
    private boolean destroyed2 = false;
    /**
     * Set by the composite listener's onAdClosed. In debug builds, requestAd(String,
     * PositionConfigBean) checks it to warn when it replaces a chain whose unconsumed ad was never
     * closed, and then clears it.
     */
    private boolean                                    hasCache;
    /** 同一缓存键下可替代当前 loader 的候选 loader */
    private AdLoader cachedLoader = null;

    private long lastRequestTime;

    /**
     * Debug log text. appendLog adds lines to it only in debug mode, and getLogText returns it;
     * both create it lazily.
     */
    private StringBuilder logBuilder;

    /**
     * Uptime of the latest loadAd that reached the config branches. requestAd(String,
     * PositionConfigBean) subtracts it from the current uptime to pass the config wait time to
     * AdLoadHelper.
     */
    private long lastAttemptTime;

    /**
     * Volatile so other threads see the latest value. loadAd resets it at the start of each load,
     * and the composite onAdFailed sets it when the failure message equals one fixed text.
     */
    public volatile boolean closed3;  // 广告加载器
    /**
     * Per-position AdPositionLoader created in the constructor. It binds configs, applies
     * strategies, records timing and request state, and receives load, show and failure
     * notifications.
     */
    private final AdPositionLoader cacheRepository;   // 监听器
    /**
     * Position type name from the latest config. loadAd, showAd and the static setPositionId write
     * it.
     */
    private String positionTypeName;
    private boolean pendingLoad;
  
  private static final int FLAG_16 = 16;
  
  private static final int FLAG_32 = 32;
  
  private static final int FLAG_64 = 64;
  
  private static final int FLAG_128 = 128;
  
  private static final int FLAG_1024 = 1024;

    private static final int FLAG_BIT_32 = 0x00000020;

    private static final int FLAG_BIT_64 = 0x00000040;

    private static final int FLAG_BIT_2048 = 0x00000800;
    private AdLoader currentLoader;
    private long firstTimestamp;
    private long lastTimestamp;
    private boolean                                    active;
    private AdLoaderFactory loaderFactory;

    private static final int FLAG_RECREATE = 8;
    private static final int RATE_LIMIT = 16;
    private LayoutState payloadSource;
    private long startTime;
    private final AtomicBoolean destroyed = new AtomicBoolean();

    /**
     * 加载器助手类
     */
    public static final class LoaderHelper {

        /**
         * Manager that every helper call forwards to, either through its AdPositionLoader or
         * through its per-key state entries.
         */
        private final AdLoadManager owner;   // 广告加载管理器

        /**
         * 创建加载器助手
         * @param loader 广告加载管理器
         */
        public LoaderHelper(AdLoadManager loader) {
            owner = loader;
        }

        /**
         * Reports whether the owner has a load key. The instance getPositionId returns
         * adSourceKey, so this stays false until loadAd or a config callback has set one.
         */
        public boolean isPositionValid() {
            long start = System.currentTimeMillis();
            boolean valid = owner.getPositionId() != null;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132013L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return valid;
        }

        /**
         * Forwards to the owner's AdPositionLoader.markHasAds; resume is the matching call to
         * markNoAds.
         */
        public void pause() {
            long start = System.currentTimeMillis();
            AdLoadManager.getCallback(owner).markHasAds();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132013L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void resume() {
            long start = System.currentTimeMillis();
            AdLoadManager.getCallback(owner).markNoAds();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132013L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 将命中结果交给广告位加载器
         * @param hit 命中
         */
        public void setEventListener(HitResolver.Hit hit) {
            long start = System.currentTimeMillis();
            // The owner's AdPositionLoader takes the hit through updateSourceId; apart from
            // timing, this is the method's only effect.
            AdLoadManager.getCallback(owner).updateSourceId(hit);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132013L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 写入收益数据
         * @param ecpm 收益
         * @param ecpmLevel 收益等级
         * @param someTag 状态键
         */
        public void reportRevenue(double ecpm, String ecpmLevel, String someTag) {
            long start = System.currentTimeMillis();
            // Looks up the state entry for someTag and creates it if needed. An owner config
            // exists only after ConfigListener.onSuccess has stored one for that key, which is why
            // the null check is needed.
            AdPositionConfig result = owner.getOrCreateState(someTag).getOwner();
            if (result != null) {
                // The eCPM goes into both weight3 and scale2, and the level goes into query and
                // owner2. These are the same four fields that applyStateConfig fills from a hit.
                result.setWeight3(ecpm);
                result.setScale2(ecpm);
                result.setQuery(ecpmLevel);
                result.setOwner2(ecpmLevel);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132013L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 配置监听器类
     */
    public static class ConfigListener implements AdLoadCallback {

        /**
         * Load key this listener reports under. loadAd, dispatchResult and
         * handleBottomConfigResult pass the value of EventReporter3.getSdkVersion, and onSuccess
         * makes it the manager's adSourceKey.
         */
        private final String key;

        private final AdLoadManager outer;

        /**
         * 创建配置监听器
         * @param key 键
         */
        public ConfigListener(AdLoadManager loader, String key) {
            this.key = key;
            outer = loader;
        }

        /**
         * 通知加载失败
         */
        private void notifyFailure() {
            long start = System.currentTimeMillis();
            // With bit 4 set, the session report for this key is written through the synchronized
            // requestAd(String) before listeners hear of the failure.
            if (outer.isFlag4Set()) {
                byte[] bArr = new byte[]{};
                byte[] bArr2 = new byte[]{};
                Logger5.info(AdLoadManager.getLogTag(outer), StringDecoder.decode(bArr, bArr2));
                outer.requestAd(key);
            }
            // The failure text is built from the source id and the cache name, so it reflects the
            // values that onSuccess set just before.
            if (getListener(outer) != null) {
                getListener(outer).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132014L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 通知加载失败
         * @param errorMessage 错误信息
         */
        private void notifyFailureMessage(final String errorMessage) {
            long start = System.currentTimeMillis();
            // Debug log first; then the listener receives the raw tag from the failed config
            // request as the failure message.
            outer.appendLog(errorMessage);
            if (getListener(outer) != null) {
                getListener(outer).onAdFailed(errorMessage);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132014L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 按广告位名称通知加载失败
         * @param bean 配置
         */
        private void notifyFailureForBean(final PositionConfigBean bean) {
            long start = System.currentTimeMillis();
            outer.appendLog(bean.getAdPosName());
            if (getListener(outer) != null) {
                getListener(outer).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132014L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same as the other constructor, with the two arguments in reverse order.
         */
        public ConfigListener(String key, AdLoadManager outer) {
            this.key = key;
            this.outer = outer;
        }

        /**
         * Called when the config request fails. It reports the failure in a fresh AdPositionConfig
         * tagged with the current flags, sends event type 3 to EventTracker2 and notifies
         * listeners asynchronously. It does nothing when the manager is missing or destroyed.
         */
        @Override
        public void onError(int resultCode, String tag) {
            long startTimeOn = System.currentTimeMillis();
            if (outer == null || outer.isDestroyed()) {
                long endTimeOn = System.currentTimeMillis();
                if (endTimeOn - startTimeOn > 1712037132014L) {
                    System.out.println(endTimeOn -  startTimeOn + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A waiting callback from loadAndShow receives the error first, which turns a pending
            // show into onSizeReady on the listener.
            if (getAdCallback(outer) != null) {
                getAdCallback(outer).onError(resultCode, tag);
            }
            // The start mark that the caller stored on this key's entry before the request is read
            // back. It feeds both the logged cost and the report's base time.
            String adKey = key;
            // 加载开始时间
            long timeout = outer.getOrCreateState(adKey).getTimeout();

            // Code -2 logs a multi-line error banner, and other codes log a single error line;
            // both branches only log.
            if (resultCode == -2) {
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getLogTag(outer) + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + resultCode + " " + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.error(null, getLogTag(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode + " " + tag);
            }

            // 计算加载时长
            long realCost = SystemClock.uptimeMillis() - timeout;
            // The logged cost is uptime minus the start mark. For example, a mark of 40000 and an
            // error at 41200 gives 1200 ms.
            Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getLogTag(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + realCost);

            // The report record holds the manager's hash code as ecpmLimit, the key as moduleId,
            // the log tag as type name and the start mark as base time.
            AdPositionConfig adPositionConfig = new AdPositionConfig();
            adPositionConfig.setEcpmLimit(outer.hashCode());
            adPositionConfig.setModuleId(adKey);
            adPositionConfig.setAdPositionTypeName(getLogTag(outer));
            adPositionConfig.setBaseTime(timeout);

            // Version is the setHighEcpmItem timeout when bit 4 (isLoaded) is set, and the current
            // uptime otherwise.
            if (outer.isLoaded()) {
                adPositionConfig.setVersion(getStartTime(outer));
            } else {
                adPositionConfig.setVersion(SystemClock.uptimeMillis());
            }

            // The alias text comes from the first matching flag, checked in the order 16, 4, 32,
            // 512, 64, 8, with a default text when none match.
            if (outer.isError()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isLoaded()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isFlag32Set()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isFlag512Set()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isSlotBusy()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isTimeout()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The result code, the tag and the flags as a binary string complete the record; for
            // example, bits 512 and 2 give 1000000010.
            adPositionConfig.setIndex(resultCode);
            adPositionConfig.setChannel(tag);
            adPositionConfig.setStgId(outer.getFlagsBinaryString());

            // add payload
            if (getPayloadSource(outer) != null) {
                adPositionConfig.setPayload(getPayloadSource(outer).getPayload());
            }

            // 上报加载失败数据
            EventReporter3.reportFull(adPositionConfig);
            // 上报广告事件
            EventTracker2 instance = EventTracker2.getInstance(getContext(outer));
            String posTypeName = getLogTag(outer);
            int eventType = 3;
            instance.reportAdEvent(eventType, posTypeName, "", "", tag);
            // Listener notification runs as a TaskExecutor3 task after both reports have been
            // sent.
            TaskExecutor3.execute(() -> notifyFailureMessage(tag));


            long endTimeOn = System.currentTimeMillis();
            if (endTimeOn - startTimeOn > 1712037132014L) {
                System.out.println(endTimeOn -  startTimeOn + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Handles a delivered position config. It first updates the manager's ids and cache name.
         * It then tries, in turn, registration and cached loaders (bit 1), the supplied loader
         * (bit 8) and a cache-only load (bit 128). Otherwise it runs a full load: it stores a
         * stage record as the key's owner config, reports an end record, builds the chain with
         * requestAd(key, config) and schedules an unregister after the expire time multiplied by
         * the chain depth.
         */
        @Override
        public void onSuccess(PositionConfigBean adConfig) {
            long beginTime = System.currentTimeMillis();
            if (outer == null || outer.isDestroyed()) {
                long cost = System.currentTimeMillis() - beginTime;
                if (cost > 1712037132014L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A waiting callback from loadAndShow runs before any state here changes, so its show
            // runs against the chain and flags as they were before this config.
            if (getAdCallback(outer) != null) {
                getAdCallback(outer).onSuccess(adConfig);
            }
            // vAdPosId, position type and type name all come from the config. setPositionId writes
            // positionTypeName, not the final positionId.
            setVAdPosId(outer, adConfig.getVAdPosId());
            setAdPositionType(outer, adConfig.getAdPositionType());
            setPositionId(outer, adConfig.getAdPositionTypeName());
            AdLoadManager.getCallback(outer).bindConfig(adConfig, key);
            // Bit-64 and bit-1024 loads name their cache by the position type number. Other loads
            // use getSourceId, which is vAdPosId, or positionId when vAdPosId is empty.
            if (outer.isSlotBusy() || outer.isBannerAd()) {
                outer.adTypeName = String.valueOf(adConfig.getAdPositionType());
            } else {
                outer.adTypeName = outer.getSourceId();
            }
            // Auto or bid strategies ask AdConfigManager2 for a refresh; handling continues either
            // way.
            if (adConfig.isAutoStrategy() || adConfig.isBidStrategy()) {
                AdLogger.info(EventReporter3.TAG, outer.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().requestRefresh();
            }
            // Under bit 1, a successful registration under the request id (vAdPosId) ends handling
            // here. Otherwise a loader found by loadAdFromSources, with marking, is shown through
            // startShowTask, and the method returns.
            if (outer.isPrimaryFlagSet()) {
                if (!TextUtils.isEmpty(getRequestId(outer))) {
                    if (AdLoaderCache3.getInstance().register(getRequestId(outer), outer)) {
                        AdLogger.verbose(getLogTag(outer), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost = System.currentTimeMillis() - beginTime;
                        if (cost > 1712037132014L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AdLogger.verbose(getLogTag(outer), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AdLoader loader = createLoader(outer, adConfig, false);
                if (loader != null) {
                    dispatchLoadedAd(outer, adConfig, loader);
                    long cost = System.currentTimeMillis() - beginTime;
                    if (cost > 1712037132014L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Bit 8 with a supplied loader ends here, and the listener is told the load failed for
            // this bean.
            if (outer.isTimeout() && getAdLoader(outer) != null) {
                notifyFailureForBean(adConfig);
                AdLogger.verbose(getLogTag(outer), getAdTypeName(outer) + " " + getRequestId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - beginTime;
                if (cost > 1712037132014L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Bit 128 only looks for a cached loader and does not mark it. If one is found, the
            // strategy is applied and onAdLoaded fires; if not, a full load follows.
            if (outer.isSecondaryFlagSet()) {
                AdLoader loader = createLoader(outer, adConfig, true);
                if (loader != null) {
                    AdLogger.debugChunked(getLogTag(outer), getAdTypeName(outer) + " " + getRequestId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoadManager.getCallback(outer).applyAutoStrategy(adConfig);
                    if (getListener(outer) != null) {
                        getListener(outer).onAdLoaded();
                    }
                    long cost = System.currentTimeMillis() - beginTime;
                    if (cost > 1712037132014L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // A full load runs from here. The overTime of the position type's config becomes the
            // timeout reported with each record.
            AdLoadManager.getCallback(outer).applyStrategyConfig(adConfig);
            int adPositionType = adConfig.getAdPositionType();
            int timeoutMs = AdConfigManager2.getInstance().getPositionConfig(adPositionType).overTime;
            // The key's entry carries the start mark set before the request; it becomes the end
            // record's base time.
            CacheEntry2 cachedAd = outer.getOrCreateState(key);
            long cachedAdStartTime = cachedAd.getTimeout();
            // An empty configuration that still carries a strategy id is reported and ends the load
            if (adConfig.isEmpty() && !TextUtils.isEmpty(adConfig.getStgId())) {
                // The reported copy is built from the bean with the same alias and version rules
                // as the records below. Failure is then delivered on TaskExecutor.
                AdPositionConfig copy = AdPositionConfig.fromBean(adConfig);
                copy.setEcpmLimit(outer.hashCode());
                EventReporter3.applyLimitConfig(copy, adConfig);
                copy.setModuleId(key);
                copy.setAdPositionTypeName(getAdTypeName(outer));
                copy.setBaseTime(SystemClock.uptimeMillis());
                // Alias order here is 4, 64, 1024, 256, 512, 2048, and then whether the config
                // came from cache. The stage and end records use the same order.
                if (outer.isFlag4Set()) {
                    copy.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (outer.isSlotBusy()) {
                    copy.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (outer.isBannerAd()) {
                    copy.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (outer.isExpired()) {
                    copy.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (outer.isFlag512Set()) {
                    copy.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (outer.hasLoadFlag()) {
                    copy.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    copy.setAlias2(adConfig.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                copy.setConfigFromCache(adConfig.isConfigFromCache());
                // Version uses the setHighEcpmItem timeout for bit-64 loads and the current uptime
                // otherwise.
                if (outer.isSlotBusy()) {
                    copy.setVersion(getStartTime(outer));
                } else {
                    copy.setVersion(SystemClock.uptimeMillis());
                }
                copy.setBatchSize2(0);
                copy.setTimeoutMs(timeoutMs);
                copy.setFlagsBinary(outer.getFlagsBinaryString());
                if (getPayloadSource(outer) != null) {
                    copy.setPayload(getPayloadSource(outer).getPayload());
                }
                EventReporter3.reportFull(copy);
                AdLogger.verbose(getLogTag(outer), getAdTypeName(outer) + " " + getRequestId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                TaskExecutor.execute(() -> notifyFailureForBean(adConfig));
                long cost = System.currentTimeMillis() - beginTime;
                if (cost > 1712037132014L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The access time marks when the config arrived. requestAd(String) later measures the
            // session as report time minus this value; for example, arrival at 20000 and a report
            // at 23500 gives 3500 ms.
            long tmpTime = SystemClock.uptimeMillis();
            cachedAd.setAccessTime(tmpTime);
            // Stage record: it is stored as the entry's owner config by setOwner below and is not
            // reported here. reportRevenue, applyStateConfig, applyLoaderInfo and
            // requestAd(String) read or update it later.
            AdPositionConfig adStageConfig = AdPositionConfig.fromBean(adConfig);
            adStageConfig.setModuleId(key);
            adStageConfig.setAdPositionTypeName(getAdTypeName(outer));
            adStageConfig.setFillAdTargetNum(adConfig.getFillAdTargetNum());
            adStageConfig.setBaseTime(tmpTime);
            if (outer.isFlag4Set()) {
                adStageConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isSlotBusy()) {
                adStageConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isBannerAd()) {
                adStageConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isExpired()) {
                adStageConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isFlag512Set()) {
                adStageConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.hasLoadFlag()) {
                adStageConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                adStageConfig.setAlias2(adConfig.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adStageConfig.setTimeoutMs(timeoutMs);
            adStageConfig.setConfigFromCache(adConfig.isConfigFromCache());
            adStageConfig.setUsePresetCache(adConfig.isUsePresetCache());
            adStageConfig.setKey(adConfig.getUseLocalStgReason());
            adStageConfig.setFlagsBinary(outer.getFlagsBinaryString());
            if (getPayloadSource(outer) != null) {
                adStageConfig.setPayload(getPayloadSource(outer).getPayload());
            }
            // Bid price is the high-eCPM item's limit when an item is set, and -1.0 otherwise.
            adStageConfig.setBidPrice(outer.getBidLimitEcpm() != null ? outer.getBidLimitEcpm() : -1.0);
            EventReporter3.applyLimitConfig(adStageConfig, adConfig);
            cachedAd.setOwner(adStageConfig);
            // End record: reported now, with its base time taken from the start mark instead of
            // the arrival time.
            AdPositionConfig endConfig = AdPositionConfig.fromBean(adConfig);
            EventReporter3.applyLimitConfig(endConfig, adConfig);
            endConfig.setModuleId(key);
            endConfig.setEcpmLimit(outer.hashCode());
            endConfig.setAdPositionTypeName(getAdTypeName(outer));
            endConfig.setBaseTime(cachedAdStartTime);
            if (outer.isFlag4Set()) {
                endConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isSlotBusy()) {
                endConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isBannerAd()) {
                endConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isExpired()) {
                endConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isFlag512Set()) {
                endConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.hasLoadFlag()) {
                endConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                endConfig.setAlias2(adConfig.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            endConfig.setConfigFromCache(adConfig.isConfigFromCache());
            endConfig.setKey(adConfig.getUseLocalStgReason());
            if (outer.isSlotBusy()) {
                endConfig.setVersion(getStartTime(outer));
            } else {
                endConfig.setVersion(SystemClock.uptimeMillis());
            }
            endConfig.setBatchSize2(0);
            endConfig.setTimeoutMs(timeoutMs);
            endConfig.setFlagsBinary(outer.getFlagsBinaryString());
            if (getPayloadSource(outer) != null) {
                endConfig.setPayload(getPayloadSource(outer).getPayload());
            }
            EventReporter3.reportFull(endConfig);
            // Debug-only log lines for the ids of this config; appendLog stores nothing outside
            // debug mode.
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId(outer));
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer));
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getCpAdPosId());
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getVAdPosId());
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getAdPosName());
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getStgId());
            AdLogger.debugChunked(getLogTag(outer), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.debugChunked(getLogTag(outer), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getVAdPosId());
            // Builds a new chain through AdLoadHelper. When the bean has neither an ad config nor
            // a bid strategy, requestAd(key, bean) returns early and the previous chain, if any,
            // remains.
            applyPositionConfig(outer, key, adConfig);
            // No chain at all leaves nothing to prepare, so the code logs and fails on
            // TaskExecutor.
            if (getAdShower(outer) == null) {
                AdLogger.error(getLogTag(outer), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                TaskExecutor.execute(() -> notifyFailure());
                long cost = System.currentTimeMillis() - beginTime;
                if (cost > 1712037132014L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // From here on, adSourceKey, and with it the instance getPositionId, equals this
            // listener's key.
            applyRequestId(outer, key);
            AdLogger.debugChunked(getLogTag(outer), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer));
            // chainSize set to false marks a load in flight, so the delayed unregister below
            // cancels the AdLoaderCache3 registration unless an outcome arrives first.
            setChainSizeTimed(outer, false);
            getAdShower(outer).onPrepare();
            // Depth counts the chain's nodes, starting from the head or from the host of an
            // AdLoadManager3 head. The unregister waits expire time times depth; for example, 3000
            // ms and 3 nodes give 9000 ms. Removing all earlier callbacks first leaves only this
            // timer pending.
            int chainSize = outer.countChain();
            getHandler(outer).removeCallbacksAndMessages(null);
            getHandler(outer).postDelayed(() -> {
                long time1 = System.currentTimeMillis();
                unregisterLoaderTimed(outer);
                long cost = System.currentTimeMillis() - time1;
                if (cost > 1712037132014L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, getAdShower(outer).getExpireTime() * chainSize);
            long cost = System.currentTimeMillis() - beginTime;
            if (cost > 1712037132014L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shortcut with no layout state and no callback.
     */
    public AdLoadManager(Context context, @NonNull ContentHolder adConfig) {
        this(context, adConfig, null, null);
    }

    /**
     * Runs on every load outcome through runDeferredInit. It drops all main-handler callbacks,
     * including the delayed unregister, releases the isLoading guard and sets chainSize so later
     * shows reuse the active loader.
     */
    private void cancelPendingTasks() {
        long a1 = System.currentTimeMillis();

        mainHandler.removeCallbacksAndMessages(null);
        isLoading.compareAndSet(true, false);
        chainSize = true;

        long b1 = System.currentTimeMillis() - a1; if (b1 > 1712037132015L) { System.out.println(b1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Gathers up to three cached candidates and returns the one with the highest eCPM, or null.
     * When finalSkipCache is true, as on the bit-128 paths, the chosen loader is not marked
     * cached.
     */
    private AdLoader loadAdFromSources(PositionConfigBean adConfig, boolean finalSkipCache) {
        long a1 = System.currentTimeMillis();

        // positionKey is vAdPosId or positionId. The two other locals both hold the position type
        // as a string, and this.positionId is used below for the allow check.
        String positionKey = getSourceId();
        String adSourceId = getPriorityText();
        String positionId = isAvailable();
        AdLoader adLoader1 = null;
        AdLoader adLoader2 = null;
        // While the caller's layout is visible, the primary cache is skipped.
        boolean isFullScreen = getConfigProvider() != null && getConfigProvider().isVisible();

        // The primary candidate is polled from the cache keyed by position type, and only when
        // HighEcpmCacheManager allows this position. A miss calls prepareAd for that key.
        if (!isFullScreen && HighEcpmCacheManager.getInstance().checkPositionAllowed(this.positionId, adConfig)) {

            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));

            adLoader1 = AdLoaderCache5.obtainPrimary().pollLoader(adSourceId, false);
            if (adLoader1 != null) {
	            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + 
	            		adLoader1.getLoaderName());
	            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + 
	            		adLoader1.getWeight());
            } else {
                AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                HighEcpmCacheManager.getInstance().prepareAd(adSourceId);
            }
        } else {
            if (isFullScreen) {
                AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
            	AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        // The tertiary candidate is looked up by type, position and vAdPosId. It only counts when
        // hasLoader also reports a hit for positionKey and the type.
        adLoader2 = AdLoaderCache5.obtainTertiary().findLoader(positionId, getPositionKey(), getSlotId());
        boolean isCacheHit =  AdLoaderCache5.obtainTertiary().hasLoader(positionKey, positionId);
        if (adLoader2 != null) {
            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adLoader2.getLoaderName());
            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adLoader2.getWeight());
        } else {
            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        AdLoader adLoader3 = null;
        // A secondary candidate is looked up only when the config enables caching.
        if (adConfig.isEnableCache()) {
            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            adLoader3 = AdLoaderCache5.obtainSecondary().findLoader(positionKey);
            if (adLoader3 != null) {
            	AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.getLoaderName());
            	AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.getWeight());
            } else {
            	AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Ties go to the first argument of pickHigherPriority, so at equal eCPM the primary beats
        // the tertiary and the secondary beats both. For example, primary 3.0, tertiary 3.0 and
        // secondary 2.5 selects the primary. A lone tertiary candidate is kept only when
        // isCacheHit is true.
        AdLoader selectedLoader = pickHigherPriority(adLoader3, pickHigherPriority(adLoader1, adLoader2));

        // 三个来源都没有可用条目时放弃选中结果
        if (adLoader1 == null && adLoader3 == null && !isCacheHit) {
            AdLogger.debugChunked(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            selectedLoader = null;
        }
        if (selectedLoader != null) {
            // 处理未被选中的广告加载器
            if (adLoader1 != null && selectedLoader != adLoader1) {
                // A primary loader that lost records its own weight as ratio and the winner's
                // weight as opacity.
                adLoader1.getPositionConfig().setRatio(adLoader1.getWeight());
                double selectedWeight = selectedLoader.getWeight();
                adLoader1.getPositionConfig().setOpacity(selectedWeight);
            }

            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + selectedLoader.getLoaderName());

            // Only callers passing false mark the winner as cached.
            if (!finalSkipCache) {
                selectedLoader.markCached();
            }

            if (selectedLoader.isFromCache()) {
                adTypeName = adSourceId;
            }
            if (selectedLoader.isShared()) {
                adTypeName = positionId;
            }
            // adTypeName is left as positionKey for any selected loader.
            adTypeName = positionKey;

            long b2 = System.currentTimeMillis() - a1; if (b2 > 1712037132015L) { System.out.println(b2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return selectedLoader;
        }

        long b2 = System.currentTimeMillis() - a1; if (b2 > 1712037132015L) { System.out.println(b2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    /**
     * Clears every flag bit. Each entry method calls this before adding its bits, so bits from an
     * earlier load never mix with the new one; setErrorFlag is the one setter that adds a bit
     * without clearing. Zero flags means no load was started, and showAd and loadAndShow refuse in
     * that case.
     */
    private void resetLoadCount() {
        long a2 = System.currentTimeMillis();

        this.stateFlags = 0;

        long b2 = System.currentTimeMillis() - a2; if (b2 > 1712037132015L) { System.out.println(b2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public static String getLogTag(AdLoadManager adLoadManager) {
        long a = System.currentTimeMillis();

        String b = adLoadManager.logTag2;

        long c = System.currentTimeMillis() - a; if (c > 1712037132016L) { System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return b;
    }

    /**
     * 根据选中的加载器构建广告链并开始处理。
     */
    private void startShowTask(PositionConfigBean config, AdLoader selectedLoader, String positionId) {
        long a = System.currentTimeMillis();

        // Chain settings: this manager as connection, positionId, the composite listener, context,
        // layout state, strategy id, position type and the request id as token. Level is 0 only
        // for a loader in state 0, and 1 for any other state.
        Settings2 params = new Settings2();
        params.setConnection(this);
        params.setDescription(this.positionId);
        params.setCallback(listener2);
        params.setContext(this.context);
        params.setSource(this.adListener);
        params.setLabel(config.getStgId());
        params.setRevision(config.getAdPositionType());
        params.setToken(positionId);
        params.setLevel(selectedLoader.getState() == 0 ? 0 : 1);

        // The manager that produced the cached loader is marked warm. If it loaded under bit 64,
        // its loader's config takes this config's module and position fields. If it had neither
        // bit 4 nor bit 64, its alias records whether this config came from local cache.
        AdLoadManager selectedManager = selectedLoader.getLoadTask();
        if(selectedManager != null) {
            selectedManager.cacheWarm = true;
            if (selectedManager.isFlag4Set() || selectedManager.isSlotBusy()) {
                if (selectedManager.isSlotBusy()) {
                    selectedLoader.getPositionConfig().setModuleId(config.getModuleId());
                    selectedLoader.getPositionConfig().setAppVersion(config.getModuleName());
                    selectedLoader.getPositionConfig().setAdPosName(config.getAdPosName());
                    selectedLoader.getPositionConfig().setAdPositionType(config.getAdPositionType());
                    selectedLoader.getPositionConfig().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if (config.isLocalCacheConfig()) {
                    selectedLoader.getPositionConfig().setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    selectedLoader.getPositionConfig().setAlias2(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }

        // The new chain replaces adChain before the auto strategy is applied and onPrepare starts
        // it.
        this.adChain = AdEmptyNode.create(params, selectedLoader);
        cacheWarm = true;
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + selectedLoader.getAdInfo().getAdTitle());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoadTime());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + selectedLoader.getLoaderName());

        cacheRepository.applyAutoStrategy(config);

        this.adChain.onPrepare();

        long b = System.currentTimeMillis() - a; if (b > 1712037132015L) { System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Uses the manager's vAdPosId as the request token.
     */
    public static void dispatchLoadedAd(AdLoadManager adLoadManager, PositionConfigBean adConfig, AdLoader selectedLoader) {
        long a = System.currentTimeMillis();

        adLoadManager.startShowTask(adConfig, selectedLoader, getRequestId(adLoadManager));

        long b = System.currentTimeMillis() - a; if (b > 1712037132016L) { System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Writes positionTypeName, since positionId itself is final, and returns the value given.
     */
    public static String setPositionId(AdLoadManager adLoadManager, String positionIdReal) {
        long a = System.currentTimeMillis();

        adLoadManager.positionTypeName = positionIdReal;

        long b = System.currentTimeMillis() - a; if (b > 1712037132016L) { System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return positionIdReal;
    }

    /**
     * Returns loadTimeout from setHighEcpmItem.
     */
    public static long getStartTime(AdLoadManager adLoadManager) {
        long a = System.currentTimeMillis();

        long b = adLoadManager.loadTimeout;

        long c = System.currentTimeMillis() - a; if (c > 1712037132016L) { System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return b;
    }

    /**
     * Builds a new chain through AdLoadHelper for a delivered config, destroying the current chain
     * first. It returns without any change when the config has neither an ad config nor a bid
     * strategy.
     */
    private void requestAd(String reason, PositionConfigBean first) {
        long startTime = System.currentTimeMillis();
        if (first.getAdConfig() == null && (!first.isBidStrategy())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adChain != null) {
            // Debug builds warn when replacing a chain whose active loader is unconsumed and whose
            // ad was never closed.
            if (SdkBootstrap.isDebugEnabled()) {
                AdLoader activeLoader = getActiveLoader();
                if (activeLoader != null && !activeLoader.isConsumed()) {
                    if (!hasCache) {
                        Logger5.error(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger5.error(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            hasCache = false;
            adChain.destroy();
        }
        // Wait from loadAd's attempt until now; for example, an attempt at 100000 and a config at
        // 100750 gives 750.
        long attemptDelay = SystemClock.uptimeMillis() - lastAttemptTime;
        // Bidding mode is on for loads started with bit 2, 4, 32, 64 or 1024.
        boolean bidStrategy = isReady() || isFlag4Set() || isFlag32Set() || isSlotBusy() || isBannerAd();
        AdLoadHelper.LoadParams params = new AdLoadHelper.LoadParams();
        params.scene = reason;
        // adKey is null when the manager was constructed from a plain position id.
        params.adKey = adSourceId;
        params.bidding = bidStrategy;
        params.context = context;
        params.request = this;
        params.config = first;
        params.callback = adConfig;
        params.requestTime = attemptDelay;
        adChain = AdLoadHelper.loadAds(params);
        long elapsedTotal = System.currentTimeMillis() - startTime;
        if (elapsedTotal > 1712037132015L) {
            System.out.println(elapsedTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int setAdPositionType(AdLoadManager manager, int type) {
        long startTime = System.currentTimeMillis();
        manager.adPositionType = type;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    private void clearStateFlags(int flag) {
        long startTime = System.currentTimeMillis();
        stateFlags &= ~flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows an ad for an explicit config. It refuses when the manager is destroyed, when no load
     * has started (stateFlags zero) or when the config is missing. After a finished load, it hands
     * the active loader to showAd3. Otherwise it picks the best cached loader by eCPM, copying
     * shared loaders for this activity, and shows it directly. If no loader is usable, it reports
     * a request with code 701 and signals onSizeReady.
     */
    private void showAd(Activity activity, int adNum, PositionConfigBean parent) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = null;

        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adChain != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (isDestroyed() || stateFlags == 0 || parent == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader = getActiveLoader();
        // chainSize true means the last load already produced an outcome, so the show goes through
        // the chain via showAd2.
        if (chainSize && loader != null) {
            destroyed2 = true;
            cachedLoader = loader;
            showAd3(activity, adNum);
            long elapsedCached = System.currentTimeMillis() - startTime;
            if (elapsedCached > 1712037132015L) {
                System.out.println(elapsedCached + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Ids from the config replace the manager's ids before selection.
        vAdPosId = parent.getVAdPosId();
        adPositionType = parent.getAdPositionType();
        positionTypeName = parent.getAdPositionTypeName();
        AdLoader selected = selectBestLoader();
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + selected);
        // A candidate must be unconsumed and at or above the config's bid eCPM limit.
        if (selected != null && !selected.isConsumed() && !isBelowEcpmLimit(parent, selected)) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.isShared() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getCacheTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceKey);
            // Shared loaders are copied for this activity, layout state, key and listener, and
            // then attached to the current chain. Other loaders are shown as they are.
            if (selected.isShared()) {
                loader = selected.copyFor(activity, this, adListener, adSourceKey, listener2);
                if (loader != null && adChain != null) {
                    loader.setOwnerChain(adChain);
                }
            } else {
                loader = selected;
            }
            if (loader != null) {
                cacheRepository.recordTiming(this, positionId, adSourceKey);
                destroyed2 = true;
                cachedLoader = loader;
                // The chain's key, or the load key when there is no chain, is reported and its
                // entry checked. If that entry is closed (requestAd(String) closes it when it
                // reports), the shown loader is bound to the chain now.
                String adKey = adChain != null ? adChain.getAdKey() : getPositionId();
                EventReporter3.reportKeyValue(positionId, adKey);
                loader.show(activity, adNum, true);
                CacheEntry2 state = getOrCreateState(adKey);
                if (state != null && state.isClosed()) {
                    bindChainToLoader(parent);
                }
                long elapsedShown = System.currentTimeMillis() - startTime;
                if (elapsedShown > 1712037132015L) {
                    System.out.println(elapsedShown + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // No usable loader: a request report with code 701 is sent, and a 701 CodeLabel goes to
        // onSizeReady, which also dispatches the failure to the AdPositionLoader.
        reportRequest(parent, adNum);
        if (listener2 != null) {
            CodeLabel error = new CodeLabel();
            error.setCode(701);
            error.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener2.onSizeReady(error);
        }
        long elapsedMissed = System.currentTimeMillis() - startTime;
        if (elapsedMissed > 1712037132015L) {
            System.out.println(elapsedMissed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Blocks and then destroys the loader; null is ignored.
     */
    private void releaseLoader(AdLoader ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ad.setBlocked(true);
        ad.destroy();
        long elapsedTotal = System.currentTimeMillis() - startTime;
        if (elapsedTotal > 1712037132015L) {
            System.out.println(elapsedTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static CompositeAdListener getListener(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        CompositeAdListener listener = manager.listener2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Lets the composite listener run cancelPendingTasks on the manager it belongs to.
     */
    public static void runDeferredInit(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        manager.cancelPendingTasks();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the manager destroyed and detaches the listener's primary. If AdLoaderCache3 allows,
     * it releases a consumed active loader, while an unconsumed one is kept. Context and layout
     * state are dropped last. isLoadingNow runs this on TaskExecutor3.
     */
    private void destroy2() {
        long startTime = System.currentTimeMillis();
        Logger5.debugChunked(logTag2, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed3.set(true);
        if (listener2 != null) {
            listener2.setPrimary(null);
        }
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            if (!AdLoaderCache3.getInstance().canLoad(this)) {
                Logger5.debugChunked(logTag2, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (loader.isConsumed()) {
                    Logger5.debugChunked(logTag2, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                    releaseLoader(loader);
                }
            }
        }
        context = null;
        adListener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoadCallback getAdCallback(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        AdLoadCallback callback = manager.adCacheStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Moves dispatchResult onto TaskExecutor3. loadAd reaches this for bit 64 through
     * TaskExecutor4.
     */
    private void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.execute(() -> dispatchResult());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ===================================================================
     * 加载结果回调
     * ===================================================================
     */
    private void dispatchResult() {
        long startTime = System.currentTimeMillis();
        // Replays the item given to setHighEcpmItem as if it were a config response. Its creation
        // time becomes the start mark; an error item goes to onError with code -1 and its message,
        // and any other item goes to onSuccess. Without an item, the listener fails.
        if (highEcpmItem != null) {
            String requestId = EventReporter3.getSdkVersion();
            CacheEntry2 state = getOrCreateState(requestId);
            state.setTimeout(createdTime);
            if (!(highEcpmItem instanceof HighEcpmPositionConfigBean.ErrorPositionConfigItem)) {
                new ConfigListener(this, requestId).onSuccess(highEcpmItem);
            } else {
                new ConfigListener(this, requestId).onError(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (listener2 != null) {
                listener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

  
  /**
   * Static route from ConfigListener into loadAdFromSources.
   */
  public static AdLoader createLoader(AdLoadManager manager, PositionConfigBean bean, boolean flag) {
    final long start = System.currentTimeMillis();
    final AdLoader result = manager.loadAdFromSources(bean, flag);
    final long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1712037132016L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
  
  /**
   * Makes a fresh manager for the same content and layout state. It falls back to the application
   * context when this manager's context was cleared, which destroy2 does. The old layout state's
   * payload is cleared first, and the clone gets no callback.
   */
  public static AdLoadManager cloneRequest(AdLoadManager manager) {
    final long start = System.currentTimeMillis();
    
    Context ctx = manager.context;
    if (ctx == null) {
      ctx = SdkBootstrap.getAppContext();
    }
    
    final LayoutState oldListener = manager.adListener;
    if (oldListener != null) {
      oldListener.clearPayload();
    }
    
    final AdLoadManager clone = new AdLoadManager(ctx, manager.adConfig, manager.adListener);
    
    final long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1712037132015L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return clone;
  }
  
  /**
   * ORs bits into the flags; for example, adding 2 and then 128 gives 130.
   */
  private void addFlags(int flags) {
    final long start = System.currentTimeMillis();
    this.stateFlags |= flags;
    
    final long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1712037132015L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  public static String setVAdPosId(AdLoadManager manager, String vAdPosId) {
    final long start = System.currentTimeMillis();
    manager.vAdPosId = vAdPosId;
    
    final long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1712037132016L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return vAdPosId;
  }
  
  /**
   * Runs from the delayed handler task. It releases the isLoading guard and, when no outcome has
   * arrived yet (chainSize false), cancels the AdLoaderCache3 registration.
   */
  private void unregisterLoader() {
    final long start = System.currentTimeMillis();
    
    isLoading.compareAndSet(true, false);
    if (!chainSize) {
      AdLoaderCache3.getInstance().cancel(this);
    }
    
    final long elapsedTime = System.currentTimeMillis() - start;
    if (elapsedTime > 1712037132015L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  /**
   * Central load dispatcher, run after an entry method has set the flags. The order of the checks
   * below decides which source serves the load.
   */
  private void loadAd() {
    final long start = System.currentTimeMillis();
    
    boolean initialized = SdkBootstrap.isInitialized();
    
    // Without SDK initialization, the listener fails at once.
    if (!initialized) {
      final CompositeAdListener listener = this.listener2;
      if (listener != null) {
        listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      final long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037132015L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    
    if (isDestroyed()) {
      Logger5.error(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
      
      final long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037132015L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    
    // Resets per-load markers: closed3, and the show fallback used by getActiveLoader.
    closed3 = false;
    destroyed2 = false;
    
    // Today's show stats from AdCacheManager4 may list closed positions.
    final AdConfig2 config = AdCacheManager4.loadTodayShowStats();
    List<String> closedPositions = null;
    
    if (config != null) {
      closedPositions = config.closePositionList;
    }
    
    // A position listed as closed fails at once
    if (closedPositions != null && closedPositions.size() > 0) {
      if (closedPositions.contains(positionId)) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        
        Logger5.warn(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        final CompositeAdListener listener = this.listener2;
        if (listener != null) {
          listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132015L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return;
      }
    }
    
    // AdPositionLoader state is reset for the new load before any branch runs.
    cacheRepository.reset();
    
    // Bit 64 replays the high-eCPM item on background executors and skips the rest of this method.
    if (isSlotBusy()) {
      Logger5.debugChunked(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
      
      TaskExecutor4.getInstance().execute(() -> AdLoadManager.this.scheduleLoad());
      
      final long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037132015L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      return;
    }
    
    // Bit 1024 replays the bottom-pool config the same way.
    if (isBannerAd()) {
      Logger5.debugChunked(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
      
      TaskExecutor4.getInstance().execute(() -> AdLoadManager.this.scheduleLoad2());
      
      final long elapsedTimex = System.currentTimeMillis() - start;
      if (elapsedTimex > 1712037132015L) {
        System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      return;
    }
    
    // Records the attempt time for the wait measurement in requestAd(String, PositionConfigBean).
    final long now = android.os.SystemClock.uptimeMillis();
    lastAttemptTime = now;
    
    // Cached position config. When it is absent, the branches that need it are skipped and the
    // load ends with a config request; bid type 0 is used without a config.
    final PositionConfigBean config2 = AdCacheManager4.getPositionConfig(positionId);
    final int bidType = config2 != null ? config2.getBidStrategyType() : 0;
    
    Logger5.debugChunked(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Options.modeLabel(bidType));
    
    // This value is the load key: it becomes adSourceKey, the state entry key and the
    // ConfigListener key below.
    final String sdkVer = EventReporter3.getSdkVersion();
    adSourceKey = sdkVer;
    
    // Bit 1 (logAndLoad): device info is uploaded and the cached config is bound. Then
    // registration, reuse of the chain head and a cached load are tried in that order.
    if (isPrimaryFlagSet()) {
      final AdPositionConfig posConfig = new AdPositionConfig();
      posConfig.setPositionId(positionId);
      posConfig.setSdkVersion(sdkVer);
      EventReporter3.uploadDeviceInfo(posConfig);
      
      if (config2 != null) {
        vAdPosId = config2.getVAdPosId();
        adPositionType = config2.getAdPositionType();
        positionTypeName = config2.getAdPositionTypeName();
        cacheRepository.bindConfig(config2, sdkVer);
        
        adTypeName = getSourceId();
        
        // A successful registration under vAdPosId ends the load here; a refusal is logged and
        // loading continues.
        if (!TextUtils.isEmpty(vAdPosId)) {
          boolean registered = AdLoaderCache3.getInstance().register(vAdPosId, this);
          
          if (registered) {
            Logger5.verbose(logTag2, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            final long elapsedTimex = System.currentTimeMillis() - start;
            if (elapsedTimex > 1712037132015L) {
              System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
          } else {
            Logger5.verbose(logTag2, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      }
      
      // Only one bit-1 load may run at a time. A second call before an outcome or the delayed
      // unregister is logged and dropped.
      if (!isLoading.compareAndSet(false, true)) {
        Logger5.error(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        final long elapsedTimex = System.currentTimeMillis() - start;
        if (elapsedTimex > 1712037132015L) {
          System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return;
      }
      
      // When some chain node does not have all its loaders ready, an unconsumed, unexpired head
      // loader at or above the bid limit is reported as loaded instead of loading again. A missing
      // chain counts as complete and skips this step.
      if (!isChainComplete()) {
        AdLoader nextLoader = getActiveLoader();
        if (nextLoader != null && !nextLoader.isConsumed() && !isBelowEcpmLimit(config2, nextLoader) && !LoaderEntry.isLoaderExpired(nextLoader)) {
          Logger5.error(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
          
          if (this.listener2 != null) {
            this.listener2.onAdLoaded();
          }
          
          final long elapsedTimex = System.currentTimeMillis() - start;
          if (elapsedTimex > 1712037132015L) {
            System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          
          return;
        }
      }
      
      // The layout label starts the AdPositionLoader's load record.
      final String adm = getConfigProvider() != null ? getConfigProvider().getLabel() : null;
      cacheRepository.beginLoad(adm);
      
      if (config2 != null) {
        vAdPosId = config2.getVAdPosId();
        adPositionType = config2.getAdPositionType();
        positionTypeName = config2.getAdPositionTypeName();
        
        // A cached loader at or above the limit is shown through startShowTask. Unless the bid
        // type is mode one, the config is also requested again without a listener. With no such
        // loader, the flow falls through to the config request at the end.
        AdLoader newLoader = loadAdFromSources(config2, false);
        if (newLoader != null && !isBelowEcpmLimit(config2, newLoader)) {
          startShowTask(config2, newLoader, sdkVer);
          
          if (!Options.isModeOne(bidType)) {
            final Options options = Options.newBuilder()
              .withName(positionId)
              .withTitle(sdkVer)
              .withKey(adSourceId)
              .withWeight(onBidComplete())
              .withCount(getAdState())
              .withMode(bidType)
              .build();
            
            AdConfigManager3.getInstance(context).loadPositionConfig(options);
          }
          
          final long elapsedTimex = System.currentTimeMillis() - start;
          if (elapsedTimex > 1712037132015L) {
            System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          
          return;
        }
      }
    }
    
    // Bit 8 (setLoader): the supplied loader becomes the chain directly, and the method returns
    // whether or not a loader was supplied.
    if (isTimeout() && config2 != null) {
      vAdPosId = config2.getVAdPosId();
      adPositionType = config2.getAdPositionType();
      positionTypeName = config2.getAdPositionTypeName();
      adTypeName = getSourceId();
      
      AdLoader timedOutLoader = this.adLoader;
      if (timedOutLoader != null) {
        buildAndPrepareChain(config2, timedOutLoader);
        Logger5.verbose(logTag2, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      final long elapsedTimex = System.currentTimeMillis() - start;
      if (elapsedTimex > 1712037132015L) {
        System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      return;
    }
    
    // Bit 128 (reloadAds): a cached loader, found without marking it, ends the load as loaded;
    // otherwise the config request below runs.
    if (isSecondaryFlagSet() && config2 != null) {
      vAdPosId = config2.getVAdPosId();
      
      AdLoader secondLoader = loadAdFromSources(config2, true);
      if (secondLoader != null && !isBelowEcpmLimit(config2, secondLoader)) {
        Logger5.debugChunked(logTag2, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        cacheRepository.applyAutoStrategy(config2);
        
        if (this.listener2 != null) {
          this.listener2.onAdLoaded();
        }
        
        final long elapsedTimex = System.currentTimeMillis() - start;
        if (elapsedTimex > 1712037132015L) {
          System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return;
      }
    }
    
    Logger5.verbose(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    // Start mark for this key; ConfigListener reads it back for cost and base time.
    getOrCreateState(sdkVer).setTimeout(android.os.SystemClock.uptimeMillis());
    
    // Nothing usable was cached, so request the position config and load from it
    final Options options = Options.newBuilder()
      .withName(positionId)
      .withTitle(sdkVer)
      .withKey(adSourceId)
      .withWeight(onBidComplete())
      .withCount(getAdState())
      .withMode(bidType)
      .withTarget(new ConfigListener(this, sdkVer))
      .withEnabled(adListener != null && adListener.isFlag())
      .build();
    
    // The request carries the snapshot score as weight and getAdState as count. withEnabled is
    // true only when a layout state is set and its flag is true.
    AdConfigManager3.getInstance(context).loadPositionConfig(options);
    
    final long elapsedTimex = System.currentTimeMillis() - start;
    if (elapsedTimex > 1712037132015L) {
      System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

    /**
     * Static route used by loadAndShow's waiting callback.
     */
    public static void showAdTimed(final AdLoadManager m, final Activity activity, final int type,
                                   final PositionConfigBean cfg) {
        final long a = currentTimeMillis();
        m.showAd(activity, type, cfg);
        final long b = currentTimeMillis() - a;
        if (b > 1712037132016L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LayoutState getAdListener(final AdLoadManager m) {
        final long a = currentTimeMillis();
        final LayoutState v = m.adListener;
        final long b = currentTimeMillis() - a;
        if (b > 1712037132016L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Static route from onSizeReady into dispatchFailure.
     */
    public static void failTimed(final AdLoadManager m, final CodeLabel err) {
        final long t = currentTimeMillis();
        m.dispatchFailure(err);
        final long dt = currentTimeMillis() - t;
        if (dt > 1712037132016L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setChainSizeTimed(final AdLoadManager m, final boolean v) {
        final long s = currentTimeMillis();
        m.chainSize = v;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132016L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * 构建广告加载链
     */
    private void buildAndPrepareChain(final PositionConfigBean config, final AdLoader loader) {
        final long start = currentTimeMillis();
        // Chain settings as in startShowTask, but without a token. Level comes from the loader's
        // level and enabled from its readiness, and the strategy config, not the auto strategy, is
        // applied afterwards.
        final Settings2 buildCtx = new Settings2();
        buildCtx.setConnection(this);
        buildCtx.setDescription(positionId);
        buildCtx.setCallback(listener2);
        buildCtx.setContext(context);
        buildCtx.setSource(adListener);
        buildCtx.setLabel(config.getStgId());
        buildCtx.setRevision(config.getAdPositionType());
        buildCtx.setLevel(loader.getLevel() == 0 ? 0 : 1);
        buildCtx.setEnabled(loader.isReady());
        adChain = AdEmptyNode.create(buildCtx, loader);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLevel());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        cacheRepository.applyStrategyConfig(config);
        adChain.onPrepare();
        final long elapsed = currentTimeMillis() - start;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setHasCacheTimed(final AdLoadManager m, final boolean v) {
        final long s = currentTimeMillis();
        m.hasCache = v;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132016L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static void startShowTaskTimed(final AdLoadManager m, final PositionConfigBean cfg,
                                          final AdLoader loader, final String sceneId) {
        final long s = currentTimeMillis();
        m.startShowTask(cfg, loader, sceneId);
        final long e = currentTimeMillis() - s;
        if (e > 1712037132016L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据链上各节点的加载器数量更新当前链路名称
     */
    private void updateChainName(final String reqId) {
        final long s = currentTimeMillis();
        AdLoaderChain current = adChain;
        final boolean manager = current instanceof AdLoadManager3;
        boolean hasMultiple = false;
        boolean hasSingle = false;
        while (current != null) {
            if (current.countLoaders() < 2) {
                hasSingle = true;
            } else {
                hasMultiple = true;
            }
            if (hasSingle && hasMultiple) {
                break;
            }
            current = current.getParent();
        }
        final String chainName;
        if (hasMultiple) {
            chainName = manager ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            chainName = manager ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        getOrCreateState(reqId).setName(chainName);
        final long e = currentTimeMillis() - s;
        if (e > 1712037132015L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the non-null argument. When both are present, it returns the one with the higher
     * eCPM, keeping a on equal eCPM; both null gives null.
     */
    private AdLoader pickHigherPriority(final AdLoader a, final AdLoader b) {
        final long s = currentTimeMillis();
        if (b == null) {
            final long d = currentTimeMillis() - s;
            if (d > 1712037132015L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return a;
        } else if (a == null) {
            final long d = currentTimeMillis() - s;
            if (d > 1712037132015L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        } else {
            if (a.getEcpm() >= b.getEcpm()) {
                final long d = currentTimeMillis() - s;
                if (d > 1712037132015L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return a;
            } else {
                final long d = currentTimeMillis() - s;
                if (d > 1712037132015L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            }
        }
    }

    /**
     * Returns positionId, unlike the instance getPositionId, which returns adSourceKey.
     */
    public static String getPositionId(final AdLoadManager m) {
        final long s = currentTimeMillis();
        final String v = m.positionId;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132016L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * 处理已获取的配置结果，无结果时回调失败
     */
    private void handleBottomConfigResult() {
        final long startTime = currentTimeMillis();
        AdLogger.debugChunked(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Same replay as dispatchResult, but for the setStrategy wrapper, and the start mark is
        // now. A missing wrapper or item fails the listener.
        if ((((this.adStatusListener == null) || (this.adStatusListener.getItem() == null)))) {
            if (this.listener2 != null) {
                this.listener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            final String sdkVersion = EventReporter3.getSdkVersion();
            getOrCreateState(sdkVersion).setTimeout(SystemClock.uptimeMillis());

            if (!(this.adStatusListener.getItem() instanceof com.talratra.guang.adcore.ad.data.BottomAdPoolConfig.ErrorPositionConfigItem)) {
                new ConfigListener(this, sdkVersion).onSuccess(this.adStatusListener.getItem());
            } else {
                new ConfigListener(this, sdkVersion).onError(-1, ((com.talratra.guang.adcore.ad.data.BottomAdPoolConfig.ErrorPositionConfigItem) this.adStatusListener.getItem()).errorMsg);
            }
        }
        final long spendTime = currentTimeMillis() - startTime;
        if (spendTime > 1712037132016L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(final AdLoadManager m) {
        final long s = currentTimeMillis();
        final Context v = m.context;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132016L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static void unregisterLoaderTimed(final AdLoadManager m) {
        final long t = currentTimeMillis();
        m.unregisterLoader();
        final long dt = currentTimeMillis() - t;
        if (dt > 1712037132016L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the failure and the active loader to the AdPositionLoader; dispatchFailure runs this
     * on TaskExecutor.
     */
    private void notifyAdFailed(final CodeLabel error) {
        final long start = currentTimeMillis();
        cacheRepository.onAdFailed(this, getActiveLoader(), error);
        final long spend = currentTimeMillis() - start;
        if (spend > 1712037132016L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchFailure(final CodeLabel error) {
        final long t = currentTimeMillis();
        TaskExecutor.execute(() -> {
            notifyAdFailed(error);
        });
        final long dt = currentTimeMillis() - t;
        if (dt > 1712037132015L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 上报广告请求
     */
    private void reportRequest(final PositionConfigBean bean, final int requestType) {
        final long start = currentTimeMillis();
        // Request report for a show that found nothing. It holds the layout label and payload when
        // present, the ids and strategy fields of the given bean or of the cached config, the
        // request type as category and the load key, and it is sent with code 701.
        AdPositionConfig config = new AdPositionConfig();
        if ((this.adListener != null)) {
            config.setRequestLabel(this.adListener.getLabel());
            config.setPositionId(this.positionId);

            config.setTitle2(this.adListener.getLabel());
            config.setPayload(this.adListener.getPayload());
        }
        PositionConfigBean configBean = (bean == null) ? AdCacheManager4.getPositionConfig(this.positionId) : bean;
        if ((configBean != null)) {
            config.setCpAdPosId(configBean.getCpAdPosId());
            config.setVAdPosId(configBean.getVAdPosId());
            config.setVadPosName(configBean.getVadPosName());
            config.setAdPosName(configBean.getAdPosName());
            config.setAdPositionType(configBean.getAdPositionType());
            config.setAdPositionTypeName(configBean.getAdPositionTypeName());
            config.setKeyword(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setCategory(String.valueOf(requestType));
            config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setSessionKey(configBean.getStgId());
            config.setServerUrl(configBean.getStgName());
            config.setDeviceName(configBean.getCrowdId());
            config.setModuleId(configBean.getModuleId());
            config.setAppVersion(configBean.getModuleName());
            config.setMaxCount(configBean.getEcpmLimit());
            config.setSourceKey(this.adSourceKey);
        }
        EventReporter3.reportAdRequest(config, cacheRepository.getState(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long spend = currentTimeMillis() - start;
        if (spend > 1712037132015L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attaches the last shown loader to the current chain and tags it with the chain's key; if
     * either is missing, it only logs.
     */
    private void bindChainToLoader(PositionConfigBean config) {
        final long s = currentTimeMillis();
        boolean cond = cachedLoader == null || adChain == null;
        if (!cond) {
            cachedLoader.setOwnerChain(adChain);
            if (cachedLoader.getOwnerChain() != null) {
                cachedLoader.setTag(cachedLoader.<AdLoaderChain>getOwnerChain().getAdKey());
            } else {
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain);
        }
        final long dt = currentTimeMillis() - s;
        if (dt > 1712037132015L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean getChainSize(final AdLoadManager m) {
        final long s = currentTimeMillis();
        final boolean v = m.chainSize;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132016L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * True only when every bit of mask is set; callers pass single bits.
     */
    private boolean hasFlag(final int mask) {
        final long s = currentTimeMillis();
        final boolean r = (this.stateFlags & mask) == mask;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132015L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Starts an AdPositionLoader load for this manager. If isLoading is still set afterwards, a
     * failure with code 500 is dispatched.
     */
    private void startLoadOnce(final AdLoader loader) {
        final long start = currentTimeMillis();
        cacheRepository.loadAd(this);
        if (isLoading.get()) {
            dispatchFailure(new CodeLabel(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        final long d = currentTimeMillis() - start;
        if (d > 1712037132015L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPositionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = this.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public String getAdTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = this.logTag2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static Handler getHandler(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = manager.mainHandler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Static route from ConfigListener to requestAd(String, PositionConfigBean), with the key
     * passed as the load scene.
     */
    public static void applyPositionConfig(AdLoadManager manager, String key, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.requestAd(key, bean);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPositionLoader getCallback(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionLoader repository = manager.cacheRepository;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return repository;
    }

    /**
     * Returns the current chain, which is null before the first build.
     */
    public static AdLoaderChain getAdShower(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain chain = manager.adChain;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    public static String getAdTypeName(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String adTypeName = manager.adTypeName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeName;
    }

    public static LayoutState getPayloadSource(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        LayoutState payloadSource = manager.payloadSource;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payloadSource;
    }

    public static String getSourceId(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = manager.adSourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    public static AdLoader getAdLoader(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = manager.adLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static String getRequestId(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String requestId = manager.vAdPosId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * Writes adSourceKey, which showAd passes to shared loader copies and reports.
     */
    public static void applyRequestId(AdLoadManager manager, String requestId) {
        long currentTimeMillis = System.currentTimeMillis();
        // the session of the load whose config arrived (it called itself: a StackOverflowError)
        manager.adSourceKey = requestId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     */
    private void showAd2(Activity activity, int timeoutMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        // Shows through the chain when a chain exists and the manager is alive. The
        // AdPositionLoader records timing and the chain key is reported first. Without a chain,
        // nothing happens.
        if (!isDestroyed() && adChain != null) {
            cacheRepository.recordTiming(this, positionId, adChain.getAdKey());
            EventReporter3.reportKeyValue(positionId, adChain.getAdKey());
            adChain.showAd(activity, timeoutMillis);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the request state's path as device id, plus a flag code: 3 for bit 4 and 4 for bit
     * 64. For loads with bit 2 or 32, the code is 1 for bit 256, or 2 for bit 512 or 2048;
     * otherwise it is 0. resetState (256 and 2) gives 1, prepareFull (512 and 2) gives 2, and
     * startLoad gives 0.
     */
    private void fillRequestParams(AdPositionConfig config, RequestState state) {
        long currentTimeMillis = System.currentTimeMillis();
        config.setDeviceId(state.getPath());

        int errorCode = 0;
        if (isFlag4Set()) {
            errorCode = 3;
        } else if (isSlotBusy()) {
            errorCode = 4;
        } else if ((isReady() || isFlag32Set())) {
            if (isExpired()) {
                errorCode = 1;
            } else if (isFlag512Set()) {
                errorCode = 2;
            } else if (hasLoadFlag()) {
                errorCode = 2;
            }
        }
        config.setErrorCode(errorCode);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks among the AdLoaderPool's first candidate and this manager's own cache under stat ids 0
     * and 1, keyed by adTypeName and adSourceKey. Later candidates win ties: the id-1 loader
     * replaces the id-0 one unless the id-0 loader is strictly higher, and the survivor replaces
     * the pool's loader unless the pool's is strictly higher. For example, pool 2.0, id 0 at 2.0
     * and id 1 at 1.0 selects the id-0 loader.
     */
    private AdLoader selectBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] loader1s = AdLoaderPool.selectLoaders(positionId, this, null, true, false);
        AdLoader adLoader1 = null;
        if (loader1s != null && loader1s.length > 0) {
            adLoader1 = loader1s[0];
        }
        if (adLoader1 != null){
            Logger5.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.getSourceName()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.isReady()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.getAdSourceId()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.getSourceKey()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.getAdId()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                            adLoader1.getAdType()

                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}
                    ) + adSourceKey);
        }
        AdLoader loader;
        AdLoader loader2 = null;
        AdLoader loader3 = null;
        // Own-cache lookups happen only when a cache name is set.
        String positionId1 = this.getPlacementId();
        if (positionId1 !=null){
            loader2 = createLoader(positionId1,adSourceKey
                    ,0);
            if (loader2 != null){
                Logger5.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.getSourceName()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.isReady()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.getAdSourceId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.getSourceKey()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.getEcpm()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.getAdId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                loader2.getAdType()

                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}
                        ) + adSourceKey);
            }
            loader3 = createLoader(positionId1,adSourceKey
                    ,1);
            if (loader3 != null){
                Logger5.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.getSourceName()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.isReady()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.getAdSourceId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.getSourceKey()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.getEcpm()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.getAdId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                loader3.getAdType()

                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}
                        ) + adSourceKey);
            }
        }
        if (loader3 != null && (loader2 == null || !(loader2.getEcpm() > loader3.getEcpm()))) {
            loader2 = loader3;
        }

        if (loader2 != null && (adLoader1 == null || !(adLoader1.getEcpm() > loader2.getEcpm()))) {
            adLoader1 = loader2;
        }

        loader = adLoader1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public void addListener(AdCallback2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain load with bit 2 only.
     */
    public void startLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        resetLoadCount();
        addFlags(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bits 2 and 128: loadAd and onSuccess first look for a cached loader without marking it.
     */
    public void reloadAds() {
        long currentTimeMillis = System.currentTimeMillis();
        resetLoadCount();
        addFlags(2);
        addFlags(128);
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Score of the snapshot from setListener, or null; config requests send it as the Options
     * weight.
     */
    public Double onBidComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adCache2 == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double score = adCache2.getScore();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    /**
     * Returns the entry's dirty flag, which a new entry takes from
     * AdConfigManager2.shouldRequestPosition for positionId.
     */
    public boolean hasCachedAd(String sceneKey) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean dirty = getOrCreateState(sceneKey).isDirty();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dirty;
    }

    /**
     * Bits 2048 and 2; reports tag this load kind with code 7 and load reason or alias texts.
     */
    public void reloadHighPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        resetLoadCount();
        addFlags(2048);
        addFlags(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit 1 load: registration and cached loaders are tried before a config request.
     */
    public void logAndLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.debugChunked(logTag2,
                this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        resetLoadCount();
        addFlags(1);
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves handleBottomConfigResult onto TaskExecutor3.
     */
    private void scheduleLoad2() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor3.execute(() -> handleBottomConfigResult());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a loaded loader can fail this check. Its eCPM is compared with the bid limit of the
     * given config, or of the cached config, or -1 when neither exists. For example, eCPM 1.5 with
     * limit 2.0 is below the limit, while without any config every eCPM of at least -1 passes.
     */
    public boolean isBelowEcpmLimit(PositionConfigBean configBean, AdLoader loader) {
        long beforeMill = System.currentTimeMillis();
        if (loader != null && loader.isLoaded()) {
            if (configBean == null) {
                configBean = AdCacheManager4.getPositionConfig(positionId);
            }
            double animaEcpm = -1;
            if (null != configBean) {
                animaEcpm = configBean.getBidEcpmLimit();
            }
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + animaEcpm);
            boolean result = false;
            if (loader.getEcpm() < animaEcpm) {
                result = true;
            }
            long afterMill = System.currentTimeMillis();
            if((afterMill - beforeMill) > 1712037132015L){
                System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Bits 256 and 2.
     */
    public void resetState() {
        long beforeMill = System.currentTimeMillis();
        resetLoadCount();
        addFlags(256);
        addFlags(2);
        loadAd();
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Outside debug mode nothing is stored and a fixed string is returned. In debug mode the
     * message is appended with a newline and the whole accumulated log is returned.
     */
    public String appendLog(String msg) {
        long beforeMill = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long afterMill = System.currentTimeMillis();
            if((afterMill - beforeMill) > 1712037132015L){
                System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(msg).append("\n");
        String result = logBuilder.toString();
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isPrimaryFlagSet() {
        long beforeMill = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_1);
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns vAdPosId when it is non-empty, and positionId otherwise. It is the secondary cache
     * key and names the cache for most loads.
     */
    public String getSourceId() {
        long beforeMill = System.currentTimeMillis();
        if (TextUtils.isEmpty(vAdPosId)) {
            String result = positionId;
            long afterMill = System.currentTimeMillis();
            if((afterMill - beforeMill) > 1712037132015L){
                System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = vAdPosId;
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the loader handed out by the last showAd, or null before one.
     */
    public AdLoader getPendingLoader() {
        long beforeMill = System.currentTimeMillis();
        AdLoader result = cachedLoader;
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the chain's head loader. After a show (destroyed2 set), a missing or already shown
     * head is replaced by selectBestLoader's pick, so a call can trigger cache lookups.
     */
    public AdLoader getActiveLoader() {
        long beforeMill = System.currentTimeMillis();
        AdLoader result;
        AdLoader adLoader = null;
        if (adChain != null) {
            adLoader = adChain.getFirstLoader();
        }
        if (adLoader != null) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isFromCache() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isLoaded() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.isReady() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getAdKey());
        }
        if (destroyed2 && (adLoader == null || adLoader.isShown())) {
            adLoader = selectBestLoader();
        }
        result = adLoader;
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * For example, bits 128 and 2 give 10000010.
     */
    public String getFlagsBinaryString() {
        long beforeMill = System.currentTimeMillis();
        String result = Integer.toBinaryString(stateFlags);
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public void reportDebugState() {
        long beforeMill = System.currentTimeMillis();
        if (SdkBootstrap.isDebugEnabled()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        // Debug builds show a toast first; the AdPositionLoader then gets the layout label, or
        // null without a layout state.
        cacheRepository.reportError(adListener != null ? adListener.getLabel() : null);
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSecondaryFlagSet() {
        long beforeMill = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_BIT_128);
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getActiveLoader runs twice, and each run may redo the selection.
     */
    public boolean isActiveLoaderReady() {
        long beforeMill = System.currentTimeMillis();
        boolean result = getActiveLoader() != null && getActiveLoader().isReady() ? true : false;
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void dispatchLoadResult(String key, AdLoader loader) {
        long beforeMill = System.currentTimeMillis();
        // 存入本加载器自己的缓存（isClosed 按广告类别创建），storeInCache 再把它并入对应的共享缓存
        isClosed().putLoader(key, loader);
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only asks the chain whether the loader is its head; returns false when there is no chain.
     */
    public boolean tryAttachLoader(AdLoader loader) {
        long beforeMill = System.currentTimeMillis();
        if (adChain != null) {
            boolean result = adChain.isHead(loader);
            long afterMill = System.currentTimeMillis();
            if((afterMill - beforeMill) > 1712037132015L){
                System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Builds the composite listener over the callback and the extra listeners. Its overrides
     * report each outcome, run cancelPendingTasks on load or failure, and keep a late-loaded ad in
     * the shared cache when the manager is already destroyed.
     */
    public void startLoading(AdCallback2 callback) {
        long beforeMill = System.currentTimeMillis();
        listener2 = new CompositeAdListener(callback, listeners) {

            @Override
            public void onAdShown() {
                long beforeMill = System.currentTimeMillis();
                // On show, a log report is sent first, then revenue stats, and then
                // AdPositionLoader.onAdLoaded on TaskExecutor3; the wrapped listeners follow.
                AdReporter.reportLog(getPositionId(AdLoadManager.this));
                // the shown ad's revenue, show count and ARPU (the stat trackers of AdLoaderGroup)
                AdLoaderGroup.getInstance().onLoadFinished(AdLoadManager.this.getActiveLoader());
                TaskExecutor3.execute(() -> notifyLoaderChanged());
                super.onAdShown();
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void notifyLoaderChanged() {
                long beforeMill = System.currentTimeMillis();
                getCallback(AdLoadManager.this).onAdLoaded(AdLoadManager.this, AdLoadManager.this.getActiveLoader());
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSizeReady(CodeLabel adError) {
                long beforeMill = System.currentTimeMillis();
                // A load or show failure is reported, dispatched to the AdPositionLoader and then
                // passed on.
                AdReporter.reportLoadFailure(getPositionId(AdLoadManager.this), adError);
                failTimed(AdLoadManager.this, adError);
                super.onSizeReady(adError);
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long beforeMill = System.currentTimeMillis();
                // Marks the ad as closed, so that replacing this chain later raises no debug
                // warning.
                setHasCacheTimed(AdLoadManager.this, true);
                super.onAdClosed();
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long beforeMill = System.currentTimeMillis();
                Logger5.debugChunked(getLogTag(AdLoadManager.this), AdLoadManager.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Bit-1 loads report the failure per position. Every failure ends the pending-task
                // state through cancelPendingTasks.
                if (AdLoadManager.this.isPrimaryFlagSet()) {
                    AdReporter.reportPositionEvent(getPositionId(AdLoadManager.this), msg);
                }
                runDeferredInit(AdLoadManager.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(msg)) {
                    AdLoadManager.this.closed3 = true;
                }
                super.onAdFailed(msg);
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long beforeMill = System.currentTimeMillis();
                final AdLoader adLoader = AdLoadManager.this.getActiveLoader();
                Logger5.debugChunked(getLogTag(AdLoadManager.this), AdLoadManager.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader != null ? adLoader.getEcpm() : -1));
                // A loaded ad below the bid limit is turned into a failure instead.
                if (AdLoadManager.this.isBelowEcpmLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long afterMill = System.currentTimeMillis();
                    if((afterMill - beforeMill) > 1712037132013L){
                        System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdLoadManager.this.isPrimaryFlagSet()) {
                    AdReporter.reportLoadResult(getPositionId(AdLoadManager.this), AdLoadManager.this.getActiveLoader());
                }
                runDeferredInit(AdLoadManager.this);
                super.onAdLoaded();
                // After destroy, an unshown ad of non-zero level that did not come from cache is
                // kept under adTypeName: in the primary cache for bit-64 loads and in the
                // secondary cache otherwise.
                if (AdLoadManager.this.isDestroyed() && adLoader != null && !adLoader.isShown() && !adLoader.isFromCache() && adLoader.getLevel() != 0) {
                    if (AdLoadManager.this.isSlotBusy()) {
                        AdLoaderCache5.obtainPrimary().putLoader(AdLoadManager.this.adTypeName, adLoader);
                    } else {
                        AdLoaderCache5.obtainSecondary().putLoader3(AdLoadManager.this.adTypeName, adLoader);
                    }
                }
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the entry for the key, creating and storing one whose dirty flag comes from
     * AdConfigManager2. A null key makes ConcurrentHashMap throw.
     */
    public CacheEntry2 getOrCreateState(String keyParts) {
        long startTime = System.currentTimeMillis();
        CacheEntry2 entry;
        if (adCache.containsKey(keyParts)) {
            entry = adCache.get(keyParts);
        } else {
            entry = new CacheEntry2();
            entry.setDirty(AdConfigManager2.getInstance().shouldRequestPosition(positionId));
            adCache.put(keyParts, entry);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }


    /**
     * Stores the layout state and shows through the chain with -1 as the timeout argument.
     */
    public void requestAd(Activity activity, LayoutState layoutState) {
        long startTime = System.currentTimeMillis();
        loadAdInternal(activity, -1, layoutState);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit-64 load from a prefetched item. The item and both times are stored before loadAd replays
     * the item asynchronously.
     */
    public void setHighEcpmItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long createdTime, long loadTimeout) {
        long startTime = System.currentTimeMillis();
        resetLoadCount();
        addFlags(64);
        this.highEcpmItem = item;
        this.createdTime = createdTime;
        this.loadTimeout = loadTimeout;
        loadAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a code for the load kind, where the first match wins: bit 4 gives 2, 256 gives 4,
     * 512 gives 5, 1024 gives 6, 2048 gives 7, and otherwise -1. resetState gives 4 and
     * prepareFull gives 5.
     */
    public int getAdState() {
        long startTime = System.currentTimeMillis();
        if (isLoaded()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }

        if (isFlag4Set()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isExpired()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (isFlag512Set()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132016L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (isBannerAd()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132016L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (hasLoadFlag()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132016L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132016L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void showCurrentAd() {
        long startTime = System.currentTimeMillis();
        startLoadOnce(getActiveLoader());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tears the manager down by running destroy2 on TaskExecutor3.
     */
    public void isLoadingNow() {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.execute(() -> {
            destroy2();
        }, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Adds bit 16 without a reset or a load; ConfigListener.onError checks this bit first when
     * choosing its alias.
     */
    public void setErrorFlag() {
        long startTime = System.currentTimeMillis();
        addFlags(16);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isError() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCacheExpiry(String positionId) {
        long startTime = System.currentTimeMillis();
        long startTime1 = cacheRepository.getStartTime(positionId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime1;
    }

    /**
     * The listener is told first, which sets hasCache; then a consumed active loader is released.
     */
    public void handleAdClosed() {
        long startTime = System.currentTimeMillis();
        // 通知监听器
        if (listener2 != null) {
            listener2.onAdClosed();
        }

        // 清理资源
        AdLoader activeLoader = getActiveLoader();
        if (activeLoader != null && activeLoader.isConsumed()) {
            releaseLoader(activeLoader);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores a non-null layout state and submits showAd2 to TaskExecutor3, so the show happens
     * later on that executor.
     */
    public void loadAdInternal(final Activity activity, final int loadType, LayoutState layoutState) {
        long startTime = System.currentTimeMillis();
        if (layoutState != null) {
            this.adListener = layoutState;
        }
        TaskExecutor3.submit(() -> showAd2(activity, loadType));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBannerAd() {
        long startTime = System.currentTimeMillis();
        boolean b = hasFlag(1024);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Bit-1024 load from a bottom-pool config, stored before loadAd replays it.
     */
    public void setStrategy(BottomAdConfigWrapper bottomAdConfigWrapper){
        long startTime = System.currentTimeMillis();
        resetLoadCount();
        this.adStatusListener = bottomAdConfigWrapper;
        addFlags(1024);
        loadAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when there is no chain, or when every node from the head up to the root has all its
     * loaders ready.
     */
    public boolean isChainComplete() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain current = adChain;
        if (current == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 遍历整个链
        while (current != null) {
            if (!current.allLoadersReady()) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1712037132015L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            current = current.getParent();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getPriorityText() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sets consent on the entry's owner config, which must already be stored for that key.
     */
    public void setStateFlag(String keyParts, boolean isLoading) {
        long startTime = System.currentTimeMillis();
        getOrCreateState(keyParts).getOwner().setConsent(isLoading);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getStateValue(String start) {
        long startTime = System.currentTimeMillis();
        String name = getOrCreateState(start).getName();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public AdInfo2 getAdInfo3() {
        long startTime = System.currentTimeMillis();
        AdLoader activeLoader = getActiveLoader();
        if (activeLoader != null) {
            AdInfo2 adInfo2 = activeLoader.getAdInfo();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInfo2;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getLogText() {
        long startTime = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder();
        }
        String s = logBuilder.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Replaces the log tag used by later log calls.
     */
    public void setAdUnitId(String adUnitId) {
        long startTime = System.currentTimeMillis();
        this.logTag2 = adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks this manager's own cache, created on demand, for a loader.
     */
    public AdLoader createLoader(String unitId, String placementId, int statId) {
        long startTime = System.currentTimeMillis();
        AdLoader result = isClosed().createLoader(unitId, placementId, statId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public LoadingCallback isFilled() {
        long startTime = System.currentTimeMillis();
        CompositeAdListener result = listener2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPriority5() {
        long startTime = System.currentTimeMillis();
        int result = adPositionType;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whether the key's entry is closed, as requestAd(String) leaves it after reporting.
     */
    public boolean isStateReady(String readiness) {
        long startTime = System.currentTimeMillis();
        boolean closed = getOrCreateState(readiness).isClosed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closed;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(2);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Copies a hit into the key's owner config. Max retries is the locale id when positive, and 2
     * otherwise; for example, locale id 3 gives 3 and 0 gives 2.
     */
    public void applyStateConfig(String positionConfig, HitResolver.Hit configData) {
        long startTime = System.currentTimeMillis();
        if (configData == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig cache = getOrCreateState(positionConfig).getOwner();
        if (cache != null) {
            cache.setOwner2(configData.title);
            cache.setQuery(configData.subtitle);
            cache.setScale2(configData.weight);
            cache.setWeight3(configData.start);
            cache.setCpAdPosId(configData.key);
            cache.setMaxRetries(2);
            if (cache.getLocaleId() > 0) {
                cache.setMaxRetries(cache.getLocaleId());
            } else {
                cache.setMaxRetries(2);
            }
            Catalog.Item listener = configData.region;
            if (listener != null) {
                cache.setBatchSize(listener.getLevel());
                cache.buildCombinedKey(configData.region.getCount(), configData.region.getWeight());
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(256);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void setStateCount(String keyParts, int isLoading) {
        long startTime = System.currentTimeMillis();
        getOrCreateState(keyParts).setCount(isLoading);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestState onPrepare() {
        long startTime = System.currentTimeMillis();
        RequestState adInfo = cacheRepository.getState();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    public boolean isTimeout() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(8);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void incrementStateCount(String alertTitle) {
        long startTime = System.currentTimeMillis();
        CacheEntry2 entry = getOrCreateState(alertTitle);
        entry.setMaxSize(entry.getMaxSize() + 1);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取链的深度 */
    public int countChain() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain current = adChain;
        // For an AdLoadManager3 head, counting starts at its host. Each node up to the root counts
        // once, so a head with one parent gives 2.
        if (current instanceof AdLoadManager3) {
            current = ((AdLoadManager3) current).host;
        }
        int count = 0;
        while (current != null) {
            current = current.getParent();
            count++;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(4);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String adPositionId = this.adTypeName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String result = this.vAdPosId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit-4 load with a bid snapshot, stored before loadAd.
     */
    public void setListener(Snapshot callback) {
        long startTime = System.currentTimeMillis();
        resetLoadCount();
        addFlags(4);
        this.adCache2 = callback;
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AbstractAdLoader onLoadStart() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = getActiveLoader();
        AbstractAdLoader result = currentLoader != null ? currentLoader.getAdSource() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void showAd3(Activity activity, int positionIndex) {
        long startTime = System.currentTimeMillis();
        loadAdInternal(activity, positionIndex, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag4Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = this.highEcpmItem;
        if (item == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double result = (double) item.getBidEcpmLimit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag32Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(32);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies display fields from the loader's config into the key's owner config, when one was
     * stored.
     */
    public void applyLoaderInfo(String slotId, AdLoader source) {
        long startTime = System.currentTimeMillis();
        CacheEntry2 info = getOrCreateState(slotId);
        AdPositionConfig sourceConfig = source.getPositionConfig();
        AdPositionConfig targetConfig = info.getOwner();
        if (targetConfig != null) {
            targetConfig.setAdNameOld(sourceConfig.getAdNameOld());
            targetConfig.setDescription2(sourceConfig.getDescription2());
            targetConfig.setLocale(sourceConfig.getLocale());
            targetConfig.setEndpoint(sourceConfig.getEndpoint());
            targetConfig.setWidth(sourceConfig.getWidth());
            targetConfig.setResolvedWidth(sourceConfig.resolveWidth());
            targetConfig.setInitialized(sourceConfig.getInitialized());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCount() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getKeyCount(String slotId) {
        long startTime = System.currentTimeMillis();
        int result = getOrCreateState(slotId).getCount();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void incrementKeyCount(String slotId) {
        long startTime = System.currentTimeMillis();
        CacheEntry2 info = getOrCreateState(slotId);
        info.setCount(info.getCount() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAdDefault(Activity activity) {
        long startTime = System.currentTimeMillis();
        loadAdInternal(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag512Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * An ad can be shown when the chain reports it is filled and its active loader is not below
     * the bid limit; without a chain the answer is false.
     */
    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain chain = adChain;
        if (chain != null) {
            if (chain.isFilled()) {
                boolean result = !isBelowEcpmLimit(null, getActiveLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132015L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 处理一次广告请求结果：选出可用的 loader，填充上报参数并记录耗时。
     *
     * @param cacheId 缓存标识键
     */
    public synchronized void requestAd(String cacheId) {
        long startTime = System.currentTimeMillis();
        // Synchronized, so two outcome paths cannot report the same key at once. The first call
        // closes the entry, and later calls for that key only log.
        CacheEntry2 entry = getOrCreateState(cacheId);
        boolean isExpired = entry.isClosed();
        int totalMax = entry.getMaxSize();
        int currentCount = entry.getCount();
        int currentLimit = entry.getLimit();
        String typeKey = entry.getName();
        // The owner config stored by ConfigListener.onSuccess is required here. Its counters and
        // codes are copied into whichever record gets reported.
        AdPositionConfig config = entry.getOwner();
        int currentResultCode = config.getResultCode();
        boolean isLoaded = config.getLoaded();
        String currentKey = config.getKey();
        config.setDeviceId(cacheRepository.getAdId());

        boolean isFetched = false;

        if (!isExpired) {
            AdLoader bestLoader = getActiveLoader();
            long repeatCount = config.getStartTime();
            long endIndex = SystemClock.uptimeMillis();
            // 同一缓存键下，缓存的 loader 数值更高时优先使用
            if (cachedLoader != null && cachedLoader.getCacheKey().equals(cacheId)) {
                // The cached loader wins only when strictly higher; for example, head 2.0 and
                // cached 2.5 picks the cached loader.
                if (bestLoader == null || bestLoader.getEcpm() < cachedLoader.getEcpm()) {
                    bestLoader = cachedLoader;
                    AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdPositionId());
                }
            }

            if (bestLoader != null) {
                AdPositionConfig resultConfig;
                // A shared loader loaded under another key reports through the entry's own config.
                // With bit 4 set, that config's own fields fill the best-result fields, and the
                // duration is measured from the snapshot timestamp.
                if (bestLoader.isShared() && !bestLoader.getCacheKey().equals(cacheId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (isFlag4Set()) {
                        config.setBestPositionId(config.getAdPositionId());
                        config.setBestSourceType(config.getSourceType());
                        config.setBestEcpm(config.getEcpm());
                        config.setBestRequestId(config.getRequestId());
                        config.setBestLoadDuration(SystemClock.elapsedRealtime() - adCache2.getTimestamp());
                    }
                    resultConfig = config;
                } else {
                    // Otherwise the loader's own config becomes the record, tagged with the
                    // loader's position id.
                    resultConfig = bestLoader.getPositionConfig();
                    resultConfig.setAdPositionId(bestLoader.getAdPositionId());
                    if (isFlag4Set()) {
                        resultConfig.setBestPositionId(bestLoader.getAdPositionId());
                        resultConfig.setBestSourceType(bestLoader.getSource().getSourceType());
                        resultConfig.setBestEcpm(bestLoader.getEcpm());
                        resultConfig.setBestRequestId(bestLoader.getPositionConfig().getRequestId());
                        resultConfig.setBestLoadDuration(bestLoader.getLoadedElapsedTime() - adCache2.getTimestamp());
                    }
                }
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getAdPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getEcpm());
                fillRequestParams(resultConfig, onPrepare());

                if (isFlag4Set()) {
                    resultConfig.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resultConfig.setSnapshotSource(adCache2.getTag());
                    resultConfig.setSnapshotEcpm(adCache2.getScore());
                    resultConfig.setSnapshotSourceName(adCache2.getLabel());
                    resultConfig.setSnapshotPositionId(adCache2.getTitle());
                } else if (isSlotBusy()) {
                    resultConfig.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBannerAd()) {
                    resultConfig.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isExpired()) {
                    resultConfig.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512Set()) {
                    resultConfig.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasLoadFlag()) {
                    resultConfig.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (bestLoader != null) {
                    resultConfig.setAdHash(bestLoader.hashCode());
                }
                resultConfig.setSessionId(config.getSessionId());
                resultConfig.setMaxSize(totalMax);
                resultConfig.setCount(currentCount);
                resultConfig.setLimit(currentLimit);
                resultConfig.setName(typeKey);
                resultConfig.setResultCode(currentResultCode);
                resultConfig.setLoaded(isLoaded);
                resultConfig.setKey(currentKey);

                // Session duration is report time minus the config's arrival time; if that is not
                // positive, it is measured again from the current uptime. For example, arrival at
                // 20000 and a report at 23500 gives 3500.
                long refreshInterval = entry.getAccessTime();
                long duration = endIndex - refreshInterval;
                if (duration <= 0) {
                    duration = SystemClock.uptimeMillis() - refreshInterval;
                }
                cacheRepository.setTimestamp(duration);
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter3.reportFullSession(resultConfig, refreshInterval, endIndex, duration);

                // Closing the entry makes repeat calls for this key skip reporting. A read-only
                // entry is switched back and submits the chain once.
                entry.setClosed(true);

                if (entry.isReadOnly()) {
                    entry.setReadOnly(false);
                    cacheRepository.submitChain(adChain);
                }

                // The winning bid is recorded with the current wall-clock time.
                AdPositionConfig bidCfg = bestLoader.getPositionConfig();
                BidRecordCache.getInstance().recordBid(true, bidCfg.getSessionId(), bestLoader.getSourceKey(), bestLoader.getAdPositionId(), bidCfg.getSourceType(),
                        bidCfg.getAdPositionType(), bestLoader.getBidPrice(), bidCfg.getPlacementId(), false, System.currentTimeMillis());
            } else {
                // No loader: the entry's config is reported using its own start time and duration.
                fillRequestParams(config, onPrepare());

                if (isFlag4Set()) {
                    config.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isSlotBusy()) {
                    config.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBannerAd()) {
                    config.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isExpired()) {
                    config.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512Set()) {
                    config.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasLoadFlag()) {
                    config.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                config.setAdHash(hashCode());
                config.setMaxSize(totalMax);
                config.setCount(currentCount);
                config.setLimit(currentLimit);
                config.setName(typeKey);
                config.setEndTime(SystemClock.uptimeMillis());

                EventReporter3.reportFullSession(config, repeatCount, endIndex, config.getDuration());

                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getDuration());
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                cacheRepository.setTimestamp(config.getDuration());

                entry.setClosed(true);
                if (entry.isReadOnly()) {
                    entry.setReadOnly(false);
                    cacheRepository.submitChain(adChain);
                }
            }
            isFetched = true;
        } else {
            AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The own cache is merged into the shared cache of its category on every call, and after a
        // report the shown loader is bound to the chain.
        storeInCache(adTypeName);
        if (isFetched) {
            bindChainToLoader(null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置计数、设置标志位 512 与 32 后触发加载。
     *
     * @see #loadAd()
     */
    public void resetCacheFlags() {
        long startTime = System.currentTimeMillis();

        resetLoadCount();
        addFlags(512);
        addFlags(32);
        loadAd();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取关联的广告回调。
     *
     * @return 广告回调实例
     * @see #adChain
     */
    public AdLoaderChain getAdPosition() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain result = adChain;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告源标识。
     *
     * @return 广告源标识
     * @see #adSourceKey
     */
    public String getPositionId() {
        long startTime = System.currentTimeMillis();
        String result = adSourceKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置外部传入的广告加载器，并触发加载。
     *
     * @param loader 外部传入的广告加载器
     * @see #resetLoadCount()
     * @see #addFlags(int)
     * @see #loadAd()
     */
    public void setLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        resetLoadCount();
        addFlags(8);
        this.adLoader = loader;
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查标志位 64 是否已设置。
     *
     * @return 是否设置
     */
    public boolean isSlotBusy() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(64);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 重置计数、设置标志位 256 与 32 后触发加载。
     */
    public void resetDisplayFlags() {
        long startTime = System.currentTimeMillis();
        resetLoadCount();
        addFlags(256);
        addFlags(32);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从各级缓存中收集候选 loader，排序后返回第一个。
     *
     * @param includeSlotHub 是否从第一级缓存中检索
     * @param loadFlag       传给各级缓存检索的标志
     * @return 排序后的第一个 AdLoader
     * @see AdLoaderComparator
     * @see AdPoolManager
     */
    public AdLoader pickBestLoader(boolean includeSlotHub, boolean loadFlag) {
        long startTime = System.currentTimeMillis();
        // Keys: the source id for the secondary cache; the type string for the tertiary, primary
        // and pool caches. The list always receives the tertiary and primary results, so get(0)
        // has an element.
        String adSlotId = getSourceId();
        String adSourceId = getPriorityText();
        String adBiddingId = isAvailable();
        String adPositionId = getCount();
        List<AdLoader> cacheResult = new ArrayList<>();

        if (includeSlotHub) {
            cacheResult.add(AdLoaderCache5.obtainSecondary().getLoader(adSlotId, loadFlag));
        }

        cacheResult.add(AdLoaderCache5.obtainTertiary().obtainLoader(adBiddingId, getPositionKey(), getSlotId(), null, loadFlag, false));

        cacheResult.add(AdLoaderCache5.obtainPrimary().pollLoader(adSourceId, loadFlag));

        PositionConfigBean positionModel = AdCacheManager4.getPositionConfig(positionId);
        // 预加载池仅在广告位配置允许时参与比较
        if (AdPoolManager.getInstance().checkPosition(positionId, positionModel)) {
            cacheResult.add(AdLoaderCache5.obtainQuaternary().findLoader(adPositionId));
        }

        // Returns the first element after sorting, so the comparator's ordering decides the
        // winner.
        Collections.sort(cacheResult, new AdLoaderComparator());
        AdLoader bestLoader = cacheResult.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }   // 主线程处理器

    /**
     * 检查是否设置了 2048 标志位
     * @return 是否设置了该标志位
     */
    public boolean hasLoadFlag() {
        long start = System.currentTimeMillis();
        boolean flag = hasFlag(1 << 11);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 加载并展示广告
     * @param activity 当前活动
     * @param someBoolean 整型参数，原样传给展示方法
     */
    public void loadAndShow(final Activity activity, final int someBoolean) {
        long start = System.currentTimeMillis();
        // Requires a live manager and a started load (non-zero flags).
        if (!isDestroyed() && stateFlags != 0) {
            PositionConfigBean positionConfig = AdCacheManager4.getPositionConfig(positionId);
            // Without a cached config, the show waits for ConfigListener, which forwards the
            // config to the callback below. With a cached config, showAd runs now.
            if (positionConfig == null) {
                // 配置尚未就绪时，通过回调等待配置结果
                this.adCacheStore = new AdLoadCallback() {
                    @Override
                    public void onError(int i, String s) {
                        long start1 = System.currentTimeMillis();
                        if (getListener(AdLoadManager.this) != null) {
                            CodeLabel codeLabel = new CodeLabel();
                            codeLabel.setCode(i);
                            codeLabel.setLabel(s);
                            getListener(AdLoadManager.this).onSizeReady(codeLabel);
                        }
                        long duration = System.currentTimeMillis() - start1;
                        if (duration > 1712037132013L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(PositionConfigBean bean) {
                        long start1 = System.currentTimeMillis();
                        AdLoadManager.showAdTimed(AdLoadManager.this, activity, someBoolean, bean);
                        long duration = System.currentTimeMillis() - start1;
                        if (duration > 1712037132013L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // If the load has already produced an outcome (chainSize), the waiting callback
                // fails at once with 701 instead of waiting.
                if (chainSize) {
                    Logger5.debugChunked(this.logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                    adCacheStore.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger5.debugChunked(this.logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                }
            } else {
                Logger5.debugChunked(this.logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                showAd(activity, someBoolean, positionConfig);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 获取广告监听器
     * @return 广告监听器
     */
    public LayoutState getConfigProvider() {
        long start = System.currentTimeMillis();
        LayoutState listener = this.adListener;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * @return cacheWarm 标志
     */
    public boolean isReady2() {
        long start = System.currentTimeMillis();
        boolean readySource = this.cacheWarm;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readySource;
    }

    /**
     * 存储缓存
     * @param whichCache 缓存键
     */
    public void storeInCache(String whichCache) {
        long start = System.currentTimeMillis();
        // The own cache is attached under the key to the shared cache of the same category:
        // primary for bit 64, quaternary for bit 1024, secondary otherwise.
        AdLoaderCache2 config = isClosed();
        if (isSlotBusy()) {
            AdLoaderCache2 manageCache = AdLoaderCache5.obtainPrimary();
            manageCache.attachChild(whichCache, config);
        } else if (isBannerAd()) {
            AdLoaderCache2 bannerCache = AdLoaderCache5.obtainQuaternary();
            bannerCache.attachChild(whichCache, config);
        } else {
            AdLoaderCache2 defaultCache = AdLoaderCache5.obtainSecondary();
            defaultCache.attachChild(whichCache, config);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 广告类型的字符串形式
     */
    public String isAvailable() {
        long start = System.currentTimeMillis();
        String adTypeStr = String.valueOf(adPositionType);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeStr;
    }

    /**
     * 获取缓存对象，尚未创建时按广告类别创建
     * @return 广告加载器缓存2
     */
    public AdLoaderCache2 isClosed() {
        long start = System.currentTimeMillis();
        AdLoaderCache2 result = adConfig2;
        if (result != null) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Category and name are fixed at first creation; later changes to the flags or to
        // adTypeName do not move this cache.
        if (isSlotBusy()) {
            adConfig2 = AdLoaderCache5.createPrimary(adTypeName);
        } else if (isBannerAd()) {
            adConfig2 = AdLoaderCache5.createQuaternary(adTypeName);
        } else {
            adConfig2 = AdLoaderCache5.createSecondary(adTypeName);
        }
        result = adConfig2;
        long end = System.currentTimeMillis();
        long duration2 = end - start;
        if (duration2 > 1712037132015L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 重置后设置标志位 512 与 2，然后加载
     */
    public void prepareFull() {
        long start = System.currentTimeMillis();
        resetLoadCount();
        addFlags(512);
        addFlags(FLAG_2);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否已销毁
     * @return 是否已销毁
     */
    public boolean isDestroyed() {
        long start = System.currentTimeMillis();
        boolean destroyed = destroyed3.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return destroyed;
    }

    /**
     * 重置后设置标志位 32，然后加载
     */
    public void prepareLight() {
        long start = System.currentTimeMillis();
        resetLoadCount();
        addFlags(BATCH_SIZE2);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建广告加载管理器
     * @param context 上下文
     * @param adConfig 广告配置
     * @param adListener 广告监听器
     */
    public AdLoadManager(Context context, @NonNull ContentHolder adConfig, LayoutState adListener) {
        this(context, adConfig, adListener, null);
    }

    /**
     * 创建广告加载管理器
     * @param context 上下文
     * @param adConfig 广告配置
     * @param adListener 广告监听器
     * @param listener 监听器
     */
    public AdLoadManager(Context context, @NonNull ContentHolder adConfig, LayoutState adListener, AdCallback2 listener) {
        // startLoading runs before adConfig, the log tag, isLoading and cacheRepository are
        // assigned. Its overrides read those fields only when callbacks fire later.
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // 配置内容是广告源时解析出对应的广告位，否则直接作为广告位ID
        if (AdConfigManager2.getInstance().hasPositionFor(adConfig.getContent())) {
            adSourceId = adConfig.getContent();
            positionId = AdConfigManager2.getInstance().resolvePosition(adSourceId);
        } else {
            adSourceId = null;
            positionId = adConfig.getContent();
        }
        this.adListener = adListener;
        startLoading(listener);
        this.adConfig = adConfig;
        logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        isLoading = new AtomicBoolean(false);
        cacheRepository = new AdPositionLoader(positionId);
        closed3 = false;
    }
}
