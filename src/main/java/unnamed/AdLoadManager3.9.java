package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadManager3 extends AdLoaderChain implements Observer {

    public void loadAdsAsync() {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.runTask(() -> loadAndShow(), false);
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1712037131943L) {
            System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getActiveLoader() {
        long startTime = System.currentTimeMillis();
        if (filled && headLoader != null) {
            AdLoader ret = headLoader.getSucceedLoader();
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1712037131943L) {
                System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1712037131943L) {
            System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdLoader findBestLoader2() {
        long startTime = System.currentTimeMillis();
        if (headLoader == null) {
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1712037131943L) {
                System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Walk at most this many loaders of the chain, keeping the usable one with the highest ecpm
        final int maxSteps = 25;
        int remaining = maxSteps;
        AdLoader best = null;
        AdLoader current = headLoader;
        while (current != null && remaining > 0) {
            remaining--;
            if (isLoaderReady2(current) && current.isLoaded && current.isValid) {
                if (best != null || current.ecpm != null) {
                    if (current.ecpm != null && (best == null || current.ecpm > best.ecpm)) {
                        best = current;
                    }
                }
            }
            current = current.getNextLoader();
        }
        if (remaining == 0 && Logger5.isLoggable()) {
            Logger5.warn(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1712037131943L) {
            System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    public boolean hasAdLoader() {
        long startTime = System.currentTimeMillis();
        boolean hasLoader = findBestLoader() != null;
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1712037131943L) {
            System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    @Override
    public void update(Observable observable, Object obj) {
        long startTime = System.currentTimeMillis();
        if (!(obj instanceof PayloadHolder)) {
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1712037131944L) {
                System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PayloadHolder payload = (PayloadHolder) obj;
        final String key = payload.name;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (directLoad) {
                loadAdsDirect();
            } else {
                loadAdsAsync();
            }
            onBidComplete();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            appendLog(payload.config);
            handleRequest(payload.config);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.ratio);
            TaskExecutor3.postTask(() -> handlePriceInfo(payload));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (directLoad) {
                loadAdsDirect();
            } else {
                loadAdsAsync();
            }
        }
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1712037131944L) {
            System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onLoaderChanged(AdLoader oldLoader, AdLoader newLoader);

}
