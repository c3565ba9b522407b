/*
 * Exercises MediaLoader against a MockWebServer on loopback that is started before each test and
 * shut down after it. Each asynchronous test queues one canned response and calls MediaLoader. It
 * then polls for up to ten seconds, draining the Robolectric main looper every 10 ms so that
 * main-thread callbacks posted by Glide and Lottie can run. Finally it checks both what the view
 * holds and how many requests reached the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * MediaLoader: an image asked for by URL is fetched by Glide from a local server and shown in its ImageView;
 * a Lottie animation by URL is loaded into its view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaGlideLoaderTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the OS pick any free port, and server.url() later builds URLs carrying
        // whichever port was chosen.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void imageByUrlIsShownInItsView() throws Exception {
        // The image is one solid colour, so the centre pixel (8, 8) must read exactly Color.RED
        // however the image is scaled into the 16x16 view.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        server.enqueue(new MockResponse().setBody(new Buffer().write(out.toByteArray())));

        Application app = RuntimeEnvironment.getApplication();
        ImageView imageView = new ImageView(app);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(16, 16));
        MediaLoader.loadImageSized(app, imageView, server.url("/page/photo.png").toString(), 16, 16);
        long end = System.currentTimeMillis() + 10000;
        // The loop ends when a BitmapDrawable appears or ten seconds pass. On timeout the cast
        // below fails in one of two ways: a null drawable gives a NullPointerException from
        // getBitmap(), and a drawable of another type gives a ClassCastException.
        while (!(imageView.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(Color.RED, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(8, 8));
        // A count of exactly one shows the image was downloaded once and not fetched again.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void animationByUrlIsLoaded() throws Exception {
        // A minimal composition: 30 frames per second, frames 0 to 30, a 10x10 canvas and no
        // layers. The width of 10 is what the final assertion reads back from the composition
        // bounds.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}"));
        LottieAnimationView animationView = new LottieAnimationView(RuntimeEnvironment.getApplication());
        MediaLoader.loopAnimation(animationView, server.url("/page/anim.json").toString());
        long end = System.currentTimeMillis() + 10000;
        while (animationView.getComposition() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // If no composition arrived within ten seconds, getComposition() is still null here and
        // the test fails with a NullPointerException.
        assertEquals(10, animationView.getComposition().getBounds().width());
    }

    @Test
    public void emptyUrlLoadsNothing() {
        ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
        // Checked immediately, without idling the looper. The request count of zero shows that no
        // fetch was started for the empty URL.
        MediaLoader.loadImage(RuntimeEnvironment.getApplication(), imageView, "");
        assertNull(imageView.getDrawable());
        assertEquals(0, server.getRequestCount());
    }
}
