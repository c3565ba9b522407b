/*
 * Places one ad position that never skips loading, shows ads through
 * WaterfallAdShower.showAdChain, and decides whether an ad is available by walking its loaders.
 * isAvailable asks findCachedLoader for the current loader, and if there is none it defers to the
 * parent AdLoaderChain. It accepts some loaders outright. For the rest it retires the current
 * loader, activates the next one from getNextLoader and checks again. Each method times itself and
 * prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdFallbackPosition extends CachedAdController {

    public AdFallbackPosition(Settings2 config, PositionConfigBean positionBean) {
        super(config, positionBean);
        // placementId joins the cipher constants with adType, the config label and priority, and
        // it prefixes the log line written when isAvailable moves to another loader.
        this.placementId = StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.adType
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + config.getLabel()
                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + this.priority
                + StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int viewGroupId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Display goes entirely through the waterfall shower, which receives this controller, the
        // activity and the container view id unchanged.
        WaterfallAdShower.showAdChain(this, activity, viewGroupId);
        // Elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131960L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldSkipLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131960L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // Always false, so any caller that consults this check goes on to load.
        return false;
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader cachedLoad = findCachedLoader(true);
        if (cachedLoad == null) {
            // With no cached loader, the answer comes from the parent chain when one is set, and
            // is false when none is.
            AdLoaderChain adLoader = this.parent;
            if (adLoader != null) {
                boolean available = adLoader.isAvailable();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131960L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return available;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131960L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // True when the cached loader is none of interstitial, full video or video, or when it is
        // not cacheable and LoaderEntry reports it expired; only loaders failing both tests fall
        // through to the next-loader step.
        if ((!cachedLoad.isInterstitial() && !cachedLoad.isFullVideo() && !cachedLoad.isVideo()) || (!cachedLoad.isCacheable() && LoaderEntry.isLoaderExpired(cachedLoad))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131960L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean isVideo = cachedLoad.isVideo();
        // The next candidate is requested with the current loader's video flag.
        AdLoader pickNextLoader = getNextLoader(isVideo);
        if (pickNextLoader != null) {
            // Move on to the next loader and check again
            AdLogger.infoWithFile(logTag, placementId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + pickNextLoader.getSourceId(), sequential);
            logBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // The current loader is passed to loadNext before the next one is activated, so the
            // recursive isAvailable call below sees the new loader through findCachedLoader and
            // returns its result.
            loadNext(cachedLoad);
            activateLoader(pickNextLoader);
            boolean available = isAvailable();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131960L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return available;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131960L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // No further loader to try, so the position reports unavailable.
        return false;
    }
}
