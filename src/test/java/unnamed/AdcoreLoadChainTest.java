/*
 * Drives a position's ad end to end under Robolectric. In each test, AdServerHelper serves the
 * position's config from a mock web server, MainActivity is built, and the position is loaded and
 * shown through an AdComponent or a DualAdLoader. The callback names collected in events are then
 * compared with the expected list. Loads finish off the test thread, so waitFor polls a condition
 * while draining the main looper. A server is started before each test and closed after it, so no
 * served config carries over. Bidding tests set a static price on BaiduAd and reset it in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

    /**
     * Made fresh for each test by startServer. Tests also reach its mock server directly, to read
     * the recorded requests or to swap the dispatcher.
     */
    private AdServerHelper adServer;
    /**
     * A copy-on-write list because it is written from ad callbacks while the test thread reads it.
     * In the dual-loader test, the mock server's dispatch thread also reads it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        adServer = AdServerHelper.start();
    }

    @After
    public void stopServer() throws Exception {
        adServer.close();
    }

    /**
     * Waits up to 15 seconds by default, which leaves room for a full load and show chain.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, 15000);
    }

    /**
     * Polls every 20 ms and idles the main looper on each pass so that posted callbacks run. On
     * timeout it returns without failing and leaves the assertion to report the problem. The final
     * idle runs anything queued just as the condition turned true. With millis 2000, for example,
     * it gives up after roughly 100 passes.
     */
    private static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every component built here records its callbacks into the shared events list.
     */
    private AdComponent component(MainActivity activity, String positionId) {
        return AdsourceKinds.component(activity, positionId, events);
    }

    @Test
    public void positionLoadsItsServedConfigThroughANetworkAndReportsTheLoad() throws Exception {
        // CSJ (registered at start under its plugin class) as the position's one waterfall source, reward video
        adServer.servePosition("chain_pos", AdSdkAdapter.class.getName(), 6, "csj-reward-1")
                .storeNetworkAppId("csj-app");
        // The activity is set up before the component is built, because both the component and
        // show take it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdComponent ad = component(activity, "chain_pos");

        ad.load();
        // Waits only for the first callback, so the assertion checks that a load produced exactly
        // one loaded event at this point.
        waitFor(() -> !events.isEmpty());

        assertEquals("[loaded]", events.toString());

        ad.show(activity);
        // Showing a reward video adds two events, shown and then rewarded, so the wait runs until
        // the list has more than two.
        waitFor(() -> events.size() > 2);

        assertEquals("[loaded, shown, rewarded]", events.toString());
    }

    @Test
    public void aLoadedAdPastItsCacheTimeIsNotShown() throws Exception {
        adServer.servePosition("expiry_pos", AdSdkAdapter.class.getName(), 6, "csj-reward-2")
                .storeNetworkAppId("csj-app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdComponent ad = component(activity, "expiry_pos");
        ad.load();
        waitFor(() -> !events.isEmpty());

        // Moves the Robolectric clock one minute past the loader's default cache time, so the
        // loaded ad counts as expired when show is called.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(com.talratra.guang.adcore.ad.loader.AdLoader.DEFAULT_EXPIRE_MINUTES + 1));
        ad.show(activity);
        // No new event is expected here, so the 2-second wait runs out and the list must still
        // hold only the load.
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

        // The empty code id makes the network refuse the load. With no other source, the caller
        // gets a single error instead of loaded.
        assertEquals("[error]", events.toString());
    }

    @Test
    public void positionWithoutConfigReportsTheErrorToTheCaller() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is served for unserved_pos, so the config fetch itself fails.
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
        // The first source's failure never reaches the caller. The first recorded event is the
        // second source's load, and no error appears in the final list.
        waitFor(() -> !events.isEmpty());
        ad.show(activity);
        waitFor(() -> events.size() > 2);

        assertEquals("[loaded, shown, rewarded]", events.toString());
    }

    @Test
    public void aBiddingPositionsBidRoundBringsItsWaterfallTierAndTheBetterBidIsShown() throws Exception {
        // the bidding group: a Baidu reward video the network prices at 20; the waterfall tier: a CSJ one at 10
        com.baidu.mobads.sdk.api.BaiduAd.setPrice("2000");
        try {
            // A Baidu bid source with code 1006 in the bidding group, plus a waterfall source
            // priced 10 under the same position.
            adServer.serveBiddingPosition("mixed_pos", AdSdkInitializer.class.getName(), 6, "1006")
                    .addWaterfallSource("mixed_pos", AdSdkAdapter.class.getName(), 6, "csj-reward-4", 10);

            // loadPosition returns the callbacks of a full load, show and close for the position.
            assertEquals("[loaded, shown, rewarded, closed]", AdsourceKinds.loadPosition(adServer, "mixed_pos").toString());
            // The shown ad carries the bid's ecpm of 20, set through setPrice("2000"), so it beat
            // the waterfall source at 10.
            assertEquals(20.0, AdsourceKinds.lastAd.getAdInfo().getEcpm(), 0);
            // the bid round (AdLoadTask2) asked the position's tier with the group's best bid
            boolean bidRound = false;
            // Runs once per recorded request and takes each one in arrival order.
            for (int i = adServer.server.getRequestCount(); i > 0; i--) {
                try {
                    // Bodies that fail to parse as an AdConfigRequest throw and are skipped.
                    // bidRound becomes true if any config request for mixed_pos carries 20.0 among
                    // its max-bid ecpm values.
                    com.talratra.guang.adcore.ad.data.pb.AdConfigProto.AdConfigRequest request = com.talratra.guang.adcore.ad.data.pb
                            .AdConfigProto.AdConfigRequest.parseFrom(adServer.server.takeRequest().getBody().readByteArray());
                    bidRound |= "mixed_pos".equals(request.getPosition()) && request.getMaxBidEcpmMapMap().containsValue(20.0);
                } catch (com.google.protobuf.InvalidProtocolBufferException anotherRequest) {
                    // not a config request
                }
            }
            assertTrue(bidRound);
        } finally {
            // Clears the static price so that later tests see no bid price.
            com.baidu.mobads.sdk.api.BaiduAd.setPrice("");
        }
    }

    @Test
    public void aBiddingPositionsWaterfallTierWhoseSourcesSharePricesLoads() throws Exception {
        // the bid at 20; the tier: 32 CSJ sources priced 10, 5, 10, ..., enough for its sort by price to merge equal runs
        com.baidu.mobads.sdk.api.BaiduAd.setPrice("2000");
        try {
            adServer.serveBiddingPosition("tier_pos", AdSdkInitializer.class.getName(), 6, "1006");
            // The 32 sources alternate in price: even i gives 10 and odd i gives 5, so i=0 is
            // priced 10 and i=1 is priced 5.
            for (int i = 0; i < 32; i++) {
                adServer.addWaterfallSource("tier_pos", AdSdkAdapter.class.getName(), 6, "csj-tier-" + i, i % 2 == 0 ? 10 : 5);
            }

            // Passes only if the tier's sort copes with the runs of equal prices and the load
            // completes through to close.
            assertEquals("[loaded, shown, rewarded, closed]", AdsourceKinds.loadPosition(adServer, "tier_pos").toString());
        } finally {
            com.baidu.mobads.sdk.api.BaiduAd.setPrice("");
        }
    }

    @Test
    public void theBestCachedAdIsShownFirst() throws Exception {
        // a first page's load caches the 30 ad; the position then serves a 10 source to a second page
        adServer.serveWaterfall("best_pos", AdSdkAdapter.class.getName(), 6, new String[]{"csj-reward-30"}, 30)
                .enableCache("best_pos").bidCacheOff().storeNetworkAppId("csj-app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The supplier re-serves the position with a single source priced 10 before the second
        // page loads.
        AdComponent second = AdsourceKinds.showOnASecondPage(activity, "best_pos", events, () -> adServer
                .serveWaterfall("best_pos", AdSdkAdapter.class.getName(), 6, new String[]{"csj-reward-10"}, 10).enableCache("best_pos"));

        // Two loaded events, one from each page's load, followed by one show and its reward.
        assertEquals("[loaded, loaded, shown, rewarded]", events.toString());
        // The second page's component shows the cached 30 ad rather than its own 10 ad.
        assertEquals(30.0, second.getAdInfo().getEcpm(), 0);
    }

    @Test
    public void aBiddingPositionWhoseBidSourceCannotLoadLoadsItsWaterfall() throws Exception {
        // the bid source's network is none the SDK knows; the waterfall: a CSJ reward video
        adServer.serveBiddingPosition("nobid_pos", "none", 6, "1006")
                .addWaterfallSource("nobid_pos", AdSdkAdapter.class.getName(), 6, "csj-reward-5", 10);

        // The failed bid source yields no error for the caller: the waterfall ad loads, shows and
        // rewards.
        assertEquals("[loaded, shown, rewarded]", AdsourceKinds.loadPosition(adServer, "nobid_pos").toString());
    }

    /** The dual loader tells the page once that its ad loaded: the backup unit failing after the primary loaded tells it no more. */
    @Test
    public void theDualLoaderReportsItsLoadOnceWhenTheBackupFailsAfterThePrimaryLoaded() throws Exception {
        // the backup position is not served: its load fails, once the primary has loaded
        adServer.servePosition("dual_pos", AdSdkAdapter.class.getName(), 6, "csj-dual-1").storeNetworkAppId("csj-app");
        // Keeps the dispatcher that AdServerHelper installed, so the wrapper can forward every
        // request to it.
        okhttp3.mockwebserver.Dispatcher served = adServer.server.getDispatcher();
        // Holds any request whose body names dual_backup_pos until the first event arrives,
        // checking every 50 ms for up to 200 passes (about 10 s). This way the backup's fetch
        // fails only after the primary has loaded. clone() lets the body be read without draining
        // the buffer that served.dispatch reads afterwards.
        adServer.server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) throws InterruptedException {
                for (int i = 0; i < 200 && events.isEmpty() && request.getBody().clone().readUtf8().contains("dual_backup_pos"); i++) {
                    Thread.sleep(50);
                }
                return served.dispatch(request);
            }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DualAdLoader loader = new DualAdLoader();
        // Records only loaded, timed out and fallback. A second loaded would show that the
        // backup's failure was reported again.
        loader.setExternalListener(new DualAdLoader.AdFlowListener() {
            @Override public void onAdFinished() { }
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdTimedOut() { events.add("timed out"); }
            @Override public void onAdSwitched() { }
            @Override public void onAdFallback() { events.add("fallback"); }
            @Override public void onAdVisibilityChanged(boolean isVisible) { }
        });

        // dual_pos is the primary and dual_backup_pos the backup. The backup is never served, so
        // its config fetch fails.
        loader.loadAds(activity, "dual_pos", "dual_backup_pos", new android.widget.FrameLayout(activity));
        // Waits up to 3 seconds for a second event. None should come, so the list stays at a
        // single loaded.
        waitFor(() -> events.size() > 1, 3000);

        assertEquals("[loaded]", events.toString());
    }

    /** The dual loader's backup ad, when it is the one shown, tells the page of the switch once the user closes it. */
    @Test
    public void theDualLoaderReportsTheSwitchWhenItsShownBackupAdIsClosed() throws Exception {
        // the primary position is not served: only the backup loads
        adServer.servePosition("dual_backup_pos", AdSdkAdapter.class.getName(), 6, "csj-dual-2").storeNetworkAppId("csj-app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DualAdLoader loader = new DualAdLoader();
        loader.setExternalListener(new DualAdLoader.AdFlowListener() {
            @Override public void onAdFinished() { }
            @Override public void onAdLoaded() { }
            @Override public void onAdTimedOut() { }
            @Override public void onAdSwitched() { events.add("switched"); }
            @Override public void onAdFallback() { }
            @Override public void onAdVisibilityChanged(boolean isVisible) { }
        });

        // dual_unserved_pos has no config, so only the backup can fill.
        loader.loadAds(activity, "dual_unserved_pos", "dual_backup_pos", new android.widget.FrameLayout(activity));
        // Polls the app-wide ad provider until the backup position reports a ready ad, so that
        // showAd has something to show.
        waitFor(() -> com.syvetor.basis.componentprovider.ComponentManager.getInstance().getAdProvider().isAdReady("dual_backup_pos"));
        loader.showAd(activity);
        // The shown ad's close button is found by its tag anywhere in the window's view tree.
        // Clicking it closes the backup ad, which should produce exactly one switched event.
        waitFor(() -> activity.getWindow().getDecorView().findViewWithTag("csj_close_button") != null);
        activity.getWindow().getDecorView().findViewWithTag("csj_close_button").performClick();
        waitFor(() -> !events.isEmpty(), 2000);

        assertEquals("[switched]", events.toString());
    }
}
