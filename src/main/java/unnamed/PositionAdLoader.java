/*
 * Loader for a single ad position. The constructor builds placementId by joining the ad type, the
 * parent's label and the priority with decoded string pieces between them. showAd hands display to
 * WaterfallAdShower.showAdChain, and loading is never skipped. isAvailable looks at the cached
 * loader and moves on to the next loader when the current one is spent. When no loader is cached,
 * it asks the parent instead.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位加载器。
 */
public class PositionAdLoader extends AdSlot2 {

    /**
     * 构造广告位加载器，拼接 placementId。
     *
     * @param parent   父级配置
     * @param position 广告位配置
     */
    public PositionAdLoader(Settings2 parent, PositionConfigBean position) {
        // adType and priority are read only after super(parent, position) has run, so they hold
        // whatever AdSlot2 set from those arguments.
        super(parent, position);
        this.placementId = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adType
                + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
                + parent.getLabel()
                + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
                + priority
                + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
    }

    /**
     * 展示广告，交由 WaterfallAdShower 处理。
     *
     * @param activity 当前 Activity
     * @param layoutId 布局 ID
     */
    @Override
    public void showAd(Activity activity, int layoutId) {
        long startTime = System.currentTimeMillis();
        // Passes this slot, the Activity and the layout ID along; all display logic lives in
        // WaterfallAdShower.
        WaterfallAdShower.showAdChain(this, activity, layoutId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131960L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131960L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns false, so loading goes ahead for this slot whatever its state.
        return false;
    }

    /**
     * 检查广告位是否有可用广告。
     *
     * @return true 表示有可用广告
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = pollCachedLoader(true);
        if (currentLoader != null) {
            // A loader counts as spent only when it has been shown, has failed to show or is
            // bidding, and is also disabled or expired. If either half of that test is false, the
            // loader is treated as usable and true is returned.
            if ((currentLoader.isShown() || currentLoader.isShowFailed() || currentLoader.isBidding())
                    && (currentLoader.isDisabled() || LoaderEntry.isLoaderExpired(currentLoader))) {
                // 当前 loader 不可再用，切换到下一个后重新检查
                AdLoader nextLoader = getNextLoader(currentLoader.isBidding());
                if (nextLoader != null) {
                    Logger5.infoWithFile(logTag, placementId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + nextLoader.getPositionId(),
                            sequential);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // loadNext receives the spent loader before the next one is activated.
                    // isAvailable then calls itself again, so one call can advance through several
                    // loaders.
                    loadNext(currentLoader);
                    activateLoader(nextLoader);
                    boolean result = isAvailable();
                    long l = System.currentTimeMillis();
                    if (l - startTime > 1712037131960L) {
                        System.out.println((l - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                long l = System.currentTimeMillis();
                if (l - startTime > 1712037131960L) {
                    System.out.println((l - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The spent loader has no successor, so the slot reports no ad without asking the
                // parent.
                return false;
            }
            long l = System.currentTimeMillis();
            if (l - startTime > 1712037131960L) {
                System.out.println((l - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (parent != null) {
            // With nothing cached, availability is taken from the parent; if there is no parent,
            // false is returned.
            boolean result = parent.isAvailable();
            long l = System.currentTimeMillis();
            if (l - startTime > 1712037131960L) {
                System.out.println((l - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long l = System.currentTimeMillis();
        if (l - startTime > 1712037131960L) {
            System.out.println((l - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
