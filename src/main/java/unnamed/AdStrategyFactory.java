/*
 * Picks an AdLoadListener2 implementation for a loader and supplies four such implementations.
 * createStrategy checks the loader's kind in a fixed order: splash source type first, then
 * interstitial, then video, with a default for everything else. On onAdLoaded, each listener takes
 * an id from its AdLoadManager and logs under its own placementId as the tag. It then fetches a
 * store from AdLoaderCache5, stamps the config with that store's position key, reports the load
 * with its count, registers the loader under the id and stamps the key again. The listeners differ
 * only in which AdLoadManager method supplies the id and which store receives the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告策略工厂类，负责根据加载器类型创建相应的广告监听器策略。
 * 这是策略模式的具体实现，根据不同的广告加载器类型创建相应的处理策略。
 */
public class AdStrategyFactory {
    /**
     * 创建并返回适合给定加载器的广告加载监听器策略。
     *
     * @param loader               广告加载器，它决定了返回哪种类型的策略。
     * @param contextSource        提供广告位标识的来源。
     * @param placementId          传给策略的标识，用于日志输出。
     * @return 返回一个实现了AdLoadListener2接口的策略实例。
     */
    public static AdLoadListener2 createStrategy(@NonNull AdLoader loader,
                                                 AdLoadManager contextSource,
                                                 String placementId) {
        // Timing wrapper: the duration is printed only when it exceeds the threshold constant, and
        // the chosen strategy is returned either way.
        long MethodBeamSwitch = System.currentTimeMillis();
        AdLoadListener2 MethodBeamReturnedValue;
        // Order matters here. A splash-type source wins over both flags, and a loader that is both
        // interstitial and video gets AltAdStrategy, never RewardAdStrategy.
        if (loader.getAdSourceType() == AdSourceType.SPLASH) {
            MethodBeamReturnedValue = new SplashAdStrategy(contextSource, placementId);
        } else if (loader.isInterstitial()) {
            MethodBeamReturnedValue = new AltAdStrategy(contextSource, placementId);
        } else if (loader.isVideo()) {
            MethodBeamReturnedValue = new RewardAdStrategy(contextSource, placementId);
        } else {
            MethodBeamReturnedValue = new DefaultAdStrategy(contextSource, placementId);
        }
        long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
        if (MethodBeamDuration > 1712037131996L)
            System
                    .out
                    .println(MethodBeamDuration + StringDecoder
                            .decode(new byte[] {}, new byte[] {}));
        return MethodBeamReturnedValue;
    }

    /**
     * 默认广告收听策略。
     */
    public static final class DefaultAdStrategy implements AdLoadListener2 {
        /**
         * Supplies the id the loader is registered under; it is read again on each load rather
         * than cached at construction.
         */
        private final AdLoadManager adSource;
        /**
         * Used only as the log tag; inside onAdLoaded a local variable of the same name shadows it
         * for everything else.
         */
        private final String placementId;

        public DefaultAdStrategy(AdLoadManager adSource, String placeId) {
            this.adSource = adSource;
            this.placementId = placeId;
        }

