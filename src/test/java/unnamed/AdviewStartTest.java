/*
 * Exercises the whole feed-ad path from the main activity. A local ad server is started and told
 * what to serve for a position. The page's JavaScript bridge is then called with loadFeedAd, and
 * two nested hierarchy listeners capture each template added under the page's feed container.
 * feedAd ties these steps together and polls, on both the wall clock and the main looper, until a
 * template appears. The tests then check the layout and texts, and that clicks and closes reach
 * the page as evaluated JavaScript. The server is started before the activity in start and closed
 * in stop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.main.MainActivity;
import com.syvetor.web.WebFragment;
import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * From the start: the main page asks for a feed ad of a position (loadFeedAd -> FeedAdManager -> AdWrapper ->
 * the load chain); the served config names a network (the stand-in answers), an ad type and a template style; the
 * loaded ad is shown in the page's feed layer in the template its style picks (an interaction loader's in an
 * interaction template, CSJ's feed-as-splash loader in SplashAdView); the page hears clicks (3) and closes (4).
 */
@RunWith(RobolectricTestRunner.class)
public class AdviewStartTest {

    private AdServerHelper adServer;
    private WebFragment page;
    /** The templates the page's feed frames got, kept after they close. */
    private final List<View> shown = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Started first so the server is already running when the activity and page are built.
        adServer = AdServerHelper.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        page = (WebFragment) activity.getMainFragment();
        // Uses two levels of listener. The outer one hears each frame added to the feed container
        // and installs an inner one on that frame, which appends the template added into it.
        // Nothing is ever removed from shown.
        page.getFeedAdContainer().setOnHierarchyChangeListener(new Added(frame -> ((ViewGroup) frame).setOnHierarchyChangeListener(new Added(shown::add))));
    }

    /** Hears the views put into a group: the page's feed layer gets a frame per ad, a frame gets the template. */
    private static final class Added implements ViewGroup.OnHierarchyChangeListener {
        private final Consumer<View> onAdded;

        Added(Consumer<View> onAdded) {
            this.onAdded = onAdded;
        }

        @Override public void onChildViewAdded(View parent, View child) { onAdded.accept(child); }
        @Override public void onChildViewRemoved(View parent, View child) { }
    }

    @After
    public void stop() throws Exception {
        adServer.close();
    }

    /** The page's loadFeedAd of a position served as one source of the network, ad type and template style. */
    private AdNativeView feedAd(String position, Class<?> network, int adType, int style) throws Exception {
        // Serves the position from the given network class name with ad id "945" plus the style,
        // so style 1 gives "9451", the id the first test's texts echo.
        adServer.servePosition(position, network.getName(), adType, "945" + style, style).storeNetworkAppId("app");
        // The bridge object is fetched from the WebView shadow and its call method invoked by
        // reflection, the way page script reaches it. setAccessible allows the call even when the
        // bridge class is not public.
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The position goes inside the data object, and the callback stub is named "feed".
        call.invoke(bridge, "loadFeedAd", new JSONObject().put("data", new JSONObject().put("", position))
                .put("_dscbstub", "feed").toString());
        // The result of waitFor is not checked here. The assertion below reports the page's last
        // script and the server's request count when no template arrived.
        waitFor(() -> !shown.isEmpty());
        // Only the first recorded template is used, and rendered searches its subtree for the
        // tagged template.
        AdNativeView view = shown.isEmpty() ? null : AdviewRenderTest.rendered(shown.get(0));
        assertNotNull("no template shown; page heard " + shadowOf(page.getWebView()).getLastEvaluatedJavascript() + " requests " + adServer.server.getRequestCount(), view);
        return view;
    }

    /**
     * Polls the condition for up to 15 s of real time. Each round advances the looper 20 ms and
     * sleeps 20 ms so background threads can progress. After the deadline it drains the looper
     * once more and returns the condition's final value, so a success that arrives late still
     * counts.
     */
    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.call();
    }

    @Test
    public void nativeAdRendersInTheTemplateOfItsStyleAndClicksAndCloses() throws Exception {
        AdNativeView view = feedAd("feed_native", AdSdkAdapter.class, 5, 1);
        assertEquals(R.layout.yg_sdk_native_ad_style_1, view.getLayoutId());
        assertEquals("CSJ ad 9451", view.getDescView().getText().toString());
        assertEquals("Ad of 9451", view.getActionView().getText().toString());
        assertEquals("Open", view.getTitleTextView().getText().toString());
        assertTrue(view.getBannerContainer().getChildCount() > 0);

        view.getTitleTextView().performClick();
        // A click reaches the page as code 3 inside the JavaScript it evaluates. The literal
        // matches the quotes in their escaped form, as they appear in that script text.
        assertTrue(waitFor(() -> shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("\\\"\\\":3")));
        view.getTitleView().performClick();
        assertTrue(waitFor(() -> shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("\\\"\\\":4")));
        // Closing detaches the template's container from its parent.
        assertEquals(null, view.getContainer().getParent());
    }

    @Test
    public void bannerTemplateShowsAndCloses() throws Exception {
        AdNativeView view = feedAd("feed_banner", AdSdkAdapter.class, 5, 47);
        // Style 47 binds to the style-23 layout, so style ids and layout names need not match.
        assertEquals(R.layout.yg_sdk_native_ad_style_23, view.getLayoutId());
        view.getTitleView().performClick();
        assertEquals(null, view.getContainer().getParent());
    }

    @Test
    public void interactionAdShowsAndCloses() throws Exception {
        // Served from the KsAdSdkInitializer network with type 7 and style 17, it gets the same
        // interaction layout as the direct render test.
        AdNativeView view = feedAd("feed_popup", KsAdSdkInitializer.class, 7, 17);
        assertEquals(R.layout.yg_sdk_interction_style_7, view.getLayoutId());
        view.getTitleView().performClick();
        assertTrue(waitFor(() -> shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("\\\"\\\":4")));
        assertEquals(null, view.getContainer().getParent());
    }

    @Test
    public void splashShowsAndClosesWhenItsCountdownEnds() throws Exception {
        AdNativeView view = feedAd("feed_splash", AdSdkAdapter.class, 22, 1);
        assertTrue(view instanceof SplashAdView);
        assertTrue(waitFor(() -> view.getContainer().getParent() == null)); // its 3 s countdown ends in its close
        assertTrue(shadowOf(page.getWebView()).getLastEvaluatedJavascript().contains("\\\"\\\":4"));
    }

    @Test
    public void marqueeBannerScrollsItsText() throws Exception {
        // Style 21 is the marquee banner.
        AdNativeView view = feedAd("feed_marquee", AdSdkAdapter.class, 5, 21);
        AdMarqueeView marquee = view.getContainer().findViewById(R.id.adMarqueeView);
        assertEquals(View.VISIBLE, marquee.getVisibility());
        assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());
        // A TextView marquee scrolls only while it is selected, so visibility, marquee ellipsize
        // and selection are all required.
        assertTrue(marquee.isSelected());
    }
}
