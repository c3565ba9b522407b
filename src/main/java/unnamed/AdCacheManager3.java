/*
 * Starts or tears down a single AdCacheMonitor in response to configuration events that EventBus
 * delivers on the main thread. register must run before onGlobalConfig2Event can receive anything,
 * and unregister ends delivery. The monitor field is the only state, and every event reads and
 * changes it. Each method also times its own body and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheManager3 {

    /**
     * Null whenever monitoring is off. There is at most one instance, created by the first
     * enabling event and released by the first disabling one.
     */
    private AdCacheMonitor monitor;

    public void register() {
        long currentTime = System.currentTimeMillis();
        EventBus.getInstance().register(this);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - currentTime;
        if (costTime > 1712037132033L) {
            System.out.println(costTime + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
    }

    public void unregister() {
        long currentTime = System.currentTimeMillis();
        EventBus.getInstance().unregister(this);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - currentTime;
        if (costTime > 1712037132033L) {
            System.out.println(costTime + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(AdDataHolder adDataHolder) {
        long currentTime = System.currentTimeMillis();
        AdConfig2 adConfig2 = adDataHolder.getAdData();
        // A null config or a null frequency section leaves the monitor in whatever state it
        // already has.
        if (adConfig2 != null) {
            AdConfig2.FrequencyConfig adReqFreqConfig = adConfig2.adReqFreqConfig;
            if (adReqFreqConfig != null) {
                // A status of 1 turns monitoring on and any other value turns it off. Repeated
                // enabling events reuse the running monitor because of the null check, so init and
                // start run once per enable cycle.
                if (adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                    if (monitor == null) {
                        monitor = new AdCacheMonitor();
                        monitor.init();
                        monitor.start();
                    }
                } else {
                    if (monitor != null) {
                        monitor.stop();
                        monitor.release();
                    }
                    // Cleared even when already null, so the next enabling event builds a fresh
                    // monitor instead of restarting a released one.
                    monitor = null;
                    Logger5.debugChunked(StringDecoder
                            .decode(new byte[]{}, new byte[]{}), StringDecoder
                            .decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - currentTime;
        if (costTime > 1712037132033L) {
            System.out.println(costTime + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
    }
}
