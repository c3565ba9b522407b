package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告位加载管理器。
 * <p>
 * 负责挑选可用的 {@link AdLoader}、填充请求上报参数，并通过 {@link #positionId} 区分广告位。
 * </p>
 *
 * @see AdCacheHub
 * @see AdCacheEntry
 * @see AdLoader
 */
public class AdLoadManager {

    private static final int FLAG_RECREATE = 8;

    /** 状态标志位 */
    private int stateFlags = 0;
    private boolean destroyed2 = false;
    /** 同一缓存键下可替代当前 loader 的候选 loader */
    private AdLoader cachedLoader = null;
    private boolean cacheWarm;
    private AdLoader adLoader;
    private final AdLoadCallback cacheRepository;
    private AdBaseCallback adChain;
    private String adSourceKey;
    private final String positionId;
    public String adTypeName;
    private Snapshot adCache2;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    /**
     * 处理一次广告请求结果：选出可用的 loader，填充上报参数并记录耗时。
     *
     * @param cacheId 缓存标识键
     */
    public synchronized void requestAd(String cacheId) {
        long startTime = System.currentTimeMillis();
        AdCacheEntry entry = getOrCreateState(cacheId);
        boolean isExpired = entry.isClosed();
        int totalMax = entry.getMaxSize();
        int currentCount = entry.getCount();
        int currentLimit = entry.getLimit();
        String typeKey = entry.getName();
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
                if (bestLoader == null || bestLoader.getEcpm() < cachedLoader.getEcpm()) {
                    bestLoader = cachedLoader;
                    AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdPositionId());
                }
            }

            if (bestLoader != null) {
                AdPositionConfig resultConfig;
                if (bestLoader.isShared() && !bestLoader.getCacheKey().equals(cacheId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (isFlag4Set()) {
                        config.setBestPositionId(config.getAdPositionId());
                        config.setBestSourceType(config.getSourceType());
                        config.setBestEcpm(config.getEcpm());
                        config.setBestRequestId(config.getRequestId());
                        config.setBestLoadDuration(SystemClock.elapsedRealtime() - adCache2.getStartElapsedTime());
                    }
                    resultConfig = config;
                } else {
                    resultConfig = bestLoader.getPositionConfig();
                    resultConfig.setAdPositionId(bestLoader.getAdPositionId());
                    if (isFlag4Set()) {
                        resultConfig.setBestPositionId(bestLoader.getAdPositionId());
                        resultConfig.setBestSourceType(bestLoader.getSource().getSourceType());
                        resultConfig.setBestEcpm(bestLoader.getEcpm());
                        resultConfig.setBestRequestId(bestLoader.getPositionConfig().getRequestId());
                        resultConfig.setBestLoadDuration(bestLoader.getLoadedElapsedTime() - adCache2.getStartElapsedTime());
                    }
                }
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getAdPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getEcpm());
                fillRequestParams(resultConfig, onPrepare());

                if (isFlag4Set()) {
                    resultConfig.setLoadReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resultConfig.setSnapshotSource(adCache2.getSnapshotSource());
                    resultConfig.setSnapshotEcpm(adCache2.getSnapshotEcpm());
                    resultConfig.setSnapshotSourceName(adCache2.getSnapshotSourceName());
                    resultConfig.setSnapshotPositionId(adCache2.getSnapshotPositionId());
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

                if (bestLoader.getAdInstance() != null) {
                    resultConfig.setAdHash(bestLoader.getAdInstance().hashCode());
                }
                resultConfig.setSessionId(config.getSessionId());
                resultConfig.setMaxSize(totalMax);
                resultConfig.setCount(currentCount);
                resultConfig.setLimit(currentLimit);
                resultConfig.setName(typeKey);
                resultConfig.setResultCode(currentResultCode);
                resultConfig.setLoaded(isLoaded);
                resultConfig.setKey(currentKey);

                long refreshInterval = entry.getStartUptime();
                long duration = endIndex - refreshInterval;
                if (duration <= 0) {
                    duration = SystemClock.uptimeMillis() - refreshInterval;
                }
                cacheRepository.recordLoadDuration(duration);
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                AdCapRecorder.record(resultConfig, refreshInterval, endIndex, duration);

                entry.setHandled(true);

                if (entry.needsCallback()) {
                    entry.setNeedsCallback(false);
                    cacheRepository.notifyCallback(adChain);
                }

                AdPositionConfig bidCfg = bestLoader.getPositionConfig();
                BidRecordCache.getInstance().recordBid(true, bidCfg.getPlatform(), bestLoader.getSourceKey(), bidCfg.getAdSource(), bestLoader.getAdPositionId(),
                        bestLoader.getBidPrice(), bidCfg.getPlacementId(), bidCfg.getSourceType(), false, System.currentTimeMillis());
            } else {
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

                AdCapRecorder.record(config, repeatCount, endIndex, config.getDuration());

                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getDuration());
                AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                cacheRepository.recordLoadDuration(config.getDuration());

                entry.setHandled(true);
                if (entry.needsCallback()) {
                    entry.setNeedsCallback(false);
                    cacheRepository.notifyCallback(adChain);
                }
            }
            isFetched = true;
        } else {
            AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        storeInCache(adTypeName);
        if (isFetched) {
            applyBeanConfig(null);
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
    public AdBaseCallback getAdPosition() {
        long startTime = System.currentTimeMillis();
        AdBaseCallback result = adChain;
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
        String adSlotId = getSourceId();
        String adSourceId = getPriorityText();
        String adBiddingId = isAvailable();
        String adPositionId = getCount();
        List<AdLoader> cacheResult = new ArrayList<>();

        if (includeSlotHub) {
            cacheResult.add(AdCacheHub.slotHub().findLoader(adSourceId, loadFlag));
        }

        cacheResult.add(AdCacheHub.idHub().findByIds(adBiddingId, getPositionKey(), getSlotId(), loadFlag));

        cacheResult.add(AdCacheHub.sourceHub().findBySource(adSlotId, loadFlag));

        PositionConfigBean positionModel = AdConfigManager3.getPositionConfig(positionId);
        // 预加载池仅在广告位配置允许时参与比较
        if (AdPoolManager.getInstance().checkPosition(positionId, positionModel)) {
            cacheResult.add(AdCacheHub.poolHub().findPoolLoader(adPositionId));
        }

        Collections.sort(cacheResult, new AdLoaderComparator());
        AdLoader bestLoader = cacheResult.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

}
