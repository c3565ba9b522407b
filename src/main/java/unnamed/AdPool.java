/*
 * Declares a pool of ad request states: it is loaded from a position config, fetches ads
 * asynchronously through a callback, records events per channel and key, and exposes filter, sort
 * and limit steps over candidate lists.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdPool {

    void loadConfig(PositionConfigBean configBean);

    void requestAds(ResultCallback5<List<unnamed.AdRequestState>> callback);

    List<unnamed.AdRequestState> getAds();

    void recordEvent(String channelName, String key);

    List<unnamed.AdRequestState> filterAds(List<unnamed.AdRequestState> candidates);

    /**
     * The ordering comes entirely from the comparator the caller passes in.
     */
    List<unnamed.AdRequestState> sortAds(List<unnamed.AdRequestState> candidates, Comparator<unnamed.AdRequestState> comparator);

    List<unnamed.AdRequestState> limitAds(List<unnamed.AdRequestState> array);
}
