package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告渠道接口，限制广告加载及统计
 */
public interface AdChannel {

    /**
     * 是否允许加载广告
     *
     * @param adLoader adLoader
     * @return true即可以加载广告
     */
    boolean canLoad(AdLoader adLoader);

    /**
     * 加载结束状态
     */
    void onLoadFinished(AdLoader adLoader, boolean success);

    /**
     * 优先级
     */
    int getPriority();

    /**
     * 设置当前渠道的优先级
     */
    void setPriority(int priority);

    /**
     * 渠道名
     */
    String getChannelName();
}
