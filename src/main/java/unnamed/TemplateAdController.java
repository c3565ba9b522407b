/*
 * Template-ad controller built on CachedAdController. It keeps ready loaders cached: appendLoader
 * drops any loader that is not ready. notifyLoaderReady stores the loader under cacheKey, and when
 * a current loader exists it also detaches, re-saves and activates the new one before the base
 * class is notified. showAd does nothing, shouldSkipLoad always returns true, and tryFallback and
 * isAvailable always return false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TemplateAdController extends CachedAdController {

    /**
     * adType and placementId are read after super, so the base constructor has to have set them.
     * logPrefix joins them and the settings label with fixed strings in between.
     */
    public TemplateAdController(Settings2 settings, PositionConfigBean config) {
        super(settings, config);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{})
                + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int index) {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037131960L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean shouldSkipLoad() {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037131960L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        long lStartTime = System.currentTimeMillis();
        // A loader that is not ready is only logged and returns early, so it never reaches the
        // base class list.
        if (!loader.isReady()) {
            Logger5.info(logTag, logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lEndTime = System.currentTimeMillis() - lStartTime;
            if(lEndTime > 1712037131960L) {
                System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(loader);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037131960L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderReady(AdLoader loader) {
        long lStartTime = System.currentTimeMillis();
        Logger5.infoWithFile(this.logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
        // With no current loader, the new one is only cached. Otherwise detachLoader runs on the
        // incoming loader itself before saveLoader and activateLoader.
        if (currentLoader == null) {
            saveLoader(cacheKey, loader);
        } else {
            // 已有当前 loader 时，先解除再保存并启用新的 loader
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader, false);
            saveLoader(cacheKey, loader);
            activateLoader(loader);
        }
        // The base notification runs last, after the cache already holds the loader.
        super.notifyLoaderReady(loader);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037131960L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFallback(AdLoader loader) {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037131960L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public boolean isAvailable() {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037131960L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }
}
