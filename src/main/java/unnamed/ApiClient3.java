/*
 * Sends two kinds of requests through one shared client: a signed event post whose outcome is only
 * logged, and a JSON fetch whose nested object is handed to caller callbacks. Both build their URL
 * by passing a decoded string through encrypt, which combines the channel, getServerUrl and that
 * string with DeviceInfoBuilder.buildSignature. sendEvent uses the connection builder from
 * BaseRequester, while requestJson builds an AdReportRequest directly. Most methods time their own
 * body and print the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides encrypt and getServerUrl from BaseRequester, and both request methods here call
 * encrypt to form their URLs.
 */
public class ApiClient3 extends BaseRequester {
    /**
     * Runs when SingletonHolder is first initialized, so SdkBootstrap.getAppContext() is read at
     * that moment and must already be available.
     */
    public ApiClient3() {
        super(SdkBootstrap.getAppContext());
    }

    /**
     * The JVM initializes this holder on its first use, so the shared instance is created lazily
     * and without explicit locking.
     */
    public static class SingletonHolder {
        private static final ApiClient3 instance = new ApiClient3();

        private SingletonHolder() {
        }

        public static ApiClient3 getInstance() {
            long startTime = System.currentTimeMillis();
            ApiClient3 result = instance;
            long executionTime = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this fixed threshold; the same
            // pattern repeats in the other methods.
            if (executionTime > 1712037132118L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Delegates to the holder, so loading ApiClient3 alone does not create the instance.
     */
    public static ApiClient3 getInstance() {
        long startTime = System.currentTimeMillis();
        ApiClient3 result = SingletonHolder.getInstance();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037132118L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts an event with a type, an optional data value and a status, and returns at once when
     * the config reports disabled.
     */
    public void sendEvent(String type, String data, String status) {
        long startTime = System.currentTimeMillis();
        if (SdkBootstrap.getConfig().isDisabled()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1712037132118L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Built after the disabled check, so a disabled config makes no signing call.
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            // Type and status are put on every call, but data only when it is non-empty, so null
            // and an empty string both leave that key out.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            if (!TextUtils.isEmpty(data)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            // Both listeners only log, and a retry count of 1 is passed before sendSigned
            // dispatches the built request.
            createConnection()
                    .setUrl(url)
                    .setParams(params)
                    .setResponseListener(response -> {
                        long innerStart = System.currentTimeMillis();
                        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long innerExecutionTime = System.currentTimeMillis() - innerStart;
                        if (innerExecutionTime > 1712037132119L) {
                            System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long innerStart = System.currentTimeMillis();
                        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long innerExecutionTime = System.currentTimeMillis() - innerStart;
                        if (innerExecutionTime > 1712037132118L) {
                            System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setRetryCount(1)
                    .build()
                    .sendSigned();
        } catch (Exception e) {
            // Catches a JSONException from put as well as anything thrown while building or
            // sending, and only prints it, so the caller sees no error.
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037132118L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the reply's nested object to successListener, while a missing object, unparsable text
     * or transport error goes to errorListener.
     */
    public void requestJson(String optional,
                            RequestCallbacks.SuccessListener<JSONObject> successListener,
                            RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // When the device token is null or empty, the system info string fills the token slot
        // instead.
        String token = TextUtils.isEmpty(SdkBootstrap.getDeviceToken())
                ? SdkBootstrap.getSystemInfo()
                : SdkBootstrap.getDeviceToken();
        // With app id A and token T, the payload is the first decoded piece, A, the second decoded
        // piece, then T, and a non-empty optional adds a third piece followed by its value.
        StringBuilder payload = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(SdkBootstrap.getConfig().getAppId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(token);
        if (!TextUtils.isEmpty(optional)) {
            payload.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(optional);
        }
        ((AdReportRequest) AdReportRequest.create(SdkBootstrap.getAppContext())
                .setUrl(encrypt(payload.toString()))
                .setListener(responseStr -> {
                    // Receives the raw reply text when the request succeeds.
                    long innerStart = System.currentTimeMillis();
                    try {
                        // A parse failure and a reply lacking the nested object both report a new
                        // VolleyError, so successListener gets only non-null objects.
                        JSONObject json = new JSONObject(responseStr);
                        JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (data != null) {
                            successListener.onResponse(data);
                        } else {
                            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long innerExecutionTime = System.currentTimeMillis() - innerStart;
                    if (innerExecutionTime > 1712037132119L) {
                        System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long innerStart = System.currentTimeMillis();
                    // Transport errors reach the caller unchanged.
                    errorListener.onError(error);
                    long innerExecutionTime = System.currentTimeMillis() - innerStart;
                    if (innerExecutionTime > 1712037132119L) {
                        System.out.println(innerExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build())
                .execute();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037132118L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encrypt(String data) {
        long startTime = System.currentTimeMillis();
        // Signs data together with the channel and server URL, and both senders use the result
        // directly as the request URL.
        String result = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getChannel(), getServerUrl(), data);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037132118L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        // The server base is decoded on each call rather than kept in a field.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037132118L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
