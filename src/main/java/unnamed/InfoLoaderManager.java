/*
 * Loads content article lists through ContentSdk and caches the InfoLoader returned for each
 * channel, so later callers can fetch it by channel id. loadInfo builds InfoParams with a 5000
 * request timeout and a page size of 20, attaches a listener and starts the load. Both the success
 * and the failure path hand off to MainThreadRunner.runOnMainThread before invoking the caller's
 * callback. The loader map is written only on success, so getLoader returns null for a channel
 * until one of its loads has succeeded.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.info.InfoListener;
import com.talratra.guang.content.base.info.InfoLoader;
import com.talratra.guang.content.base.info.InfoParams;
import com.talratra.guang.content.core.ContentSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class InfoLoaderManager {
    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialized on the first getInstance call, which
         * gives lazy creation under JVM class-initialization locking.
         */
        private final static InfoLoaderManager INSTANCE = new InfoLoaderManager();

        private SingletonHolder() {}
    }

    public static InfoLoaderManager getInstance() {
        return InfoLoaderManager.SingletonHolder.INSTANCE;
    }

    /**
     * Plain HashMap without synchronization; it is written only inside the runnable passed to
     * runOnMainThread on the success path.
     */
    private final Map<String, InfoLoader> loaders = new HashMap<>();


    public InfoLoader getLoader(String channelId) {
        if (!loaders.containsKey(channelId)) {
            return null;
        }
        return loaders.get(channelId);
    }

    public void loadInfo(@Nullable Context context, LoadRequest request, @Nullable ResultCallback10<? super List<String>, UnitResult> callback) {
        InfoParams.Builder builder = InfoParams.newBuilder(request.channelId);
        builder.baiduSubChannelId(request.subChannelId);
        builder.requestTimeout(5_000);
        builder.pageSize(20);
        InfoParams params = builder.listener(new InfoListener() {
            @Override
            public void onLoadFailed(String s) {
                MainThreadRunner.runOnMainThread(() -> {
                    // Failure passes null to the callback and drops the error text, so callers
                    // must read null as a failed load.
                    if (callback != null) callback.invoke(null);
                }, false);
            }

            @Override
            public void onLoaded(@NonNull final InfoLoader loader, @Nullable final List<String> articles) {
                MainThreadRunner.runOnMainThread(() -> dispatchResult(request, loader, callback, articles), false);
            }

            private void dispatchResult(LoadRequest request, InfoLoader loader, @Nullable ResultCallback10<? super List<String>, UnitResult> callback, List<String> articles) {
                // The loader is cached before the callback runs, so the callback can already get
                // it through getLoader; a later successful load for the same channel replaces it.
                loaders.put(request.channelId, loader);
                if (callback != null) callback.invoke(articles);
            }


        }).build();
        ContentSdk.api().load(context, params);
    }
}
