/*
 * Declares keyed storage of AdLoader instances on top of AdLoaderCache2: counting, adding,
 * reading, checking, listing, removing, replacing and polling loaders by a string key, with flags
 * for expired entries.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache4 extends AdLoaderCache2 {
    /**
     * Interface fields are implicitly static final, so KEY_PREFIX is decoded once, when the
     * interface is initialized.
     */
    String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    int getLoaderCount(final String key, final boolean allowExpired);

    void putLoader4(String key, AdLoader adLoader);

    AdLoader getLoader(final String key);

    boolean hasLoader(final String key);

    AdLoader[] getLoaders(final String key, @Nullable final AdLoader isAdReadyChecker, final boolean allowExpired);

    void removeLoader(final String key);

    void replaceLoader(final String key, final AdLoader adLoader);

    AdLoader getOrPutLoader(final String key, @Nullable final AdLoader isAdReadyChecker,
                            final boolean allowPopupError,
                            final boolean allowExpired);

   AdLoader pollLoader(final String key, final boolean keepOrAdd);
}
