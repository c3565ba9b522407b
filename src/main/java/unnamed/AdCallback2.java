package unnamed;

/**
 * 广告监听接口
 */

public interface AdCallback2 {
    /**
     * 广告加载完成
     */
    void onAdLoaded();

    /**
     * 广告关闭
     */
    void onAdClosed();

    /**
     * 广告请求错误
     */
    void onAdFailed(String message);

    /**
     * 广告曝光
     */
    void onAdImpression();

    /**
     * 广告点击
     */
    void onAdClicked();

    /**
     * 广告奖励
     */
    void onAdReward();

    /**
     * 广告展示
     */
    void onAdShown();

    /**
     * 广告缓存失效
     */
    void onAdExpired();

    /**
     * 跳过视频广告
     */
    void onSkippedVideo();

    /**
     * 广告渲染
     */
    void onAdRendered();

}
