/*
 * Ad load manager that builds its log prefix from the active strategy flag, ad type, settings
 * label and placement, then narrows the inherited loader flow. Invalid loaders never reach the
 * base list. A ready loader is saved under sourceId; when an event notifier is attached, it is
 * detached before saving and activated after. showAd does nothing, and tryFallback and isAvailable
 * always return false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * @Description: 普通广告加载控制器
 */
public class AdLoadController3 extends AbstractAdLoadManager {

    public AdLoadController3(Settings2 settings2) {
        super(settings2);

        // Default prefix; only the reference-price branch replaces it.
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String model;
        // Flags are checked in order and the first true one picks the model label, so earlier
        // checks win when several are set; with none set the model part is empty.
        if (AdConfigFlags.isDefaultStrategy()) {
            model = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigFlags.isPriceCapMode()) {
            model = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigFlags.isAlternateStrategy()) {
            model = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdConfigFlags.isReferencePriceMode()) {
            model = StringDecoder.decode(new byte[]{}, new byte[]{});
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            model = "";
        }

        // adType and placementId are read after super(settings2) has run; every log line below
        // starts with this string.
        logPrefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings2.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + model + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void showAd(Activity activity, int n) {
        Long start = System.currentTimeMillis();
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037131964l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        Long start = System.currentTimeMillis();
        // Invalid loaders are logged and returned early, so super.appendLoader never sees them.
        if (!adLoader.isValid()) {
            Logger5.info(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Long end = System.currentTimeMillis() - start;
            if (end > 1712037131964l) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.appendLoader(adLoader);
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037131964l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderReady(AdLoader adLoader) {
        Long start = System.currentTimeMillis();
        Logger5.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
        // Without a notifier the loader is only stored; otherwise detach (with false) comes before
        // saving, and activation comes after it.
        if (eventNotifier == null) {
            saveLoader(sourceId, adLoader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(adLoader, false);
            saveLoader(sourceId, adLoader);
            activateLoader(adLoader);
        }
        // Runs last in both branches, once the loader has been saved.
        super.notifyLoaderReady(adLoader);
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037131964l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFallback(AdLoader adLoader) {
        Long start = System.currentTimeMillis();
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037131964l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Declines every loader passed in.
        return false;
    }

    @Override
    public boolean isAvailable() {
        Long start = System.currentTimeMillis();
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037131964l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
