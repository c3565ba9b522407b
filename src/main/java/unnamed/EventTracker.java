/*
 * Reports ad events and sends plain GET requests. reportEvent hands an event name and JSON payload
 * to the EventTracker3 instance obtained for this tracker's context. reportEventAsync posts that
 * same call through TaskExecutor4 so the caller does not wait for it. sendRequest builds a GET
 * connection through the BaseRequester helpers, and getServerUrl overrides the base class's
 * address hook with a decoded constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 * 负责广告事件上报
 */
public class EventTracker extends BaseRequester {

    public EventTracker(Context context) {
        super(context);
    }

    /**
     * 调SDK上报接口
     */
    private void reportEventInternal(String eventName, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Routes through the public reportEvent, so the sync and async paths reach EventTracker3
        // the same way.
        reportEvent(eventName, jsonObject);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131467L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调SDK上报接口
     */
    public void reportEvent(String eventName, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // The instance is looked up on every report with this tracker's context, not cached in a
        // field.
        EventTracker3.getInstance(context).reportEvent(eventName, jsonObject);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131467L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 发送请求
    public void sendRequest(String url) {
        long startTime = System.currentTimeMillis();
        // The URL passes through encryptSecondary before it is set, no parameters are sent, and
        // the response listener only logs a message. No failure handling is attached here.
        createConnection()
                .setUrl(encryptSecondary(url))
                .setMethod(Request.Method.GET)
                .setParams(null)
                .setResponseListener(result -> {
                    long callbackStartTime = System.currentTimeMillis();
                    LogUtil.info(null, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long callbackCost = System.currentTimeMillis() - callbackStartTime;
                    if (callbackCost > 1712037131467L) {
                        System.out.println(callbackCost
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .sendPlain();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131467L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步上报
     */
    public void reportEventAsync(String eventName, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // The lambda holds the caller's JSONObject reference, so changes made to it before the
        // task runs may appear in the report.
        TaskExecutor4.post(() -> {
            reportEventInternal(eventName, jsonObject);
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131467L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * BaseRequester's connections depend on this hook for their server address.
     */
    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String urlString = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131467L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urlString;
    }

}
