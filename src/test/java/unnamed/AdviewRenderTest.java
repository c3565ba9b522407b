/*
 * Drives ad loaders end to end inside a Robolectric activity. Each test builds a position config
 * item and a LayoutState holding the test's FrameLayout, gets a loader from a factory and calls
 * load. It then drains the main looper so the queued load callbacks run, calls show, and inspects
 * the container and the recorded callback events. The events list is filled by the recorder
 * callback, so the expected order of names depends on load finishing before show. rendered walks
 * the resulting view tree to find the template the ad was bound to.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talratra.guang.R;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A loaded native ad shown by its loader: the template its style id picks, in the position's container. */
@RunWith(RobolectricTestRunner.class)
public class AdviewRenderTest {

    /**
     * Callback names in the order they fired. JUnit builds a new test instance per method, so each
     * test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    private final AdCallback2 callback = AdsourceKinds.recorder(events);

    @Before
    public void setUp() {
        // Runs the adapter's load once with an app id before any loader of that adapter is
        // created; its completion result is ignored.
        new AdSdkAdapter().load(RuntimeEnvironment.getApplication(),
                AdConfig3.builder().firstSourceAppId("5001121").build(), (ok, message) -> { });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /**
     * Builds and loads a loader of the given ad type and style. The ad id is "945" plus the type,
     * so type 5 gives "9455". The main looper is drained before returning, so the load callbacks
     * have already written to events.
     */
    private AdLoader csjLoader(int adType, int style, LayoutState state) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId("945" + adType);
        item.setAdStyle(style);
        state.setContainer(container);
        AdLoader loader = AdLoaderFactory5.createAdLoader(activity, new AdSdkAdapter(), item, callback, state, "pos_native");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    /** The template the ad was bound to (NativeBannerBase tags its media container with itself). */
    static AdNativeView rendered(View view) {
        // The tag is checked before the children, so the outermost tagged view wins. The search is
        // depth first, returns the first match in child order, and returns null when nothing in
        // the tree carries the tag.
        if (view.getTag(R.id.tag_native_render) != null) {
            return (AdNativeView) view.getTag(R.id.tag_native_render);
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once
        // without any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdNativeView found = rendered(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void interactionAdShowsInAnInteractionTemplate() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(7);
        item.setAdId("7788");
        item.setAdStyle(17);
        LayoutState state = new LayoutState();
        state.setContainer(container);
        MmkvHelper.getKv("").clear().commit(); // the bid records share the one hidden key with other tests' values
        AdSdkInitializer baidu = new AdSdkInitializer();
        baidu.doLoad(activity, AdConfig3.builder().title("Idiom").build());
        AdLoader loader = new AdLoaderFactory7().createLoader(activity, baidu, item, callback, state, "pos_pop");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        // show is called only after the looper is drained, so the queued load result has been
        // delivered first.
        loader.show(activity);

        AdNativeView view = rendered(container);
        assertTrue(view instanceof ViewHolderContract);
        assertEquals(R.layout.yg_sdk_interction_style_7, view.getLayoutId());
    }

    @Test
    public void nativeAdWithoutAContainerFailsToShow() {
        AdLoader loader = csjLoader(5, 1, new LayoutState());
        // The container is cleared after load, so the failure comes from show; that is why events
        // hold "loaded" before "failed".
        loader.layoutState.setContainer(null);
        loader.show(activity);
        assertEquals(List.of("loaded", "failed"), events);
    }

    @Test
    public void closedSplashShrinksIntoTheClickEyeView() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(2);
        item.setAdId("9452");
        item.setUseIcon(true);
        LayoutState state = new LayoutState();
        state.setActive(true);
        state.setContainer(container);
        AdLoader loader = AdLoaderFactory5.createAdLoader(activity, new AdSdkAdapter(), item, callback, state, "pos_splash");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        // The splash is taken as the container's first child, and its close button is found by its
        // tag.
        View splash = container.getChildAt(0);
        splash.findViewWithTag("csj_close_button").performClick();
        // Advances the main looper's clock 400 ms so the delayed work started by the close click
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // SplashClickEyeHandler: at the animation's end the SDK's small click-eye view joins the container
        View clickEye = container.getChildAt(container.getChildCount() - 1);
        // The click-eye view is taken as the container's last child and must be 240 wide.
        assertEquals(240, clickEye.getLayoutParams().width);
        assertEquals(List.of("loaded", "shown", "closed"), events);
    }
}
