package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    private MockWebServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system pick a free port. Binding to the IPv4 loopback address keeps
        // server.url() and the request on the same interface.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        context = RuntimeEnvironment.getApplication();
        // Runs before any request is built, so whatever the requests read from the app info is
        // already in place.
        NetTestSupport.provideAppInfo("user-token", "imei-key");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a request to /idiom/api with a one-field JSON body. Both listeners record whether
     * they ran on the main looper and store what they got, so either outcome can be checked the
     * same way.
     */
    private ApiRequest request(AtomicReference<Object> answer, AtomicReference<Boolean> onMain) throws Exception {
        return ApiRequest.newBuilder(context)
                .setUrl(server.url("/idiom/api").toString())
                .setParams(new JSONObject().put("word", "apple"))
                .setResponseListener(response -> {
                    onMain.set(Looper.myLooper() == Looper.getMainLooper());
                    answer.set(response);
                })
                .setErrorListener(error -> {
                    onMain.set(Looper.myLooper() == Looper.getMainLooper());
                    answer.set(error);
                })
                .build();
    }

    @Test
    public void signedJsonRequestReachesServerAndAnswersOnMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        AtomicReference<Object> answer = new AtomicReference<>();
        AtomicReference<Boolean> onMain = new AtomicReference<>();

        // The server's recorded request shows what sendSigned put on the wire: method, path and
        // body.
        request(answer, onMain).sendSigned();

        Object result = NetTestSupport.await(answer);
        // takeRequest returns null after 5 seconds if nothing arrived, making the next line fail
        // instead of hanging.
        RecordedRequest sent = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("POST", sent.getMethod());
        assertEquals("/idiom/api", sent.getPath());
        assertTrue(sent.getBody().readUtf8().contains("apple"));
        // The answer's charset name is one of the hidden strings, so its text cannot be read: the caller hears
        // a parse error, on the main thread.
        assertTrue(String.valueOf(result), result instanceof ParseError);
        assertEquals(Boolean.TRUE, onMain.get());
    }

    @Test
    public void timedOutRequestIsRetriedByItsPolicy() throws Exception {
        // The first answer holds its headers back 3 seconds, longer than the 500 ms in the policy
        // below. That try times out, and the retry is served by the second, prompt answer.
        server.enqueue(new MockResponse().setBody("{}").setHeadersDelay(3, TimeUnit.SECONDS));
        server.enqueue(new MockResponse().setBody("{}"));
        AtomicReference<Object> answer = new AtomicReference<>();
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        ApiRequest request = ApiRequest.newBuilder(context)
                .setUrl(server.url("/idiom/api").toString())
                .setRetryPolicy(new RetryPolicy(500, 1, 1.0F))
                .setResponseListener(answer::set)
                .setErrorListener(answer::set)
                .build();

        request.sendPlain();

        // The final answer is a parse error rather than a timeout, showing the retry reached the
        // server and got the prompt answer.
        assertTrue(String.valueOf(NetTestSupport.await(answer)), answer.get() instanceof ParseError);
        // Exactly two requests arrived: the timed-out one and its single retry.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void answerCodeDecidesBetweenDataAndServerError() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Built directly, without a queue, so handleResponse can be fed JSON by hand and its
        // decision checked synchronously.
        JsonApiRequest request = new JsonApiRequest(1, server.url("/").toString(), new JSONObject(), "{}",
                answer::set, answer::set);

        // An answer carrying 40012 goes to the error listener as a YGServerError with that code,
        // and ApiError.fromVolleyError keeps the code when converting it.
        request.handleResponse(new JSONObject("{\"\":40012}"));
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof YGServerError);
        assertEquals(40012, ((YGServerError) answer.get()).getErrorCode());
        assertEquals(40012, ApiError.fromVolleyError((VolleyError) answer.get()).getCode());

        // Cleared first, so the next assertion sees only what the second call delivered.
        answer.set(null);
        // An empty object is handed to the response listener as it came.
        request.handleResponse(new JSONObject("{}"));
        assertEquals("{}", String.valueOf(answer.get()));
    }

    /** Without a context the device JSON is empty, in sandbox mode (built from its cache) as in the normal one. */
    @Test
    public void sandboxDeviceInfoWithoutContextIsEmpty() {
        // Sandbox mode is static state, so the finally block turns it off even if the assertion
        // fails. Otherwise later tests would run in sandbox mode.
        DeviceInfoBuilder2.setSandboxMode(true);
        try {
            assertEquals("{}", DeviceInfoBuilder2.buildBasicDeviceInfo(null).toString());
        } finally {
            DeviceInfoBuilder2.setSandboxMode(false);
        }
    }

    @Test
    public void requestWithoutBodyTextSendsItsJsonObject() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The body text argument is null, so getBody falls back to serialising the JSON object.
        // The expected bytes show it is sent compact, with no spaces.
        JsonApiRequest request = new JsonApiRequest(1, server.url("/").toString(), new JSONObject().put("word", "apple"),
                null, answer::set, answer::set);
        assertEquals("{\"word\":\"apple\"}", new String(request.getBody(), "UTF-8"));
    }

    @Test
    public void getRequestWithoutBodyIsSent() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        AtomicReference<Object> answer = new AtomicReference<>();
        // Goes through the shared default queue rather than a builder. A GET with a null body must
        // still be sent, which the server's recorded method confirms.
        RequestQueueManager.getDefaultQueue(context).add(new BasicJsonRequest(com.android.volley.Request.Method.GET,
                server.url("/idiom/word").toString(), null, answer::set, answer::set));
        assertEquals("GET", server.takeRequest(5, TimeUnit.SECONDS).getMethod());
    }
}
