/*
 * Exercises the Baidu source classes against the Baidu SDK classes on the test classpath.
 * AdSdkInitializer starts the network with an app SID taken from AdConfig3. BaiduNativeAd wraps a
 * loaded NativeResponse in an XNativeView that reports show and click, and BaiduAdLoader for
 * banners fails and passes the load on. End-to-end tests run served positions through
 * AdsourceKinds. Tests that set BaiduAd's static price clear it in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BaiduAd;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XNativeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Baidu: starting the network with the app's Baidu SID, a native ad's view reporting show and click, the retired banner loader. */
@RunWith(RobolectricTestRunner.class)
public class AdsourceBaiduTest {

    /**
     * Filled by the initializer's callback, or by the second loader's recorder in the banner test.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Callback names from the ad or loader under test, read by waitForEvents.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void initialiseStartsBaiduWithTheAppSid() {
        Context context = RuntimeEnvironment.getApplication();
        // Three SIDs are given, so the assertions check only the shared prefix, not which one was
        // chosen.
        AdConfig3 config = AdConfig3.builder().fourthSourceAppId("sid-4").fifthSourceAppId("sid-5")
                .sixthSourceAppId("sid-6").title("Idiom").build();
        AdSdkInitializer initializer = new AdSdkInitializer();

        // Each callback is recorded as "success:message".
        initializer.load(context, config, (success, message) -> results.add(success + ":" + message));

        // A single success with a null message, delivered before load returned.
        assertEquals("[true:null]", results.toString());
        assertTrue(config.getResolvedCommonName().startsWith("sid-"));
        // The resolved name is the SID the SDK was initialised with.
        assertEquals(config.getResolvedCommonName(), BDAdConfig.getInitializedAppsid());
        assertTrue(initializer.isReady());
        assertTrue(MobadsPermissionSettings.isPermissionReadDeviceID());
    }

    @Test
    public void initialiseWithoutAppSidDoesNotStartBaidu() {
        Context context = RuntimeEnvironment.getApplication();
        // A snapshot taken first, so the test can show that init without a SID leaves the SDK's
        // appsid unchanged.
        String before = BDAdConfig.getInitializedAppsid();
        AdSdkInitializer initializer = new AdSdkInitializer();

        initializer.doLoad(context, AdConfig3.builder().title("Idiom").build());

        assertFalse(initializer.isReady());
        assertEquals(before, BDAdConfig.getInitializedAppsid());
    }

    @Test
    public void videoFormatsAreBlockedForBaidu() {
        AdSdkInitializer initializer = new AdSdkInitializer();
        // Formats 5 and 6 are blocked and 4 is not.
        assertTrue(initializer.isBlocked(5));
        assertTrue(initializer.isBlocked(6));
        assertFalse(initializer.isBlocked(4));
    }

    @Test
    public void nativeAdViewShowsAndReportsShowAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<NativeResponse> loaded = new ArrayList<>();
        // FeedRecorder collects whatever the feed load returns. Idling the looper delivers it, and
        // the test then expects exactly one response.
        new BaiduNativeManager(activity, "7788").loadFeedAd(new RequestParameters.Builder().build(), new FeedRecorder(loaded));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());

        BaiduNativeAd ad = new BaiduNativeAd(activity, loaded.get(0), AdsourceKinds.recorder(events));
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View adView = ad.getAdView();
        // The view is attached to the activity's content before showAd, so it is laid out when the
        // show is reported.
        root.addView(adView);
        ad.showAd(root, adView);
        // Runs 300 ms of the looper's delayed tasks before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        adView.performClick();
        // Waits for two events, the show and the click, for up to 2 seconds.
        waitForEvents(2);

        assertTrue(adView instanceof XNativeView);
        // The view's first child is a TextView whose text includes the feed's code id.
        assertEquals("Baidu ad 7788", ((TextView) ((XNativeView) adView).getChildAt(0)).getText().toString());
        assertTrue(events.toString(), events.contains("shown"));
        assertTrue(events.toString(), events.contains("clicked"));
    }

    @Test
    public void retiredBannerLoaderFailsAndHandsOnToTheNextLoader() {
        Context context = RuntimeEnvironment.getApplication();
        // A banner loader with no config item, reporting into events. The next loader reports into
        // results.
        BaiduAdLoader loader = new BaiduAdLoader(context, new AdSdkInitializer(), null, AdsourceKinds.recorder(events), new LayoutState(), "banner");
        BaiduAdLoader next = new BaiduAdLoader(context, new AdSdkInitializer(), null, AdsourceKinds.recorder(results), new LayoutState(), "banner");
        loader.setNext(next);

        loader.load();

        assertTrue(loader.isFailed());
        assertFalse(loader.isReady());
        assertEquals("[failed]", events.toString());
        // The failure message starts with -100, and the loader reports no ready ad.
        assertTrue(loader.getFailMessage().startsWith("-100"));
        // The failure is handed on, and the next loader fails as well.
        assertTrue(next.isFailed());
    }

    /** Baidu's reward video (kind 4) is a reward video: its load takes the reward videos' way. */
    @Test
    public void rewardVideoLoaderTakesTheRewardVideosWay() {
        RewardVideoWrapper loader = new RewardVideoWrapper(RuntimeEnvironment.getApplication(), new AdSdkInitializer(),
                AdsourceKinds.item(4), AdsourceKinds.recorder(events), new LayoutState(), "reward");
        // A kind-4 item takes the reward strategy.
        assertTrue(AdStrategyFactory.createStrategy(loader, null, "reward") instanceof AdStrategyFactory.RewardAdStrategy);
    }

