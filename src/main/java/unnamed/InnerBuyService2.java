/*
 * Implements FunctionInnerBuy against a server reached through ServerApi, and delivers every
 * result later through success and error callbacks. purchase posts a request and hands the reply
 * to BuyResponseListener, which runs a share or ad step. purchaseWithApp initialises an ad SDK
 * instead. The query methods map reply fields straight to callbacks. The account uid, token and
 * fetch time are kept both in fields and in MMKV, tagged with the identifier from computeUserId,
 * so queryAccountInfo clears the store when that identifier changes. The static helpers at the end
 * let listeners and callbacks outside this class read and write its private state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService2 implements FunctionInnerBuy {
    /**
     * Name of the MMKV store that persistCachedUid writes to and clearCache empties.
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key under which persistCachedUid stores the uid.
     */
    private static final String uidKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cachedTokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the computeUserId value, stored next to the uid so that a later identity change can
     * be detected.
     */
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Sends every request for this service. It is built once in the constructor from the same
     * Application.
     */
    private ServerApi apiClient;
    private Application application;
    /**
     * Set only through setUserId and sent with queryUserItems, purchaseWithApp and purchase. It
     * stays null until it is set.
     */
    private String userId;
    /**
     * Loaded once in the constructor. queryAccountInfo compares it with the current computeUserId
     * result.
     */
    private String lastUserId;
    /**
     * An empty string means no token is known yet. A non-empty value lets verifyToken answer
     * without a request.
     */
    private String cachedToken;
    /**
     * A value above 0 lets queryAccountInfo answer from the cache. It is set from account replies
     * and from the long in purchase replies.
     */
    private long cachedUid;
    /**
     * Time in milliseconds of the last account fetch. A value of 0 means no fetch has been
     * recorded.
     */
    private long cacheTime;

    /**
     * Loads the cached uid, fetch time, token and stored identifier, so that the first
     * queryAccountInfo or verifyToken can answer without a request.
     */
    public InnerBuyService2(Application application) {
        this.application = application;
        apiClient = new ServerApi(application);

        MMKV mmkv = MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));

        cachedUid = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedToken = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        lastUserId = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void queryUserItems(final SuccessCallback<JSONArray> successCallback, final ResultCallback3 errorCallback) {
        long startTime = System.currentTimeMillis();
        // Sends the current userId. A reply without an array under the read key fails with code
        // -1. Network errors are converted by ApiError.fromVolleyError.
        apiClient.postOptional(userId, response -> {
            long callbackStart = System.currentTimeMillis();
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                successCallback.onSuccess(array);
            } else {
                errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1712037131628L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            errorCallback.onResult(ApiError.fromVolleyError(error));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1712037131628L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchaseWithApp(final PurchaseParams param,
                                final SuccessCallback<PurchaseResult> successCallback,
                                final ResultCallback3 errorCallback) {
        long startTime = System.currentTimeMillis();
        // 检查应用是否安装
        String packageName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // When the package is missing, the method fails with code -1 and returns before any
        // request, so no server call is made.
        if (!AppUtils2.isPackageInstalled(application, packageName)) {
            errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The fixed 2 is sent with the product id. The reply is handled inline, not by
        // BuyResponseListener.
        apiClient.postAdEvent(userId, param.getProductId(), 2, new RequestCallbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                if (response == null) {
                    errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037131626L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                String adInfo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long serverTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Stored before decoding, so the long is kept even if decoding or initSdk throws.
                InnerBuyService2.persistCachedUidTimed(InnerBuyService2.this, serverTime);

                try {
                    String decodedInfo = TextConverter.decode(adInfo);
                    // Success is reported right after the SDK is initialised with the decoded
                    // info. No separate completion callback is waited for, unlike in purchase.
                    ServiceLocator.getService(AdLoader2.class).initSdk(SdkBootstrap.getAppContext(), decodedInfo);

                    PurchaseResult result = new PurchaseResult();
                    result.setOrderId(orderId);
                    successCallback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131626L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131626L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            errorCallback.onResult(ApiError.fromVolleyError(error));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1712037131628L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(Activity activity, int buyType, final PurchaseParams param,
                         final SuccessCallback<PurchaseResult> successCallback,
                         final ResultCallback3 errorCallback) {
        long startTime = System.currentTimeMillis();
        // Maps buyType to the pay type that BuyResponseListener switches on. 0 and 1 give 1 (the
        // WxCallback.share path) and 2 gives 2 (the AdLoader2 path). Any other value, for example
        // 3, fails at once with code -1 and sends no request.
        int payType = 0;
        if (buyType == 0 || buyType == 1) {
            payType = 1;
        } else if (buyType == 2) {
            payType = 2;
        } else {
            errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The listener holds both callbacks, the pay type and the Activity. Success therefore
        // reaches the caller only after the share or ad step ends.
        apiClient.postAdReport(userId, param.getProductId(), param.getProductName(), payType, param.getExtra(), new BuyResponseListener(this, errorCallback, payType, successCallback, activity), error -> {
            long callbackStart = System.currentTimeMillis();
            // A network failure is sent to AdReporter with its code and a prefixed message before
            // the caller sees the same ApiError.
            ApiError apiError = ApiError.fromVolleyError(error);
            AdReporter.reportSpecialCode(apiError.getCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiError.getMessage());
            errorCallback.onResult(apiError);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1712037131628L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchaseWithTopActivity(PurchaseParams param,
                                        final SuccessCallback<PurchaseResult> successCallback,
                                        final ResultCallback3 errorCallback) {
        long startTime = System.currentTimeMillis();
        // Always uses buyType 1, which gives pay type 1. On that path BuyResponseListener uses the
        // Application, so the top Activity is only stored in the listener.
        Activity activity = ActivityUtils.getTopActivity();
        purchase(activity, 1, param, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId,
                                 final SuccessCallback<OrderStatus> successCallback,
                                 final ResultCallback3 errorCallback) {
        long startTime = System.currentTimeMillis();
        apiClient.postValue(orderId, new RequestCallbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                // The whole reply is bound to OrderStatus with fastjson. A null result becomes
                // code -1.
                OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    successCallback.onSuccess(orderStatus);
                } else {
                    errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131626L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131626L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                errorCallback.onResult(ApiError.fromVolleyError(error));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131626L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryItems(SuccessCallback<JSONArray> successCallback, ResultCallback3 errorCallback) {
        long startTime = System.currentTimeMillis();
        // Same as queryItemsWithToken with a null token.
        queryItemsWithToken(null, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryItemsWithToken(String token, final SuccessCallback<JSONArray> successCallback, final ResultCallback3 errorCallback) {
        long startTime = System.currentTimeMillis();
        // Same handling as queryUserItems, but the request carries the given token instead of the
        // userId.
        apiClient.postWithToken(token, response -> {
            long callbackStart = System.currentTimeMillis();
            JSONArray rankListArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (rankListArray != null) {
                successCallback.onSuccess(rankListArray);
            } else {
                errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1712037131628L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            errorCallback.onResult(ApiError.fromVolleyError(error));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1712037131628L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyToken(final String token, final SuccessCallback<String> successCallback, final ResultCallback3 errorCallback) {
        long startTime = System.currentTimeMillis();
        // A null or empty token fails with code -1 and no request. Only this check guards against
        // a null errorCallback; the later paths call it directly.
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null) {
                errorCallback.onResult(new ApiError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Once a token is cached, it is checked locally and never sent again. A different token
        // gets code 2, the same code the server's state 2 produces, so callers cannot tell the two
        // cases apart.
        if (!TextUtils.isEmpty(cachedToken)) {
            if (cachedToken.equals(token)) {
                successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onResult(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        apiClient.postRequired(token, new RequestCallbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                int state = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only state 1 caches the token. States 2 and 3 pass their own number on as the
                // error code, and any other state, missing included since optInt gives 0, becomes
                // code 0.
                if (state == 1) {
                    // 成功
                    InnerBuyService2.setCachedToken(InnerBuyService2.this, token);
                    // Also writes the token to MMKV, so the cache is not held only in this
                    // object's field.
                    MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                    successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (state == 2) {
                    errorCallback.onResult(new ApiError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else if (state == 3) {
                    errorCallback.onResult(new ApiError(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else {
                    errorCallback.onResult(new ApiError(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131627L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131627L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                // Network errors here get a fixed code 500 with Volley's message, not the
                // ApiError.fromVolleyError conversion the other methods use.
                errorCallback.onResult(new ApiError(500, error.getMessage()));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131627L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryAccountInfo(final SuccessCallback<AccountInfo> successCallback) {
        long startTime = System.currentTimeMillis();
        // Check if user ID has changed, if so, clear the cache
        if (!TextUtils.isEmpty(lastUserId) && !computeUserId().equals(lastUserId)) {
            clearCache();
            cachedUid = 0;
            cachedToken = "";
            cacheTime = 0;
        }

        // Use cached data first if available
        if (cachedUid > 0) {
            AccountInfo result = new AccountInfo();
            result.setUid(cachedUid);
            result.setToken(cachedToken);
            successCallback.onSuccess(result);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Check if cache is valid (same day)
        if (cacheTime > 0 && ServerClock.isSameDay(System.currentTimeMillis(), cacheTime)) {
            AccountInfo result = new AccountInfo();
            result.setUid(cachedUid);
            result.setToken(cachedToken);
            successCallback.onSuccess(result);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131628L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Cache is expired, make a new request
        apiClient.postDefault(new RequestCallbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                String userId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long uid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A token equal to this decoded value is cached and returned as an empty string.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(userId)) {
                    userId = "";
                }

                AccountInfo result = new AccountInfo();
                result.setUid(uid);
                result.setToken(userId);

                InnerBuyService2.setCachedUid(InnerBuyService2.this, uid);
                InnerBuyService2.setCachedToken(InnerBuyService2.this, userId);
                // Records the fetch time as now, which is what the same-day check above compares
                // against.
                InnerBuyService2.setCacheTime(InnerBuyService2.this, System.currentTimeMillis());

                MMKV mmkv = MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyService2.getCacheTime(InnerBuyService2.this));
                // Stores the current identifier, so that a later run can spot a changed identity
                // through lastUserId.
                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), InnerBuyService2.getComputedUserId(InnerBuyService2.this));

                successCallback.onSuccess(result);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131627L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131627L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                // A failed request still counts as success, with uid 0 and an empty token. Nothing
                // is cached, so the next call tries again.
                AccountInfo result = new AccountInfo();
                result.setUid(0);
                result.setToken("");
                successCallback.onSuccess(result);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131627L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        // No check is made, so null is accepted. Later requests send whatever value was set last.
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String userId = this.userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Replaces the cached uid and writes it, together with the current identifier, to the storeId
     * store. A value above 0 then makes queryAccountInfo answer from the cache.
     */
    private void persistCachedUid(long uid) {
        long startTime = System.currentTimeMillis();
        this.cachedUid = uid;

        MMKV mmkv = MmkvHelper.getKv(storeId);
        mmkv.encode(uidKey, uid);
        // 存储当前用户 ID
        mmkv.encode(userIdKey, computeUserId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes every entry of the storeId store. The matching fields are reset by the caller,
     * queryAccountInfo.
     */
    private void clearCache() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvHelper.getKv(storeId);
        mmkv.clearAll();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String computeUserId() {
        long startTime = System.currentTimeMillis();
        // Joins three parts as text: a device-JSON field (optString gives an empty string when it
        // is missing), the extra info (Java turns null into "null"), and the started flag as
        // "true" or "false". For example "abc", "x" and true give "abcxtrue".
        String result = DeviceInfoBuilder.buildDeviceJson(application)
                .optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + SdkBootstrap.getExtraInfo()
                + SdkBootstrap.getConfig().isStarted();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void reportPurchase(String orderId, int payType, int status, String message) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        // If put throws, the exception is printed and the event is still sent with only the fields
        // added before the failure.
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent through the AppInfoProvider found by ServiceLocator under a single
        // event name, for both successful and failed outcomes.
        ServiceLocator.getService(AppInfoProvider.class).trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static bridge used by BuyResponseListener and the anonymous listener in purchaseWithApp to
     * reach the private persistCachedUid.
     */
    public static void persistCachedUidTimed(InnerBuyService2 service, long uid) {
        long startTime = System.currentTimeMillis();
        service.persistCachedUid(uid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the account listener read the fetch time it has just set, so it can be persisted.
     */
    public static long getCacheTime(InnerBuyService2 service) {
        long startTime = System.currentTimeMillis();
        long time = service.cacheTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Exposes computeUserId to the anonymous account listener.
     */
    public static String getComputedUserId(InnerBuyService2 service) {
        long startTime = System.currentTimeMillis();
        String computed = service.computeUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return computed;
    }

    /**
     * Returns the value it wrote, as setCachedUid and setCachedToken also do.
     */
    public static long setCacheTime(InnerBuyService2 service, long time) {
        long startTime = System.currentTimeMillis();
        service.cacheTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * A static bridge used by AliPayCallback and WeChatPayCallback to log their outcome through
     * the private reportPurchase.
     */
    public static void reportPurchaseTimed(InnerBuyService2 service, String orderId, int payType, int status, String message) {
        long startTime = System.currentTimeMillis();
        service.reportPurchase(orderId, payType, status, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long setCachedUid(InnerBuyService2 service, long uid) {
        long startTime = System.currentTimeMillis();
        service.cachedUid = uid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uid;
    }

    /**
     * Gives BuyResponseListener the Application that the pay type 1 share call needs.
     */
    public static Application getApplication(InnerBuyService2 service) {
        long startTime = System.currentTimeMillis();
        Application application = service.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Only the field is changed. Callers that want the token persisted write it to MMKV
     * themselves.
     */
    public static String setCachedToken(InnerBuyService2 service, String token) {
        long startTime = System.currentTimeMillis();
        service.cachedToken = token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
