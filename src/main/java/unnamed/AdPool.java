package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdPool {

    void loadConfig(PositionConfigBean configBean);

    void requestAds(ResultCallback5<List<unnamed.AdCandidate>> callback);

    List<unnamed.AdCandidate> getAds();

    void recordEvent(String channelName, String key);

    List<unnamed.AdCandidate> filterAds(List<unnamed.AdCandidate> candidates);

    List<unnamed.AdCandidate> sortAds(List<unnamed.AdCandidate> candidates, Comparator<unnamed.AdCandidate> comparator);

    List<unnamed.AdCandidate> limitAds(List<unnamed.AdCandidate> array);
}
