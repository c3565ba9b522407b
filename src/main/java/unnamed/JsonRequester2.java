/*
 * Sends requests to one server through BaseRequester, forwards analytics events to EventTracker3,
 * and posts JSON bodies. getServerUrl supplies the base address. postJson wraps the caller's
 * object under a single key, takes its URL from encryptPrimary, and sends a signed POST through
 * the connection builder. The caller's listeners receive the result or the error.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintStream;

public class JsonRequester2 extends BaseRequester {
    /**
     * Tag passed to Logger5 when building a request body fails.
     */
    private final String tag;

    public JsonRequester2(Context context) {
        super(context);
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override // unnamed.BaseRequester
    public String getServerUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037131830L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return serverUrl;
    }

    public void sendEvent(String eventName, JSONObject properties) {
        long currentTimeMillis = System.currentTimeMillis();
        // The event is passed straight to the shared EventTracker3 for this context; nothing is
        // sent through this requester.
        EventTracker3.getInstance(this.context).reportEvent(eventName, properties);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037131830L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    public void postJson(JSONObject data, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The request URL is whatever encryptPrimary returns for a fixed decoded argument, and it
        // is computed before the body is built.
        String encryptPrimary = encryptPrimary(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // The caller's object is nested under one key rather than sent as the top-level body.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // Builder order matters only in that build must come last; sendSigned then sends the
            // POST and routes the outcome to the given listeners.
            createConnection().setUrl(encryptPrimary).setParams(body).setResponseListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().sendSigned();
        } catch (JSONException e) {
            // A JSONException means no request was sent, and neither listener is called, so the
            // caller gets no callback.
            Logger5.errorThrowable(this.tag, e);
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037131830L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }
}
