/*
 * Reward-video ad loader that hands all construction to RewardVideoAdapter and only fixes the
 * source type it reports.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 激励视频广告
 */
public class RewardVideoLoader extends RewardVideoAdapter {

    /**
     * Every argument goes unchanged to the adapter, including the strategy value.
     */
    public RewardVideoLoader(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adLoaderCallback, LayoutState layoutState, String strategyValue) {
        super(context, abstractAdLoader, positionConfigItem, adLoaderCallback, layoutState, strategyValue);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The lookup is timed, and the elapsed time is printed only when it passes the fixed
        // threshold below.
        long start = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.REWARD_VIDEO;
        long costInMillis = System.currentTimeMillis() - start;
        if (costInMillis > 1712037131751L) {
            System.out.println(costInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
