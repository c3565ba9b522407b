/*
 * Runs the GDT ad network's SDK under Robolectric through the app's GdtSdkInitializer, its native
 * and splash wrappers, reward video adapters and bidding positions, and checks the events a
 * recorder hears. The SDK keeps process-wide state: whether it has started decides whether a buyer
 * id exists and whether loads succeed, and AbstractAD gathers win and loss notices in one shared
 * list. Each test that loads ads first calls doLoad with an app id, then runs the main looper or
 * polls, so callbacks posted by the SDK arrive before the asserts. The bidding test clears the
 * notices and the bid type AdConfigManager2 caches, so neither carries into other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;

import com.qq.e.ads.AbstractAD;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The GDT network: SDK start, the open/install dialog, a self-rendered native ad's events. */
@RunWith(RobolectricTestRunner.class)
public class AdsourceGdtTest {

    @Test
    public void sdkStartsWithTheSecondNetworksAppId() {
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // doLoad takes the app id from secondSourceAppId; the extras-map test below covers the
        // case where this id is not set.
        gdt.doLoad(activity, AdConfig3.builder().secondSourceAppId("1110001").build());
        assertTrue(gdt.isReady());
        assertEquals("1110001", gdt.getAppIdValue());
        // A buyer id exists only once the SDK has started; the test with GDTAdSdk.init(null, null)
        // expects null here instead.
        assertNotNull(GDTAdSdk.getGDTAdManger().getBuyerId(Collections.emptyMap()));
    }

    @Test
    public void sdkTakesItsAppIdFromTheExtrasWhenNoSecondIdIsSet() {
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        java.util.Map<String, List<String>> extras = new java.util.HashMap<>();
        extras.put("", Collections.singletonList("1110002"));
        gdt.doLoad(Robolectric.buildActivity(Activity.class).setup().get(), AdConfig3.builder().extraMap(extras).build());
        assertTrue(gdt.isReady());
        assertEquals("1110002", gdt.getAppIdValue());
    }

    @Test
    public void sdkWithoutAppIdStaysNotReady() {
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        gdt.doLoad(Robolectric.buildActivity(Activity.class).setup().get(), AdConfig3.builder().build());
        // With no app id from either source, doLoad leaves the initializer not ready, and nothing
        // here reports an error.
        assertFalse(gdt.isReady());
    }

    @Test
    public void openOrInstallDialogWithNoAppReportsNoApp() throws Exception {
        NetTestSupport.provideAppInfo("token", "imei");
        List<GdtApkType.Type> canceled = new ArrayList<>();
        List<GdtApkType.Type> done = new ArrayList<>();
        AppStatusReporter.showOpenOrInstallDialog(new AppStatusCallback() {
            @Override
            public void onAppStatus(GdtApkType.Type type) {
                done.add(type);
            }

            @Override
            public void onAppStatusCanceled(GdtApkType.Type type) {
                canceled.add(type);
            }
        });
        // No app is installed in the Robolectric package manager, so the dialog answers through
        // the cancel path with NO_APP and never through onAppStatus.
        assertEquals(Collections.singletonList(GdtApkType.Type.NO_APP), canceled);
        assertTrue(done.isEmpty());
    }

    @Test
    public void nativeAdBoundToPageViewsReportsShownAndClicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new GdtSdkInitializer().doLoad(activity, AdConfig3.builder().secondSourceAppId("1110001").build());
        List<NativeUnifiedADData> loaded = new ArrayList<>();
        new NativeUnifiedAD(activity, "9000001", new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                loaded.addAll(list);
            }

