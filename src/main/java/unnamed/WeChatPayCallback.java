/*
 * Passes the result of AdLoader2.loadRewardAd back to the caller and logs it. BuyResponseListener
 * starts that step for pay type 2. The order is the same as in AliPayCallback: AdReporter first,
 * then the caller's callback, then InnerBuyService2.reportPurchaseTimed, using the order id and
 * parent listener fixed at construction.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public class WeChatPayCallback implements PayCallback2 {
    public final BuyResponseListener parent;
    public final String orderId;

    public WeChatPayCallback(BuyResponseListener parent, String orderId) {
        this.parent = parent;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();
        AdReporter.reportMessage(orderId);
        FunctionInnerBuy.PurchaseResult result = new FunctionInnerBuy.PurchaseResult();
        result.setOrderId(orderId);
        parent.successCallback.onSuccess(result);
        InnerBuyService2.reportPurchaseTimed(parent.service, orderId, parent.payType, 200, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131625L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(int code, String message) {
        long startTime = System.currentTimeMillis();
        AdReporter.reportSpecialCode(code, message);
        parent.errorCallback.onResult(new ApiError(code, message));
        InnerBuyService2.reportPurchaseTimed(parent.service, orderId, parent.payType, code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131625L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
