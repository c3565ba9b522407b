/*
 * Acts as the loader for the ERROR source type. It never loads an ad: requestAd at once reports a
 * failure naming the position, ad unit and platform, then calls loadNext so the next source is
 * tried. The constructor fills in defaults so a null ad unit source does not break later calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告源类型为ERROR的加载器，开始加载时直接记录失败并继续加载下一个
 */
public class PlatformAdLoader extends AdLoader {

    public String adPlatform;

    public String adUnitId;

    public AbstractAdLoader adUnitSource;

    public PlatformAdLoader(Context context,
                            AbstractAdLoader adUnitSource,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdCallback2 adCallback,
                            LayoutState layoutState,
                            String adTag) {
        super(context,
                adUnitSource,
                positionConfigItem,
                adCallback,
                layoutState,
                adTag);
        // With a null source the unit id is empty and a NoOpInitializer takes its place, so
        // getAdSource never returns null.
        this.adUnitId = adUnitSource != null ? adUnitSource.getAdUnitId() : "";
        this.adPlatform = positionConfigItem.getAdPlatform();
        this.adUnitSource = adUnitSource == null ? new NoOpInitializer() : adUnitSource;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    @Override
    public void showAd(Activity activity) {
    }

    @Override
    public AbstractAdLoader getAdSource() {
        return adUnitSource;
    }

    @Override
    public void requestAd() {
        Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs after onLoadFailed, so the failure is recorded before loading moves on.
        loadNext();
    }
}
