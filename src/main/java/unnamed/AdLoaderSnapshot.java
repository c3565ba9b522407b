/*
 * Captures price, unit id, source name, type code and priority from either an AdLoader or an
 * AdInfo2 into a plain object. The type code is then read back through the is*Type checks and
 * getTypeName.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Description: 加载器信息快照
 * <p>
 *
 */
public class AdLoaderSnapshot {

    /**
     * 平台ID
     */
    public final String adSource;
    /**
     * 广告ID
     */
    public final String unitId;
    /**
     * 广告价格
     */
    public final double price;
    /**
     * 广告类型（0 未知、1 首选、2 二选、3三选）
     */
    public int adType;
    /**
     * 当前请求优先级
     */
    public final int priority;

    /**
     * These codes use the same values, 0 to 3, as AdCallback.TypeCodes.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_TERTIARY = 3;

    public AdLoaderSnapshot(AdLoader adLoader) {
        this.price = adLoader.getPrice();
        this.unitId = adLoader.getUnitId();
        this.adSource = adLoader.getSourceName();
        // The checks run in this order, so a loader reporting more than one tier takes the first
        // match: primary beats secondary, secondary beats tertiary, and no match gives TYPE_NONE.
        if (adLoader.isPrimary()) {
            adType = TYPE_PRIMARY;
        } else if (adLoader.isSecondary()) {
            adType = TYPE_SECONDARY;
        } else if (adLoader.isTertiary()) {
            adType = TYPE_TERTIARY;
        } else {
            adType = TYPE_NONE;
        }
        priority = adLoader.getPriority();
    }

    /**
     * Returns a decoded label for each of the four codes; the final return covers any other value,
     * which can occur because adType is public and not final.
     */
    public String getTypeName() {
        if (isPrimaryType()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isSecondaryType()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isTertiaryType()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isNoneType()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 首选广告
     * @return bool
     */
    public boolean isPrimaryType() {
        return adType == TYPE_PRIMARY;
    }

    /**
     * 次级广告
     * @return bool
     */
    public boolean isSecondaryType() {
        return adType == TYPE_SECONDARY;
    }

    /**
     * 三级广告
     * @return bool
     */
    public boolean isTertiaryType() {
        return adType == TYPE_TERTIARY;
    }

    /**
     * 未知广告
     * @return bool
     */
    public boolean isNoneType() {
        return adType == TYPE_NONE;
    }

    /**
     * Takes unitId from the info's image URL and adSource from its icon URL, while type and
     * priority come from the caller rather than being derived.
     */
    public AdLoaderSnapshot(AdInfo2 adInfo,int adType,int priority){
        this.price = adInfo.getPrice();
        this.unitId = adInfo.getImageUrl();
        this.adSource = adInfo.getIconUrl();
        this.adType = adType;
        this.priority = priority;
    }
}
