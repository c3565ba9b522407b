/*
 * Contract for an ad source: it reports its type, accepts an error listener, and loads ads through
 * an AdLoader, reporting failures as message strings.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdSource {

    /**
     * 广告类型
     */
    int getType();

    /**
     * 错误回调接口
     */
    void setErrorListener(ErrorListener listener);

    /**
     * 请求广告
     */
    void load(AdLoader loader, ErrorListener listener);

    /**
     * 广告请求错误监听器
     */
    interface ErrorListener {

        /**
         * 异常回调
         *
         * @param msg 错误原因
         */
        void onError(String msg);
    }
}
