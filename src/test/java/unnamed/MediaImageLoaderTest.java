/*
 * Exercises the app-wide ImageLoader singleton against a local MockWebServer whose dispatcher
 * serves the PNGs each test puts into the images map by path. Tests display or load an image, poll
 * the main looper until the view or listener has a bitmap, then check its size, a pixel colour and
 * the server's request count, which tells memory, disk and network apart. NATIVE graphics mode
 * makes Bitmap encoding and decoding real, so pixel colours survive the round trip. Other tests
 * cover displayers, the fail image, view reuse, pausing on fling and the bitmap helpers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The image loader started with the app: an ad image asked for by URL is downloaded from a local server,
 * cached in memory and on disk, and shown in its ImageView through the display options' displayer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaImageLoaderTest {
    private MockWebServer server;
    private Application app;
    /**
     * Concurrent because the server's dispatcher reads it on the server's thread while the test
     * thread writes to it.
     */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                byte[] body = images.get(request.getPath());
                // Unknown paths get 404 with a body, which the failure test relies on.
                return body == null ? new MockResponse().setResponseCode(404).setBody("not found") : new MockResponse().setBody(new Buffer().write(body));
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        // Resumes in case a test left loading paused, since the singleton outlives each test.
        ImageLoader.getInstance().resumeLoading();
        server.shutdown();
    }

    /**
     * Encodes a solid-colour bitmap as lossless PNG, so a pixel read after decoding equals the
     * colour.
     */
    private static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private String serve(int width, int height, int color, String path) {
        // Registers the PNG before returning its URL, so the first request already finds it.
        images.put(path, png(width, height, color));
        return server.url(path).toString();
    }

    private ImageView imageView(int width, int height) {
        ImageView imageView = new ImageView(app);
        // Fixed layout params give the view a target size without laying it out, which the
        // down-sampling test relies on.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return imageView;
    }

    /**
     * Throws AssertionError after 10 seconds and otherwise idles the main looper between checks,
     * so posted display tasks run.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static Bitmap shownBitmap(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Null for any other drawable, such as a ColorDrawable.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void adImageIsDownloadedCachedAndShown() throws Exception {
        // The loader must already be initialised by the application's start.
        assertTrue(ImageLoader.getInstance().isInited());
        String url = serve(40, 20, Color.RED, "/ad/banner.png");
        DisplayOptions options = new DisplayOptions.DisplayOptionsBuilder().setCacheInMemory(true).setCacheOnDisk(true).build();
        ImageView first = imageView(40, 20);
        ImageLoader.getInstance().displayImage(url, first, options);
        waitFor(() -> shownBitmap(first) != null);
        assertEquals(40, shownBitmap(first).getWidth());
        assertEquals(Color.RED, shownBitmap(first).getPixel(10, 10));

        // the same image for a view of the same size comes from memory, at once
        ImageView second = imageView(40, 20);
        ImageLoader.getInstance().displayImage(url, second, options);
        // No wait before this check: a memory hit must show synchronously, and a single request in
        // total confirms there was no second download.
        assertEquals(Color.RED, shownBitmap(second).getPixel(10, 10));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void imageCachedOnDiskIsNotDownloadedAgain() throws Exception {
        String url = serve(30, 30, Color.BLUE, "/ad/icon.png");
        // Disk cache only, so the second display must decode from the cached file, still with a
        // single request.
        DisplayOptions diskOnly = new DisplayOptions.DisplayOptionsBuilder().setCacheOnDisk(true).build();
        ImageView first = imageView(30, 30);
        ImageLoader.getInstance().displayImage(url, first, diskOnly);
        waitFor(() -> shownBitmap(first) != null);

        ImageView second = imageView(30, 30);
        ImageLoader.getInstance().displayImage(url, second, diskOnly);
        waitFor(() -> shownBitmap(second) != null);
        assertEquals(Color.BLUE, shownBitmap(second).getPixel(5, 5));
        assertEquals(1, server.getRequestCount());
        // AdSdkHelper's disk cache: the app's cache dir, the file named by the URL's hash and its last segment
        assertTrue(new File(StorageConstants.StorageDirs.cacheDir, url.hashCode() + "icon.png").exists());
    }

    @Test
    public void imageLoadedWithoutAViewIsHandedToTheListener() throws Exception {
        String url = serve(24, 12, Color.MAGENTA, "/ad/media.png");
        AtomicReference<Bitmap> loaded = new AtomicReference<>();
        // No view is given: the bitmap arrives only through the listener, using the helper's
        // shared config.
        ImageLoader.getInstance().loadImage(url, AdSdkHelper.getConfig(), new BaseImageLoadListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                loaded.set(loadedImage);
            }
        });
        waitFor(() -> loaded.get() != null);
        assertEquals(24, loaded.get().getWidth());
        assertEquals(Color.MAGENTA, loaded.get().getPixel(3, 3));
    }

    @Test
    public void largeImageIsDecodedDownSampledToTheViewSize() throws Exception {
        String url = serve(400, 200, Color.GREEN, "/ad/large.png");
        ImageView imageView = imageView(100, 50);
        // Default options: a 400x200 image for a 100x50 view must come back as 100x50, a quarter
        // of each side.
        ImageLoader.getInstance().displayImage(url, imageView, new DisplayOptions.DisplayOptionsBuilder().build());
        waitFor(() -> shownBitmap(imageView) != null);
        assertEquals(100, shownBitmap(imageView).getWidth());
        assertEquals(50, shownBitmap(imageView).getHeight());
    }

    @Test
    public void displayersWrapTheImageInRoundCircleAndVignetteDrawables() throws Exception {
        // Each displayer pairs by index with the drawable class it must set; assertEquals on the
        // class requires that exact class, not a subclass.
        ImageLoadListener[] displayers = {new RoundedCornerDisplayer(6), new CircleBitmapDisplayer(Color.WHITE, 2), new VignetteDisplayer(6, 0)};
        Class<?>[] drawables = {RoundedCornerDisplayer.RoundedCornerDrawable.class, CircleBitmapDisplayer.CircleDrawable.class, VignetteDisplayer.VignetteDrawable.class};
        for (int i = 0; i < displayers.length; i++) {
            String url = serve(20, 20, Color.YELLOW, "/ad/round" + i + ".png");
            ImageView imageView = imageView(20, 20);
            ImageLoader.getInstance().displayImage(url, imageView,
                    new DisplayOptions.DisplayOptionsBuilder().setDisplayer(displayers[i]).build());
            // Waits for any drawable, since the assertion is on the drawable's class.
            waitFor(() -> imageView.getDrawable() != null);
            assertEquals(drawables[i], imageView.getDrawable().getClass());
        }
    }

    @Test
    public void failedDownloadShowsTheFailImage() throws Exception {
        String url = server.url("/ad/missing.png").toString();
        ColorDrawable failImage = new ColorDrawable(Color.GRAY);
        AtomicReference<FailReason> failure = new AtomicReference<>();
        ImageView imageView = imageView(20, 20);
        // The overload taking an ImageViewTarget, a listener and a null last argument, so the
        // failure reason can be captured.
        ImageLoader.getInstance().displayImage(url, new ImageViewTarget(imageView),
                new DisplayOptions.DisplayOptionsBuilder().setCacheOnDisk(true).setOnFail(failImage).build(),
                new BaseImageLoadListener() {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        failure.set(failReason);
                    }
                }, null);
        waitFor(() -> failure.get() != null);
        // the app's downloader answers a failed request with no stream, so the image cannot be decoded
        assertEquals(FailReason.FailType.DECODING_ERROR, failure.get().getType());
        // The view must show the very fail drawable given in the options.
        assertEquals(failImage, imageView.getDrawable());
    }

    @Test
    public void viewReusedForAnotherUrlShowsOnlyTheLastImage() throws Exception {
        String firstUrl = serve(10, 10, Color.RED, "/ad/a.png");
        String secondUrl = serve(10, 10, Color.BLUE, "/ad/b.png");
        AtomicReference<String> completed = new AtomicReference<>();
        BaseImageLoadListener listener = new BaseImageLoadListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                completed.set(imageUri);
            }
        };
        ImageView imageView = imageView(10, 10);
        // While loading is paused both requests are queued for one view; the listener's last
        // completion must be the second URL, and the view must show blue.
        ImageLoader.getInstance().pauseLoading();
        ImageLoader.getInstance().displayImage(firstUrl, new ImageViewTarget(imageView), null, listener, null);
        ImageLoader.getInstance().displayImage(secondUrl, new ImageViewTarget(imageView), null, listener, null);
        ImageLoader.getInstance().resumeLoading();
        waitFor(() -> completed.get() != null);
        assertEquals(secondUrl, completed.get());
        assertEquals(Color.BLUE, shownBitmap(imageView).getPixel(5, 5));
    }

    @Test
    public void flingPausesLoadingAndIdleResumesIt() throws Exception {
        String url = serve(10, 10, Color.CYAN, "/ad/list.png");
        // Built with false, true; the fling state change must then hold back the display that
        // follows.
        ScrollTriggerListener scrollListener = new ScrollTriggerListener(ImageLoader.getInstance(), false, true);
        ImageView imageView = imageView(10, 10);
        scrollListener.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        ImageLoader.getInstance().displayImage(url, imageView, null);
        // A fixed 300 ms sleep and a looper drain give an unpaused load time to happen; neither a
        // drawable nor a request may appear.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(imageView.getDrawable());
        assertEquals(0, server.getRequestCount());

        // The idle state must release the held display, which then shows the cyan image.
        scrollListener.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> shownBitmap(imageView) != null);
        assertEquals(Color.CYAN, shownBitmap(imageView).getPixel(5, 5));
    }

    /** A sampled decode of an image file leaves no handle open on the file. */
    @Test
    public void sampledFileDecodeClosesTheFile() throws Exception {
        File file = new File(app.getCacheDir(), "photo.png");
        Files.write(file.toPath(), png(40, 20, Color.RED));
        // Sampling a 40x20 image to 20x10 must give width 20.
        assertEquals(20, ImageUtils.decodeSampledFile(file.getPath(), 20, 10).getWidth());
        int open = 0;
        // Counts this process's open descriptors that resolve to the file; /proc/self/fd exists
        // only on Linux-like hosts.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            open += fd.getCanonicalPath().equals(file.getCanonicalPath()) ? 1 : 0;
        }
        assertEquals(0, open);
    }

    @Test
    public void missingDrawableResourceGivesNoBitmap() {
        // The helper must return null, not throw, for this id.
        assertNull(BitmapUtils.drawableResToBitmap(app, 0x7f0fffff));
    }

    @Test
    public void croppedCaptureOfAnImageViewLeavesItsShownBitmapUsable() {
        Bitmap shown = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ImageView imageView = imageView(20, 20);
        imageView.setImageBitmap(shown);
        // Layout gives the view its 20x20 bounds for the capture.
        imageView.layout(0, 0, 20, 20);
        // Cropping 5, 5, 5, 5 from the 20-pixel view leaves width 10, and the view's own bitmap
        // must not be recycled by the capture.
        assertEquals(10, BitmapUtils.captureViewCropped(imageView, 5, 5, 5, 5).getWidth());
        assertFalse(shown.isRecycled());
    }
}
