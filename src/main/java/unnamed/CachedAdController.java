/*
 * Manages an ad position whose loading can be put off until the shared ad strategy is ready.
 * isCacheDisabled asks shouldLoadAsync whether to defer. When the load is deferred, it stores a
 * zero-valued Hit in loadResult, and onLoadFinished later passes that Hit to the ad context.
 * Whether the load starts at once or after the strategy manager's ready callback fires, it runs
 * through onConfigReady. That method publishes a state flag, hands zero weights for each
 * configured platform to distributeBids, and marks the controller as loading. The deferred route
 * also calls onPrepare after onConfigReady.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

import unnamed.HitResolver.Hit;

public abstract class CachedAdController extends AbstractAdController {
    /**
     * Returned by getCacheKey. It is separate from cacheKey, which the constructor sets.
     */
    public final String adKey2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + TAG;
    public final PositionConfigBean positionConfig;
    /**
     * Null until isCacheDisabled takes the deferred route. onLoadFinished passes it on as it is,
     * even when it is null.
     */
    public Hit loadResult;

    public CachedAdController(Settings2 positionId, PositionConfigBean config) {
        super(positionId, config);
        // The same string becomes both cacheKey and the strategy's tag, so the two always match.
        String str = this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = config;
        this.strategy.setTag(str);
        // shouldSkipLoad() is read once here, so its value at construction time is fixed for the
        // loader's life.
        this.requestQueue = new EcpmAdLoader(this, config, positionId, shouldSkipLoad());
    }

    /**
     * Skipped when there is no ad context, so the flag is lost rather than queued.
     */
    private void notifyStatus(boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (getAdContext() != null) {
            getAdContext().setStateFlag(this.adKey, z);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1712037131949L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps each platform in the position's ad config to 0.0. A null config or a null item list
     * gives an empty map. Repeated platforms collapse to one key, so items [A, B, A] give {A=0.0,
     * B=0.0}.
     */
    private Map<String, Double> buildPlatformWeights() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        HashMap map = new HashMap();
        PositionConfigBean positionConfigBean = this.positionConfig;
        if (positionConfigBean != null && positionConfigBean.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem positionConfigItem : this.positionConfig.getAdConfig()) {
                map.put(positionConfigItem.getAdPlatform(), Double.valueOf(0.0d));
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1712037131949L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * The Boolean argument is ignored. The synchronous path and the deferred path do the same work
     * whatever result they pass.
     */
    private void onConfigReady(Boolean bool) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        notifyStatus(HitResolver.hasItem(this.timeoutMs, this.groupId, getLoadLevel()));
        distributeBids(buildPlatformWeights(), this);
        this.isLoading = true;
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1712037131949L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the result first and then calls onPrepare, so preparation runs only on the deferred
     * path, after onConfigReady.
     */
    private void notifyCallbackResult(ValueCallback2 valueCallback2, Boolean bool) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        valueCallback2.onValue(bool);
        onPrepare();
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1712037131949L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (getAdContext() != null) {
            getAdContext().applyStateConfig(this.adKey, this.loadResult);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1712037131949L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the load was deferred to the strategy manager. In every other case it
     * returns false, including when onConfigReady has already run synchronously.
     */
    public boolean shouldLoadAsync() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // All three conditions must hold: an empty head, priority exactly 1, and no load in
        // progress. Once onConfigReady sets isLoading, later calls do nothing here and return
        // false.
        if (isHeadEmpty() && this.priority == 1 && !this.isLoading) {
            Logger5.debugChunked(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final ValueCallback2<Boolean> valueCallback2 = new ValueCallback2<Boolean>() {
                @Override
                public void onValue(Boolean bool) {
                    CachedAdController.this.onConfigReady(bool);
                }
            };
            Catalog catalogLoadAdStats = AdCacheManager4.loadAdStats();
            // The load is deferred only when there are no cached ad stats and the strategy is not
            // yet loaded. If either is available, execution goes on to the synchronous call below.
            if (catalogLoadAdStats == null && !AdStrategyManager.getInstance2().isLoaded()) {
                // Wait for the strategy to load, with a timeout of 60 and false as the fallback result
                ValueCallback2<Boolean> valueCallback22 = new ValueCallback2<Boolean>() {
                    @Override
                    public void onValue(Boolean bool) {
                        CachedAdController.this.notifyCallbackResult(valueCallback2, bool);
                    }
                };
                OnceCallback onceCallback = new OnceCallback(valueCallback22);
                final DelayedDispatcher delayedDispatcher = new DelayedDispatcher(onceCallback, 60, false);
                // Removes the dispatcher from the manager's ready callbacks after it runs, so a
                // finished dispatcher does not stay registered.
                delayedDispatcher.setAfterAction(new Runnable() {
                    @Override
                    public void run() {
                        long jCurrentTimeMillis2 = System.currentTimeMillis();
                        AdStrategyManager.getInstance2().removeReadyCallback(delayedDispatcher);
                        long jCurrentTimeMillis3 = System.currentTimeMillis();
                        if (jCurrentTimeMillis3 - jCurrentTimeMillis2 > 1712037131949L) {
                            System.out.println((jCurrentTimeMillis3 - jCurrentTimeMillis2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Registered only after the after-action is attached, so the removal step is
                // already in place when the manager calls back.
                AdStrategyManager.getInstance2().addReadyCallback(delayedDispatcher);
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1712037131949L) {
                    System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Passes true when stats were found and false when only the strategy was loaded.
            // onConfigReady treats both the same.
            valueCallback2.onValue(catalogLoadAdStats != null);
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis > 1712037131949L) {
            System.out.println((jCurrentTimeMillis3 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getCacheKey() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.adKey2;
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1712037131949L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * A deferred load reports the cache as disabled and leaves a zero-valued Hit for
     * onLoadFinished. Otherwise the answer comes from the parent class. Calling this method can
     * itself start the load through shouldLoadAsync.
     */
    @Override
    public boolean isCacheDisabled() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (shouldLoadAsync()) {
            this.loadResult = Hit.create(this.groupId, 0.0d, 0.0d, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1712037131949L) {
                System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean zIsCacheDisabled = super.isCacheDisabled();
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis > 1712037131949L) {
            System.out.println((jCurrentTimeMillis3 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zIsCacheDisabled;
    }

    /**
     * Returns true for a null or empty map without a warning, and true with a warning when every
     * value is null. It returns false as soon as one non-null Hit is found. For example, {a=null,
     * b=hit} gives false.
     */
    @Override
    public boolean isQueueEmpty() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        if (this.loaderResults != null && this.loaderResults.size() != 0) {
            boolean hasHit = false;
            for (Hit hit : this.loaderResults.values()) {
                if (hit != null) {
                    hasHit = true;
                    break;
                }
            }
            z = !hasHit;
            if (z) {
                Logger5.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1712037131949L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void destroy() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.destroy();
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1712037131949L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepare() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.onPrepare();
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1712037131949L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
