/*
 * Tests the template views directly, without loaders. AdViewFactory picks a template from a style
 * id and the ad's content, and setNativeDate binds a TestAd into it. The tests check which TestAd
 * getter lands in which view, that the ad's own view is moved into the banner container, and that
 * closing detaches the container and reports "closed". TestAd is an inner class, so its listener
 * writes into this test's events list. Templates are added to parent before binding, so a null
 * parent afterwards proves the close removed them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talratra.guang.pack.view.AdMarqueeView;
import com.talratra.guang.pack.view.CircleProgressView2;
import com.talratra.guang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Native ad templates, picked by style id in AdViewFactory, bound to an ad through setNativeDate.
 */
@RunWith(RobolectricTestRunner.class)
public class AdviewTemplateTest {

    private Activity activity;
    private FrameLayout parent;
    /**
     * Filled only by TestAd's onAdClosed.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    @Test
    public void nativeAdRendersInTemplateOfItsStyleAndCloses() {
        TestAd ad = new TestAd(new View(activity), null);
        // Style 1 with an ad view yields the style-1 layout.
        AdNativeView view = AdViewFactory.createNativeAdView(1, activity, parent, ad);
        assertEquals(R.layout.yg_sdk_native_ad_style_1, view.getLayoutId());
        // Added to parent first, so the later null-parent check shows that the close removed it.
        parent.addView(view.getContainer());
        view.setNativeDate(ad);
        // Lets 300 ms of delayed main-looper work run before the texts are read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        // The getters land crosswise: the desc view shows getImageUrl's "Ad title", the action
        // view shows the description, and the title text view shows getIconUrl's "Open".
        assertEquals("Ad title", view.getDescView().getText().toString());
        assertEquals("Ad description", view.getActionView().getText().toString());
        assertEquals("Open", view.getTitleTextView().getText().toString());
        // The ad's own view is reparented into the banner container, and that same container is
        // the root registered for clicks.
        assertSame(view.getBannerContainer(), ad.adView.getParent());
        assertTrue(ad.registered.contains(view.getBannerContainer()));

        // getTitleView is the close control in these templates.
        view.getTitleView().performClick();
        assertNull(view.getContainer().getParent());
        assertEquals(Collections.singletonList("closed"), events);
    }

    @Test
    public void adWithoutImagesOrViewGetsTheNoBannerTemplate() {
        TestAd ad = new TestAd(null, null);
        // With no ad view and no image list, native style 1 falls back to the no-banner layout and
        // interaction style 17 to interaction style 6.
        assertEquals(R.layout.yg_sdk_native_ad_style_no_banner,
                AdViewFactory.createNativeAdView(1, activity, parent, ad).getLayoutId());
        assertEquals(R.layout.yg_sdk_interction_style_6,
                AdViewFactory.createAdView(17, activity, parent, ad).getLayoutId());
    }

    @Test
    public void unknownStylesFallBackToDefaultTemplates() {
        TestAd ad = new TestAd(new View(activity), null);
        // An unmapped style such as 999 gives native style 1 and interaction style 1.
        assertEquals(R.layout.yg_sdk_native_ad_style_1,
                AdViewFactory.createNativeAdView(999, activity, parent, ad).getLayoutId());
        assertEquals(R.layout.yg_sdk_interction_style_1,
                AdViewFactory.createAdView(999, activity, parent, ad).getLayoutId());
    }

    @Test
    public void marqueeBannerShowsScrollingTextWhenBound() {
        TestAd ad = new TestAd(new View(activity), null);
        AdNativeView view = AdViewFactory.createNativeAdView(21, activity, parent, ad);
        AdMarqueeView marquee = view.getContainer().findViewById(R.id.adMarqueeView);
        // The marquee stays hidden until the ad is bound.
        assertEquals(View.GONE, marquee.getVisibility());
        parent.addView(view.getContainer());
        view.setNativeDate(ad);
        view.setDislikeVisible(true);

        assertEquals(View.VISIBLE, marquee.getVisibility());
        assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());
        assertTrue(marquee.isSelected());
        // Binding with style 21 sets the marquee's own style to 3.
        assertEquals(3, marquee.getAdMarqueeViewStyle());
    }

    @Test
    public void interactionAdShowsAndHidesItsCountdownWhenOver() {
        TestAd ad = new TestAd(new View(activity), null);
        ViewHolderContract view = AdViewFactory.createAdView(17, activity, parent, ad);
        assertEquals(R.layout.yg_sdk_interction_style_7, view.getLayoutId());
        parent.addView(view.getContainer());
        view.setNativeDate(ad);
        assertSame(view.getBannerContainer(), ad.adView.getParent());

        // The countdown is getTitleView3 and is driven by setTitleColor: 3 shows it and -1 hides
        // it.
        TextView countdown = view.getTitleView3();
        view.setTitleColor(3);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        view.setTitleColor(-1);
        assertEquals(View.GONE, countdown.getVisibility());
    }

    @Test
    public void splashCountsDownThreeSecondsThenCloses() {
        TestAd ad = new TestAd(new View(activity), null);
        // Built directly with its parent rather than through the factory.
        SplashAdView splash = new SplashAdView(activity, parent);
        parent.addView(splash.getContainer());
        splash.setNativeDate(ad);
        CircleProgressView2 progress = splash.getContainer().findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        // Progress starts at 0 and nothing has been reported before the countdown runs.
        assertEquals(0f, progress.getProcess(), 0.001f);
        assertSame(splash.getBannerContainer(), ad.adView.getParent());
        assertTrue(events.isEmpty());

        // 3200 ms covers the 3 s countdown with margin. Progress reaches 1, the container is
        // detached, and "closed" is reported exactly once.
        ShadowLooper.idleMainLooper(3200, TimeUnit.MILLISECONDS);
        assertEquals(1f, progress.getProcess(), 0.001f);
        assertNull(splash.getContainer().getParent());
        assertEquals(Collections.singletonList("closed"), events);
    }

    @Test
    public void bannerBindsTheAdIntoTheCallersViewsAndCloses() {
        // The caller's slot views sit in the tree before the banner binds into them.
        SlotConfig slot = new SlotConfig(activity);
        parent.addView(slot.root);
        TestAd ad = new TestAd(new View(activity), null);
        // BannerHolder builds the banner around the slot, so texts and media go into the slot's
        // views rather than inflated ones.
        NativeBannerBase banner = new BannerHolder(activity, parent, slot).getView();
        parent.addView(banner.getContainer());
        banner.setNativeDate(ad);

        // getDescView returns the slot's title field, so that field gets "Ad title", following the
        // same crosswise mapping as the templates.
        assertEquals("Ad title", slot.title.getText().toString());
        assertEquals("Ad description", slot.desc.getText().toString());
        assertEquals("Open", slot.button.getText().toString());
        assertSame(slot.media, ad.adView.getParent());

        // The slot's close field is what getTitleView returns, so clicking it closes the banner.
        slot.close.performClick();
        assertNull(banner.getContainer().getParent());
        assertEquals(Collections.singletonList("closed"), events);
    }

    /** The banner slot a page hands in (AdComponent params' view provider): its own views for the ad. */
    private static class SlotConfig implements BannerConfig {
        final android.widget.LinearLayout root;
        final TextView close, title, desc, button;
        final FrameLayout media;

