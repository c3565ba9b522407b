/*
 * Public mutable state for one ad request: position and request config, resolved hit, listener,
 * loader, retry count and a loading flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestState {
    // 广告单元配置
    public PositionConfigBean.PositionConfigItem positionConfig;
    public AdConfig requestConfig;
    /** 所属平台的价格分段 */
    public HitResolver.Hit adConfig;

    public Catalog.Measure listener;
    /**
     * Starts false; an AtomicBoolean allows a thread-safe check-and-set of the flag.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public int retryCount;

    public AdLoader loader;
}
