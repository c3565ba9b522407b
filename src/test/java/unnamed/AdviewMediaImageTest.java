/*
 * Checks the image slot of native template 1 built by AdViewFactory. bind makes an ImageAd with
 * one image URL and a logo URL on a local MockWebServer, creates the view, attaches its container
 * and hands the ad over with setNativeDate, which starts the image fetch. Each test answers
 * through a Dispatcher and polls with waitFor, which idles the main looper between checks so
 * results posted from the fetch are delivered. Native graphics mode makes decoded bitmaps keep
 * real pixels, so colours can be checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * A native template's image slot (MediaImageView): the ad's first image is fetched and shown in the template's
 * container; a failed fetch is tried once more, and no more.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdviewMediaImageTest {

    private MockWebServer server;
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Bound to the loopback address on any free port, so every URL in the tests points at this
        // server.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private AdNativeView bind(String imageUrl) {
        ImageAd ad = new ImageAd(Collections.singletonList(imageUrl));
        // The logo URL is set after construction and is what getSource returns. Its path is not
        // handled by either dispatcher, so it gets 404.
        ad.logoUrl = server.url("/ad/logo.png").toString();
        // Template type 1 is built with parent as its host. Its container is then added to parent
        // so the views are shown.
        AdNativeView view = AdViewFactory.createNativeAdView(1, activity, parent, ad);
        parent.addView(view.getContainer());
        view.setNativeDate(ad);
        return view;
    }

    @Test
    public void templateShowsTheAdsFirstImage() throws Exception {
        // A 32x18 bitmap filled green, sent as PNG. Reading green at pixel (4,4) proves the shown
        // drawable is this image decoded.
        Bitmap bitmap = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return "/ad/big.png".equals(request.getPath())
                        ? new MockResponse().setBody(new Buffer().write(body)) : new MockResponse().setResponseCode(404);
            }
        });

        AdNativeView view = bind(server.url("/ad/big.png").toString());
        // The fetched image is shown in the first child of the banner container.
        ImageView image = (ImageView) view.getBannerContainer().getChildAt(0);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.GREEN, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(4, 4));
    }

    @Test
    public void failedImageIsTriedOnceMore() throws Exception {
        AtomicInteger imageRequests = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/ad/missing.png".equals(request.getPath())) {
                    imageRequests.incrementAndGet();
                }
                // Every request gets 404, but only the image path is counted, so logo requests do
                // not change the count.
                return new MockResponse().setResponseCode(404);
            }
        });
        bind(server.url("/ad/missing.png").toString());
        waitFor(() -> imageRequests.get() >= 2);
        // After the second request, 500 ms and a looper idle give a third attempt time to appear.
        // Exactly 2 then shows the retry stops after one.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(2, imageRequests.get());
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 s. Each round idles the main looper so posted results are delivered,
        // then sleeps 10 ms so background work can go on.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** An ad with images and no view of its own. */
    private static class ImageAd extends BaseAdView<Object> {
        final List<String> images;
        String logoUrl;

        ImageAd(List<String> images) {
            super(new Object(), null);
            this.images = images;
        }

        @Override public boolean isReady() { return true; }
        @Override public String getTitle() { return null; }
        @Override public String getDescription() { return "Ad description"; }
        @Override public String getCallToAction() { return null; }
        @Override public String getSource() { return logoUrl; }
        @Override public String getImageUrl() { return "Ad title"; }
        @Override public List<String> getImageUrls() { return images; }
        @Override public View getAdView() { return null; }
        @Override public String getIconUrl() { return "Open"; }
        @Override public int getIconRes() { return 0; }
        @Override public void render() { }
    }
}