        SlotConfig(Activity activity) {
            root = new android.widget.LinearLayout(activity);
            close = new TextView(activity);
            title = new TextView(activity);
            desc = new TextView(activity);
            button = new TextView(activity);
            media = new FrameLayout(activity);
            for (View v : new View[]{close, title, desc, button, media}) {
                root.addView(v);
            }
        }

        /**
         * Type 0 and the style-1 layout id. The null image getters leave the banner no logo, image
         * or icon view to fill.
         */
        public int getType() { return 0; }
        public int getLayoutId() { return R.layout.yg_sdk_native_ad_style_1; }
        public View getRootView() { return root; }
        /**
         * The getters return differently named fields: close serves as getTitleView, button as
         * getTitleTextView, desc as getActionView and title as getDescView.
         */
        public TextView getTitleView() { return close; }
        public TextView getTitleTextView() { return button; }
        public TextView getActionView() { return desc; }
        public TextView getDescView() { return title; }
        public android.widget.ImageView getAdLogoView() { return null; }
        public android.widget.ImageView getImageView() { return null; }
        public ViewGroup getBannerContainer() { return media; }
        public android.widget.ImageView getIconView() { return null; }
        public void setLogoVisible(boolean visible) { }
    }

    /** An ad as a network source hands it over: its getters follow BaseAdView's slots. */
    private class TestAd extends BaseAdView<Object> {
        final View adView;
        final List<String> images;
        final List<ViewGroup> registered = new ArrayList<>();

        TestAd(View adView, List<String> images) {
            super(new Object(), null);
            this.adView = adView;
            this.images = images;
            // Only onAdClosed records anything, so events list nothing but closes.
            setListener(new AdCallback2() {
                public void onAdLoaded() { }
                public void onAdClosed() { events.add("closed"); }
                public void onAdFailed(String message) { }
                public void onAdImpression() { }
                public void onAdClicked() { }
                public void onAdReward() { }
                public void onAdShown() { }
                public void onAdExpired() { }
                public void onSkippedVideo() { }
                public void onAdRendered() { }
            });
        }

        @Override public boolean isReady() { return true; }
        /**
         * "Brand" appears in no assertion; the texts checked come from getImageUrl, getDescription
         * and getIconUrl.
         */
        @Override public String getTitle() { return "Brand"; }
        @Override public String getDescription() { return "Ad description"; }
        @Override public String getCallToAction() { return null; }
        @Override public String getSource() { return null; }
        /**
         * Returns a display string rather than a URL, like getIconUrl, so the tests can tell which
         * view each getter fills.
         */
        @Override public String getImageUrl() { return "Ad title"; }
        /**
         * Null in every test here, so the no-banner cases come only with a null ad view.
         */
        @Override public List<String> getImageUrls() { return images; }
        @Override public View getAdView() { return adView; }
        @Override public String getIconUrl() { return "Open"; }
        @Override public int getIconRes() { return 0; }
        @Override public void render() { }

        @Override
        public void onRegisterClickViews(ViewGroup root, List<View> clickViews) {
            // Records each root handed over for click registration; the list of click views is
            // ignored.
            registered.add(root);
        }
    }
}
