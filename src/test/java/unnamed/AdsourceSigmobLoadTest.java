package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
        assertTrue(loader.isLoaded());
        loader.show(activity);

        assertEquals(List.of("loaded", "shown", "played", "rewarded", "impression", "closed"), events);
    }

    @Test
    public void splashShowsOverTheActivityAndReportsClicks() {
        AdLoader loader = new SigmobSplashAdapter(activity, source, item, callback, layoutState, "pos_sigmob");

        loader.load();
        loader.show(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();

        assertEquals(List.of("loaded", "shown", "clicked"), events);
    }

    @Test
    public void fullVideoInterstitialPlaysThroughAndCloses() {
        AdLoader loader = new SigmobInterstitialAdapter(activity, source, item, callback, layoutState, "pos_sigmob");

        loader.load();
        loader.show(activity);

        assertEquals(List.of("loaded", "shown", "played", "impression", "closed"), events);
    }

    @Test
    public void newInterstitialShowsAndCloses() {
        AdLoader loader = new SigmobInterstitialAdapter2(activity, source, item, callback, layoutState, "pos_sigmob");

        loader.load();
        loader.show(activity);

        assertEquals(List.of("loaded", "shown", "impression", "closed"), events);
    }

    @Test
    public void aLoadWithoutPlacementFails() {
        item.setAdId("");
        AdLoader loader = new RewardVideoAdAdapter(activity, source, item, callback, layoutState, "pos_sigmob");

        loader.load();

        assertEquals(List.of("failed"), events);
        assertTrue(loader.isFailed());
    }

    /**
     * From the start: for each ad kind Sigmob's factory maps that shows by itself, a position the ad server configures
     * with it loads, shows and has what it shows clicked through the page's ad component.
     */
    @Test
    public void eachAdKindLoadsAndShowsThroughAServedPositionFromTheStart() throws Exception {
        assertEquals("{1=[loaded, shown, clicked], 2=[loaded, shown, rewarded, closed], 3=[loaded, shown, closed], "
                + "4=[loaded, shown], 5=[loaded, shown, closed]}", AdsourceKinds.loadThroughPositions(WindAdsInitializer.class.getName(), 1, 2, 3, 4, 5).toString());
    }

    /**
     * From the start: a position whose bidding source is Sigmob (kind 2) bids first: the SDK's token goes to the bid
     * server (idiom.server), and the ad loads on the server's bid and shows.
     */
    @Test
    public void biddingPositionSendsTheS2SBidAndShowsTheWonAdFromTheStart() throws Exception {
        try (AdServerHelper server = AdServerHelper.start()) {
            server.serveBiddingPosition("bid_2", WindAdsInitializer.class.getName(), 2, "1002")
                    .answerOthersWith("{\"bidid\":\"b1\",\"seatbid\":[{\"bid\":[{\"price\":\"12.5\"}]}]}");

            assertEquals("[loaded, shown, rewarded, closed]", AdsourceKinds.loadPosition(server, "bid_2").toString());
            boolean bid = false;
            for (int i = server.server.getRequestCount(); i > 0; i--) {
                bid |= server.server.takeRequest().getBody().readUtf8().contains(com.sigmob.windad.WindAds.sharedAds().getSDKToken());
            }
            assertTrue(bid);
        }
    }
}
