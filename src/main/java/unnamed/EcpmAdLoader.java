/*
 * Builds the list of ad request states for an ECPM ad position by matching each configured ad
 * entry against a per-platform lookup map held by the owning manager. getAds walks the position's
 * config items, resolves each platform through findPlatform, picks a price segment with
 * HitResolver.findSegment, drops entries priced below the platform's start value, and wraps the
 * rest in AdRequestState objects. The other overrides call through to AdCacheLoader; logAds also
 * reports the list size, and bindLoader hands the stored hit and segment to the loader.
 * findPlatform depends on the registry field that the constructor sets.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * ECPM类型广告的加载器，控制逻辑参见 {@link  AdCacheLoader}
 */
public class EcpmAdLoader extends AdCacheLoader {

    public EcpmAdLoader(AbstractAdLoadManager manager, PositionConfigBean positionConfigBean,
                        Settings2 settings, boolean canShowOnException) {
        super(manager, positionConfigBean, settings, canShowOnException);
        // The manager is kept a second time as registry so findPlatform can read its loaderResults
        // map; findPlatform dereferences it directly, so it must not be null.
        this.registry = manager;
    }

    /**
     * Source of the platform lookup map used by findPlatform; it is public and reassignable, so
     * replacing it changes which hits later getAds calls find.
     */
    public AbstractAdLoadManager registry;

    @Override
    public List filterAds(List states) {
        // Like the other overrides that follow, this returns the superclass result unchanged; the
        // clock reads around the call only decide whether a duration line is printed.
        long currentTimeMillis = System.currentTimeMillis();
        List<AdRequestState> adRequestStates = super.filterAds(states);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestStates;
    }

    @Override
    public List sortAds(List states, Comparator comparator) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdRequestState> adRequestStates = super.sortAds(states, comparator);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestStates;
    }

    @Override
    public List limitAds(List states) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdRequestState> adRequestStates = super.limitAds(states);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRequestStates;
    }

    @Override
    public void logAds(List<AdRequestState> adLoadResultContainers) {
        long currentTimeMillis = System.currentTimeMillis();
        super.logAds(adLoadResultContainers);
        // After the superclass logging, the number of states is reported as a string value, so an
        // empty list is reported as "0".
        EventReporter3.reportKeyValue(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(adLoadResultContainers.size()));

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadConfig(PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        super.loadConfig(positionConfigBean);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdRequestState adLoadResult, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.bindLoader(adLoadResult, adLoader);

        // Passes the loader the platform hit and price segment that getAds stored in adConfig and
        // listener, so it relies on both fields having been filled when the state was built.
        adLoader.applyBidResult(adLoadResult.adConfig, adLoadResult.listener);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAds(@MainThread ResultCallback5 adLoadResultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestAds(adLoadResultCallback);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordEvent(String first, String second) {
        long currentTimeMillis = System.currentTimeMillis();
        super.recordEvent(first, second);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new list on each call; a null or empty config list yields an empty list, never
     * null.
     */
    @Override
    public List<AdRequestState> getAds() {
        long currentTimeMillis = System.currentTimeMillis();
        //生成初始的广告请求列表
        List<AdRequestState> results = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> configEntities =
                positionConfig.getAdConfig();
        if (configEntities != null && configEntities.size() > 0) {
            for (PositionConfigBean.PositionConfigItem entity : configEntities) {
                double ecpm = entity.getEcpmPrice();
                // Unregistered platform names fall back to a default key inside findPlatform; a
                // null hit means even that fallback key has no entry.
                HitResolver.Hit adWeightBean = findPlatform(entity.getAdPlatform());
                // The segment lookup is skipped when there is no hit, so sizeWeightBean is null in
                // two cases, which the two branches below tell apart.
                Catalog.Measure sizeWeightBean =
                        adWeightBean != null ? HitResolver.findSegment(ecpm, adWeightBean) : null;
                if (sizeWeightBean != null) {
                    // start acts as the platform's floor price and a value of 0 or less turns the
                    // check off; with start 1.5, an entry priced 1.2 is dropped while one priced
                    // exactly 1.5 is kept, because the test is strictly less than.
                    double min = adWeightBean.start;
                    // 低于平台最低价的广告位被跳过
                    if (min > 0 && ecpm < min) {
                        Logger5.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        entity.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        adWeightBean.weight +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        min + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                    } else {
                        //生成广告加载的容器
                        AdRequestState result = new AdRequestState();
                        // adConfig holds the platform hit, positionConfig the raw config item and
                        // listener the price segment; bindLoader later reads adConfig and
                        // listener.
                        result.adConfig = adWeightBean;
                        result.positionConfig = entity;
                        result.listener = sizeWeightBean;
                        results.add(result);
                        // The isEnabled check means the long message string is only concatenated
                        // when logging is on.
                        if (Logger5.isEnabled())
                            Logger5.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            entity.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            entity.getAdPlatform() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            adWeightBean.weight + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            sizeWeightBean.getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + sizeWeightBean.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            );
                    }
                } else if (adWeightBean == null) {
                    // Reached when findPlatform returned no hit, not even for the fallback key;
                    // the entry is left out of the result with only a warning.
                    if (Logger5.isEnabled())
                        Logger5.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        entity.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        entity.getAdPlatform() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        entity.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                } else {
                    // Reached when a hit exists but findSegment found no segment for this ecpm;
                    // the entry is left out of the result.
                    if (Logger5.isEnabled())
                        Logger5.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        entity.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        entity.getAdPlatform() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        adWeightBean.weight + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                }
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return results;
    }

    /**
     * Looks up the hit for a platform name in the registry map, swapping any name that is not a
     * key for a fixed default key; returns null if the default key is also absent.
     */
    public HitResolver.Hit findPlatform(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // 未登记的平台回退到默认键
        String platform = !registry.loaderResults.containsKey(str)
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : str;
        HitResolver.Hit win2 = registry.loaderResults.get(platform);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131969L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return win2;
    }


}
