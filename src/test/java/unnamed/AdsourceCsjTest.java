package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** CSJ (Pangle): starting the network with the app's CSJ id, and a native ad's view reporting show and click. */
@RunWith(RobolectricTestRunner.class)
public class AdsourceCsjTest {

    private final List<String> results = new ArrayList<>();

    private AbstractAdLoader.ResultCallback recorder() {
        return (success, message) -> results.add(success + ":" + message);
    }

    @Test
    public void initialisesPangleWithTheCsjAppId() {
        Context context = RuntimeEnvironment.getApplication();
        AdConfig3 config = AdConfig3.builder().firstSourceAppId("5001121").title("Idiom").build();
        AdSdkAdapter adapter = new AdSdkAdapter();

        adapter.load(context, config, recorder());

        assertEquals("[true:null]", results.toString());
        assertTrue(adapter.isReady());
        assertTrue(TTAdSdk.isSdkReady());
    }

    @Test
    public void initWithoutAnAppIdFailsAndCanStartAgain() {
        Context context = RuntimeEnvironment.getApplication();
        AdSdkAdapter adapter = new AdSdkAdapter();

        adapter.load(context, AdConfig3.builder().build(), recorder());

        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("false:"));
        assertFalse(adapter.isReady());
        assertFalse(adapter.initializing.get());

        adapter.load(context, AdConfig3.builder().firstSourceAppId("5001121").build(), recorder());
        assertEquals("true:null", results.get(1));
    }

    @Test
    public void callerWhileInitRunningIsAnsweredWithTheResult() {
        Context context = RuntimeEnvironment.getApplication();
        AdSdkAdapter adapter = new AdSdkAdapter();
        adapter.initializing.set(true);

        adapter.load(context, AdConfig3.builder().firstSourceAppId("5001121").build(), recorder());
        assertTrue(results.isEmpty());
        assertEquals(1, adapter.pendingCallbacks.size());

        adapter.notifyInitResult(true, null, null);
        assertEquals("[true:null]", results.toString());
        assertTrue(adapter.pendingCallbacks.isEmpty());
    }

    @Test
    public void nativeAdViewReportsShowAndClick() {
        Context context = RuntimeEnvironment.getApplication();
        new AdSdkAdapter().load(context, AdConfig3.builder().firstSourceAppId("5001121").build(), recorder());
        List<TTNativeAd> loaded = new ArrayList<>();
        AdSlot slot = new AdSlot.Builder().setCodeId("945001").setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(context).loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                results.add("error " + code);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                loaded.addAll(ads);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());

        List<String> events = new ArrayList<>();
        NativeAdWrapper wrapper = new NativeAdWrapper(loaded.get(0), AdsourceKinds.recorder(events), null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View adView = wrapper.getAdView();
        root.addView(adView);
        wrapper.showAd(root, adView);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        adView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(events.contains("shown"));
        assertTrue(events.contains("clicked"));
        assertNotNull(wrapper.getTitle());
        assertTrue(wrapper.getSource().endsWith("/icon"));
    }

    /** A CSJ reward the network marks not valid is not reported to a listener that is not a loading callback. */
    @Test
    public void rewardNotValidIsNotReportedToAPlainListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkAdapter csj = new AdSdkAdapter();
        csj.load(activity, AdConfig3.builder().firstSourceAppId("5001121").build(), recorder());
        List<String> events = new ArrayList<>();
        RewardVideoAdController loader = new RewardVideoAdController(activity, csj, AdsourceKinds.item(6), AdsourceKinds.recorder(events), new LayoutState(), "pos_6");
        loader.requestAd();
        shadowOf(Looper.getMainLooper()).idle();
        loader.interactionListener.onRewardArrived(false, 0, new Bundle());
        assertEquals("[loaded]", events.toString());
    }

    @Test
    public void loadWithoutCodeIdAnswersWithAnError() {
        Context context = RuntimeEnvironment.getApplication();
        new AdSdkAdapter().load(context, AdConfig3.builder().firstSourceAppId("5001121").build(), recorder());
        List<Object> answers = new ArrayList<>();
        TTAdSdk.getAdManager().createAdNative(context).loadNativeAd(new AdSlot.Builder().build(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                answers.add(code);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                answers.add(ads);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(TTAdNative.ERROR_NO_CODE_ID, answers.get(0));
        assertNull(TTAdSdk.getAdManager().getBiddingToken(null, true, 1));
    }

    /**
     * From the start: for each ad kind CSJ's factory maps, a position the ad server configures with it loads, shows
     * and has the ad it shows clicked (the first view of it that takes a click, on the page or over it) through the
     * page's ad component. The native kinds (4, 5, 15) register their views twice, so the show is heard twice:
     * NativeAdWrapper.onPrepare looks for a base method under a hidden name, finds none and registers itself before
     * the template does. The draw kind (9) is left out: its layout parses a hidden colour (BannerAdLayout) and throws.
     */
    @Test
    public void eachAdKindLoadsAndShowsThroughAServedPositionFromTheStart() throws Exception {
        assertEquals("{2=[loaded, shown, clicked], 3=[loaded, shown, clicked], 4=[loaded, shown, shown, clicked], "
                + "5=[loaded, shown, shown, clicked], 6=[loaded, shown, rewarded, clicked], "
                + "7=[loaded, shown, clicked], 8=[loaded, shown, clicked, closed], 10=[loaded, shown, clicked], "
                + "11=[loaded, shown, clicked], 12=[loaded, shown, clicked], 13=[loaded, shown, clicked], 14=[loaded, shown, clicked], "
                + "15=[loaded, shown, shown, clicked]}",
                AdsourceKinds.loadThroughPositions(AdSdkAdapter.class.getName(), 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14, 15).toString());
    }

    /**
     * From the start: a bidding position's CSJ source (a CsjBiddingAd) sends the server bid with the SDK's token for
     * its slot to the bid server (idiom.server). The answer's won status is compared with a hidden (empty) text, so no
     * answer is taken as a bid and the page hears the error.
     */
    @Test
    public void biddingPositionSendsTheS2SBidFromTheStart() throws Exception {
        try (AdServerHelper server = AdServerHelper.start()) {
            server.serveBiddingPosition("bid_6", AdSdkAdapter.class.getName(), 6, "1006").answerOthersWith(
                    CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(0).setPrice(12.34).setAdm("adm").build());

            assertEquals("[error]", AdsourceKinds.loadPosition(server, "bid_6").toString());
            CSJS2SBiddingBean.Req bid = null;
            for (int i = server.server.getRequestCount(); i > 0; i--) {
                try {
                    CSJS2SBiddingBean.Req request = CSJS2SBiddingBean.Req.parseFrom(server.server.takeRequest().getBody().readByteArray());
                    bid = request.getAdsLotsCount() == 1 && request.getAdsLots(0).endsWith("1006") ? request : bid;
                } catch (com.google.protobuf.InvalidProtocolBufferException anotherRequest) {
                    // the position's config and the SDK's other requests
                }
            }
            assertNotNull(bid);
            assertFalse(bid.getToken().isEmpty());
        }
    }
}
