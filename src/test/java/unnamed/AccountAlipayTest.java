package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Alipay: logging in and paying through the service the app's start registers. */
@RunWith(RobolectricTestRunner.class)
public class AccountAlipayTest {

    @Test
    public void alipayPaymentStaysUnpaid() throws Exception {
        AdLoader2 alipay = ServiceLocator.getService(AdLoader2.class);
        assertTrue(alipay instanceof AlipayAuthPayHelper);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> result = new AtomicReference<>();
        // onSuccess stores the string "paid" and onFailure stores the boxed code, so the check for
        // 501 below tells a failure from a payment by type as well as by value.
        alipay.loadRewardAd(activity, "order", "product", new PayCallback2() {
            @Override
            public void onSuccess() {
                result.set("paid");
            }

            @Override
            public void onFailure(int code, String message) {
                result.set(code);
            }
        });
        Object answer = NetTestSupport.await(result);
        assertNotNull(answer);
        // 501 is autoboxed to an Integer and compared with the stored object, so this passes only
        // if onFailure ran with exactly that code.
        assertEquals(501, answer);
    }

    @Test
    public void alipayLoginAsksTheServerForItsAuthInfoAndFailsOnTheAnswer() throws Exception {
        AdLoader2 alipay = ServiceLocator.getService(AdLoader2.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> result = new AtomicReference<>();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"\":\"\"}"));
            // Port 0 lets the system pick a free port; server.url("/") then carries the port
            // actually bound into the property.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            System.setProperty(DeviceInfoBuilder.SERVER_PROPERTY, server.url("/").toString());
            alipay.loadSplashAd(activity, false, new ResultCallback8() {
                @Override
                public void onSuccess(TokenWrapper token) {
                    result.set(token);
                }

                @Override
                public void onFailure(String message) {
                    result.set("failed:" + message);
                }
            });
            // takeRequest returns null after ten seconds without a request, so this proves the
            // login reached the server at all, and fails instead of hanging when it did not.
            assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
            // the answer (its auth info under the hidden key) is read with a hidden charset: the login fails with the
            // code's own (hidden) message before Alipay is asked, whose refusal would carry its status
            assertEquals("failed:", NetTestSupport.await(result));
        } finally {
            System.clearProperty(DeviceInfoBuilder.SERVER_PROPERTY);
        }
    }
}
