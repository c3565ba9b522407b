/*
 * Sends JSON POST requests to a set of server endpoints through YGJsonRequest. It builds on
 * BaseRequester, which supplies the inherited context and the encrypt step that turns each decoded
 * path constant into a request URL. getServerUrl and getSecretKey override BaseRequester hooks.
 * Each post method fills a JSONObject from its arguments and builds a request with retry count 1.
 * It passes the caller's success and error listeners straight through, so results reach the caller
 * only through those listeners, since every post method returns void.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi extends BaseRequester {

    /**
     * Each path constant is decoded once, when the class loads. configPath is used by
     * postWithToken, tokenPath by postValue, optionalPath by postOptional, eventPath by
     * postAdEvent, requiredPath by postRequired, defaultPath by postDefault and reportPath by
     * postAdReport.
     */
    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String tokenPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String optionalPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String eventPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String requiredPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String defaultPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes to BaseRequester, and the post methods later read it back through the
     * inherited context field to build their requests.
     */
    public ServerApi(Context context) {
        super(context);
    }

    @Override
    public String getServerUrl() {
        long timerStart = System.currentTimeMillis();
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timerEnd = System.currentTimeMillis();
        if (timerEnd - timerStart > 1712037131625L) {
            System.out.println(timerEnd - timerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override
    public String getSecretKey() {
        long timerStart = System.currentTimeMillis();
        String channel = DeviceInfoBuilder.getChannel();
        long timerEnd = System.currentTimeMillis();
        if (timerEnd - timerStart > 1712037131625L) {
            System.out.println(timerEnd - timerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * If stamp is null or empty, params stays null and setBody receives null. postOptional behaves
     * differently: it always sends an object.
     */
    public void postWithToken(String stamp,final RequestCallbacks.SuccessListener<JSONObject> listener, final RequestCallbacks.ErrorListener error) {
        long timerStart = System.currentTimeMillis();
        String url = encrypt(configPath);
        JSONObject params = null;
        if (!TextUtils.isEmpty(stamp)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stamp);
            } catch (JSONException e) {
            }
        }
        YGJsonRequest.newBuilder(context)
                .setUrl(url)
                .setBody(params)
                .setSuccessListener(listener)
                .setErrorListener(error)
                .setRetryCount(1)
                .build()
                .execute();
        long timerEnd = System.currentTimeMillis();
        if (timerEnd - timerStart > 1712037131624L) {
            System.out.println(timerEnd - timerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * There are no parameters, so the body is always an empty JSON object and every call sends the
     * same request.
     */
    public void postDefault(final RequestCallbacks.SuccessListener<JSONObject> listener, final RequestCallbacks.ErrorListener error) {
        long timerStart = System.currentTimeMillis();
        String url = encrypt(defaultPath);
        JSONObject params = new JSONObject();
        YGJsonRequest.newBuilder(context)
                .setUrl(url)
                .setBody(params)
                .setSuccessListener(listener)
                .setErrorListener(error)
                .setRetryCount(1)
                .build()
                .execute();
        long timerEnd = System.currentTimeMillis();
        if (timerEnd - timerStart > 1712037131625L) {
            System.out.println(timerEnd - timerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same pattern as postWithToken but targets tokenPath. An empty or null stamp
     * again produces a null body instead of an empty object.
     */
    public void postValue(String stamp,final RequestCallbacks.SuccessListener<JSONObject> requestListener, final RequestCallbacks.ErrorListener errorListener) {
        long timerStart = System.currentTimeMillis();
        String url = encrypt(tokenPath);
        JSONObject params = null;
        if (!TextUtils.isEmpty(stamp)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stamp);
            } catch (JSONException e) {
            }
        }
        YGJsonRequest.newBuilder(context)
                .setUrl(url)
                .setBody(params)
                .setSuccessListener(requestListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
        long timerEnd = System.currentTimeMillis();
        if (timerEnd - timerStart > 1712037131624L) {
            System.out.println(timerEnd - timerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * params is always created, so an empty stamp yields an empty JSON object body rather than
     * null.
     */
    public void postOptional(String stamp, final RequestCallbacks.SuccessListener<JSONObject> requestListener, final RequestCallbacks.ErrorListener errorListener) {
        long timerStart = System.currentTimeMillis();
        String url = encrypt(optionalPath);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(stamp)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stamp);
            }
        } catch (JSONException e) {
        }
        YGJsonRequest.newBuilder(context)
                .setUrl(url)
                .setBody(params)
                .setSuccessListener(requestListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
        long timerEnd = System.currentTimeMillis();
        if (timerEnd - timerStart > 1712037131624L) {
            System.out.println(timerEnd - timerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * userId is left out when it is null or empty. deviceId and localTime are always put, along
     * with a fixed integer 1 under a fourth key. With org.json, putting a null deviceId removes
     * that key instead of storing a JSON null.
     */
    public void postAdEvent(String userId, String deviceId, int localTime,
                            final RequestCallbacks.SuccessListener<JSONObject> requestListener, final RequestCallbacks.ErrorListener errorListener) {
        long timerStart = System.currentTimeMillis();
        String url = encrypt(eventPath);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            // localTime is an int, so it is written to the body as a JSON number, not a string.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localTime);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
        }

        YGJsonRequest.newBuilder(context)
                .setUrl(url)
                .setBody(params)
                .setSuccessListener(requestListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
        long timerEnd = System.currentTimeMillis();
        if (timerEnd - timerStart > 1712037131625L) {
            System.out.println(timerEnd - timerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * timestamp is put without the empty check the other methods apply. An empty string is
     * therefore sent as-is, while a null removes the key, leaving an empty object.
     */
    public void postRequired(String timestamp, final RequestCallbacks.SuccessListener<JSONObject> requestListener, final RequestCallbacks.ErrorListener errorListener) {
        long timerStart = System.currentTimeMillis();
        String url = encrypt(requiredPath);
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        } catch (JSONException e) {
        }
        YGJsonRequest.newBuilder(context)
                .setUrl(url)
                .setBody(params)
                .setSuccessListener(requestListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
        long timerEnd = System.currentTimeMillis();
        if (timerEnd - timerStart > 1712037131625L) {
            System.out.println(timerEnd - timerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * eventId and isShow are optional and are dropped when null or empty. eventType, appId and
     * check are always put. check becomes a JSON number and isShow a string. For example, passing
     * check 0 and an empty isShow gives a body with three or four keys, depending on whether
     * eventId is set.
     */
    public void postAdReport(String eventId, String eventType, String appId,int check, String isShow,
                             final RequestCallbacks.SuccessListener<JSONObject> listener, final RequestCallbacks.ErrorListener error) {
        long timerStart = System.currentTimeMillis();
        String url = encrypt(reportPath);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(eventId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), check);
            if (!TextUtils.isEmpty(isShow)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isShow);
            }
        } catch (JSONException e) {
        }

        // The body is complete at this point. The outcome of the request is reported only through
        // listener and error, since the method returns nothing.
        YGJsonRequest.newBuilder(context)
                .setUrl(url)
                .setBody(params)
                .setSuccessListener(listener)
                .setErrorListener(error)
                .setRetryCount(1)
                .build()
                .execute();
        long timerEnd = System.currentTimeMillis();
        if (timerEnd - timerStart > 1712037131624L) {
            System.out.println(timerEnd - timerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
