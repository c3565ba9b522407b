/*
 * Sends JSON POST requests asynchronously through one lazily built OkHttp client and passes each
 * outcome to a success or an error listener. enqueuePost can pass the JSON text through
 * GZEncodeUtils.aEn3 before sending, and on reply it reverses that with aDe3 unless the body
 * carries the configured markers. A nested object read from the reply holds a status and an error
 * code, which decide the outcome: success goes to the success listener with the whole reply, and
 * any other result goes to the error listener as a CommonServerError. Transport failures, a
 * missing body and parse errors also reach the error listener. The log helpers do their work only
 * when DebugConfig.isDebug() is true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest2 {

    /**
     * Created on first use by getClient and then reused by every request, so all calls share one
     * connection pool and one configuration.
     */
    private static OkHttpClient client;
    public static final String baseTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Status value in the reply's nested object that, together with an error code of 0, counts as
     * success in enqueuePost.
     */
    public static final int successCode = 1;

    /**
     * Always sends the body through the aEn3 encoding and expects an encoded reply.
     */
    public static Call postJson(String url, JSONObject jsonObject, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        return enqueuePost(true, url, jsonObject, listener, errorListener);
    }

    // Debug log text is built but not emitted
    private static void logFailureDetails(@NonNull Call call, JSONObject jsonObject, Exception e) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String params = StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject == null ? "" : jsonObject.toString());
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // Debug log text is built but not emitted
    private static void logResponseDetails(@NonNull Call call, JSONObject jsonObject, JSONObject response) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String params = StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject == null ? "" : jsonObject.toString());
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Uses a 10 second connect timeout and retries on connection failure; the other timeouts keep
     * OkHttp's defaults.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    public static void logFailure(Call call, JSONObject jsonObject, Exception e) {
        logFailureDetails(call, jsonObject, e);
    }

    public static CommonServerError buildServerError(JSONObject data, String responseStr, int code) {
        return createServerError(data, responseStr, code);
    }

    public static void logResponse(Call call, JSONObject jsonObject, JSONObject response) {
        logResponseDetails(call, jsonObject, response);
    }

    /**
     * Returns the Call at once, so the caller can cancel it. Both callbacks run on an OkHttp
     * worker thread, not the caller's thread, so listeners that touch the UI must switch threads
     * themselves.
     */
    public static Call enqueuePost(boolean encrypt, String url, JSONObject jsonObject, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        Request.Builder builder = new Request.Builder().url(url);
        // With a null jsonObject no body is set and the builder keeps its default GET method.
        if (jsonObject != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.post(encrypt ? RequestBody.create(mediaType, GZEncodeUtils.aEn3(jsonObject.toString())) : RequestBody.create(mediaType, jsonObject.toString()));
        }
        Request request = builder.build();
        OkHttpClient client = getClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A transport failure has no status or error code; only the exception text is
                // stored as the response.
                ApiRequest2.logFailure(call, jsonObject, e);
                if (errorListener != null) {
                    CommonServerError serverError = new CommonServerError();
                    serverError.setResponse(e.toString());
                    errorListener.onError(serverError);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                // Without a body the reply cannot be parsed, so the error listener is called and
                // the rest of the method is skipped.
                if (body == null) {
                    CommonServerError noBodyError = new CommonServerError();
                    noBodyError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ApiRequest2.logFailure(call, jsonObject, noBodyError);
                    if (errorListener != null) {
                        errorListener.onError(noBodyError);
                    }
                    return;
                }
                JSONObject originalObject = null;
                JSONObject data = null;
                CommonServerError error;
                int status = 0;
                int errorCode = 0;
                try {
                    // Reads the whole body into memory; it can be read only once, and an
                    // IOException here lands in the catch below.
                    String str = body.string();
                    if (encrypt) {
                        // Unencrypted bodies are parsed directly; otherwise decrypt, falling back to plain parsing
                        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (str.startsWith(prefix) && str.endsWith(suffix)) {
                            originalObject = new JSONObject(str);
                        } else {
                            try {
                                originalObject = new JSONObject(GZEncodeUtils.aDe3(str));
                            } catch (JSONException e) {
                                // If the decoded text is not valid JSON, the raw text is tried
                                // instead; if that also fails, the JSONException reaches the outer
                                // catch.
                                originalObject = new JSONObject(str);
                            }
                        }
                    } else {
                        originalObject = new JSONObject(str);
                    }
                    // getJSONObject throws when the nested object is missing, so such a reply
                    // becomes an error whose message is the full reply text.
                    data = originalObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    status = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Missing fields read as 0, so a reply without a status never matches
                    // successCode (1) and takes the error path.
                    errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    error = null;
                } catch (Exception e) {
                    error = new CommonServerError();
                    if (originalObject != null) {
                        error.setMessage(originalObject.toString());
                    } else {
                        error.setMessage(e.getMessage());
                    }
                }
                if (error != null) {
                    logFailure(call, jsonObject, error);
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                } else if (status == ApiRequest2.successCode && errorCode == 0) {
                    logResponse(call, jsonObject, originalObject);
                    if (listener != null) {
                        listener.onResponse(originalObject);
                    }
                } else {
                    logResponse(call, jsonObject, originalObject);
                    if (errorListener != null) {
                        // data is not null here, because a null error means getJSONObject
                        // succeeded. The top-level status is passed on as the error's status code.
                        CommonServerError serverError = buildServerError(data, originalObject.toString(), status);
                        errorListener.onError(serverError);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Reads the error code and message from data with optInt and optString, so missing fields give
     * 0 and an empty string. The constructor receives a fixed text followed by data's JSON, and
     * the setters then fill status, code, message and raw response.
     */
    private static CommonServerError createServerError(JSONObject data, String responseStr, int code) {
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
        error.setStatus(code);
        error.setErrorCode(errorCode);
        error.setMessage(errorMessage);
        error.setResponse(responseStr);
        return error;
    }
}
