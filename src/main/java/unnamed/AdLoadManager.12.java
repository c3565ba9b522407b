package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int BUFFER_LENGTH = 2048;
    private static final int BATCH_SIZE = 64;
    private static final int CACHE_CAPACITY = 512;
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int DEFAULT_FLAG = 8;
    private static final int FLAG_256 = 256;
    private static final int FLAG_BIT_1024 = 1024;
    private static final int FLAG_BIT_128 = 128;
    private static final int BATCH_SIZE2 = 32;
    private static final int RETRY_LIMIT = 16;
    public static long defaultTimeoutMillis = 5000;
    private final String adSourceId;
    private final String positionId;
    private boolean chainSize;
    private AdLoadPayloadSource payloadSource;
    private String vAdPosId;
    private String positionTypeName;
    private int adPositionType;
    private long lastAttemptTime;
    private AdLoader adLoader;
    private long startTime;
    private long loadTimeout;
    private AdLoaderListener listener;
    private Context context;
    public String adTypeName;
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();

    public static class ConfigListener implements AdLoadCallback {
        private final AdLoadManager outer;
        private final String key;

        public ConfigListener(AdLoadManager outer, String key) {
            this.outer = outer;
            this.key = key;
        }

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
            if (getAdCallback(outer) != null) {
                getAdCallback(outer).onSuccess(adConfig);
            }
            setVAdPosId(outer, adConfig.getVAdPosId());
            setAdPositionType(outer, adConfig.getAdPositionType());
            setPositionId(outer, adConfig.getAdPositionTypeName());
            AdLoadManager.getCallback(outer).addRequest(adConfig, key);
            if (outer.isSlotBusy() || outer.isBannerAd()) {
                outer.adTypeName = String.valueOf(adConfig.getAdPositionType());
            } else {
                outer.adTypeName = outer.getSourceId();
            }
            if (adConfig.isAutoStrategy() || adConfig.isBidStrategy()) {
                AdLogger.info(EventReporter3.TAG, outer.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().requestRefresh();
            }
            if (outer.isPrimaryFlagSet()) {
                if (!TextUtils.isEmpty(getRequestId(outer))) {
                    if (AdLoaderRegistry.getInstance().register(getRequestId(outer), outer)) {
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
                    dispatchWithLoader(outer, adConfig, loader, key);
                    long cost = System.currentTimeMillis() - beginTime;
                    if (cost > 1712037132014L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (outer.isTimeout() && getAdLoader(outer) != null) {
                notifyFailureForBean(outer, adConfig, getAdLoader(outer));
                AdLogger.verbose(getLogTag(outer), getAdTypeName(outer) + " " + getRequestId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - beginTime;
                if (cost > 1712037132014L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (outer.isSecondaryFlagSet()) {
                AdLoader loader = createLoader(outer, adConfig, true);
                if (loader != null) {
                    AdLogger.debugChunked(getLogTag(outer), getAdTypeName(outer) + " " + getRequestId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoadManager.getCallback(outer).addAdResult(adConfig);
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
            AdLoadManager.getCallback(outer).onBeanReceived(adConfig);
            int adPositionType = adConfig.getAdPositionType();
            int timeoutMs = AdConfigManager2.getInstance().getPositionConfig(adPositionType).limit;
            AdCacheEntry cachedAd = outer.getOrCreateState(key);
            long cachedAdStartTime = cachedAd.getTimeout();
            // An empty configuration that still carries a strategy id is reported and ends the load
            if (adConfig.isEmpty() && !TextUtils.isEmpty(adConfig.getStgId())) {
                AdPositionConfig copy = AdPositionConfig.fromBean(adConfig);
                copy.setEcpmLimit(outer.hashCode());
                EventReporter3.applyLimitConfig(copy, adConfig);
                copy.setModuleId(key);
                copy.setPositionTypeName(getAdTypeName(outer));
                copy.setBaseTime(SystemClock.uptimeMillis());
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
                TaskExecutor.execute(() -> handleEmptyConfig(adConfig));
                long cost = System.currentTimeMillis() - beginTime;
                if (cost > 1712037132014L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long tmpTime = SystemClock.uptimeMillis();
            cachedAd.setAccessTime(tmpTime);
            AdPositionConfig adStageConfig = AdPositionConfig.fromBean(adConfig);
            adStageConfig.setModuleId(key);
            adStageConfig.setPositionTypeName(getAdTypeName(outer));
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
            adStageConfig.setBidPrice(outer.getBidFloor());
            EventReporter3.applyLimitConfig(adStageConfig, adConfig);
            cachedAd.setOwner(adStageConfig);
            AdPositionConfig endConfig = AdPositionConfig.fromBean(adConfig);
            EventReporter3.applyLimitConfig(endConfig, adConfig);
            endConfig.setModuleId(key);
            endConfig.setEcpmLimit(outer.hashCode());
            endConfig.setPositionTypeName(getAdTypeName(outer));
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
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceId(outer));
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer));
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getCpAdPosId());
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getVAdPosId());
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getAdPosName());
            outer.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getStgId());
            AdLogger.debugChunked(getLogTag(outer), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.debugChunked(getLogTag(outer), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getVAdPosId());
            applyPositionConfig(outer, key, adConfig);
            if (getAdShower(outer) == null) {
                AdLogger.error(getLogTag(outer), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                TaskExecutor.execute(() -> notifyFailure());
                long cost = System.currentTimeMillis() - beginTime;
                if (cost > 1712037132014L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            setRequestId(outer, key);
            AdLogger.debugChunked(getLogTag(outer), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeName(outer));
            setSlotBusy(outer, false);
            getAdShower(outer).onPrepare();
            int chainSize = outer.countChain();
            getHandler(outer).removeCallbacksAndMessages(null);
            getHandler(outer).postDelayed(() -> {
                long time1 = System.currentTimeMillis();
                finishLoad(outer);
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
}
