/*
 * Drives each Kuaishou ad kind through the loaders that AdLoaderFactory6 builds. setUp initialises
 * the SDK with an app id and puts a fresh container into an activity. createLoader turns an ad
 * type and slot id into a loader. Each test then loads, idles the main looper so the SDK's
 * callbacks run, shows, clicks and compares the event names the recorder collected. The later
 * tests go through AdsourceKinds and AdServerHelper, which serve positions from a local server;
 * for S2S bidding they read back the protobuf bid requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


/** Kuaishou ads: the factory's loader loads through the SDK and shows; the events reach the caller. */
@RunWith(RobolectricTestRunner.class)
public class AdsourceKsLoadTest {

    /**
     * Event names in arrival order, filled by the recorder callback. Whole lists are compared, so
     * order and repeats both count.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;
    private KsAdSdkInitializer source;

    private final AdCallback2 callback = AdsourceKinds.recorder(events);

    @Before
    public void setUp() {
        source = new KsAdSdkInitializer();
        // The source must be initialised with an app id before any loader loads. Without it the
        // source is not ready (see AdsourceKsInitTest).
        source.doLoad(RuntimeEnvironment.getApplication(), AdConfig3.builder().thirdSourceAppId("ks-app").build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private AdLoader createLoader(int adType, String posId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(posId);
        LayoutState layoutState = new LayoutState();
        layoutState.setContainer(container);
        // The factory chooses the loader class from the item's ad type, for example 9 gives
        // KsRewardVideoAdWrapper and 2 gives KsSplashAd. The asserts in each test pin this
        // mapping.
        return new AdLoaderFactory6().createLoader(activity, source, item, callback, layoutState, "pos_ks");
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** The full-screen page the SDK puts over the activity: its close button, then the ad. */
    private LinearLayout overlay() {
        // The SDK's page is added to the content view last, so the last child is taken. The
        // instanceof assert fails the test if that page is not a LinearLayout.
        View last = content().getChildAt(content().getChildCount() - 1);
        assertTrue(last instanceof LinearLayout);
        return (LinearLayout) last;
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        AdLoader loader = createLoader(9, "1001");
        assertTrue(loader instanceof KsRewardVideoAdWrapper);

        loader.load();
        // The load result arrives on the main looper, so "loaded" is only recorded after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events);
        assertTrue(loader.isLoaded());

        loader.show(activity);
        // The reward video plays through during show itself: shown, played and rewarded are
        // recorded before any click.
        assertEquals(List.of("loaded", "shown", "played", "rewarded"), events);
        // Child 1 is the ad and child 0 the close button. Clicking the ad adds "clicked" and a
        // second "played"; closing then adds "closed".
        overlay().getChildAt(1).performClick();
        overlay().getChildAt(0).performClick();
        assertEquals(List.of("loaded", "shown", "played", "rewarded", "clicked", "played", "closed"), events);
        // Closing takes the page off again, leaving only the test's container in the content view.
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void splashShowsItsViewInTheContainer() {
        AdLoader loader = createLoader(2, "1002");
        assertTrue(loader instanceof KsSplashAd);

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "shown", "clicked"), events);
    }

    @Test
    public void nativeAdShowsItsVideoViewAndReportsClicks() {
        AdLoader loader = createLoader(3, "1003");
        assertTrue(loader instanceof KsNativeAdLoader);

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        // Idles 300 ms of looper time rather than just pending tasks, so tasks posted with a delay
        // during show run before the container is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "shown", "clicked"), events);
    }

    @Test
    public void feedAdShowsInTheContainer() {
        AdLoader loader = createLoader(4, "1004");
        assertTrue(loader instanceof FeedAdLoader2);

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        // No idle is needed here: the feed view is already in the container right after show.
        container.getChildAt(0).performClick();

        assertEquals(List.of("loaded", "shown", "clicked"), events);
    }

    @Test
    public void drawAdShowsInTheContainer() {
        AdLoader loader = createLoader(5, "1005");
        assertTrue(loader instanceof DrawAdPresenter);

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        container.getChildAt(0).performClick();

        assertEquals(List.of("loaded", "shown", "clicked"), events);
    }

    @Test
    public void interstitialShowsOverTheActivityAndCloses() {
        AdLoader loader = createLoader(1, "1006");
        assertTrue(loader instanceof KsInterstitialAdWrapper);

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        overlay().getChildAt(1).performClick();
        overlay().getChildAt(0).performClick();

        // Only the presence of the events and a final "closed" are checked, so the order of the
        // earlier events is not fixed for interstitials.
        assertTrue(events.containsAll(List.of("loaded", "shown", "clicked", "closed")));
        assertEquals("closed", events.get(events.size() - 1));
    }

    @Test
    public void fullScreenVideoPlaysAndIsDismissed() {
        AdLoader loader = createLoader(11, "1007");
        assertTrue(loader instanceof FullScreenVideoAdImpl);

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isLoaded());
        loader.show(activity);
        overlay().getChildAt(1).performClick();
        overlay().getChildAt(0).performClick();

        // "shown" is not required for this kind; only loaded, clicked and closed must appear.
        assertTrue(events.containsAll(List.of("loaded", "clicked", "closed")));
    }

    @Test
    public void anInvalidSlotFailsTheLoad() {
        // Slot id "0" makes the SDK fail the load. The loader then records "failed", sets isFailed
        // and keeps a message.
        AdLoader loader = createLoader(9, "0");

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed"), events);
        assertTrue(loader.isFailed());
        assertNotNull(loader.getFailMessage());
    }

    /**
     * From the start: for each ad kind KS's factory maps, a position the ad server configures with it loads, shows and
     * has what it shows clicked through the page's ad component; for the full-screen kinds (1, 9, 10, 11) the click
     * lands on the ad of the page the SDK puts over the activity, then its close button closes it.
     */
    @Test
    public void eachAdKindLoadsAndShowsThroughAServedPositionFromTheStart() throws Exception {
        // Kinds 2, 3, 4, 5 and 7 show in the page's container and are clicked inside
        // loadThroughPositions. The full-screen kinds need their overlay clicked here, so they are
        // loaded one at a time.
        java.util.Map<Integer, List<String>> heard = AdsourceKinds.loadThroughPositions(KsAdSdkInitializer.class.getName(), 2, 3, 4, 5, 7);
        for (int kind : new int[]{1, 9, 10, 11}) {
            List<String> events = AdsourceKinds.loadThroughPosition(KsAdSdkInitializer.class.getName(), kind);
            // The container's parent is the content view the SDK's page covers, and that page is
            // its last child.
            ViewGroup content = (ViewGroup) AdsourceKinds.lastAd.getParams().getContainer().getParent();
            ViewGroup page = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
            page.getChildAt(1).performClick();
            page.getChildAt(0).performClick();
            // Idling after the close lets the close callback run before the events are stored for
            // this kind.
            shadowOf(Looper.getMainLooper()).idle();
            heard.put(kind, events);
        }
        // Copying into a TreeMap sorts by kind, so the string comparison does not depend on the
        // map's own order. Only kind 9 includes "rewarded".
        assertEquals("{1=[loaded, shown, clicked, closed], 2=[loaded, shown, clicked], 3=[loaded, shown, clicked], 4=[loaded, shown, clicked], "
                + "5=[loaded, shown, clicked], 7=[loaded, shown, clicked], 9=[loaded, shown, rewarded, clicked, closed], "
                + "10=[loaded, shown, clicked, closed], 11=[loaded, shown, clicked, closed]}", new java.util.TreeMap<>(heard).toString());
    }

    /**
     * From the start: a position whose bidding source is KS (kind 9) bids first: the SDK's token for the slot goes to
     * the bid server (idiom.server), and the ad loads on the server's bid and shows.
     */
    @Test
    public void biddingPositionSendsTheS2SBidAndShowsTheWonAdFromTheStart() throws Exception {
        try (AdServerHelper server = AdServerHelper.start()) {
            // The bid request, like the other requests not answered by the served position, gets
            // BID back.
            server.serveBiddingPosition("bid_9", KsAdSdkInitializer.class.getName(), 9, "1009").answerOthersWith(BID);

            assertEquals("[loaded, shown, rewarded]", AdsourceKinds.loadPosition(server, "bid_9").toString());
            boolean asked = false;
            // Goes through every request the server recorded. Bodies that are not bid requests
            // parse to null and count for nothing.
            for (int i = server.server.getRequestCount(); i > 0; i--) {
                KuaiShouS2SBiddingBean.Req request = parseBid(server.server.takeRequest().getBody().readByteArray());
                // The slot "1009" travels as the number 1009, and it must be the only impression
                // in the request.
                asked |= request != null && request.getAdImpInfoCount() == 1 && request.getAdImpInfo(0).getPosId() == 1009;
            }
            assertTrue(asked);
        }
    }

    /**
     * From the start: of a bidding group's two sources, the one that won is shown; it hears its win (bid status 4)
     * with the other as the loser, and that one hears its loss (8).
     */
    @Test
    public void biddingGroupTellsTheWinnerItsWinAndTheLoserItsLoss() throws Exception {
        try (AdServerHelper server = AdServerHelper.start()) {
            server.serveBiddingPosition("bid_9", KsAdSdkInitializer.class.getName(), 9, "1009", "2009").answerOthersWith(BID);

            assertEquals("[loaded, shown, rewarded]", AdsourceKinds.loadPosition(server, "bid_9").toString());
            // activeLoader gives the loader that actually showed. Its upstreamLoader is the
            // group's other source, so assertNotSame proves the two are different loaders.
            BiddingAdLoader winner = (BiddingAdLoader) AdsourceKinds.activeLoader(AdsourceKinds.lastAd);
            assertEquals(4, winner.getBidStatus());
            assertNotSame(winner, winner.upstreamLoader);
            assertEquals(8, winner.upstreamLoader.getBidStatus());
        }
    }

    /** From the start: a bidding group whose only bid comes back empty reports the error to the page. */
    @Test
    public void biddingGroupWithoutABidReportsTheErrorToThePage() throws Exception {
        try (AdServerHelper server = AdServerHelper.start()) {
            // Result 0 with no adBids is a bid answer without a bid.
            server.serveBiddingPosition("bid_9", KsAdSdkInitializer.class.getName(), 9, "1009").answerOthersWith(
                    KuaiShouS2SBiddingBean.Resp.newBuilder().setKsOriginResponse(KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(0)).build());

            assertEquals("[error]", AdsourceKinds.loadPosition(server, "bid_9").toString());
        }
    }

    /** The bid server's answer: one bid of 12.34. */
    private static final KuaiShouS2SBiddingBean.Resp BID = KuaiShouS2SBiddingBean.Resp.newBuilder().setKsOriginResponse(
            KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(1)
                    .addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setEcpm(1234).setBidEcpm(1234))).build();

    /**
     * Bodies that are not a Req protobuf throw, and are turned into null so the caller can skip
     * them.
     */
    private static KuaiShouS2SBiddingBean.Req parseBid(byte[] body) {
        try {
            return KuaiShouS2SBiddingBean.Req.parseFrom(body);
        } catch (com.google.protobuf.InvalidProtocolBufferException anotherRequest) {
            return null;
        }
    }
}
