package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** Sigmob ads: each loader loads through the SDK and shows; the events reach the caller. */
@RunWith(RobolectricTestRunner.class)
public class AdsourceSigmobLoadTest {

    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private LayoutState layoutState;
    private PositionConfigBean.PositionConfigItem item;
    private final WindAdsInitializer source = new WindAdsInitializer();

    private final AdCallback2 callback = AdsourceKinds.recorder(events);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        layoutState = new LayoutState();
        layoutState.setContainer(container);
        item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("sigmob-slot");
    }

    @Test
    public void rewardVideoLoadsPlaysAndRewards() {
        AdLoader loader = new RewardVideoAdAdapter(activity, source, item, callback, layoutState, "pos_sigmob");

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isLoaded());
        loader.show(activity);

        assertEquals(List.of("loaded", "shown", "played", "rewarded", "impression", "closed"), events);
    }

    @Test
    public void splashShowsOverTheActivityAndReportsClicks() {
        AdLoader loader = new SigmobSplashAdapter(activity, source, item, callback, layoutState, "pos_sigmob");

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();

        assertEquals(List.of("loaded", "shown", "clicked"), events);
    }

    @Test
    public void fullVideoInterstitialPlaysThroughAndCloses() {
        AdLoader loader = new SigmobInterstitialAdapter(activity, source, item, callback, layoutState, "pos_sigmob");

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);

        assertEquals(List.of("loaded", "shown", "played", "impression", "closed"), events);
    }

    @Test
    public void newInterstitialShowsAndCloses() {
        AdLoader loader = new SigmobInterstitialAdapter2(activity, source, item, callback, layoutState, "pos_sigmob");

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);

        assertEquals(List.of("loaded", "shown", "impression", "closed"), events);
    }

    @Test
    public void aLoadWithoutPlacementFails() {
        item.setAdId("");
        AdLoader loader = new RewardVideoAdAdapter(activity, source, item, callback, layoutState, "pos_sigmob");

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed"), events);
        assertTrue(loader.isFailed());
    }

    @Test
    public void aNativeLoadWithoutPlacementFails() {
        item.setAdId("");
        AdLoader loader = new SigmobNativeAd(activity, source, item, callback, layoutState, "pos_sigmob");

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed"), events);
        assertTrue(loader.isFailed());
    }

    /**
     * From the start: for each ad kind Sigmob's factory maps that shows by itself, a position the ad server configures
     * with it loads, shows and has what it shows clicked through the page's ad component. The native ad (4) shows in a
     * template whose root takes no click: its button is clicked. The full-screen kinds (2, 3, 5) show no view to click.
     */
    @Test
    public void eachAdKindLoadsAndShowsThroughAServedPositionFromTheStart() throws Exception {
        Map<Integer, List<String>> heard = AdsourceKinds.loadThroughPositions(WindAdsInitializer.class.getName(), 1, 2, 3, 5);
        List<String> nativeAd = AdsourceKinds.loadThroughPosition(WindAdsInitializer.class.getName(), 4);
        AdsourceKinds.lastAd.getParams().getContainer().findViewById(com.talratra.guang.R.id.default_btn).performClick();
        // past the positions' load window (5 s): nothing more is heard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("{1=[loaded, shown, clicked], 2=[loaded, shown, rewarded, closed], 3=[loaded, shown, closed], "
                + "5=[loaded, shown, closed]}", heard.toString());
        assertEquals(List.of("loaded", "shown", "clicked"), nativeAd);
    }

    /**
     * From the start: a position whose bidding source is Sigmob (kind 2) bids first: the SDK's token goes to the bid
     * server (idiom.server), the ad loads on the server's bid and shows, and the won bid's notice goes to its win
     * address (nurl). That address's price placeholder is hidden (""); the tests' network key is no AES key, so the
     * encrypted price is "" and the address stays as the bid gave it.
     */
    @Test
    public void biddingPositionSendsTheS2SBidShowsTheWonAdAndSendsItsWinNoticeFromTheStart() throws Exception {
        try (AdServerHelper server = AdServerHelper.start()) {
            server.serveBiddingPosition("bid_2", WindAdsInitializer.class.getName(), 2, "1002")
                    .answerOthersWith("{\"bidid\":\"b1\",\"seatbid\":[{\"bid\":[{\"price\":\"12.5\",\"nurl\":\"" + server.server.url("/win") + "\"}]}]}");

            assertEquals("[loaded, shown, rewarded, closed]", AdsourceKinds.loadPosition(server, "bid_2").toString());
            boolean bid = false;
            boolean win = false;
            for (RecordedRequest request; !(bid && win) && (request = server.server.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
                bid |= request.getBody().readUtf8().contains(com.sigmob.windad.WindAds.sharedAds().getSDKToken());
                win |= request.getPath().equals("/win");
            }
            assertTrue(bid);
            assertTrue(win);
        }
    }

    /** From the start: a bid answer without a bid (only a no-bid reason) ends the position's load in an error to the page. */
    @Test
    public void aBidAnswerWithoutABidReportsTheErrorToThePage() throws Exception {
        try (AdServerHelper server = AdServerHelper.start()) {
            server.serveBiddingPosition("bid_2", WindAdsInitializer.class.getName(), 2, "1002").answerOthersWith("{\"bidid\":\"b1\",\"nbr\":\"2\"}");

            assertEquals("[error]", AdsourceKinds.loadPosition(server, "bid_2").toString());
        }
    }
}
