package unnamed;

/**
 * 广告加载回调接口
 */
public interface AdLoadCallback2 {

    /**
     * 价格更新回调
     */
    void onPriceUpdated(float price);

    /**
     * 加载结果回调
     * 
     * @param dataSource 广告数据源
     */
    void onResult(BaseAdView<?> dataSource);
}
