/*
 * Builds analytics events as a JSONObject and hands each to InstanceProvider under an event name
 * picked by an integer scene. Each public report method fixes a scene number and calls either
 * buildAndSendEvent, which passes no nested attribute map, or buildEvent directly. buildEvent
 * fills the standard fields, the user's city and ad SDK values, then sendEvent maps the scene to a
 * name, lifts the nested object to the top level and reports. getInstance lazily creates one
 * shared instance, and every method except the constructor times itself and prints the elapsed
 * milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter2 {

    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile AnalyticsReporter2 instance;
    private JsonRequestClient requestSender;
    private Context appContext;

    /**
     * Keeps only the application context, so the shared instance does not hold on to whichever
     * Activity or other context first called getInstance.
     */
    private AnalyticsReporter2(Context context) {
        this.appContext = context.getApplicationContext();
        this.requestSender = new JsonRequestClient(context.getApplicationContext());
    }

    /**
     * An event whose scene has no name is dropped without reporting: scene 2 from reportTagged
     * matches no case, so eventName stays empty and the method returns early.
     */
    private void sendEvent(@NonNull JSONObject params, int eventType) {
        long startTime = System.currentTimeMillis();
        String eventName = "";

        switch (eventType) {
            case 0:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        if (TextUtils.isEmpty(eventName)) {
            long costTime = System.currentTimeMillis() - startTime;
            // Elapsed milliseconds are printed only above this fixed threshold; the same check
            // closes every method in this class.
            if (costTime > 1712037131479L) {
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Move the entries of the nested object up to the top level
        JSONObject attrs = params.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (attrs != null) {
            // The key is removed before copying so the nested object is not sent alongside its own
            // flattened entries. A nested entry overwrites a top-level field that has the same
            // name. The loop iterates over attrs, so removing the key from params does not disturb
            // it.
            params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> iterator = attrs.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    params.put(key, attrs.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        InstanceProvider.getInstance().report(appContext, eventName, params);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131479L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void buildEvent(String view, String type, String event, int etype, int eventScene, ContentHolder eventValue, Map<String, Object> extras, Map<String, Object> attributes) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();

        // view is parsed as a number: "12" gives 12, while null or "abc" throws, the exception is
        // swallowed, and -1 is sent.
        int etypeInt = -1;
        try {
            etypeInt = Integer.parseInt(view);
        } catch (Exception e) {}

        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), etypeInt);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventScene);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // A positive etype is sent as its decimal string, so 7 becomes "7"; zero or a negative
            // value becomes an empty string.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), etype > 0 ? String.valueOf(etype) : "");
            // The value written here depends only on whether type equals one decoded constant;
            // TextUtils.equals treats two nulls as equal.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TextUtils.equals(type, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Extras go straight to the top level and overwrite any standard field written above
            // when their keys collide.
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }

            // A caller-supplied map is changed in place by the city put below; for null a fresh
            // map is used so the city is still sent.
            Map<String, Object> attrMap = attributes == null ? new HashMap<>() : attributes;
            UserInfo user = ServiceLocator.getService(UserService.class).getUserInfo();
            // When no user info is available, the city value put below is null.
            String cityCode = user != null ? user.getCurrentCity() : null;
            attrMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityCode);
            JSONObject attributeJson = new JSONObject(attrMap);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), attributeJson);

            // Version code and ad status are added only when positive, so zero or negative results
            // leave those fields out.
            AdSdkApi adApi = ServiceLocator.getService(AdSdkApi.class);
            int versionCode = adApi.getVersionCode(appContext);
            if (versionCode > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
            }

            int adStatus = adApi.getAdStatus(appContext);
            if (adStatus > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adStatus);
            }
        } catch (JSONException e) {
            // A JSONException skips the remaining puts, but the partly filled params still goes to
            // sendEvent.
            e.printStackTrace();
        }

        // The scene number is written into the payload and also picks the event name in sendEvent.
        sendEvent(params, eventScene);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AnalyticsReporter2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        AnalyticsReporter2 result;
        // The outer null check keeps later calls free of the lock, and the second check inside it
        // stops two racing threads from each constructing an instance. Only the first caller's
        // context is ever used.
        if (instance == null) {
            synchronized (AnalyticsReporter2.class) {
                try {
                    if (instance == null) {
                        instance = new AnalyticsReporter2(context);
                    }
                } catch (Throwable e) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1712037131478L) {
                        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        result = instance;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes null for the attribute map, so the nested attribute object carries only the city
     * code.
     */
    private void buildAndSendEvent(String view, String type, String event, int etype, int eventScene, ContentHolder eventValue, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        buildEvent(view, type, event, etype, eventScene, eventValue, extras, null);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scene 1. value must not be null, because its getValue result becomes the numeric view field.
     */
    public void reportRequest(ContentHolder value, String type, String event, int etype, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        buildAndSendEvent(value.getValue(), type, event, etype, 1, value, extras);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scene 2, which sendEvent has no name for, so the built event is not reported.
     */
    public void reportTagged(String view, String type, String event, int etype, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        buildAndSendEvent(view, type, event, etype, 2, null, extras);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as reportRequest but with scene 0.
     */
    public void reportRequestDefault(ContentHolder value, String type, String event, int etype, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        buildAndSendEvent(value.getValue(), type, event, etype, 0, value, extras);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The arguments shift positions: event becomes view, a decoded constant fills type, type fills
     * event, and eventValue fills etype, with scene 5. For example, ("12", "open", 3, null) sends
     * view 12, event "open" and etype "3".
     */
    public void reportByType(String event, String type, int eventValue, Map<String, Object> extras) {
        long startTime = System.currentTimeMillis();
        buildAndSendEvent(event, StringDecoder.decode(new byte[]{}, new byte[]{}), type, eventValue, 5, null, extras);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scene 6. attributes become top-level extras, while extraAttributes becomes the nested
     * attribute map that also receives the city code.
     */
    public void reportWithAttributes(ContentHolder extraKey, String extraValue, String eventData, int fwdType, Map<String, Object> attributes, Map<String, Object> extraAttributes) {
        long startTime = System.currentTimeMillis();
        buildEvent(extraKey.getValue(), extraValue, eventData, fwdType, 6, extraKey, attributes, extraAttributes);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as reportWithAttributes but with scene 0.
     */
    public void reportWithAttributesDefault(ContentHolder extraKey, String extraValue, String eventData, int fwdType, Map<String, Object> attributes, Map<String, Object> extraAttributes) {
        long startTime = System.currentTimeMillis();
        buildEvent(extraKey.getValue(), extraValue, eventData, fwdType, 0, extraKey, attributes, extraAttributes);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scene 4 with no nested attribute map; here attributes are copied to the top level as extras.
     */
    public void reportGroupTagged(String extraKey, String extraValue, String eventData, int fwdType, Map<String, Object> attributes) {
        long startTime = System.currentTimeMillis();
        buildAndSendEvent(extraKey, extraValue, eventData, fwdType, 4, null, attributes);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scene 1 variant of reportWithAttributes, which keeps a caller-supplied nested attribute map.
     */
    public void reportRequestAttributes(ContentHolder extraKey, String extraValue, String eventData, int fwdType, Map<String, Object> attributes, Map<String, Object> extraAttributes) {
        long startTime = System.currentTimeMillis();
        buildEvent(extraKey.getValue(), extraValue, eventData, fwdType, 1, extraKey, attributes, extraAttributes);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scene 3 with no nested attribute map; attributes become top-level extras.
     */
    public void reportGroup(String extraKey, String extraValue, String eventData, int fwdType, Map<String, Object> attributes) {
        long startTime = System.currentTimeMillis();
        buildAndSendEvent(extraKey, extraValue, eventData, fwdType, 3, null, attributes);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131478L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the request to requestSender. Both callbacks only log: success logs a fixed decoded
     * message, and failure appends the error's message. Nothing is returned to the caller.
     */
    public void requestWithCallbacks(int requestType, String method, String url, String params, String headers) {
        long startTime = System.currentTimeMillis();
        requestSender.sendLegacyRequest(
                requestType,
                method,
                url,
                params,
                headers,
                response -> {
                    long innerStartTime = System.currentTimeMillis();
                    Logger5.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerCostTime = System.currentTimeMillis() - innerStartTime;
                    if (innerCostTime > 1712037131479L) {
                        System.out.println(innerCostTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long innerStartTime = System.currentTimeMillis();
                    Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long innerCostTime = System.currentTimeMillis() - innerStartTime;
                    if (innerCostTime > 1712037131479L) {
                        System.out.println(innerCostTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037131479L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
