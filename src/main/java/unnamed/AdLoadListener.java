/*
 * Callback pair reporting when an ad load starts and when it finishes, with the loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener {

    void onLoadStart();

    /**
     * @param adLoader 广告加载器
     */
    void onLoadFinished(final AdLoader adLoader);
}
