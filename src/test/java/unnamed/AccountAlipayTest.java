package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** Alipay: paying through the service the app's start registers. */
@RunWith(RobolectricTestRunner.class)
public class AccountAlipayTest {

    @Test
    public void alipayPaymentStaysUnpaid() throws Exception {
        AdLoader2 alipay = ServiceLocator.getService(AdLoader2.class);
        assertTrue(alipay instanceof AlipayAuthPayHelper);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> result = new AtomicReference<>();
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
        assertEquals(501, answer);
    }
}
