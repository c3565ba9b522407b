/*
 * Provides one shared AdManager that passes its work on to other components. Listener registration
 * and removal go to the HighEcpmCacheManager instance. Ad lookups by position go to AdLoaderPool.
 * The methods here only delegate and return what those components give back.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    // 广告请求列表
    private final List<ResultCallback2<AdLoaderSnapshot>> adRequests = new ArrayList<>();

    public static AdManager getInstance() {
        long startMillis = System.currentTimeMillis();
        // Both getInstance methods return the same INSTANCE. It is created when SingletonHolder is
        // first loaded, so the first call here is what triggers construction.
        AdManager var = SingletonHolder.getInstance();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037132029L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return var;
    }

    public void addRequest(ResultCallback2<AdLoaderSnapshot> callback) {
        long startMillis = System.currentTimeMillis();
        // The callback is registered with the cache manager, not stored in this object. Removal
        // also goes through the cache manager, via removeRequest.
        HighEcpmCacheManager.getInstance().addListener(callback);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037132029L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 根据位置，获取对应的广告列表
     */
    public List<AdLoaderSnapshot> queryAds(@NonNull String position, int deploy) {
        long startMillis = System.currentTimeMillis();
        // Returns the list AdLoaderPool builds for this position and deploy value. No filtering or
        // copying happens here.
        List<AdLoaderSnapshot> var = AdLoaderPool.getLoaderList(position, deploy);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037132029L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return var;
    }

    public boolean removeRequest(ResultCallback2<AdLoaderSnapshot> request) {
        long startMillis = System.currentTimeMillis();
        // The boolean is the cache manager's own result, passed through unchanged.
        boolean var = HighEcpmCacheManager.getInstance().removeListener(request);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037132029L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return var;
    }

    public static final class SingletonHolder {
        /**
         * The JVM initializes this when the holder class is first loaded, so the manager is
         * created lazily and only once, even with concurrent callers.
         */
        private static final AdManager INSTANCE = new AdManager();

        private SingletonHolder() {}

        public static AdManager getInstance() {
            long startMillis = System.currentTimeMillis();
            AdManager var = SingletonHolder.INSTANCE;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1712037132029L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return var;
        }
    }
}
