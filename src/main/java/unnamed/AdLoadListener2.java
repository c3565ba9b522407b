/*
 * Callback that receives a loaded AdPositionConfig together with the AdLoader that produced it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener2 {
    void onAdLoaded(AdPositionConfig result, AdLoader loader);
}