    /**
     * Polls for up to 2 seconds and idles the main looper each pass. It returns without failing on
     * timeout or on interrupt.
     */
    private void waitForEvents(int count) {
        long end = System.currentTimeMillis() + 2000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Keeps only the ads from a successful load. Failures leave the list empty, which the size
     * assertion catches.
     */
    private static final class FeedRecorder implements BaiduNativeManager.FeedAdListener {
        private final List<NativeResponse> loaded;

        FeedRecorder(List<NativeResponse> loaded) {
            this.loaded = loaded;
        }

        @Override public void onNativeLoad(List<NativeResponse> list) { loaded.addAll(list); }
        @Override public void onNativeFail(int code, String message) { }
        @Override public void onNoAd(int code, String message) { }
        @Override public void onVideoDownloadSuccess() { }
        @Override public void onVideoDownloadFailed() { }
        @Override public void onLpClosed() { }
    }


    /**
     * From the start: for each ad kind Baidu's factory maps that shows by itself, a position the ad server configures
     * with it loads, shows and has what it shows clicked through the page's ad component. The reward video (6) bids
     * on the client: the network prices it.
     */
    @Test
    public void eachAdKindLoadsAndShowsThroughAServedPositionFromTheStart() throws Exception {
        // Sets the price so the reward video (6), which bids, has one.
        BaiduAd.setPrice("1000");
        try {
            // Maps each ad kind to the callbacks its served position produced, in the order given.
            assertEquals("{1=[loaded, shown, clicked], 2=[loaded, shown], 4=[loaded, shown, closed], 5=[loaded, shown, closed], "
                    + "6=[loaded, shown, rewarded, closed], 7=[loaded, shown, clicked], 8=[loaded, shown], "
                    + "12=[loaded, shown, clicked], 15=[loaded, shown, clicked], 16=[loaded, shown, clicked], "
                    + "17=[loaded, shown, clicked], 20=[loaded, shown, clicked]}", AdsourceKinds.loadThroughPositions(
                    AdSdkInitializer.class.getName(), 1, 2, 4, 5, 6, 7, 8, 12, 15, 16, 17, 20).toString());
        } finally {
            BaiduAd.setPrice("");
        }
    }

    /** From the start: a bidding ad the network gives no price (Baidu's reward video) is below any floor: the page hears an error. */
    @Test
    public void aBiddingAdWithoutAPriceIsNotShown() throws Exception {
        // No price is set, so the reward video's bid falls below the floor and the caller gets
        // only an error.
        assertEquals("[error]", AdsourceKinds.loadThroughPosition(AdSdkInitializer.class.getName(), 6).toString());
    }

    /**
     * From the start: of a bidding position's two Baidu reward videos (priced by the network), the one passed over tells
     * the network its loss and the one shown its win.
     */
    @Test
    public void biddingPositionTellsTheNetworkTheLossAndTheShownAdsWin() throws Exception {
        BaiduAd.setPrice("1000");
        // Clears the static report list so that only this test's reports are counted.
        BaiduAd.getBiddingReports().clear();
        // The server is closed by try-with-resources.
        try (AdServerHelper server = AdServerHelper.start()) {
            // Both codes get the same static price.
            server.serveBiddingPosition("bid_6", AdSdkInitializer.class.getName(), 6, "1006", "2006");

            assertEquals("[loaded, shown, rewarded, closed]", AdsourceKinds.loadPosition(server, "bid_6").toString());
            // Exactly two reports: a loss for the ad passed over, then a win at the shown ad's
            // price.
            assertEquals(2, BaiduAd.getBiddingReports().size());
            assertTrue(BaiduAd.getBiddingReports().get(0).startsWith("loss:"));
            assertEquals("win:1000", BaiduAd.getBiddingReports().get(1));
        } finally {
            BaiduAd.setPrice("");
        }
    }
}
