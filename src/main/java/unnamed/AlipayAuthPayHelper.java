/*
 * Runs Alipay authorization and payment behind an ad-loader interface. loadSplashAd either answers
 * at once with a VIP user's stored Alipay user id, or fetches auth info from the server through
 * authClient. It then runs AuthTask on a background thread and posts back through TaskExecutor3 to
 * verify the returned token with the server before calling back. loadRewardAd runs PayTask in the
 * background and posts the outcome to its callback. init must run before either load method,
 * because it builds the authClient that every server request uses, and progress is sent as events
 * through SdkBootstrap.reportEvent.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAuthPayHelper extends ApplicationHolder implements AdLoader2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Epoch millis when requestAuthInfo last sent a request; 0 means none yet, and it drives the
     * one-second throttle there.
     */
    private long lastRequestTime;
    /**
     * Built in init and null until then, so a load call before init throws NullPointerException
     * when a request is made.
     */
    private JsonRequestApi authClient;


    @Override
    public void initSdk(Context application, String source) {
        // The source string is opened as a URI with an Intent whose action is a decoded constant;
        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on a plain Context,
        // which may not be an Activity.
        Uri content_url = Uri.parse(source);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), content_url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void init(Application context) {
        // super.init runs first, and authClient is then built from application.
        super.init(context);
        authClient = new JsonRequestApi(application);
    }

    @Override
    public void loadSplashAd(Activity activity, boolean canUseCache, ResultCallback8 callback) {
        UserService userService = ServiceLocator.getService(UserService.class);
        // VIP users skip Alipay entirely: success is reported with the stored user id and no
        // token, and the callback gets that id with no network request.
        if (userService.isVip()) {
            reportAuthEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
            TokenWrapper tokenWrapper = new TokenWrapper();
            tokenWrapper.setValue(userService.getUserInfo().getAliUserId());
            callback.onSuccess(tokenWrapper);
            return;
        }
        requestAuthInfo(activity, canUseCache, callback);
    }

    @Override
    public void loadRewardAd(Activity activity, String orderInfo, String extra, PayCallback2 callback) {
        // payV2 blocks until the user finishes paying, so it runs on BackgroundExecutor, and the
        // callback is reached later.
        BackgroundExecutor.execute(() -> startAlipayPay(activity, orderInfo, callback, extra));
    }

    private void handleAuthResponse(boolean canUseCache, Activity activity, ResultCallback8 callback, JSONObject response) {
        try {
            // A null response, or one lacking the expected key, goes to failWithMessage, which
            // both fails the callback and reports status 3.
            if (response == null || !response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
                return;
            }
            // The field's value is decoded by CodecUtils before it is checked or extended.
            String authInfo = CodecUtils.decodeString(response.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // If the auth string lacks a decoded marker, one of two suffixes is appended depending
            // on canUseCache; if the marker is already there, the string is used as is.
            if (!authInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (canUseCache) {
                    authInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    authInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            runAsync(activity, authInfo, callback);
        } catch (JSONException e) {
            e.printStackTrace();
            failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        }
    }

    private void runAsync(Activity activity, String authInfo, ResultCallback8 callback) {
        BackgroundExecutor.execute(() -> startAlipayAuth(activity, authInfo, callback));
    }

    private void startAlipayAuth(Activity activity, String authInfo, ResultCallback8 callback) {
        try {
            // Probes for a class named by a decoded string; if it is absent,
            // ClassNotFoundException jumps to the catch, which still fails the callback on
            // TaskExecutor3.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Status 1 is reported with one of two messages, chosen by whether
            // AppUtils2.isMarketAvailable is true.
            if (AppUtils2.isMarketAvailable(activity.getApplicationContext())) {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                reportStatus(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            AuthTask authTask = new AuthTask(activity);
            // authV2 blocks this background thread until authorization ends, so the result map is
            // read only after the user is done.
            Map<String, String> result = authTask.authV2(authInfo, true);
            // Results are handled through TaskExecutor3, so every outcome of this branch reaches
            // the callback there rather than on the background thread.
            TaskExecutor3.post(new Runnable() {
                @Override
                public void run() {
                    AlipayAuthResult authResult = new AlipayAuthResult(result, true);
                    String resultStatus = authResult.getResultStatus();
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                    // Only a status equal to the decoded success code goes on: openId and token
                    // are reported as status 2 and sent to the server, and the callback succeeds
                    // only once the server replies.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                        String token = authResult.getToken();
                        String openId = authResult.getOpenId();
                        reportStatus(2, StringDecoder.decode(new byte[]{}, new byte[]{}), openId, token);
                        authClient.requestJsonWithParams(token, openId,
                                response -> onAuthSuccess(openId, callback, token, response),
                                error1 -> onAuthError(callback, openId, token, error1));
                    } else {
                        // Any other status fails the callback with a prefix plus the status, and
                        // reports status 3 with a formatted message that holds the status and
                        // memo.
                        String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), resultStatus, authResult.getMemo());
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        reportStatus(3, msg, null, null);
                    }
                }

                // Server verification failed: the VolleyError text goes into the callback failure
                // and into a negative reportAuthEvent, with openId and token in its last two
                // slots.
                private void onAuthError(ResultCallback8 callback, String openId, String token, VolleyError volleyError) {
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.toString();
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                    callback.onFailure(errorMsg);
                    reportAuthEvent(false, errorMsg, openId, token);
                }

                private void onAuthSuccess(String openId, ResultCallback8 callback, String token, JSONObject response) {
                    // openId is stored through setToken and wrapped for the callback, the same
                    // shape the VIP path in loadSplashAd returns.
                    ServiceLocator.getService(UserService.class).setToken(openId);
                    TokenWrapper tokenWrapper = new TokenWrapper();
                    tokenWrapper.setValue(openId);
                    callback.onSuccess(tokenWrapper);
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    reportAuthEvent(true, message, openId, token);
                }
            });
        } catch (ClassNotFoundException e) {
            TaskExecutor3.post(new Runnable() {
                @Override
                public void run() {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    callback.onFailure(msg);
                    reportStatus(3, msg, null, null);
                }
            });
        }
    }

    private void startAlipayPay(Activity activity, String orderInfo, PayCallback2 payCallback, String extra) {
        Map<String, String> payResult;
        try {
            // Same class probe as in startAlipayAuth; here the catch calls onFailure(501) directly
            // on the background thread instead of posting it.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PayTask alipay = new PayTask(activity);
            payResult = alipay.payV2(orderInfo, true);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // A null result map fails with code 502.
                    if (payResult != null) {
                        String resultInfo = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String resultMsg = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A result equal to the decoded success value succeeds; otherwise it is
                        // parsed as the error code, so "123" gives onFailure(123, resultMsg), and
                        // a non-numeric value gives 500.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultInfo)) {
                            payCallback.onSuccess();
                        } else {
                            try {
                                int resultStatus = Integer.parseInt(resultInfo);
                                payCallback.onFailure(resultStatus, resultMsg);
                            } catch (Exception e) {
                                payCallback.onFailure(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // After the failure callback, another entry of the result map goes to
                            // handleCallbackResult with extra; any exception is swallowed, so this
                            // follow-up cannot affect the callback already made.
                            try {
                                String authCode = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                handleCallbackResult(authCode, extra);
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        payCallback.onFailure(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            TaskExecutor3.post(runnable);
        } catch (ClassNotFoundException e) {
            payCallback.onFailure(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null or empty input does nothing. Otherwise a nested object's code is read, and unless it
     * equals a decoded value, the raw result and productName go to the server; malformed JSON is
     * only logged.
     */
    private void handleCallbackResult(String result, String productName) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String code = json.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                    authClient.requestWithParams(result, productName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared failure path: the callback is told first, then status 3 is reported with the same
     * message.
     */
    private void failWithMessage(String msg, ResultCallback8 callback) {
        callback.onFailure(msg);
        reportStatus(3, msg, null, null);
    }

    /**
     * report result
     *
     * @param status     1: auth start
     *                   2: auth success
     *                   3: auth fail
     * @param param      message describing the status
     * @param userId     user id for status 2. Otherwise null
     * @param authResult auth token for status 2. Otherwise null
     */
    private void reportStatus(int status, String param, String userId, String authResult) {
        // The event always carries status, message and a fixed field; userId and token are added
        // only when non-empty. A JSONException is only logged, and the event is still sent with
        // whatever was put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(authResult)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }


    /**
     * report the outcome of an authorization attempt
     */
    private void reportAuthEvent(boolean authResult, String status, String params, String userId) {
        // Built like reportStatus: the result flag and status always, and the two optional values
        // only when non-empty; the event goes out even after a JSONException.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            if (!TextUtils.isEmpty(params)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            }

            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    private void requestAuthInfo(Activity activity, boolean canUseCache, ResultCallback8 callback) {
        // ignore requests made within one second of the previous one
        if (lastRequestTime == 0 || System.currentTimeMillis() - lastRequestTime >= 1000) {
            lastRequestTime = System.currentTimeMillis();
            authClient.requestJson(
                    response -> handleAuthResponse(canUseCache, activity, callback, response),
                    error -> onVolleyError(callback, error));
        } else {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The VolleyError is dropped; the callback gets a fixed message through failWithMessage.
     */
    private void onVolleyError(ResultCallback8 callback, VolleyError error) {
        failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
    }
}
