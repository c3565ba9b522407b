/*
 * Contract for ad SDK wrappers: SDK setup with an app code, splash-ad loading with a cache-mode
 * flag, and reward-ad loading per scene, each reporting to a listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告加载接口
 */
public interface AdLoader2 extends AppContextProvider {
    /**
     * 初始化sdk
     *
     * @param activity  上下文
     * @param adAppCode app的code
     */
    void initSdk(Context activity, String adAppCode);

    void loadSplashAd(Activity activity, boolean cacheMode, ResultCallback8 splashAdListener);


    void loadRewardAd(Activity activity, String adAppCode, String scenes, PayCallback2 rewardAdListener);

}
