/*
 * Declares the callbacks an ad component implements: the loader-specific ones take the AdLoader
 * concerned, and the others cover setup, teardown, cache clearing, candidates, tagging and event
 * reporting.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdCallback3 {
    boolean isSameLoader(AdLoader adLoader, AdLoader other);

    boolean isAvailable();

    void onLoaded(AdLoader adLoader, boolean success);

    void onAdStateChanged(AdLoader adLoader, boolean state);

    void initialize();

    boolean canShow(AdLoader adLoader);

    void destroy();

    void release();

    void clearCache();

    void reportEvent(String type, String key, String value);

    void onError(AdLoader adLoader, int code);

    void setCandidates(List<AdRequestState> candidates);

    void setTag(String tag);

    String getAdId(AdLoader adLoader);
}
