/*
 * A placement loading task that holds loaders: its identity, whether it can still take a cached
 * loader, and status flags that callers check before handing one over.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 持有加载器的广告位加载任务
 */
public interface AdTaskHolder {

    String getSourceId();

    String getPlacementId();

    /** 任务还在加载时接收一个缓存中的加载器 */
    boolean tryAttachLoader(AdLoader loader);

    boolean isSlotBusy();

    boolean isFlag32Set();

    boolean isError();

    boolean isBannerAd();

    boolean isPrimaryFlagSet();

    String getPriorityText();
}
