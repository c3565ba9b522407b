/*
 * Tests YGJsonRequest, whose request bodies and answers are wrapped with Convert's encoding. One
 * test runs a full request through the builder and checks that its failure reaches the error
 * listener on the main thread without touching the server. The other tests call ContentRequest's
 * getBody, parseNetworkResponse and handleBody directly, with no network. They check that the body
 * is encoded, that answers are decoded, and that an answer code splits the result between data and
 * YGServerError. setUp starts a loopback server and calls NetTestSupport.provideAppInfo before
 * every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class NetEncodedRequestTest {

    private MockWebServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        context = RuntimeEnvironment.getApplication();
        NetTestSupport.provideAppInfo("user-token", "imei-key");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void encodedRequestAnswersItsCallerOnMainThread() throws Exception {
        // A response is queued even though the request is not expected to be sent; the request
        // count of zero at the end confirms it went unused.
        server.enqueue(new MockResponse().setBody(Convert.encode("{\"\":{\"idiom\":\"ok\"}}")));
        AtomicReference<Object> answer = new AtomicReference<>();
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        ((YGJsonRequest) YGJsonRequest.newBuilder(context)
                .setUrl(server.url("/idiom/yg").toString())
                .setBody(new JSONObject().put("word", "apple"))
                .setSuccessListener(answer::set)
                .setErrorListener(error -> {
                    // The thread is recorded before the error is stored, so once await sees an
                    // answer the thread flag is already set.
                    onMain.set(Looper.myLooper() == Looper.getMainLooper());
                    answer.set(error);
                })
                .setRetryCount(1)
                .build()).execute();

        // The token header's name is a hidden string (empty), which no HTTP request can carry: the request
        // stops before the wire and its caller hears why, on the main thread.
        Object result = NetTestSupport.await(answer);
        // The failure message prints whatever arrived, so a success JSON in place of an error is
        // visible in the test report.
        assertTrue(String.valueOf(result), result instanceof VolleyError);
        assertEquals(Boolean.TRUE, onMain.get());
        assertEquals(0, server.getRequestCount());
    }

    /**
     * Both listeners store into the same reference, so each check reads whatever the latest call
     * delivered, whether data or error. The method value 1 is Volley's Request.Method.POST.
     */
    private YGJsonRequest.ContentRequest content(AtomicReference<Object> answer) throws Exception {
        return new YGJsonRequest.ContentRequest(1, server.url("/").toString(), new JSONObject().put("word", "apple"),
                "", true, answer::set, answer::set, 0);
    }

    @Test
    public void encodedBodyAndAnswerDecodeBack() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        YGJsonRequest.ContentRequest request = content(answer);
        // The body bytes are read as UTF-8, and Convert.decode must give back exactly the
        // one-field JSON with nothing added.
        assertEquals("{\"word\":\"apple\"}", Convert.decode(new String(request.getBody(), "UTF-8")));

        String answerText = "{\"\":{\"idiom\":\"一帆风顺\"}}";
        // The NetworkResponse built from bytes alone carries the encoded answer text.
        // parseNetworkResponse must hand back the decoded original.
        Response<String> parsed = request.parseNetworkResponse(
                new NetworkResponse(Convert.encode(answerText).getBytes("UTF-8")));
        assertEquals(answerText, parsed.result);
        // an answer that is not encoded is read as it came
        assertEquals("{}", request.parseNetworkResponse(new NetworkResponse("{}".getBytes("UTF-8"))).result);
    }

    @Test
    public void answerCodeDecidesBetweenDataAndServerError() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        YGJsonRequest.ContentRequest request = content(answer);

        request.handleBody("{\"\":{\"idiom\":\"一帆风顺\"}}");
        // On the success path the listener receives the inner object, so its idiom field reads
        // back unchanged.
        assertEquals("一帆风顺", ((JSONObject) answer.get()).optString("idiom"));

        // When the same field holds a number instead of an object, the error listener receives a
        // YGServerError carrying that number, 40012, as its code.
        request.handleBody("{\"\":40012}");
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof YGServerError);
        assertEquals(40012, ((YGServerError) answer.get()).getErrorCode());
    }
}
