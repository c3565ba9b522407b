/*
 * Task callback bound to one AdLoadManager3 that drives the manager's load and reports the outcome
 * through its state flags. getRunnable defers the load itself. Each path then branches on
 * allowBidding: the bidding branch posts a load task and the plain branch loads asynchronously.
 * cancel, onSuccess and the empty-head case of isCancelled all end in that same branch with filled
 * set to false. onFailure acts at most once per manager, guarded by finished2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdStateTask implements TaskCallback {
    private final AdLoadManager3 adState;

    public AdStateTask(AdLoadManager3 adState) {
        this.adState = adState;
    }

    private void loadAd() {
        long start = System.currentTimeMillis();
        // Set before branching, on every load, whether or not bidding is allowed.
        adState.bidMode = true;
        Logger5.infoWithFile(adState.logTag,
                adState.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.expireTime,
                adState.sequential);

        if (adState.allowBidding) {
            // With bidding allowed, filled only records whether a best loader was found; the
            // loader itself isn't kept here.
            AdLoader bestLoader = adState.findBestLoader2();
            adState.filled = bestLoader != null;
            adState.postLoadTask();
        } else {
            // Without bidding, filled means the manager holds at least one loader.
            adState.filled = adState.hasAdLoader();
            adState.loadAdsAsync();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getRunnable() {
        long start = System.currentTimeMillis();
        // Nothing loads here; the load runs each time the returned Runnable is executed.
        Runnable runnable = () -> loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void cancel() {
        long start = System.currentTimeMillis();
        // Reports no fill, then triggers the same follow-up a load would for the current bidding
        // mode.
        adState.filled = false;
        if (adState.allowBidding) {
            adState.postLoadTask();
        } else {
            adState.loadAdsAsync();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void retry() {
        // Retry leaves the manager's state untouched.
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long start = System.currentTimeMillis();
        // Loaders are cleared first, so the follow-up that cancel posts sees none held and filled
        // is false.
        adState.clearLoaders(true);
        cancel();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure() {
        long start = System.currentTimeMillis();
        // Runs only once: finished2 blocks later calls, and nothing happens if the chain is
        // already ready.
        if (!adState.finished2 && !adState.isChainReady2()) {
            adState.finished2 = true;
            Logger5.debugChunked(adState.logTag,
                    adState.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adState.postLoadTask();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCancelled() {
        long start = System.currentTimeMillis();
        // With a host, preparation goes through it; without one, the manager is marked closed and
        // enabled directly.
        if (adState.host != null) {
            adState.host.onPrepare();
        } else {
            adState.closed2 = true;
            adState.enabled = true;
        }

        // An empty head means there is nothing to load: cancel reports no fill and the result is
        // false; otherwise the result is true.
        if (adState.isHeadEmpty()) {
            cancel();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037131970L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131970L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
