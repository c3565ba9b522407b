/*
 * Runs an Alipay login. It fetches a response from AppApiClient, pulls an encrypted auth string
 * from a nested JSON object, Base64-decodes it, decrypts it with CryptoUtil and reads it as UTF-8.
 * It then passes the result to the Alipay AuthTask. The SDK's result map is wrapped in
 * AlipayAuthResult and checked against decoded status and code constants, and the outcome becomes
 * exactly one onSuccess, onCancel or onError. Every callback goes through the notify helpers, so a
 * null callback is ignored. API failures report the error's message, and exceptions caught here
 * report a decoded generic message.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权登录辅助类
 * 封装以下流程：
 * 1. 调用 API 获取支付宝登录信息
 * 2. Base64 解码
 * 3. 解密
 * 4. 调用支付宝 SDK 发起授权
 * 5. 解析授权结果并通过回调返回
 */
public class AlipayAuthHelper {

    /**
     * These keys and values are decoded once, when the class loads. They are compared with the
     * strings that AlipayAuthResult exposes.
     */
    private static final String SDK_RESULT_KEY = StringDecoder.decode(new byte[] {},
            new byte[] {});

    /**
     * Success needs both checks to pass: the status must equal this value and the result code must
     * equal RESULT_CODE_SUCCESS.
     */
    private static final String STATUS_SUCCESS = StringDecoder.decode(new byte[] {},
            new byte[] {});

    private static final String STATUS_USER_CANCEL = StringDecoder.decode(new byte[] {},
            new byte[] {});

    private static final String STATUS_NETWORK_ERROR = StringDecoder.decode(new byte[] {},
            new byte[] {});

    private static final String RESULT_CODE_KEY = StringDecoder.decode(new byte[] {},
            new byte[] {});

    private static final String RESULT_CODE_SUCCESS = StringDecoder.decode(new byte[] {},
            new byte[] {});

    /**
     * Unlike the status constants, this one is compared with the result code, not the result
     * status.
     */
    private static final String SDK_STATUS_KEY = StringDecoder.decode(new byte[] {},
            new byte[] {});

    private static final String AUTH_CODE_KEY = StringDecoder.decode(new byte[] {},
            new byte[] {});

    /**
     * 执行支付宝授权登录
     *
     * @param activity 用于调用支付宝 SDK 的 Activity 上下文
     * @param callback 授权结果回调
     */
    public static void authenticate(Activity activity, AlipayAuthCallback callback) {
        try {
            // 第一步：调用 API 获取支付宝 authInfo
            AppApiClient.getInstance().requestWithoutParams(response -> {
                // 第二步：从响应中提取 authInfo 字段
                JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                // With no nested data object, the flow stops with an error before anything is
                // decoded or the SDK is called.
                if (data == null) {
                    notifyError(callback, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }

                // 第三步：提取 authInfo 字段
                String encryptedAuthInfo = data.optString(StringDecoder.decode(new byte[] {},
                        new byte[] {}));

                data.optString(StringDecoder.decode(new byte[] {},
                        new byte[] {}));

                // optString returns an empty string for a missing key, so a missing field and an
                // empty field both end here with an error.
                if (TextUtils.isEmpty(encryptedAuthInfo)) {
                    notifyError(callback, StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                    return;
                }

                // 第四步：Base64 解码
                byte[] decoded = Base64.decode(encryptedAuthInfo, Base64.DEFAULT);

                // 第五步：解密
                byte[] decrypted = CryptoUtil.decryptBytes(decoded);
                // The decrypted bytes are read as UTF-8 and passed to the SDK unchanged as its
                // auth info string.
                String authInfo = new String(decrypted, StandardCharsets.UTF_8);

                // 第六步：调用支付宝 SDK 发起授权
                AuthTask authTask = new AuthTask(activity);
                // The result map comes straight from the SDK, and the true argument is passed
                // through as given.
                Map<String, String> result = authTask.authV2(authInfo, true);

                // 解析支付宝返回结果
                AlipayAuthResult authResult = new AlipayAuthResult(result, true);
                // The branches below are checked in order: success, user cancel, network error,
                // the result-code check, then a generic error. So a status that matches success
                // but has the wrong result code falls through to the later checks.
                String resultStatus = authResult.getResultStatus();

                // 判断授权结果并回调
                if (TextUtils.equals(resultStatus, STATUS_SUCCESS) &&
                        TextUtils.equals(authResult.getResultCode(), RESULT_CODE_SUCCESS)) {
                    // 授权成功
                    String authCode = authResult.getAuthCode();
                    String userId = authResult.getUserId();

                    // Even on a successful status, an empty auth code or user id is reported as an
                    // error instead of a success.
                    if (!TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(userId)) {
                        notifySuccess(callback, new AlipayAuthBean(authCode, userId));
                    } else {
                        StringDecoder.decode(new byte[] {},
                                new byte[] {});
                        notifyError(callback, StringDecoder.decode(new byte[] {},
                                new byte[] {}));
                    }
                } else if (TextUtils.equals(resultStatus, STATUS_USER_CANCEL)) {
                    // 用户取消授权
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, STATUS_NETWORK_ERROR)) {
                    // 网络错误
                    notifyError(callback, StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                } else if (TextUtils.equals(authResult.getResultCode(), SDK_STATUS_KEY)) {
                    // 其他错误 - 按 resultCode 区分
                    notifyError(callback, StringDecoder.decode(new byte[] {},
                            new byte[] {}));
                } else {
                    // Any status or code not matched above ends here with a decoded generic error
                    // message.
                    String errorMsg = StringDecoder.decode(new byte[] {},
                            new byte[] {});
                    notifyError(callback, errorMsg);
                }
            }, error -> {
                // API 请求失败
                notifyError(callback, error.getMessage());
            });
        } catch (Exception e) {
            // The stack trace is printed, and the caller still gets an error callback.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Null callbacks are ignored, so authenticate never throws because no callback was given.
     */
    private static void notifyError(AlipayAuthCallback callback, String error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
