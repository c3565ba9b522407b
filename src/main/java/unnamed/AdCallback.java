package unnamed;

/**
 * <p>
 * 广告加载过程中的状态回调接口
 * </p>
 *
 */
public interface AdCallback {

    /**
     * 广告分类集合
     */
    interface TypeCodes {
        /**
         * 0: 未知类型
         */
        int TYPE_NONE = 0x00;
        /**
         * 1：首选类型
         */
        int TYPE_PRIMARY = 0x01;
        /**
         * 2：二选类型
         */
        int TYPE_SECONDARY = 0x02;
        /**
         * 3：三选类型
         */
        int TYPE_TERTIARY = 0x03;

    }

    /**
     * 广告加载成功
     */
    void onAdLoaded();

    /**
     * 广告加载失败
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void onAdFailed(int code, String message);
}
