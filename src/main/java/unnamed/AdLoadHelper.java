/*
 * Turns one ad position's configuration into a runnable structure of ad loaders. loadAds is the
 * entry point. Bidding items go through loadWithPlatform into one shared controller, which is an
 * AdLoadController when the request is in bidding mode and an AdShowController otherwise. Regular
 * items are grouped by priority into a linked list of AdLoaderChain segments. loadWithPlatform
 * resolves an item's platform source, builds a loader through createLoader and stamps request data
 * on it; loadItem adds the per-item gates on top of it. When a controller exists the chain is
 * attached to it with setParent2 and the controller is returned; otherwise the chain head is
 * returned, and all methods are static with no shared state.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

public class AdLoadHelper {

    /**
     * Per-item gates that loadItem and loadAds consult in the order isExcluded, isSkipped,
     * isRejected. Each hit is reported with result code 1, 2 or 3 respectively. In the code shown
     * every method returns false on every path, so callers always move past all three gates.
     */
    public static final class AdItemChecker {

        /**
         * Private constructor, so only code inside AdLoadHelper creates instances; loadItem and
         * loadAds each make one per item, and it holds no state.
         */
        private AdItemChecker() {}

        /**
         * The item's platform must be non-null because equals is called on it. The comparison with
         * the decoded name only chooses which log line is written, and both branches return false.
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem item) {
            // Each method in this class records startTime and computes the elapsed time before
            // every return, for a console print.
            long startTime = System.currentTimeMillis();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Logs and returns false without reading the item at all.
         */
        public boolean isRejected(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Same shape as isSkipped: a non-null platform is required, and matching the decoded name
         * only adds a log line before returning false.
         */
        public boolean isExcluded(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Tries the factories in a fixed order and returns the first non-null loader: AdFactory first,
     * then AdLoaderFactory8. If both return null it falls back to a SplashAdLoader, so the result
     * is never null. loadWithPlatform treats a loader of that type as unusable.
     */
    public static AdLoader createLoader(Context context, AbstractAdLoader source, PositionConfigBean.PositionConfigItem configItem,  AdCallback2 callback,  LayoutState adConfigProvider,  String adKey) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = AdFactory.createAd(context,source,configItem,callback,adConfigProvider,adKey);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // Only reached when AdFactory returned null; the same six arguments are passed through
        // unchanged.
        loader = AdLoaderFactory8.createAdLoader(context,source,configItem,callback,adConfigProvider,adKey);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // Fallback when neither factory produced a loader for the item. loadWithPlatform reports
        // this type with code 502 and drops it.
        SplashAdLoader splashAdLoader = new SplashAdLoader(context,source,configItem ,callback, adConfigProvider, adKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdLoader;
    }

    /**
     * Builds and vets the loader for one regular item. The returned LoadResult has a loader only
     * when every gate passes. The gates run in this order: debug filter, bid floor, platform
     * resolution, bidding loadability, the three AdItemChecker checks, then the show-count cap.
     * Each early exit returns with loader null and, except for the filter, a message giving the
     * reason.
     */
    public static LoadResult loadItem(LoadParams loadParams, PositionConfigBean.PositionConfigItem item,  AdConfig2.ExpireConfig expireConfig, @Nullable PositionFilter filter) {
        long startTime = System.currentTimeMillis();
        String scene = loadParams.scene;
        boolean bidding = loadParams.bidding;
        Context context = loadParams.context;
        PositionConfigBean config = loadParams.config;
        AdLoadManager request = loadParams.request;
        String positionKey = request.getPositionKey();
        LoadingCallback callback = request.isFilled();
        LayoutState configProvider = request.getConfigProvider();
        ContentHolder callback2 = loadParams.callback;
        long requestTime = loadParams.requestTime;
        int expireTime = expireConfig.expireTime;
        int overTime = expireConfig.overTime;
        // Starts with success false and with loader and message null; each exit fills only the
        // fields it needs.
        LoadResult result = new LoadResult();
        // A filter accept means the item is filtered out. success is set so that loadAds can raise
        // its toast, and no loader is built.
        if(filter != null && filter.accept(item)){
            result.success = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Bid-floor gate. It applies only when flag 4 is set on the request and both onBidComplete
        // and the item's third-party eCPM are non-null. If onBidComplete is at least the eCPM, the
        // item is dropped with a message naming its ad id and both prices. Example: onBidComplete
        // 12.0 with ecpm 10.0 drops the item, while ecpm 15.0 goes on.
        Double ecpm = item.getThirdEcpm();
        if (request.isFlag4Set() && request.onBidComplete() != null && ecpm != null) {
            if (request.onBidComplete() >= ecpm) {
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + request.onBidComplete() + StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        // Null here covers two cases: the platform has no registered source, or only the
        // SplashAdLoader fallback could be built. loadWithPlatform has already reported both.
        AdLoader loader = loadWithPlatform(scene, context, item, callback, configProvider, callback2, requestTime, positionKey, request, expireTime);

        if (loader == null) {
            // The assignment inside the call both stores the message in the result and logs the
            // same text.
            Logger5.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Every loader that gets past platform resolution receives the whole position config
        // before any of the remaining gates or reports run.
        loader.setConfig(config);

        // In bidding mode, a loader that says it cannot load is marked unavailable, reported with
        // code 508 and not returned.
        if (bidding) {
            if (!loader.isLoadable()) {
                loader.setAvailable(false);
                EventReporter3.reportEventSync(loader.getPositionConfig(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131963L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
        // The three checks run in the order excluded, skipped, rejected. Each hit reports its
        // result code 1, 2 or 3 against the loader's record and ends the method with no loader.
        AdItemChecker adItemChecker = new AdItemChecker();
        if (adItemChecker.isExcluded(item)) {
            AdPositionConfig adRecord = loader.getPositionConfig();
            EventReporter3.reportResult(adRecord, 1);
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (adItemChecker.isSkipped(item)) {
            AdPositionConfig adRecord2 = loader.getPositionConfig();
            EventReporter3.reportResult(adRecord2, 2);
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (adItemChecker.isRejected(item)) {
            AdPositionConfig adRecord3 = loader.getPositionConfig();
            EventReporter3.reportResult(adRecord3, 3);
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Cleared first, so the flag ends up true only when the show-count rule below actually
        // examined this loader.
        loader.setCounted(false);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Show-count cap. It applies only when the item names a count key, the position's eCPM
        // limit is not Integer.MAX_VALUE (which turns the cap off) and the item's eCPM is known
        // and at least that limit. Example: with limit 50, ecpm 60, maxShowCount 3 and a stored
        // count of 3, the item is dropped with code 4. A stored count of 2 lets it through.
        String recordShowCountKey = item.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = config.getEcpmLimit();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            if (ecpmLimit == Integer.MAX_VALUE) {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
                if (ecpm != null) {
                    if (ecpm >= ecpmLimit) {
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = item.getMaxShowCount();
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        // Reads the stored count for this key from the AdLoadCounter singleton;
                        // this method only reads it and never increments it.
                        int showAmount = AdLoadCounter.getInstance().getStringCount(recordShowCountKey);
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showAmount);
                        // Set before the cap comparison, so both loaders dropped at the cap and
                        // loaders let through carry counted=true.
                        loader.setCounted(true);
                        if (showAmount >= maxShowCount) {
                            AdPositionConfig adRecord4 = loader.getPositionConfig();
                            EventReporter3.reportResult(adRecord4, 4);
                            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1712037131963L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loader's record gets overTime from the expire config as its rank.
        loader.getPositionConfig().setRank(overTime);
        // Only this path sets result.loader. success stays false here, because success is true
        // only for filtered items.
        result.loader = loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves the item's platform source and returns a configured loader, or null. An unknown
     * platform still builds a SplashAdLoader over a NamedAdSource, only to have a record to report
     * with code 501. A loader that createLoader returns as a SplashAdLoader gets fully configured,
     * is reported with code 502, and is then dropped.
     */
    private static AdLoader loadWithPlatform(String scene, Context context, PositionConfigBean.PositionConfigItem item, LoadingCallback callback, LayoutState configProvider, ContentHolder callback2, long requestTime, String positionKey, AdLoadManager request, int expireTime) {
        long startTime = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        // Sources are looked up by the platform string in the AdSourceManager singleton; null
        // means no source is registered for that platform.
        AbstractAdLoader source = AdSourceManager.getInstance().getSource(adPlatform);
        if (source == null) {
            Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            AbstractAdLoader abstractAdLoader = new NamedAdSource(adPlatform);
            SplashAdLoader splashAdLoader = new SplashAdLoader(context, abstractAdLoader, item, callback, configProvider, positionKey);
            AdPositionConfig adRecord = splashAdLoader.getPositionConfig();
            // The category is the request's ad state as text, the same value the normal path sets.
            adRecord.setCategory(String.valueOf(request.getAdState()));
            EventReporter3.reportEventSync(adRecord, 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = createLoader(context, source, item, callback, configProvider, positionKey);
        // All request data is stamped before the SplashAdLoader check, so the 502 report below
        // also carries the scene, the request id and the category.
        loader.setContentHolder(callback2);
        loader.setRequestTime(requestTime);
        loader.bindRequest(request, scene);
        loader.setPlacement(scene);
        loader.setExpireTime(expireTime);
        // The scene string is also used as the record's request id.
        loader.getPositionConfig().setRequestId(scene);
        loader.getPositionConfig().setCategory(String.valueOf(request.getAdState()));
        if (loader instanceof SplashAdLoader) {
            EventReporter3.reportEventSync(loader.getPositionConfig(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Builds the whole loading structure for one position. The first loop puts usable bidding
     * items into a single controller. The second loop turns the regular list into priority
     * segments, passing items through loadItem in plain waterfall mode. Every segment observes the
     * controller. The result is the controller with the chain as its parent, or else the chain
     * head, or null when neither was built.
     */
    public static AdLoaderChain loadAds(LoadParams loadParams) {
        long startTime = System.currentTimeMillis();
        String scene = loadParams.scene;
        boolean bidding = loadParams.bidding;
        Context context = loadParams.context;
        PositionConfigBean config = loadParams.config;
        AdLoadManager request = loadParams.request;
        String positionKey = request.getPositionKey();
        String adKey = loadParams.adKey;
        LoadingCallback callback = request.isFilled();
        LayoutState configProvider = request.getConfigProvider();
        ContentHolder callback2 = loadParams.callback;
        long requestTime = loadParams.requestTime;
        int autoStrategyType = config.getAutoStrategyType();
        boolean autoStrategy = config.isAutoStrategy();
        boolean bidStrategy = config.isBidStrategy();
        // Server-side bidding runs only when the config enables it, has at least one bid item and
        // was not served from cache. Example: bid strategy on with two bid items but a cached
        // config gives bidding2 false, and the cache warning below is logged when logging is
        // enabled.
        boolean bidding2 = bidStrategy && config.getBidConfigs() != null && config.getBidConfigs().size() > 0 && !config.isConfigFromCache();
        if (Logger5.isEnabled() && bidStrategy && !bidding2) {
            if (config.isConfigFromCache()) {
                Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String autoStrategyId = config.getAutoStrategyId();
        AdLoadTracker tagger = new AdLoadTracker(positionKey);
        int adPositionType = config.getAdPositionType();
        // Expire settings are looked up by the position's ad type. expireTime goes to each loader;
        // overTime goes to the controllers, the chain segments and loadItem's rank.
        AdConfig2.ExpireConfig expireConfig = AdConfigManager2.getInstance().getPositionConfig(adPositionType);
        int expireTime = expireConfig.expireTime;
        int overTime = expireConfig.overTime;
        ArrayList<PositionConfigBean.PositionConfigItem> biddingConfig = config.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = config.getAdConfig();
        // With server bidding, the regular list is replaced by one empty placeholder item. The
        // second loop then still builds exactly one segment without loading anything from that
        // list.
        if (bidding2) {
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }

        PositionFilter filter = null;
        // The platform filter exists only when AdEnvironment reports debug enabled; otherwise
        // filter stays null and no item is filtered in either loop.
        if(AdEnvironment.isDebugEnabled()){
            filter = new AdPlatformFilterImpl();
        }

        // Becomes true if any item in either loop is dropped by the filter, and then triggers one
        // toast at the end.
        boolean filtered = false;
        // One Detail object holding the callback and the request time is shared by the controller
        // settings and every chain segment.
        Settings2.Detail layoutInfo = new Settings2.Detail();
        layoutInfo.setMeta(callback2);
        layoutInfo.setTimestamp(requestTime);
        // Both are created lazily on the first usable bidding item. The request's bidding flag
        // decides which one is used, and the other stays null.
        AdShowController adStateTask = null;
        AdLoadController adLoadController = null;
        //这个for循环主要处理竞价广告
        for (PositionConfigBean.PositionConfigItem item : biddingConfig) {
            // Filtered items are skipped before any loader is built or any report is made.
            if(filter != null && filter.accept(item)){
                filtered = true;
                continue;
            }

            AdLoader loader = loadWithPlatform(scene,context, item, callback, configProvider, callback2,
                requestTime, positionKey, request, expireTime);

            // No usable loader. loadWithPlatform has already reported the reason, so this loop
            // only logs and moves on.
            if (loader == null) {
                String adPlatform = item.getAdPlatform();
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                Logger5.error(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            loader.setConfig(config);

            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
            AdItemChecker adItemChecker = new AdItemChecker();
            // Same gate order and result codes as in loadItem, but a hit only skips this item
            // instead of ending the method.
            if (adItemChecker.isExcluded(item)) {
                AdPositionConfig adRecord2 = loader.getPositionConfig();
                EventReporter3.reportResult(adRecord2, 1);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adItemChecker.isSkipped(item)) {
                AdPositionConfig adRecord3 = loader.getPositionConfig();
                EventReporter3.reportResult(adRecord3, 2);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adItemChecker.isRejected(item)) {
                AdPositionConfig adRecord4 = loader.getPositionConfig();
                EventReporter3.reportResult(adRecord4, 3);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Disabled loaders fall through with no report and no controller entry.
                if (!loader.isDisabled()) {
                    // Settings are rebuilt for every usable item, but only the first one's reach a
                    // controller, because each controller is constructed once.
                    Settings2 settings = new Settings2();
                    settings.setConnection(request);
                    // Level 0 for the bidding controller, whereas the chain segments below use
                    // their priority as the level.
                    settings.setLevel(0);
                    settings.setDescription(positionKey);
                    settings.setTitle(adKey);
                    settings.setCallback(callback);
                    settings.setContext(context);
                    settings.setSource(configProvider);
                    settings.setLabel(config.getStgId());
                    settings.setRevision(adPositionType);
                    settings.setToken(scene);
                    settings.setOffset(config.getFillAdTargetNum());
                    settings.setExtra(layoutInfo);
                    settings.setEnabled(autoStrategy);
                    settings.setSize(autoStrategyType);
                    settings.setAddress(autoStrategyId);
                    settings.setActive(bidStrategy);
                    if (bidding) {
                        if (!loader.isLoadable()) {
                            loader.setAvailable(false);
                            EventReporter3.reportEventSync(loader.getPositionConfig(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                        } else {
                            // Built on first use with this item's settings, its expire time set to
                            // overTime and its strategy chosen by createStrategy. Later items are
                            // only appended.
                            if (adLoadController == null) {
                                adLoadController = new AdLoadController(settings);
                                adLoadController.setExpireTime(overTime);
                                adLoadController.setStrategy(createStrategy(adLoadController, autoStrategy, bidding2));
                            }
                            adLoadController.appendLoader(loader);
                            AdPositionConfig adRecord5 = loader.getPositionConfig();
                            // The loader's rank is the controller's priority, read right after the
                            // loader is appended.
                            adRecord5.setRank(adLoadController.getPriority());
                        }
                    } else {
                        if (adStateTask == null) {
                            adStateTask = new AdShowController(settings);
                            adStateTask.setExpireTime(overTime);
                            adStateTask.setStrategy(createStrategy(adStateTask, autoStrategy, bidding2));
                        }
                        adStateTask.appendLoader(loader);
                        AdPositionConfig adRecord = loader.getPositionConfig();
                        adRecord.setRank(adStateTask.getPriority());
                    }
                }
            }
        }
        // chain is the head segment, previous is the tail, and previousPriority is the tail's
        // priority. Starting at -1 makes a first item with any other priority open a segment.
        AdLoaderChain chain = null;
        AdLoaderChain previous = null;
        int previousPriority = -1;
        //这对for循环主要是处理非竞价的广告
        for (PositionConfigBean.PositionConfigItem item : adConfig) {
            AdLoader singleLoader;
            // With auto strategy or server bidding, no loader is built per item; the segment
            // created below receives the whole config instead.
            boolean flag = autoStrategy || bidding2;
            if (!flag) {
                LoadResult result = loadItem(loadParams, item, expireConfig, filter);
                // The OR keeps filtered true once it was set, including by the bidding loop.
                filtered |= result.success;
                singleLoader = result.loader;
                if (singleLoader == null) {
                    continue;
                }
                tagger.tagLoader(singleLoader);
            } else {
                singleLoader = null;
            }
            // A new segment opens whenever the priority differs from the previous item's, so only
            // adjacent runs of equal priority share a segment. Example: priorities 1, 1, 2, 1 give
            // three segments.
            int priority = item.getPriorityS();
            if (flag) {
                // Forced to 1 so that in these modes every item falls into one single segment.
                priority = 1;
            }
            if (previousPriority != priority) {
                Settings2 chainSaver = new Settings2();
                chainSaver.setConnection(request);
                chainSaver.setLevel(priority);
                chainSaver.setDescription(positionKey);
                chainSaver.setTitle(adKey);
                chainSaver.setCallback(callback);
                chainSaver.setContext(context);
                chainSaver.setSource(configProvider);
                chainSaver.setLabel(config.getStgId());
                chainSaver.setToken(scene);
                chainSaver.setExtra(layoutInfo);
                chainSaver.setRevision(adPositionType);
                chainSaver.setOffset(config.getFillAdTargetNum());
                chainSaver.setExtra(layoutInfo);
                chainSaver.setEnabled(autoStrategy);
                chainSaver.setSize(autoStrategyType);
                chainSaver.setAddress(autoStrategyId);
                chainSaver.setActive(bidStrategy);
                AdLoaderChain chainSegment;
                // The segment type depends on two things: the strategy (auto, server bidding or
                // plain waterfall) and the request's bidding flag. Example: auto strategy off,
                // bidding2 true and bidding false gives a PositionAdLoader.
                if (autoStrategy) {
                    if (!bidding) {
                        chainSegment = new AdFallbackPosition(chainSaver, config);
                    } else {
                        chainSegment = new TemplateAdController(chainSaver, config);
                    }
                } else if (bidding2) {
                    if (!bidding) {
                        chainSegment = new PositionAdLoader(chainSaver, config);
                    } else {
                        chainSegment = new RewardAdSource(chainSaver, config);
                    }
                } else if (!bidding) {
                    chainSegment = new WaterfallAdShower(chainSaver);
                } else {
                    chainSegment = new AdLoadController3(chainSaver);
                }
                // Each segment observes the controller that matches the request's bidding flag,
                // when the first loop built one.
                AdLoadManager3 currentResource = adStateTask;
                if (bidding) {
                    currentResource = adLoadController;
                }
                if (currentResource != null) {
                    chainSegment.addObserver(currentResource);
                }
                chainSegment.setExpireTime(overTime);
                // Segments are linked from head to tail: each new segment becomes the parent of
                // the previous tail.
                if (chain == null) {
                    chain = chainSegment;
                } else {
                    previous.setParent(chainSegment);
                }
                previous = chainSegment;
                previousPriority = priority;
            }
            // Only plain waterfall items carry a loader, and it joins the current tail segment.
            if (!flag && singleLoader != null) {
                previous.appendLoader(singleLoader);
            }
        }
        AdLoadManager3 mainController = adStateTask;
        if (bidding) {
            mainController = adLoadController;
        }
        // One toast for the whole call, however many items were filtered.
        if (filtered) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Unless auto strategy is on, the main controller's loaders are tagged with the position
        // key. Regular loaders were already tagged one by one in the second loop.
        if (!autoStrategy) {
            tagger.tagLoaders(mainController, positionKey);
        }

        // The controller takes precedence and gets the chain as its parent. With no usable bidding
        // item and an empty regular list, both are null and null is returned.
        if (mainController != null) {
            if (chain != null) {
                mainController.setParent2(chain);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mainController;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return chain;
        }
    }

    /**
     * Uses the same precedence as the segment choice: auto strategy wins over server bidding,
     * which wins over the default AdStateTask. The strategy wraps the controller it will then be
     * set on.
     */
    private static TaskCallback createStrategy(AdLoadManager3 controller, boolean autoStrategy, boolean bidding2) {
        long startTime = System.currentTimeMillis();
        TaskCallback strategy;
        if (autoStrategy) {
            strategy = new AdLoadController2(controller);
        } else if (bidding2) {
            strategy = new AdLoadTask2(controller);
        } else {
            strategy = new AdStateTask(controller);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131963L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Mutable bag of inputs filled by the caller. Both methods call into request directly, and
     * loadAds also calls into config, so those fields must be set.
     */
    public static final class LoadParams {
        public ContentHolder callback;
        public Context context;
        public PositionConfigBean config;
        public String adKey;
        public AdLoadManager request;
        public String scene;
        public long requestTime;
        /**
         * Selects the bidding controller and segment types and turns on the isLoadable check; it
         * is independent of the config's bid strategy.
         */
        public boolean bidding;
    }

    /**
     * A non-null loader means the item passed every gate. success true means it was filtered out.
     * message is set on the other drop paths.
     */
    public static final class LoadResult {

        public boolean success;
        public AdLoader loader;
        public String message;
    }

}
