/*
 * Finds cached ad loaders whose ad platform appears in a server-supplied risk list and requests
 * fresh ads for them. refreshAds proceeds only when no other run is in progress and the caller's
 * minEcpm reaches the risk threshold. It then fetches the risk list asynchronously and indexes it
 * by lower-cased platform name. In the callback it scans four caches, marks each matching loader
 * blocked and collects it under its key, then reloads those that canLoad allows. The shared
 * isRunning flag is cleared when the threshold check fails or when the callback finishes, and each
 * method prints its elapsed time only if it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only static state and static methods; refreshAds is the only entry point, and the other
 * methods run in the order it calls them.
 */
public class AdRiskController {
    /**
     * Set at the start of a run and cleared on each exit path inside refreshAds and its callback,
     * so a second refreshAds call made while a fetch is pending logs and returns without starting
     * another.
     */
    private static final AtomicBoolean isRunning = new AtomicBoolean(Boolean.FALSE);

    // 重新加载一个广告
    private static void startLoad(Context context, AdLoader loader) {
        // Every method records a start time like this and compares the elapsed milliseconds with
        // the same large constant, printing them only when they exceed it; the result is never
        // used otherwise.
        long startTime = System.currentTimeMillis();
        if (context != null && loader != null) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A fresh AdConfig is built from the loader's position id alone, so the reload keeps
            // the position and nothing else from the old loader's settings.
            AdConfig adConfig = new AdConfig(loader.getPositionId());
            // Starts a new load task at high priority; the old loader is not reused here, and it
            // was already flagged blocked in collectLoaders.
            new AdLoadTask(context, adConfig).reloadHighPriority();
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 重新加载指定风控值之上的广告
    private static void loadAll(Context context, ArrayMap<String, AdLoader> riskLoaders) {
        // Reloads every collected loader that canLoad accepts; the map's keys are not used beyond
        // looking up each loader.
        long startTime = System.currentTimeMillis();
        // A null or empty map means nothing matched the risk list, so the method returns without
        // reloading anything.
        if (riskLoaders == null || riskLoaders.isEmpty()) {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String k : riskLoaders.keySet()) {
            AdLoader loader = riskLoaders.get(k);
            // canLoad rejects loaders whose task is busy, finished, destroyed or already backed by
            // a cached ad, so only loaders without a usable result are reloaded.
            if (loader != null && canLoad(loader)) { //若能加载
                startLoad(context, loader);
            }
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1712037131980L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * minEcpm is compared with the risk threshold before any network call; context is captured by
     * the callback and only used later by loadAll.
     */
    public static void refreshAds(final Context context, final double minEcpm) {
        long startTime = System.currentTimeMillis();
        // Reached while an earlier run's fetch has not yet called back.
        if (isRunning.get()) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the strategy lookup and the network call, so any caller arriving before the
        // callback resets it is turned away.
        isRunning.set(Boolean.TRUE);
        AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Default threshold, used when AdStrategyManager has no RiskShow strategy.
        double riskEcpm = 500d;
        // A non-null strategy replaces the default with its own riskEcpm value.
        AdStrategyConfig.RiskShow strategy = AdStrategyManager.getInstance().getStrategy();
        if(strategy != null){
            riskEcpm = strategy.riskEcpm;
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
        }
        // With riskEcpm 500, a minEcpm of 300 stops here and clears the flag, while 500 or 600
        // goes on to the fetch, because equality does not stop the run.
        if(minEcpm < riskEcpm){
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + minEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
            isRunning.set(Boolean.FALSE);
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The lambda runs when fetchRiskPlatforms delivers its result; on a network error or an
        // unparseable body it receives null.
        fetchRiskPlatforms(abnormalParams -> {
            long executeMainTime = System.currentTimeMillis();
            // Null and empty lists are handled alike: the run ends and the flag is cleared so that
            // a later call can start again.
            if (abnormalParams == null || abnormalParams.size() < 1) {
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                isRunning.set(Boolean.FALSE);
                long executeRealTime = System.currentTimeMillis() - executeMainTime;
                if (executeRealTime > 1712037131980L) {
                    System.out.println(executeRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 添加不宜广告源到Map中
            ArrayMap<String, AbnormalParamResp.AbnormalParam> interdictSources = indexByPlatform(abnormalParams);
            // 调试模式才输出
            if (AdEnvironment.isDebugEnabled()) {
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(interdictSources));
            }

            // 匹配当前列表中满足条件的广告
            final ArrayMap<String, AdLoader> riskLoaders = new ArrayMap<>();
            // Caches are scanned in a fixed order: position, source, group and then id; the last
            // argument is only a tag that appears in log lines.
            collectLoaders(AdCacheHub.positionCache().getEntries(), interdictSources, riskLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectLoaders(AdCacheHub.sourceCache().getEntries(), interdictSources, riskLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectLoaders(AdCacheHub.groupCache().getEntries(), interdictSources, riskLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectLoaders(AdCacheHub.idCache().getEntries(), interdictSources, riskLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 重新加载指定风控值之上的广告
            loadAll(context, riskLoaders);
            // 重置运行标识
            isRunning.set(Boolean.FALSE);
            // The flag is cleared before this line, once loadAll has issued every reload, so the
            // next run may start even while those reloads are still in flight.
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeRealTime = System.currentTimeMillis() - executeMainTime;
            if (executeRealTime > 1712037131980L) {
                System.out.println(executeRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This measures only the synchronous part; the callback's work is timed separately by the
        // lambda above.
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1712037131980L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one HTTP request and reports the parsed risk list, or null, to the observer from
     * whichever callback fires.
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer){
        long startTime = System.currentTimeMillis();
        // One of two decoded values is chosen by whether the app version code is 0, and it is
        // passed with two more decoded values to buildSignature; the result is used as the request
        // URL.
        final String signature = CryptoUtil.buildSignature(ServiceLocator.getService(AppInfoProvider.class).getAppVersionCode() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The request is built with the application context from AdEnvironment rather than the
        // context passed to refreshAds.
        HttpRequestBuilder.newBuilder(AdEnvironment.getAppContext())
                .url(signature)
                .onSuccess(result -> {
                    long executeTime = System.currentTimeMillis();
                    // Stays null unless the response is non-null and parses into a non-null
                    // AbnormalParamResp, so the observer then gets null.
                    List<AbnormalParamResp.AbnormalParam> abnormalParams = null;
                    if (result != null) {
                        if (AdEnvironment.isDebugEnabled()) {
                            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString());
                        }
                        // The raw result is turned into a string and parsed with fastjson into
                        // AbnormalParamResp, and its risk-platform list is what gets delivered.
                        AbnormalParamResp resp = JSON.parseObject(result.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            // 风控异常参数列表，默认为空
                            abnormalParams = resp.getRiskPlatforms();
                        }
                    }
                    // A null observer only skips delivery; the response is still parsed.
                    if (observer != null) {
                        observer.onChanged(abnormalParams);
                    }
                    long executeRealTime = System.currentTimeMillis() - executeTime;
                    if (executeRealTime > 1712037131980L) {
                        System.out.println(executeRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError(error -> {
                    // On any request error the observer is told null, which refreshAds treats the
                    // same as an empty list and so clears its running flag.
                    long executeTime = System.currentTimeMillis();
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                    long executeRealTime = System.currentTimeMillis() - executeTime;
                    if (executeRealTime > 1712037131980L) {
                        System.out.println(executeRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setRetry(1)
                .setRetryPolicy(new RetryPolicy(15 * 1000, 3, 1f))
                .build()
                .execute();
        // Measures only the request setup, because the callbacks run later.
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1712037131980L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a map from lower-cased platform name to its risk entry; "AdNet" and "adnet" therefore
     * share one key.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> abnormalParams) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> platformInterdictable = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam abnormalParam: abnormalParams) {
            // Each entry must have a non-null platform, because toLowerCase on null would throw
            // NullPointerException and end the callback.
            String key = abnormalParam.getPlatform().toLowerCase();
            // When two entries share a platform name, the later one in the list replaces the
            // earlier.
            platformInterdictable.put(key, abnormalParam);
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1712037131980L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformInterdictable;
    }

    /**
     * Scans one cache's sorted sets of entries, flags and collects each loader that passes every
     * risk filter, and writes into the caller's riskLoaders map.
     */
    private static void collectLoaders(Collection<? extends SortedSet<LoaderEntry>> loaderValidatorCollection, ArrayMap<String, AbnormalParamResp.AbnormalParam> interdictableMap, ArrayMap<String, AdLoader> riskLoaders, String tag) {
        long startTime = System.currentTimeMillis();
        // A missing or empty cache is logged with its tag and adds nothing.
        if (loaderValidatorCollection == null || loaderValidatorCollection.isEmpty()) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null sets, null entries and entries without a loader are skipped silently.
        for (SortedSet<LoaderEntry> loaderValidators : loaderValidatorCollection) {
            if (loaderValidators == null) {
                continue;
            }
            for (LoaderEntry loaderValidator : loaderValidators) {
                if (loaderValidator == null) {
                    continue;
                }
                // Each loader must pass all the checks below in order; the first one it fails logs
                // a reason and moves on to the next entry.
                final AdLoader loader = loaderValidator.loader;
                if (loader == null) {
                    continue;
                }
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderValidator.toString());
                String name;
                // Without an ad source, a fixed decoded name is used instead, and it is then
                // looked up in the risk map like any other name.
                if (loader.getAdSource() != null) {
                    name = loader.getAdSource().getName();
                } else {
                    name = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // 平台不在风控列表中则跳过
                if (!interdictableMap.containsKey(name.toLowerCase())) {
                    // Logged when the lower-cased source name has no risk entry; the known
                    // platform keys are printed alongside it.
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + interdictableMap.keySet().toString());
                    continue;
                }
                // The same lower-cased key as the containsKey check is used, so this lookup finds
                // the entry just confirmed.
                final AbnormalParamResp.AbnormalParam abnormalParam = interdictableMap.get(name.toLowerCase());
                if (abnormalParam == null) {
                    continue;
                }
                // 包含配置的广告源ID
                if (!abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !abnormalParam.getAdIds().contains(loader.getAdSourceId())) {
                    // Reached when the entry's ad-id list contains neither a fixed decoded value
                    // nor this loader's ad source id.
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId());
                    continue;
                }
                // 不包含当前广告位类型（-99代表全部位置生效）
                if (!abnormalParam.getAdPosTypes().contains(-99) && !abnormalParam.getAdPosTypes().contains(loader.getAdPosType())) {
                    // Reached when the entry's position types contain neither -99 nor this
                    // loader's position type.
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }
                // 配置的ecpm不小于广告的ecpm,则跳过
                if (abnormalParam.getEcpm() >= loader.getMinEcpm()) {
                    // Reached when the configured ecpm is at least the loader's minEcpm: config
                    // 100 against loader 80 is skipped, while config 50 against loader 80 goes on.
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getMinEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }
                // 不包含竞价（包括仅竞价广告）
                if (!abnormalParam.isIncludeBid() && (loader.isBidding() || loader.isBidOnly())) {
                    // Reached when the entry excludes bidding and the loader is a bidding or
                    // bid-only loader; non-bidding loaders pass whatever includeBid is.
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // 优先使用key，否则使用广告位ID
                final String key;
                // Both null and empty keys count as missing, so the position id is used as the map
                // key instead.
                if (TextUtils.isEmpty(loader.getKey())) {
                    key = loader.getPositionId();
                } else {
                    key = loader.getKey();
                }
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                // 标记为异常广告
                loader.setBlocked(true);
                // 添加到不宜广告
                riskLoaders.put(key, loader);
            }
        }
        // setBlocked(true) is called on every loader that passes, even when a later loader with
        // the same key replaces it in riskLoaders.
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1712037131980L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 判断广告是否可以重新加载：加载任务处于以下状态或缓存中已有对应广告时不加载
    private static boolean canLoad(AdLoader loader) {
        // Returns true only when every check passes; the checks run in a fixed order and the first
        // one that fails logs and returns false.
        long startTime = System.currentTimeMillis();
        // A loader without a load task cannot be reloaded.
        if (loader == null || loader.getLoadTask() == null) {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The task's own state is checked first, before any cache is consulted.
        AdLoadTask task = loader.getLoadTask();
        // A task that is still loading is not started again.
        if (task.isLoading()) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A task that has already loaded is left alone.
        if (task.isLoaded()) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A destroyed task is not reloaded.
        if (task.isDestroyed()) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Any ad already cached for this task's position key blocks the reload.
        if (AdCacheHub.positionCache().findByPosition(task.getPositionKey()) != null) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 可复用的广告源跳过该缓存检查
        if (!(task.getSourceConfig() != null && task.getSourceConfig().isReusable())
                && AdCacheHub.sourceCache().findBySource(task.getSourceKey(), true) != null) {
            // Reached when the task's source config is missing or not reusable and the source
            // cache already holds an entry for its source key; a reusable source skips this check.
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A group-cache hit for the task's three group keys blocks the reload.
        if (AdCacheHub.groupCache().findByGroup(task.getGroupKey(), task.getGroupSubKey(), task.getGroupExtraKey(), true) != null) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An id-cache hit for the task's id key blocks the reload.
        if (AdCacheHub.idCache().findById(task.getIdKey()) != null) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 1712037131980L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long executeTime = System.currentTimeMillis() - startTime;
        if (executeTime > 1712037131980L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when the task is idle, not loaded, not destroyed, and none of the four
        // caches holds a matching ad.
        return true;
    }
}
