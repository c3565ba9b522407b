/*
 * Handles the server reply to the postAdReport request from InnerBuyService2.purchase, then starts
 * the next step for its pay type. It reads an order id, an info string and a long from the reply,
 * and stores the long through persistCachedUidTimed. It then decodes the info string with
 * TextConverter and passes it to WxCallback.share for pay type 1 or to AdLoader2.loadRewardAd for
 * pay type 2. The final result reaches the caller later, through AliPayCallback or
 * WeChatPayCallback, which read this object's public fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import org.json.JSONObject;

public class BuyResponseListener implements RequestCallbacks.SuccessListener {
    /**
     * These fields are public because AliPayCallback and WeChatPayCallback read the service, both
     * callbacks and the pay type here when their step ends.
     */
    public final InnerBuyService2 service;
    public final ResultCallback3 errorCallback;
    public final int payType;
    public final SuccessCallback successCallback;
    public final Activity activity;

    public BuyResponseListener(InnerBuyService2 service,
                               ResultCallback3 errorCallback,
                               int payType,
                               SuccessCallback successCallback,
                               Activity activity) {
        this.service = service;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // A null reply fails at once with code -1, and nothing is stored.
        if (response == null) {
            errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131625L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String adInfo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long serverTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This runs before decoding, so the long is stored even if decoding or the following step
        // throws.
        InnerBuyService2.persistCachedUidTimed(service, serverTime);

        try {
            String decodedAdInfo = TextConverter.decode(adInfo);

            // purchase builds this listener only with pay type 1 or 2. With any other value the
            // method would end without calling either callback.
            if (payType == 1) {
                WxCallback wxCallback = ServiceLocator.getService(WxCallback.class);
                Application app = InnerBuyService2.getApplication(service);
                AdCallback callback = new AliPayCallback(this, orderId);
                wxCallback.share(app, decodedAdInfo, callback);
            } else if (payType == 2) {
                AdLoader2 adLoader = ServiceLocator.getService(AdLoader2.class);
                Activity activity = this.activity;
                PayCallback2 aliPayCallback = new WeChatPayCallback(this, orderId);
                adLoader.loadRewardAd(activity, decodedAdInfo, orderId, aliPayCallback);
            }
        } catch (Exception e) {
            AdReporter.reportSpecialCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131625L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object response) {
        long startTime = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131625L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
