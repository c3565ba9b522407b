/*
 * Declares, on top of AdLoaderCache2, a contract whose methods each take an ad position id string
 * and put, return, remove, check or count AdLoader objects for it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends AdLoaderCache2 {

    /**
     * An interface field, so it is implicitly public static final and shared by every
     * implementation.
     */
    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    void putLoader2(String adPosId, AdLoader adLoader);

    AdLoader getLoader(String adPosId);

    /**
     * The passed loader may be null, as the annotation states.
     */
    AdLoader[] getLoaders(String adPosId, @Nullable AdLoader adLoader, boolean isSync);

    AdLoader getOrPutLoader(String adPosId, @Nullable AdLoader neoAdLoader, boolean isSync);

    void removeLoader(String adPosId);

    boolean isEnabled(String adPosId, boolean isCollid);

    AdLoader findLoader(String adPosId);

    void setLoader(String adPosId, AdLoader adLoader);

    int getLoadCount(String adPosId, boolean isCollid);
}
