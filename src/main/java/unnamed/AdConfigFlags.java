/*
 * Reports which bid strategy is active by comparing AdConfigManager2's bid type with five codes,
 * and exposes two prices from the same config. Nothing is cached: each call reads the singleton
 * again, so a config change takes effect on the next check.
 */
package unnamed;

/**
 * 广告加载策略开关：策略模式取自 AdConfigManager2 的 bidType（取值见 AppConstants5.AdConfigFlags），
 * 封顶价与参考价取自配置的 winPrice / faPrice。
 */
public final class AdConfigFlags {

    private AdConfigFlags() {
    }

    private static int mode() {
        return AdConfigManager2.getInstance().getBidType();
    }

    public static boolean isDefaultStrategy() {
        return mode() == AppConstants5.AdConfigFlags.CODE_1;
    }

    public static boolean isPriceCapMode() {
        return mode() == AppConstants5.AdConfigFlags.CODE_2;
    }

    public static boolean isAlternateStrategy() {
        return mode() == AppConstants5.AdConfigFlags.CODE_3;
    }

    public static boolean isReferencePriceMode() {
        return mode() == AppConstants5.AdConfigFlags.CODE_4;
    }

    public static boolean isSequentialMode() {
        return mode() == AppConstants5.AdConfigFlags.CODE_5;
    }

    /**
     * Converts getWeight's number with doubleValue and boxes it as a Double.
     */
    public static Double getPriceCap() {
        return AdConfigManager2.getInstance().getWeight().doubleValue();
    }

    public static Double getReferencePrice() {
        return AdConfigManager2.getInstance().getBidRatio().doubleValue();
    }
}
