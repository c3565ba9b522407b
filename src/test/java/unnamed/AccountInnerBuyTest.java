/*
 * Drives the InnerBuyService from ServiceLocator with pay type 1 (WeChat), 2 (Alipay) and an
 * unknown 3, and feeds BuyResponseListener a prepared order answer directly. Success and error
 * callbacks store into one AtomicReference, so each test checks the type of what arrived, an
 * ApiError, and its code. setUp gives NetTestSupport an app token and device id before the service
 * is fetched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** Inner buy: items and orders through the service the app's start registers; nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class AccountInnerBuyTest {

    private InnerBuyService buy;
    private Activity activity;
    /**
     * Receives both success and error results; tests tell them apart by type.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    /**
     * A WeChat-style pay payload (appid, prepayId, sign) that the order-answer tests encode with
     * TextConverter before handing it on.
     */
    private static final String PAY_INFO = "{\"appid\":\"wx1\",\"prepayId\":\"p1\",\"sign\":\"s\"}";

    @Before
    public void setUp() throws Exception {
        NetTestSupport.provideAppInfo("token", "imei");
        buy = ServiceLocator.getService(InnerBuyService.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private FunctionInnerBuy.PurchaseParams coins() {
        FunctionInnerBuy.PurchaseParams params = new FunctionInnerBuy.PurchaseParams();
        params.setProductId("coins-100");
        params.setProductName("100 coins");
        return params;
    }

    @Test
    public void buyingWithWeChatWithoutTheServerFailsUnpaid() throws Exception {
        assertTrue(buy instanceof InnerBuyModuleImpl);
        // The failure arrives asynchronously after the order request, so it is awaited.
        buy.purchase(activity, 1, coins(), answer::set, answer::set);
        // the order server's address is hidden: no order, the caller hears an error
        assertTrue(NetTestSupport.await(answer) instanceof ApiError);
    }

    @Test
    public void listingItemsWithoutTheServerFails() throws Exception {
        buy.queryItems(answer::set, answer::set);
        assertTrue(NetTestSupport.await(answer) instanceof ApiError);
    }

    @Test
    public void anUnknownPayTypeIsRefusedBeforeAnyOrder() {
        // Type 3 is refused synchronously: answer.get() is read without waiting, and the ApiError
        // carries code -1.
        buy.purchase(activity, 3, coins(), answer::set, answer::set);
        assertEquals(-1, ((ApiError) answer.get()).getCode());
    }

    @Test
    public void anOrderPaidWithAlipayStaysUnpaid() throws Exception {
        // the order the server answers (its pay info encrypted) goes on to Alipay (pay type 2), whose stand-in
        // answers unpaid
        BuyResponseListener orderAnswer = new BuyResponseListener(new InnerBuyService2(activity.getApplication()),
                answer::set, 2, answer::set, activity);
        orderAnswer.onResponse(new JSONObject().put("", TextConverter.encode(PAY_INFO)));
        Object result = NetTestSupport.await(answer);
        assertTrue(result instanceof ApiError);
        // 501 is the code AccountAlipayTest sees from the Alipay helper's payment, so the order
        // went down the Alipay path.
        assertEquals(501, ((ApiError) result).getCode());
    }

    @Test
    public void anOrderPaidWithWeChatFailsWithoutWeChat() throws Exception {
        BuyResponseListener orderAnswer = new BuyResponseListener(new InnerBuyService2(activity.getApplication()),
                answer::set, 1, answer::set, activity);
        orderAnswer.onResponse(new JSONObject().put("", TextConverter.encode(PAY_INFO)));
        Object result = NetTestSupport.await(answer);
        assertTrue(result instanceof ApiError);
        // Code 2 matches the WeChat pay failure that AccountWeChatTest sees without WeChat
        // installed, so type 1 went to WeChat.
        assertEquals(2, ((ApiError) result).getCode());
    }
}
