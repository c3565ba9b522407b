package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends AdLoaderCache2 {

    void release(String adId);

    AdLoader getLoader(String adId, boolean isBanner);

    AdLoader obtainLoader(
            String adId,
            @Nullable
            AdLoader loader,
            boolean isPreLoad,
            boolean isVideo
    );

    AdLoader findLoader(String adId);


    void putLoader3(String adId, AdLoader loader);


    AdLoader[] loadAll(String adId, @Nullable AdLoader loader, boolean isNeedBid);

    boolean hasLoader(String adId);

    void bindLoader(String adId, AdLoader loader);

}
