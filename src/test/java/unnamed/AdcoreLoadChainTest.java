package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** A position's ad from the start: its config from the ad server, a network's loader, the caller's events. */
@RunWith(RobolectricTestRunner.class)
public class AdcoreLoadChainTest {

    private AdServerHelper adServer;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        adServer = AdServerHelper.start();
    }

    @After
    public void stopServer() throws Exception {
        adServer.close();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, 15000);
    }

    private static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's ad component for a position, as ComponentManager's ad provider makes it. */
    private AdComponent component(MainActivity activity, String positionId) {
        AdComponentParams params = new AdComponentParams();
        params.setActivity(activity);
        params.setAdId(positionId);
        return ComponentManager.getInstance().getAdProvider().createAd(params, new AdComponentListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onError(String message) {
                events.add("error");
            }

            @Override
            public void onAdShowed() {
                events.add("shown");
            }
        });
    }

    @Test
    public void positionLoadsItsServedConfigThroughANetworkAndReportsTheLoad() throws Exception {
        // CSJ (registered at start under its plugin class) as the position's one waterfall source, reward video
        adServer.servePosition("chain_pos", AdSdkAdapter.class.getName(), 6, "csj-reward-1")
                .storeNetworkAppId("csj-app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdComponent ad = component(activity, "chain_pos");

        ad.load();
        waitFor(() -> !events.isEmpty());

        assertEquals("[loaded]", events.toString());

        ad.show(activity);
        waitFor(() -> events.size() > 1);

        assertEquals("[loaded, shown]", events.toString());
    }

    @Test
    public void aLoadedAdPastItsCacheTimeIsNotShown() throws Exception {
        adServer.servePosition("expiry_pos", AdSdkAdapter.class.getName(), 6, "csj-reward-2")
                .storeNetworkAppId("csj-app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdComponent ad = component(activity, "expiry_pos");
        ad.load();
        waitFor(() -> !events.isEmpty());

        ShadowSystemClock.advanceBy(Duration.ofMinutes(com.talratra.guang.adcore.ad.loader.AdLoader.DEFAULT_EXPIRE_MINUTES + 1));
        ad.show(activity);
        waitFor(() -> events.size() > 1, 2000);

        assertEquals("[loaded]", events.toString());
    }

    @Test
    public void aSourceWithoutFillReportsTheErrorToTheCaller() throws Exception {
        // the network refuses a load without a code id
        adServer.servePosition("nofill_pos", AdSdkAdapter.class.getName(), 6, "").storeNetworkAppId("csj-app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdComponent ad = component(activity, "nofill_pos");

        ad.load();
        waitFor(() -> !events.isEmpty());

        assertEquals("[error]", events.toString());
    }

    @Test
    public void positionWithoutConfigReportsTheErrorToTheCaller() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdComponent ad = component(activity, "unserved_pos");

        ad.load();
        waitFor(() -> !events.isEmpty());

        assertEquals("[error]", events.toString());
    }

    @Test
    public void aFailedWaterfallSourceHandsTheLoadToTheNext() throws Exception {
        // the network refuses the first source (no code id); the second loads
        adServer.serveWaterfall("next_pos", AdSdkAdapter.class.getName(), 6, new String[]{"", "csj-reward-3"}, 30, 10)
                .storeNetworkAppId("csj-app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdComponent ad = component(activity, "next_pos");

        ad.load();
        waitFor(() -> !events.isEmpty());
        ad.show(activity);
        waitFor(() -> events.size() > 1);

        assertEquals("[loaded, shown]", events.toString());
    }
}
