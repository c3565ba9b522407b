package unnamed;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A shown ad reaches AdLoaderGroup's trackers: reward/full-screen shows are counted, the day's ARPU follows eCPM. */
@RunWith(RobolectricTestRunner.class)
public class StatsShowCounterTest {

    /** Hidden keys all read as "": another test's value in the shared slot would be read as the trackers' state. */
    @Before
    public void clearSharedSlot() {
        MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{})).clearAll();
    }

    private static int showCount() throws Exception {
        Field sources = AdLoaderGroup.class.getDeclaredField("loaders");
        sources.setAccessible(true);
        for (Object source : (List<?>) sources.get(AdLoaderGroup.getInstance())) {
            if (source instanceof AdCounter) {
                Field count = AdCounter.class.getDeclaredField("count");
                count.setAccessible(true);
                return (Integer) count.get(source);
            }
        }
        throw new AssertionError("no AdCounter");
    }

    private static void shown(int adType, double ecpm) throws Exception {
        AdcoreLoadTest.FilledLoader loader = new AdcoreLoadTest.FilledLoader(new AdcoreLoadTest.Recorder());
        loader.getPositionItem().setAdType(adType);
        loader.setEcpm(ecpm);
        AdLoaderGroup.getInstance().onLoadFinished(loader);
        Thread.sleep(300); // the trackers run on the background pool
    }

    /** From the start: the page's ad component loads and shows a reward ad the ad server configures; the show is counted. */
    @Test
    public void aRewardAdShownFromTheStartIsCounted() throws Exception {
        int before = showCount();
        List<String> events = new CopyOnWriteArrayList<>();
        try (AdServerHelper server = AdServerHelper.start()) {
            server.servePosition("stats_pos", AdSdkAdapter.class.getName(), 6, "csj-reward").storeNetworkAppId("csj-app");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AdComponentParams params = new AdComponentParams();
            params.setActivity(activity);
            params.setAdId("stats_pos");
            AdComponent ad = ComponentManager.getInstance().getAdProvider().createAd(params, new AdComponentListener() {
                @Override public void onAdLoaded() { events.add("loaded"); }
                @Override public void onError(String message) { events.add("error"); }
                @Override public void onAdShowed() { events.add("shown"); }
            });
            ad.load();
            waitFor(() -> !events.isEmpty());
            ad.show(activity);
            waitFor(() -> events.size() > 1);
        }
        assertEquals("[loaded, shown]", events.toString());
        Thread.sleep(300); // the trackers run on the background pool
        assertEquals(before + 1, showCount());
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void rewardShowsAreCountedAndOthersAreNot() throws Exception {
        int before = showCount();
        shown(6, 10);
        assertEquals(before + 1, showCount());
        shown(2, 10);
        assertEquals(before + 1, showCount());
    }

    @Test
    public void theDaysArpuIsTheShownEcpmTimesOneHundredOverOneThousand() throws Exception {
        shown(6, 25);
        assertEquals(new BigDecimal("2.500"), RevenueTracker.getInstance().getCacheDayArpu());
    }
}
