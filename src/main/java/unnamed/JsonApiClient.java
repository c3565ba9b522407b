/*
 * Sends JSON POST requests through the BaseRequester connection builder and passes results to the
 * given success and error listeners. Each of the three post methods builds a new outer JSON object
 * under decoded keys around the caller's params. Each logs a formatted copy under CACHE_KEY and
 * sends the object via sendSigned with the same RetryPolicy settings (15000, 1, 1f).
 * postJsonWithFlag adds a boolean true, postJson adds nothing more, and postEncryptedJson carries
 * the ad unit id and an encoded form of params. Each method prints its elapsed time only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json类型接口统一处理
 */

public class JsonApiClient extends BaseRequester {

    public JsonApiClient(Context context) {
        super(context);
    }

    /**
     * The first argument to every Logger5.debugChunked call in this class, so all request logs
     * share it.
     */
    private final static String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getServerUrl() {
        long start = System.currentTimeMillis();
        // The server address is a decoded constant; the timing around it prints only when the
        // elapsed time passes the threshold.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1712037132122L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * json请求
     */
    public void postJsonWithFlag(JSONObject params, RequestCallbacks.SuccessListener<JSONObject> jsonResponseListener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The endpoint string goes through the base class's encryptSecondary before it is used as
        // the request URL.
        String url = encryptSecondary(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put( StringDecoder.decode(new byte[]{}, new byte[]{}) , true);
            jsonObject.put( StringDecoder.decode(new byte[]{}, new byte[]{}) , params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole outer object is logged, pretty-printed by JsonFormatter, not just the caller's
        // params.
        Logger5.debugChunked( CACHE_KEY ,JsonFormatter.format(jsonObject.toString()));
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
        // The chain must end with build() before sendSigned(); the caller sees results only
        // through the two listeners, not through a return value.
        createConnection().setUrl(url).setParams(jsonObject)
                .setRetryPolicy(retryPolicy).setResponseListener(jsonResponseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().sendSigned();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1712037132122L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * json请求
     */
    public void postJson(JSONObject params, RequestCallbacks.SuccessListener<JSONObject> jsonResponseListener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = encryptSecondary(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike postJsonWithFlag, no flag is added. A null params leaves this key out,
            // because JSONObject.put with a null value removes the mapping.
            jsonObject.put( StringDecoder.decode(new byte[]{}, new byte[]{}) , params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger5.debugChunked( CACHE_KEY ,JsonFormatter.format(jsonObject.toString()));
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
        createConnection().setUrl(url).setParams(jsonObject)
                .setRetryPolicy(retryPolicy).setResponseListener(jsonResponseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().sendSigned();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1712037132122L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加密json请求
     */
    public void postEncryptedJson(String ad_unit_id, JSONObject params, RequestCallbacks.SuccessListener<JSONObject> jsonResponseListener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = encryptSecondary(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = new JSONObject();
        try {
            // The unit id is always added, but the encoded body and its boolean true are added
            // only when params is non-null.
            jsonObject.put( StringDecoder.decode(new byte[]{}, new byte[]{}) , ad_unit_id);
            if (params != null) {
                // TextConverter.encode turns the whole params text into one string, which is
                // stored in place of the params object.
                String encryptedText = TextConverter.encode(params.toString());
                jsonObject.put( StringDecoder.decode(new byte[]{}, new byte[]{}) , encryptedText);
                jsonObject.put( StringDecoder.decode(new byte[]{}, new byte[]{}) , true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If encoding or a put fails, the raw params object is put under a decoded key as a
            // fallback, so the request still carries the data.
            try {
                jsonObject.put( StringDecoder.decode(new byte[]{}, new byte[]{}) , params);
            } catch (JSONException k) {
                k.printStackTrace();
            }
        }
        // The sent body holds only encoded text, so a second object with the unit id and the plain
        // params is built just for the log. This happens only in SdkBootstrap debug mode, and any
        // failure is ignored.
        if (SdkBootstrap.isDebugEnabled() && params != null) {
            try {
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put( StringDecoder.decode(new byte[]{}, new byte[]{}) , ad_unit_id);
                jsonObject2.put( StringDecoder.decode(new byte[]{}, new byte[]{}) , params);
                Logger5.debugChunked( CACHE_KEY ,JsonFormatter.format(jsonObject2.toString()));
            } catch (Exception e) {
            }
        }
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1f);
        createConnection().setUrl(url).setParams(jsonObject)
                .setRetryPolicy(retryPolicy).setResponseListener(jsonResponseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().sendSigned();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1712037132122L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
