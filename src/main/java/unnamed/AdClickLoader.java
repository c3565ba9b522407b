/*
 * A loader that never loads: each request is reported as failed and passed on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 单个广告源（AdFactory 按代码位选出，广告位类型 1）的加载器。
 * 该广告源没有可接入的 SDK：加载时记下失败并交给链上的下一个加载器。
 */
public class AdClickLoader extends AdLoader {

    public AdClickLoader(Context context, AbstractAdLoader adSource, PositionConfigBean.PositionConfigItem configItem,
                         AdCallback2 callback, LayoutState layoutState, String positionId) {
        super(context, adSource, configItem, callback, layoutState, positionId);
    }

    @Override
    public void requestAd() {
        // The failure message is the source name and code id, such as "X 123", recorded before
        // loadNext starts the next loader.
        onLoadFailed(getSourceName() + " " + codeId);
        loadNext();
    }

    /**
     * Nothing is loaded, so there is nothing to show.
     */
    @Override
    public void showAd(Activity activity) {
    }
}