        @Override
        public void onAdLoaded(AdPositionConfig positionConfig, AdLoader loader) {
            long MethodBeamSwitch = System.currentTimeMillis();
            // This local shadows the field, so the lookup, report and binding below use the id
            // from getPlacementId.
            String placementId = adSource.getPlacementId();
            Logger5.info(this.placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
            AdLoaderRegistry adAdLoaderManager = AdLoaderCache5.obtainSecondary();
            // The session id is set before reporting, so the report carries the position key read
            // before this loader is bound.
            positionConfig.setSessionId(adAdLoaderManager.getPositionKey(placementId));
            // The load count is sent as text, so a count of 2 becomes "2"; the 3 is passed through
            // to the reporter unchanged.
            EventReporter3.reportWithCount(positionConfig, placementId, 3, String.valueOf(loader.getLoadCount()));
            adAdLoaderManager.bindLoader(placementId, loader);
            // Reapplied after bindLoader, so the config ends up with the position key as read
            // after registration.
            positionConfig.setSessionId(adAdLoaderManager.getPositionKey(placementId));
            long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
            if (MethodBeamDuration > 1712037131996L) System.out.println(MethodBeamDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 替代广告加载策略。
     */
    public static final class AltAdStrategy implements AdLoadListener2 {
        /**
         * Supplies the id for each load, read through isAvailable in this strategy.
         */
        private final AdLoadManager adSource;
        private final String placementId;

        public AltAdStrategy(AdLoadManager adSource, String placeId) {
            this.adSource = adSource;
            this.placementId = placeId;
        }

        @Override
        public void onAdLoaded(AdPositionConfig positionConfig, AdLoader loader) {
            long MethodBeamSwitch = System.currentTimeMillis();
            // The id comes from isAvailable here, whereas the default strategy uses
            // getPlacementId.
            String placementId = adSource.isAvailable();
            Logger5.info(this.placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
            // Obtains the tertiary store from AdLoaderCache5; each strategy calls a different
            // obtain method.
            AdLoaderManager2 adLoaderManager = AdLoaderCache5.obtainTertiary();
            positionConfig.setSessionId(adLoaderManager.getPositionKey(placementId));
            EventReporter3.reportWithCount(positionConfig, placementId, 3, String.valueOf(loader.getLoadCount()));
            // Registers through addLoader between the two position-key reads, as the other
            // strategies do with their own store methods.
            adLoaderManager.addLoader(placementId, loader);
            positionConfig.setSessionId(adLoaderManager.getPositionKey(placementId));
            long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
            if (MethodBeamDuration > 1712037131996L) System.out.println(MethodBeamDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Listener for video loaders: the id comes from getCount, and the loader goes into the
     * quaternary store through putLoader2.
     */
    public static final class RewardAdStrategy implements AdLoadListener2 {
        private final String placementId;
        private final AdLoadManager requestSource;

        public RewardAdStrategy(AdLoadManager requestSource, String placeId) {
            this.placementId = placeId;
            this.requestSource = requestSource;
        }

        @Override
        public void onAdLoaded(AdPositionConfig config, AdLoader loader) {
            long MethodBeamSwitch = System.currentTimeMillis();
            // Read on each load; the placementId field serves only as the log tag.
            String currentPlacementId = requestSource.getCount();
            Logger5.info(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPlacementId);
            AdLoaderStore loaderStore = AdLoaderCache5.obtainQuaternary();
            // Stamped before reporting and again after putLoader2, so the report and the final
            // config may carry keys read at different moments.
            config.setSessionId(loaderStore.getPositionKey(currentPlacementId));
            EventReporter3.reportWithCount(config, currentPlacementId, 3, String.valueOf(loader.getLoadCount()));
            loaderStore.putLoader2(currentPlacementId, loader);
            config.setSessionId(loaderStore.getPositionKey(currentPlacementId));
            long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
            if (MethodBeamDuration > 1712037131995L)
                System
                        .out
                        .println(MethodBeamDuration + StringDecoder
                                .decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Listener for splash-type loaders: the id comes from getPriorityText, and the loader goes
     * into the primary store through putLoader4.
     */
    public static final class SplashAdStrategy implements AdLoadListener2 {
        private final String placementId;
        private final AdLoadManager requestSource;

        public SplashAdStrategy(AdLoadManager requestSource, String placeId) {
            this.placementId = placeId;
            this.requestSource = requestSource;
        }

        @Override
        public void onAdLoaded(AdPositionConfig config, AdLoader loader) {
            long MethodBeamSwitch = System.currentTimeMillis();
            // Read on each load; the placementId field serves only as the log tag.
            String currentPlacementId = requestSource.getPriorityText();
            Logger5.info(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPlacementId);
            AdLoaderCache4 loaderStore = AdLoaderCache5.obtainPrimary();
            config.setSessionId(loaderStore.getPositionKey(currentPlacementId));
            EventReporter3.reportWithCount(config, currentPlacementId, 3, String.valueOf(loader.getLoadCount()));
            loaderStore.putLoader4(currentPlacementId, loader);
            // Reapplied after putLoader4, so the config ends up with the key as read after
            // registration.
            config.setSessionId(loaderStore.getPositionKey(currentPlacementId));
            long MethodBeamDuration = System.currentTimeMillis() - MethodBeamSwitch;
            if (MethodBeamDuration > 1712037131995L) System.out.println(MethodBeamDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
