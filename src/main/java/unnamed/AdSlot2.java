/*
 * Abstract ad controller that keeps its own typed references to the settings and position config
 * and builds an AdCacheLoader over them when constructed. updatePositionConfig passes a new config
 * to that loader, and isQueueEmpty answers from the config alone. Each of its five methods times
 * its own body and prints the elapsed milliseconds with a decoded suffix only when they pass a
 * fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdSlot2 extends AbstractAdController {
    public Settings2 adContext2;

    public PositionConfigBean positionConfig;
    /**
     * Field initializers run after the superclass constructor returns, so adType here is whatever
     * that constructor left; being final, the key stays fixed for the object's life.
     */
    public final String cacheKey3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType;

    public AdSlot2(Settings2 adContext, PositionConfigBean positionConfig) {
        super(adContext, positionConfig);

        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        this.adContext2 = adContext;
        this.positionConfig = positionConfig;

        new AdLoadTracker(cacheKey);

        // shouldSkipLoad is evaluated once here, so the loader keeps its construction-time answer;
        // both fields above are already set when it is built.
        requestQueue = new AdCacheLoader(this, positionConfig, adContext, shouldSkipLoad());
    }

    public void updatePositionConfig(PositionConfigBean positionConfig) {
        long constructStartTime = System.currentTimeMillis();
        // The field is set before the loader is told, so this object and the loader hold the same
        // config once the call returns.
        this.positionConfig = positionConfig;
        requestQueue.loadConfig(positionConfig);
        long currentTimeMillis = System.currentTimeMillis() - constructStartTime;
        if (currentTimeMillis > 1712037131950L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean isQueueEmpty() {
        long constructStartTime = System.currentTimeMillis();
        // Empty means a null or empty config; the loader's own state is not consulted.
        boolean b = positionConfig == null || positionConfig.isEmpty();
        long currentTimeMillis = System.currentTimeMillis() - constructStartTime;
        if (currentTimeMillis > 1712037131950L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }


    @Override
    public void onPrepare() {
        long constructStartTime = System.currentTimeMillis();
        super.onPrepare();
        long currentTimeMillis = System.currentTimeMillis() - constructStartTime;
        if (currentTimeMillis > 1712037131950L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExpireTime2(long time) {
        long constructStartTime = System.currentTimeMillis();
        adTimer.setExpireTime(time);
        long currentTimeMillis = System.currentTimeMillis() - constructStartTime;
        if (currentTimeMillis > 1712037131950L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCacheKey() {
        long constructStartTime = System.currentTimeMillis();
        // Returns cacheKey3, built from adType during construction, not the inherited cacheKey
        // assigned in the constructor.
        String cacheKey = cacheKey3;
        long currentTimeMillis = System.currentTimeMillis() - constructStartTime;
        if (currentTimeMillis > 1712037131950L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }
}