            @Override
            public void onNoAD(AdError error) {
            }
        }).loadData(1);
        // Runs the main looper's queued work so the load callback has filled loaded before get(0)
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = new ArrayList<>();
        NativeUnifiedAdItem item = new NativeUnifiedAdItem(loaded.get(0), "9000001", "gdt", "pos-1", AdsourceKinds.recorder(events));

        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        Button button = new Button(activity);
        slot.addView(button);
        // Registering the slot and its click views is what marks the ad shown; the list is a fresh
        // ArrayList built from a singleton.
        item.onRegisterClickViews(slot, new ArrayList<>(Collections.singletonList(button)));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one event is expected here: shown comes from registering, before anything is
        // clicked.
        assertEquals(Collections.singletonList("shown"), events);

        // Only the registered button is clicked, and clicked is added after shown, keeping the
        // order of events.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[shown, clicked]", events.toString());
    }

    @Test
    public void nativeAdLoadBeforeSdkStartFails() {
        // Starting with no context and no app id leaves the SDK unstarted, so this test does not
        // depend on an earlier test's start.
        GDTAdSdk.init(null, null);
        List<AdError> errors = new ArrayList<>();
        new NativeUnifiedAD(Robolectric.buildActivity(Activity.class).setup().get(), "9000001", new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
            }

            @Override
            public void onNoAD(AdError error) {
                errors.add(error);
            }
        }).loadData(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The unstarted SDK answers the load once, through onNoAD, and never through onADLoaded.
        assertEquals(1, errors.size());
        assertNull(GDTAdSdk.getGDTAdManger().getBuyerId(Collections.emptyMap()));
    }


    /** A loaded splash that the SDK then reports no ad for while it shows: the page hears the failure. */
    @Test
    public void loadedSplashWithNoAdWhileShowingReportsTheFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        gdt.doLoad(activity, AdConfig3.builder().secondSourceAppId("1110001").build());
        List<String> events = new ArrayList<>();
        SplashAdWrapper loader = new SplashAdWrapper(activity, gdt, AdsourceKinds.item(8), AdsourceKinds.recorder(events), new LayoutState(), "pos_8");
        loader.load();
        // The splash loads off the main looper, so the test polls until the first event (loaded)
        // arrives rather than idling the looper.
        AdsourceKinds.waitFor(() -> !events.isEmpty());
        // SplashAD keeps its listener in a private field; reflection reaches it so the test can
        // send onNoAD just as the SDK would while the ad shows.
        java.lang.reflect.Field listener = SplashAD.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((SplashADListener) listener.get(SplashAdWrapper.getSplashAd(loader))).onNoAD(new AdError(5004, "no ad"));
        // The event list is the assert's message, so a failure shows what was heard instead.
        assertTrue(events.toString(), events.contains("failed"));
    }

    /**
     * From the start: for each ad kind GDT's factory maps that shows by itself, a position the ad server configures
     * with it loads, shows and has what it shows clicked through the page's ad component.
     */
    @Test
    public void eachAdKindLoadsAndShowsThroughAServedPositionFromTheStart() throws Exception {
        assertEquals("{3=[loaded, shown, clicked], 6=[loaded, shown, rewarded, clicked, closed], 7=[loaded, shown, clicked], "
                + "8=[loaded, shown, clicked], 9=[loaded, shown, clicked, closed], 10=[loaded, shown, clicked], "
                + "12=[loaded, shown, clicked, closed], 13=[loaded, shown, rewarded, clicked, closed], "
                + "22=[loaded, shown, clicked], 23=[loaded, shown, clicked, closed]}", AdsourceKinds.loadThroughPositions(GdtSdkInitializer.class.getName(), 3, 6, 7, 8, 9, 10, 12, 13, 22, 23).toString());
    }

    /**
     * From the start: of a bidding position's two GDT reward videos (priced by the network), the network bidding in the
     * app (its bid type in the network config not 1, the server's bid), the one shown tells the SDK its win and the one
     * passed over its loss. AdConfigManager2 keeps the bid type it read for the process: the test forgets it.
     */
    @Test
    public void biddingPositionTellsTheNetworkTheLossAndTheShownAdsWin() throws Exception {
        // Notices are process-wide; clearing them first makes the counts below hold only this
        // test's win and loss.
        AbstractAD.getNotices().clear();
        // Fixes the SDK's price level for this test; the finally block sets it back to null so
        // later tests get the default.
        AbstractAD.setPriceLevel("10");
        // The cached bid type is reached by reflection so the finally block can clear it, and the
        // next test then reads it afresh.
        java.lang.reflect.Field bidType = AdConfigManager2.class.getDeclaredField("bidType");
        bidType.setAccessible(true);
        try (AdServerHelper server = AdServerHelper.start()) {
            server.networkBidType = 0;
            server.serveBiddingPosition("bid_6", GdtSdkInitializer.class.getName(), 6, "1006", "2006");

            assertEquals("[loaded, shown, rewarded]", AdsourceKinds.loadPosition(server, "bid_6").toString());
            // One notice for each of the position's two sources, the win first and then the loss.
            assertEquals(2, AbstractAD.getNotices().size());
            // The win price is matched as a range, not exact, while the loss notice below must
            // match exactly.
            assertTrue(AbstractAD.getNotices().get(0).matches("1006 win:99[5-9]"));
            assertEquals("2006 loss:0:1", AbstractAD.getNotices().get(1));
        } finally {
            // Runs even when an assert fails, so the cached bid type and the price level never
            // leak into other tests.
            bidType.set(AdConfigManager2.getInstance(), null);
            AbstractAD.setPriceLevel(null);
        }
    }

    /**
     * A GDT source of bid type 5 with the network on the server's bid (bid type 1; no caller gives a source that type):
     * its bid asks the bid server (idiom.server) for the source's code id with the SDK's buyer id, and the ad loads at
     * the bid's price (cents to yuan); a bid answer without a bid fails the load.
     */
    @Test
    public void s2sBidAsksForTheCodeIdAndLoadsAtTheBidsPriceOrFailsWithoutABid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        gdt.doLoad(activity, AdConfig3.builder().secondSourceAppId("1110001").build());
        try (AdServerHelper server = AdServerHelper.start()) {
            List<String> events = new ArrayList<>();
            // The bid server answers with one seat holding one bid of price 1234, which is taken
            // as cents.
            server.answerOthersWith(GDTS2SBiddingBean.Resp.newBuilder().setToken("t").addSeatbid(GDTS2SBiddingBean.SeatBid
                    .newBuilder().addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(1234))).build());
            RewardVideoAdapter loader = new RewardVideoAdapter(activity, gdt, AdsourceKinds.item(6), AdsourceKinds.recorder(events), new LayoutState(), "pos_6");
            // Bid type 5 sends this adapter through the server-to-server bid before any ad loads.
            loader.setBidType(5);
            loader.requestBid();
            AdsourceKinds.waitFor(() -> !events.isEmpty());

            assertEquals("[loaded]", events.toString());
            // The bid's price converts from cents to yuan: 1234 / 100 = 12.34, compared with a
            // tolerance of 1e-9.
            assertEquals(12.34, loader.getEcpm(), 1e-9);
            // The first request the server recorded is the bid; it asks for item(6)'s code id and
            // carries the SDK's buyer id.
            GDTS2SBiddingBean.Req bid = GDTS2SBiddingBean.Req.parseFrom(server.server.takeRequest().getBody().readByteArray());
            assertEquals("1006", bid.getImp(0).getTagid());
            assertEquals(GDTAdSdk.getGDTAdManger().getBuyerId(Collections.emptyMap()), bid.getExt().getBuyerId());

            events.clear();
            // The default response has no seatbid, so the second load finds no bid.
            server.answerOthersWith(GDTS2SBiddingBean.Resp.getDefaultInstance());
            // A new adapter is built because the first has already loaded; it reuses the same
            // started initializer and position.
            loader = new RewardVideoAdapter(activity, gdt, AdsourceKinds.item(6), AdsourceKinds.recorder(events), new LayoutState(), "pos_6");
            loader.setBidType(5);
            loader.requestBid();
            AdsourceKinds.waitFor(() -> !events.isEmpty());
            assertEquals("[failed]", events.toString());
        }
    }
}
