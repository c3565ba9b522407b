/*
 * Builds an AdLoader for one ad position. It reads the ad unit id from the loader info and the ad
 * type from the position config, rejects any unit id other than one decoded value, and then maps
 * the numeric ad type to a concrete loader class. Null inputs fall back to an empty id and type
 * -1, neither of which produces a loader. Each step is logged under a prefix built around the
 * caller's log tag, and the call's duration is timed in the finally block.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 implements AdLoaderCreator {
    @Override
    public AdLoader createLoader(Context ctx, AbstractAdLoader adLoaderInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 loadCallback, LayoutState state, String logTag) {
        long startTime=System.currentTimeMillis();try {
        // The empty default keeps the id non-null, so the equalsIgnoreCase check below cannot
        // throw when adLoaderInfo is null.
        String adUnitId = "";
        if (adLoaderInfo != null) {
            adUnitId = adLoaderInfo.getAdUnitId();
        }
        // -1 matches no case in the switch, so a missing position config yields no loader.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger5.info(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Any unit id that differs from the decoded value, ignoring case, ends the call with null
        // after an error log.
        if (!adUnitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger5.error(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } AdLoader loader = null;
        // pick the loader implementation by the configured ad type
        if (adUnitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 0, 3, 9 to 11, 13, 14, 18, 19, negatives and anything above 21 reach default
            // and leave the loader null. Every loader gets the same six arguments the factory
            // received; for example adType 5 with a matching id yields a FullScreenVideoLoader.
            switch (adType) {
                case 1:
                    loader = new BaiduSplashLoader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 2:
                    loader = new BaiduInterstitialAd(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 4:
                    loader = new RewardVideoWrapper(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 5:
                    loader = new FullScreenVideoLoader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 6:
                    loader = new AdType6Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 7:
                    loader = new BaiduInteractionLoader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 8:
                    loader = new SplashAdSource(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 12:
                    loader = new AdType12Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 15:
                    loader = new BaiduFeedAdLoader3(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 16:
                    loader = new BaiduFeedAdLoader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 17:
                    loader = new BaiduFeedAd(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 20:
                    loader = new BaiduExpressAdLoader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 21:
                    loader = new BaiduAdLoader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                default:
                    break;
            }
        }
        // A null result is logged as a warning that includes the ad type and is still returned, so
        // callers must handle null.
        if (loader != null) {
            Logger5.info(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            Logger5.warn(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } return loader;
    } finally {
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // Elapsed time is printed only when it exceeds the fixed threshold constant.
        if (costTime > 1712037131653L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }}
}
