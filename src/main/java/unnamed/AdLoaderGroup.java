/*
 * Fans ad-load lifecycle events out to a fixed list of AdSource handlers held by a lazily created
 * singleton. When a load starts, each source is given an error listener; when a load finishes with
 * a non-null loader, each source's load method receives that loader. Every per-source call is
 * handed to TaskExecutor4 as its own task. Any error a source reports goes to
 * AdConfigManager.showAdInternal together with that source's type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderGroup implements AdLoadListener {

    /**
     * Filled only in the private constructor, so the set of handlers and the order in which tasks
     * are posted stay fixed for the life of the singleton.
     */
    private final List<AdSource> loaders = new ArrayList<>();

    private AdLoaderGroup() {
        // RevenueTracker is shared through its own singleton, while the other five sources are
        // created fresh for this group.
        loaders.add(RevenueTracker.getInstance());
        loaders.add(new AdRevenueStats());
        loaders.add(new AdBidLoader());
        loaders.add(new PriceBidStrategy());
        loaders.add(new AdCounter());
        loaders.add(new UsageCounter());
    }

    /**
     * Installs only the error listener on the source; loading with a finished loader happens in
     * runLoaderWithAd.
     */
    private void runLoader(AdSource adSource) {
        long startTime=System.currentTimeMillis();
        adSource.setErrorListener(new AdSource.ErrorListener() {
            @Override
            public void onError(String msg) {long startTime=System.currentTimeMillis();try {
                // The listener captures the source so each error is reported under that source's
                // type.
                AdConfigManager.getInstance().showAdInternal(adSource.getType(), msg);
            } finally {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1712037132027L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }}
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // Elapsed time is printed only when it exceeds the fixed threshold constant, the same
        // check used throughout this class.
        if (costTime > 1712037132027L)
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
    }

    /**
     * INSTANCE is built when the holder class is first initialised, which the JVM does once, so
     * every caller gets the same group without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdLoaderGroup INSTANCE = new AdLoaderGroup();

        private SingletonHolder() {}

        public static AdLoaderGroup getInstance() {
            long startTime=System.currentTimeMillis();
            AdLoaderGroup temp = INSTANCE;
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1712037132027L)
                System.out.println(costTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            return temp;
        }
    }

    /**
     * Delegates to the holder, so this and SingletonHolder.getInstance return the same object.
     */
    public static AdLoaderGroup getInstance() {
        long startTime=System.currentTimeMillis();
        AdLoaderGroup temp = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1712037132027L)
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        return temp;
    }

    /**
     * Passes the finished loader and a fresh error listener to the source in a single call.
     */
    private void runLoaderWithAd(AdSource adSource, AdLoader adLoader) {
        long startTime=System.currentTimeMillis();
        adSource.load(adLoader, new AdSource.ErrorListener() {
            @Override
            public void onError(String msg) {long startTime=System.currentTimeMillis();try {
                AdConfigManager.getInstance().showAdInternal(adSource.getType(), msg);
            } finally {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1712037132027L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }}
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1712037132027L)
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
    }

    @Override
    public void onLoadStart() {long startTime=System.currentTimeMillis();try {
        for (AdSource adSource : loaders) {
            // Each source is handed to TaskExecutor4 as a separate task rather than called inline.
            TaskExecutor4.post(() -> runLoader(adSource));
        }
    } finally {
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1712037132027L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }}

    @Override
    public void onLoadFinished(AdLoader adLoader) {long startTime=System.currentTimeMillis();try {
        // A null loader is dropped before any task is posted, so sources never receive null from
        // this method.
        if (adLoader == null) {
            return;
        } for (AdSource adSource : loaders) {
            TaskExecutor4.post(() -> runLoaderWithAd(adSource, adLoader));
        }
    } finally {
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1712037132027L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }}
}
