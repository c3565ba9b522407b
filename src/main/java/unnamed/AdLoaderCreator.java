/*
 * Lets each ad source plug in a factory that builds its AdLoader from the context, source, config
 * item, callback, layout state and position id.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源插件的加载器工厂：为一个广告位配置项创建该广告源的加载器
 */
public interface AdLoaderCreator {

    AdLoader createLoader(Context context, AbstractAdLoader adSource, PositionConfigBean.PositionConfigItem positionItem,
                          AdCallback2 listener, LayoutState layoutState, String positionId);
}
