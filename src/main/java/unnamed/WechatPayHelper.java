/*
 * Starts a WeChat Pay request from a server-made order. It also turns the WeChat response into a
 * result code and message, and can post that result as a PayResultEvent on EventBus. Code 0 means
 * success, 1 and 2 come from the response, and 3 covers any other outcome, including a failed
 * start.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.talratra.guang.pack.bean.AppWXPayBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPayHelper {

    public static void startPay(Activity activity, AppWXPayBean order, PayCallback payCallback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.appid, false);
        // Pay is attempted only when the installed WeChat reports a support level at or above the
        // SDK's pay minimum.
        if (api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            // The callback is registered before sending so the later response can be routed to it.
            PayManager.getInstance().setPayCallback(payCallback);
            PayReq req = new PayReq();
            req.appId = order.appid;
            req.partnerId = order.partnerId;
            req.prepayId = order.prepayId;
            req.packageValue =order.replacePackage;
            req.nonceStr = order.nonceStr;
            req.timeStamp = order.timestamp;
            req.sign = order.sign;
            // sendReq returns false when the request could not be handed to WeChat. The payment is
            // then failed at once with code 3 and the callback is cleared.
            boolean result = api.sendReq(req);
            if (!result) {
                PayManager.getInstance().getResultCallback().onResult(Pair.create(3, StringFog.decrypt(new byte[]{}, new byte[]{})));
                PayManager.getInstance().setPayCallback(null);
            }
        } else {
            // On an unsupported WeChat, the result goes out as code 3, the callback is cleared,
            // and a toast is shown.
            PayManager.getInstance().getResultCallback().onResult(Pair.create(3, StringFog.decrypt(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setPayCallback(null);
            ToastHelper.show(activity, StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void postPayResult(int resultCode, String message) {
        PayResultEvent result = new PayResultEvent();
        result.code = resultCode;
        result.message = message;
        EventBus.getInstance().post(result);
    }

    public static Pair<Integer, String> parsePayResponse(BaseResp resp) {
        String tip = StringFog.decrypt(new byte[]{}, new byte[]{});
        // Code 3 and the default tip stay in place for responses that are not pay responses.
        int resultCode = 3;
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // In the WeChat SDK, -2 is user cancel (mapped to 1), -1 is a general error
                // (mapped to 2), and 0 is success (mapped to 0).
                case -2:
                    tip = StringFog.decrypt(new byte[]{}, new byte[]{});
                    resultCode = 1;
                    break;
                case -1:
                    tip = StringFog.decrypt(new byte[]{}, new byte[]{});
                    resultCode = 2;
                    break;
                case 0:
                    tip = StringFog.decrypt(new byte[]{}, new byte[]{});
                    resultCode = 0;
                    break;
                default:
                    // Any other error code keeps code 3. For example, code -5 with errStr "x"
                    // yields (3, "x"), and with an empty errStr it yields the fallback tip.
                    if (resp.errStr == null || "".equals(resp.errStr)) {
                        tip = StringFog.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        tip = resp.errStr;
                    }
                    break;
            }
        }
        return Pair.create(resultCode, tip);
    }

}
