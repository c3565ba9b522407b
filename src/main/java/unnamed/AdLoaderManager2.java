/*
 * Declares per-position registry operations for AdLoader instances on top of AdLoaderCache2.
 * Loaders are added, removed, cleared, looked up, obtained and created, keyed by a position string
 * with an optional ad id and session key.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager2 extends AdLoaderCache2 {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void addLoader(String position, AdLoader loader);

    boolean isLoaderAvailable(String position, @Nullable String adId, @Nullable String sessionKey);

    void removeLoader(String position, AdLoader loader);

    /**
     * Returns an array, so one position may hold several loaders at once.
     */
    AdLoader[] getLoaders(String position, @Nullable String adId, @Nullable String sessionKey, @Nullable AdLoader previous, boolean force);

    void clearLoaders(String position);

    AdLoader obtainLoader(String position, @Nullable String adId, @Nullable String sessionKey, @Nullable AdLoader previous, boolean force, boolean create);

    AdLoader findLoader(String position, @Nullable String adId, @Nullable String sessionKey);

    AdLoader createLoader(String position, @Nullable String adId, @Nullable String sessionKey, boolean force);

    boolean hasLoader(String position, String adId);
}
