/*
 * Tests ProtobufRequest against a loopback MockWebServer. send() builds a request typed by
 * NetProtobuf.Response's default instance, with a prototype message whose msg is "ask" and a retry
 * count of 1. Both of its listeners store into one AtomicReference. The server answers with an
 * envelope Response. When the envelope carries an inner Response's bytes in its data field, the
 * caller receives that inner message. When it carries code 3, the caller receives a YGServerError
 * with the envelope's code and msg.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class NetProtobufRequestTest {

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

    private void send(AtomicReference<Object> answer) {
        ProtobufRequest.ProtobufRequestBuilder<NetProtobuf.Response> builder =
                ProtobufRequest.createBuilder(context, NetProtobuf.Response.getDefaultInstance());
        builder.setPrototype(NetProtobuf.Response.newBuilder().setMsg("ask").build());
        builder.setUrl(server.url("/idiom/pb").toString());
        builder.setRetryCount(1);
        builder.setListener(answer::set);
        builder.setErrorListener(answer::set);
        builder.build2().execute();
    }

    @Test
    public void protobufRequestSendsMessageAndUnwrapsAnswer() throws Exception {
        NetProtobuf.Response inner = NetProtobuf.Response.newBuilder().setCode(7).setMsg("idiom").build();
        // Only data is set on the envelope, so its code stays at the protobuf default of 0. The
        // inner message (code 7, msg "idiom") travels as serialized bytes inside data.
        NetProtobuf.Response envelope = NetProtobuf.Response.newBuilder().setData(inner.toByteString()).build();
        server.enqueue(new MockResponse().setBody(new Buffer().write(envelope.toByteArray())));
        AtomicReference<Object> answer = new AtomicReference<>();

        send(answer);

        Object result = NetTestSupport.await(answer);
        // takeRequest returns null if no request arrived within 5 seconds, and the next line would
        // then fail with a NullPointerException.
        RecordedRequest sent = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("POST", sent.getMethod());
        // Parsing the raw request body back as a Response proves that the prototype was sent as a
        // serialized protobuf message.
        assertEquals("ask", NetProtobuf.Response.parseFrom(sent.getBody().readByteArray()).getMsg());
        // Generated protobuf messages compare by field values, so the unwrapped answer equals the
        // inner message built above.
        assertEquals(inner, result);
    }

    @Test
    public void envelopeErrorCodeBecomesServerError() throws Exception {
        NetProtobuf.Response envelope = NetProtobuf.Response.newBuilder().setCode(3).setMsg("bad").build();
        server.enqueue(new MockResponse().setBody(new Buffer().write(envelope.toByteArray())));
        AtomicReference<Object> answer = new AtomicReference<>();

        send(answer);

        Object result = NetTestSupport.await(answer);
        assertTrue(String.valueOf(result), result instanceof YGServerError);
        assertEquals(3, ((YGServerError) result).getErrorCode());
        // The YGServerError message is the envelope's msg text.
        assertEquals("bad", ((YGServerError) result).getMessage());
    }
}
