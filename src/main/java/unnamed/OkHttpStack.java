/*
 * Carries out a Volley request over OkHttp. It derives a per-call client with the request's
 * timeout, copies the url and merged headers into an OkHttp request, and maps Volley's method and
 * body onto it. The call runs synchronously, and the status, headers and body stream come back as
 * Volley's HttpResponse. The shared client passed in is never changed.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Volley HTTP stack that sends each request through an OkHttpClient. */
public class OkHttpStack extends BaseHttpStack {

    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the base client's pool and settings, so each call gets the request's
        // own timeout for connect, read and write without touching the shared client.
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // Request headers are copied first and additionalHeaders are put over them, so on a
        // duplicate name the additional value wins.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        byte[] body = request.getBody();
        MediaType contentType = MediaType.parse(request.getBodyContentType());
        switch (request.getMethod()) {
            // Posts only when a body exists; with no body the builder keeps its default GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                if (body != null) {
                    builder.post(RequestBody.create(contentType, body));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                // OkHttp demands a body for POST, PUT and PATCH, so a missing body becomes an
                // empty one.
                builder.post(RequestBody.create(contentType, body == null ? new byte[0] : body));
                break;
            case Request.Method.PUT:
                builder.put(RequestBody.create(contentType, body == null ? new byte[0] : body));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.PATCH:
                builder.patch(RequestBody.create(contentType, body == null ? new byte[0] : body));
                break;
            default:
                // Any other method is sent as OPTIONS when it is OPTIONS and as TRACE otherwise,
                // with no body.
                builder.method(request.getMethod() == Request.Method.OPTIONS ? "OPTIONS" : "TRACE", null);
                break;
        }
        Response response = callClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        // Every header line is copied by index, so repeated names stay separate and keep their
        // order.
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            // With no body, the response is built from the status and headers alone.
            return new HttpResponse(response.code(), responseHeaders);
        }
        return new HttpResponse(response.code(), responseHeaders, (int) responseBody.contentLength(),
                responseBody.byteStream());
    }
}
