/*
 * Sends signed JSON POST requests over OkHttp and passes the outcome to Volley-style listeners.
 * postRequest builds a device-info header that carries a timestamp and a Convert.sign signature.
 * It wraps the params under one key, encodes the body with Convert.encode, and enqueues the call
 * on the single client that getHttpClient creates and every request shares. The reply is decoded
 * with Convert.decode and parsed as JSON, and its integer error field decides between the success
 * listener and a YGServerError. I/O failures, a missing body and parse exceptions become
 * VolleyError or ParseError instead. Each listener call is handed to TaskExecutor3 and preceded by
 * logSuccess or logFailure, which write verbose detail only while Logger5 is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 {
    /**
     * Log tag passed to every Logger5.verbose call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Forwards to logErrorDetails; postRequest calls it for I/O failures, a null response body and
     * parse exceptions.
     */
    public static void logFailure(Call call, String url, JSONObject params, Exception e) {
        long __d = System.currentTimeMillis();
        logErrorDetails(call, url, params, e);
        if((System.currentTimeMillis()-__d)>1712037132322L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Counterpart used for every reply whose JSON parsed, including replies carrying a non-zero
     * error code.
     */
    public static void logSuccess(Call call, String url, JSONObject params, JSONObject result) {
        long __d = System.currentTimeMillis();
        logSuccessDetails(call, url, params, result);
        if((System.currentTimeMillis()-__d)>1712037132322L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Writes nothing unless Logger5.isEnabled(). When enabled, it logs the method and URL from
     * call.request(), the params (an empty string when null), the url argument and the exception
     * message; a null message is concatenated as the text null.
     */
    private static void logErrorDetails(@NonNull Call call, String url, JSONObject params, Exception e) {
        long __d = System.currentTimeMillis();
        if (Logger5.isEnabled()) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + call.request().method());
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + call.request().url());
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((System.currentTimeMillis()-__d)>1712037132322L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same sequence as logErrorDetails, except that the last detail line is the result JSON
     * rendered through string concatenation, so a null result prints as null.
     */
    private static void logSuccessDetails(@NonNull Call call, String url, JSONObject params, JSONObject result) {
        long __d = System.currentTimeMillis();
        if (Logger5.isEnabled()) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + call.request().method());
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + call.request().url());
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if((System.currentTimeMillis()-__d)>1712037132322L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns right after enqueueing, and the listeners run later through TaskExecutor3. Either
     * listener may be null; that outcome is then dropped without being logged. context is used
     * only to build the device header.
     */
    public static void postRequest(Context context, final String url,final JSONObject params, final RequestCallbacks.SuccessListener<JSONObject> successListener, final RequestCallbacks.ErrorListener errorListener) {
        long __d = System.currentTimeMillis();
        final JSONObject header = DeviceInfoBuilder.buildDeviceJson(context);
        // The timestamp is put in before Convert.sign runs, so sign receives a header that already
        // holds it, and the signature is stored last under its own key. A JSONException here is
        // swallowed, and the header is sent with whatever fields were already added.
        try {
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String value = Convert.sign(header);
            header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {}
        final String headers = header.toString();
        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii skips OkHttp's ASCII check on header values, where add would throw
        // IllegalArgumentException for non-ASCII device data. The whole header JSON travels as
        // this single header.
        builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headers);
        Request.Builder builderForRequest = new Request.Builder().url(url).headers(builder.build());
        // With null params no body is attached, and Request.Builder then defaults to GET.
        if (params != null) {
            // Params are nested one level down: the body is a new object holding params under a
            // single key, not params itself.
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(json.toString()));
            builderForRequest.post(requestBody);
        }

        final Request request = builderForRequest.build();
        Call call = getHttpClient().newCall(request);
        final JSONObject  finalParams = params;
        call.enqueue(new Callback() {
            // Called for transport failures such as timeouts or refused connections; only the
            // IOException message is carried into the plain VolleyError.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long __d = System.currentTimeMillis();
                if (errorListener != null) {
                    TaskExecutor3.execute(()->{
                        long _s = System.currentTimeMillis();
                        logFailure(call, headers, finalParams, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        if((System.currentTimeMillis()-_s)>1712037132321L) System.out.println(System.currentTimeMillis()-_s+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    });
                }
                if((System.currentTimeMillis()-__d)>1712037132321L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long __d = System.currentTimeMillis();
                try {
                    // string() reads the whole body and closes it. An IOException it throws lands
                    // in the catch below, like any parse error.
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        String result = Convert.decode(responseBody.string());
                        JSONObject jsonResult = new JSONObject(result);
                        // optInt yields 0 when the field is missing or not numeric, so a reply
                        // without it counts as success. For example, a code of 0 reaches
                        // successListener, while a code of 1001 reaches errorListener as a
                        // YGServerError with errorCode 1001.
                        int err_no = jsonResult.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (err_no == 0) {
                            if (successListener != null) {
                                TaskExecutor3.execute(()->{
                                    long _s = System.currentTimeMillis();
                                    logSuccess(call, headers, finalParams, jsonResult);
                                    // optJSONObject returns null when the payload key is absent or
                                    // is not an object, so successListener can receive null even
                                    // on success.
                                    successListener.onResponse(jsonResult.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    if((System.currentTimeMillis()-_s)>1712037132321L) System.out.println(System.currentTimeMillis()-_s+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                });
                            }
                        } else {
                            // optString gives an empty string when the message field is missing.
                            String message = jsonResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(err_no);
                            serverError.setMessage(message);
                            if (errorListener != null) {
                                TaskExecutor3.execute(()->{
                                    long _s = System.currentTimeMillis();
                                    // Non-zero codes still go through logSuccess, so the full
                                    // decoded reply is logged before the error listener runs.
                                    logSuccess(call, headers, finalParams, jsonResult);
                                    errorListener.onErrorResponse(serverError);
                                    if((System.currentTimeMillis()-_s)>1712037132321L) System.out.println(System.currentTimeMillis()-_s+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                });
                            }
                        }
                    } else {
                        // A response with no body is reported as a ParseError that wraps a
                        // NullPointerException; copying the stack trace makes the error point at
                        // this method.
                        final NullPointerException nullPointerException = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError volleyError = new ParseError(nullPointerException);
                        volleyError.setStackTrace(nullPointerException.getStackTrace());
                        if (errorListener != null) {
                            TaskExecutor3.execute(()->{
                                long _s = System.currentTimeMillis();
                                logFailure(call, headers, finalParams, nullPointerException);
                                errorListener.onErrorResponse(volleyError);
                                if((System.currentTimeMillis()-_s)>1712037132321L) System.out.println(System.currentTimeMillis()-_s+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            });
                        }

                    }
                } catch (final Exception e) {
                    // Anything thrown while reading, decoding or parsing the reply ends here as a
                    // ParseError wrapping the exception; the stack trace is printed only while
                    // Logger5 is enabled.
                    if (Logger5.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        TaskExecutor3.execute(()->{
                            long _s = System.currentTimeMillis();
                            logFailure(call, headers, finalParams, e);
                            errorListener.onErrorResponse(error);
                            if((System.currentTimeMillis()-_s)>1712037132321L) System.out.println(System.currentTimeMillis()-_s+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        });
                    }

                }
                if((System.currentTimeMillis()-__d)>1712037132321L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        if((System.currentTimeMillis()-__d)>1712037132322L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shared client; it stays null until the first getHttpClient call.
     */
    private static OkHttpClient httpClient;

    /**
     * Builds the client on the first call with a 30-second connect timeout, a TimingEventListener
     * factory and retry on connection failure. Later calls return the same instance, so all
     * requests share its connection pool and settings.
     */
    public static OkHttpClient getHttpClient() {
        long __d = System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(TimingEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient r = httpClient;
        if((System.currentTimeMillis()-__d)>1712037132321L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

}
