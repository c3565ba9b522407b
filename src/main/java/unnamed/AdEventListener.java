package unnamed;

/**
 * 广告事件回调
 */
public interface AdEventListener extends BaseAdEventListener {
    /**
     * 加载失败
     */
    void onLoadFailed(String message);
    /**
     * 标题改变
     */
    void onTitleChanged(String title);

    /**
     * 广告展示
     */
    void onAdShown();

    /**
     * 广告关闭
     */
    void onAdClosed();
}
