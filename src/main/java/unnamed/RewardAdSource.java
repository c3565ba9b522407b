/*
 * A reward-ad AdSlot2 that accepts only video loaders and otherwise overrides most base behaviour
 * with fixed results: shouldSkipLoad is true, isAvailable and tryFallback are false, and showAd
 * does nothing. When a loader becomes ready it is stored under sourceId. If an eventNotifier is
 * set, the loader is first detached, then saved and activated. The base class is notified in both
 * cases.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class RewardAdSource extends AdSlot2 {
    public RewardAdSource(Settings2 adSetting, PositionConfigBean positionConfigBean) {
        super(adSetting, positionConfigBean);
        // adType and placementId are read after super, so they hold whatever the base constructor
        // set.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSetting.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override // unnamed.AdSlot2
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131960L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally.
        return true;
    }

    @Override // unnamed.AdSlot2
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Non-video loaders are only logged and dropped; only video loaders reach
        // super.appendLoader.
        if (!loader.isVideo()) {
            Logger5.info(this.logTag, this.logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131960L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        super.appendLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131960L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdSlot2
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131960L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false no matter which loaders have been added or saved.
        return false;
    }

    @Override // unnamed.AdSlot2
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131960L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdSlot2
    public void notifyLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger5.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sequential);
        // With no eventNotifier the loader is only saved; with one, the order is detach with
        // false, save, then activate, and super.notifyLoaderReady runs after either branch.
        if (this.eventNotifier == null) {
            saveLoader(this.sourceId, loader);
        } else {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader, false);
            saveLoader(this.sourceId, loader);
            activateLoader(loader);
        }
        super.notifyLoaderReady(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131960L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdSlot2
    public boolean tryFallback(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131960L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so this slot never takes up a fallback loader.
        return false;
    }
}
