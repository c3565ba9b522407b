/*
 * Calls the main page's download methods through its "_dsbridge" interface and serves the
 * downloaded file from a local MockWebServer. startDownload is checked by the install activity it
 * starts, and downloadFile by the last answer evaluated under its callback stub. Setup starts the
 * server and MainActivity, then clears FileProvider's static cache; teardown shuts the server
 * down.
 */
package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** The main page's JS calls that JsBridgeHelper serves: downloads started from the page. */
@RunWith(RobolectricTestRunner.class)
public class WebJsBridgeTest {

    private MockWebServer server;
    private WebFragment page;

    @Before
    public void openMainPage() throws Exception {
        // Binds to loopback on port 0, so the system picks a free port; server.url() builds URLs
        // on that port.
        server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main page that the start opens (the main business's default page)
        page = (WebFragment) activity.getMainFragment();
        // FileProvider keeps its roots per process; each test runs with its own app directories
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so it is cleared through reflection.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Reads the test resource /download/update-2.apk into an okio Buffer for a response body; a
     * missing resource makes getResourceAsStream return null and the read throw.
     */
    private static Buffer apk() throws Exception {
        InputStream in = WebJsBridgeTest.class.getResourceAsStream("/download/update-2.apk");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new Buffer().write(out.toByteArray());
    }

    /**
     * Same polling as the ad test's: up to 15 seconds of looper idles with 20 ms sleeps, returning
     * without failing on timeout.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastScript() {
        return shadowOf(page.getWebView()).getLastEvaluatedJavascript();
    }

    @Test
    public void pageStartsApkDownloadThatEndsInInstall() throws Exception {
        // One queued response serves the single request the download makes.
        server.enqueue(new MockResponse().setBody(apk()));
        // every key the helper reads is hidden (""), so the page's one value is the url
        callFromPage("startDownload", new JSONObject().put("data", new JSONObject().put("", server.url("/game.apk"))));

        // The install intent is the sign that the download finished; peek leaves it in the queue
        // for getNextStartedActivity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // takeRequest returns the recorded request, so the page's URL is shown to have reached the
        // server with its path unchanged.
        assertEquals("/game.apk", server.takeRequest().getPath());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A content URI means the file was handed out through FileProvider rather than as a file
        // path.
        assertEquals("content", install.getData().getScheme());
        assertTrue(install.getData().getPath().endsWith("/game.apk"));
    }

    @Test
    public void pageFileDownloadAnswersProgressThenDone() throws Exception {
        server.enqueue(new MockResponse().setBody(apk()));
        callFromPage("downloadFile", new JSONObject().put("data", new JSONObject().put("", server.url("/level.apk")))
                .put("_dscbstub", "cb3"));

        // Progress answers come first under the same stub and are overwritten; the script that
        // ends by deleting window.cb3 is the last one.
        waitFor(() -> lastScript() != null && lastScript().endsWith("delete window.cb3;"));
        // The final answer carries code 2, the done result that follows the progress answers.
        assertEquals("cb3({\"code\":0,\"data\":\"{\\\"\\\":2}\"});delete window.cb3;", lastScript());
    }

    @Test
    public void failedFileDownloadAnswersError() throws Exception {
        // A 404 makes the download fail, so its last answer carries -1.
        server.enqueue(new MockResponse().setResponseCode(404));
        callFromPage("downloadFile", new JSONObject().put("data", new JSONObject().put("", server.url("/gone.apk")))
                .put("_dscbstub", "cb4"));

        waitFor(() -> lastScript() != null && lastScript().endsWith("delete window.cb4;"));
        assertEquals("cb4({\"code\":0,\"data\":\"{\\\"\\\":-1}\"});delete window.cb4;", lastScript());
    }

    /** What the page's bridge script does: window._dsbridge.call(method, args). */
    private String callFromPage(String method, JSONObject args) throws Exception {
        Object bridge = shadowOf(page.getWebView()).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args.toString());
    }
}
