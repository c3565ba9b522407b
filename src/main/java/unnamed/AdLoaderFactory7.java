package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 implements AdLoaderCreator {
    @Override
    public AdLoader createLoader(Context ctx, AbstractAdLoader adLoaderInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 loadCallback, LayoutState state, String logTag) {
        long startTime=System.currentTimeMillis();try {
        String adUnitId = "";
        if (adLoaderInfo != null) {
            adUnitId = adLoaderInfo.getAdUnitId();
        }
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger5.info(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (!adUnitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger5.error(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } AdLoader loader = null;
        // pick the loader implementation by the configured ad type
        if (adUnitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 1:
                    loader = new AdType1Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 2:
                    loader = new AdType2Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 4:
                    loader = new AdType4Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 5:
                    loader = new FullScreenVideoAdapter(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 6:
                    loader = new AdType6Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 7:
                    loader = new AdType7Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 8:
                    loader = new AdType8Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 12:
                    loader = new AdType12Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 15:
                    loader = new AdType15Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 16:
                    loader = new AdType16Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 17:
                    loader = new AdType17Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 20:
                    loader = new AdType20Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 21:
                    loader = new AdType21Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 22:
                    loader = new AdType22Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 23:
                    loader = new AdType23Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 25:
                    loader = new AdType25Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 26:
                    loader = new AdType26Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                case 27:
                    loader = new AdType27Loader(ctx, adLoaderInfo, positionConfigItem, loadCallback, state, logTag);
                    break;
                default:
                    break;
            }
        }
        if (loader != null) {
            Logger5.info(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            Logger5.warn(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } return loader;
    } finally {
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1712037131653L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }}
}
