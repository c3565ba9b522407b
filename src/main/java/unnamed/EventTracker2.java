/*
 * Builds app analytics events as JSON objects and routes them through one shared instance obtained
 * from getInstance. Most log methods fill a JSONObject and pass it to dispatchEvent. While
 * AppInfoProvider reports isVip, dispatchEvent queues the event in pendingEvents; otherwise it
 * hands the event to the EventTracker in cacheStore for asynchronous reporting. flush2(false)
 * later replays that queue through dispatchEvent and then flushes EventTracker3. The ad report
 * methods and reportStartup skip the queue and call their reporters directly. A static channel set
 * through setChannel is attached to the next logWithChannel event and then cleared.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {

    /**
     * Created lazily by getInstance under the class lock. It is private and never reset here, so
     * once set the same tracker serves every caller.
     */
    private static EventTracker2 instance;
    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * does not keep an Activity alive.
     */
    private Context appContext;
    /**
     * Receives every event that dispatchEvent does not queue (through reportEventAsync) and every
     * URL that passes the checks in sendTrackingUrl (through sendRequest).
     */
    private EventTracker cacheStore;
    /**
     * Static and volatile, so a value set by setChannel on one thread is visible to logWithChannel
     * on another, which reads it once and then nulls it.
     */
    private static volatile String channel;
    /**
     * Null until addPendingEvent queues the first event. It keeps events in arrival order until
     * flush2(false) replays and clears them.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Only getInstance calls this. The context is reduced to the application context before the
     * EventTracker is built, so that tracker also gets the application context.
     */
    private EventTracker2(Context context) {
        this.appContext = context.getApplicationContext();
        this.cacheStore = new EventTracker(this.appContext);
    }


    /**
     * Stores the value for the next logWithChannel call. A null or empty value means
     * logWithChannel adds no channel field, because it tests the value with TextUtils.isEmpty.
     */
    public static void setChannel(String channel1) {
        long time_start = System.currentTimeMillis();
        channel = channel1;
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With isVip false, replays each queued event in insertion order and then flushes
     * EventTracker3; with isVip true it does nothing. Replay goes back through dispatchEvent, so
     * each event is routed again by the provider's current isVip value, not by this argument.
     */
    public void flush2(boolean isVip) {

        long time_start = System.currentTimeMillis();
        if (!isVip) {
            if (pendingEvents != null) {
                for (PendingEvent eventPayload : pendingEvents) {
                    dispatchEvent(eventPayload.eventName, eventPayload.eventData);
                }
                // The list is cleared rather than set to null, so addPendingEvent reuses it for
                // the next events.
                pendingEvents.clear();
            }
            // Runs only on the non-VIP path, even when there were no queued events to replay.
            EventTracker3.getInstance(appContext).flush();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void warmUp() {
        long time_start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares only DAY_OF_YEAR against the current time in the default time zone and never
     * compares the year. For example, a timestamp on 10 March of the previous year gives true
     * today, provided no 29 February falls between the two dates.
     */
    private boolean isSameDay(long time1) {

        long time_start = System.currentTimeMillis();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        boolean isSame = calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSame;
    }


    /**
     * Parses str, finds or creates a nested object under one key, and puts str1 and str2 into it
     * under two more keys. It returns the new serialized JSON. On any exception (str null or not a
     * JSON object) it prints the stack trace and returns str unchanged. A null str1 or str2
     * removes that key instead of storing null, because org.json treats put with a null value as a
     * removal.
     */
    public static String addExtraToJson(String str, String str1, String str2) {
        long time_start = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(str);
            // An existing nested object is reused, so fields already in it are kept. If the key
            // holds a value that is not an object, optJSONObject returns null and the put below
            // replaces that value.
            JSONObject extraObj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extraObj == null) {
                extraObj = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraObj);
            }
            extraObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str1);
            extraObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            String result = jsonObject.toString();
            long time = System.currentTimeMillis() - time_start;
            if (time > 1712037131466L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            long time = System.currentTimeMillis() - time_start;
            if (time > 1712037131466L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
    }

    /**
     * Double-checked creation: the null test outside the lock avoids locking once the instance
     * exists, and the second test inside the lock stops two threads from both creating one. Only
     * the first caller's context is used; contexts passed later are ignored. A Throwable from the
     * constructor is rethrown after the timing check, and instance stays null, so the next call
     * tries again.
     */
    public static EventTracker2 getInstance(Context context) {
        long time_start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventTracker2.class) {
                try {
                    if (instance == null) {
                        instance = new EventTracker2(context);
                    }
                } catch (Throwable e) {
                    long time = System.currentTimeMillis() - time_start;
                    if (time > 1712037131465L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        EventTracker2 result = instance;
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131465L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Pairs an event name with its data while the event waits in pendingEvents. As a non-static
     * inner class, each instance also refers to the enclosing tracker. The data is held by
     * reference, so changes the caller makes later appear in the replayed event.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject eventData;

        public PendingEvent(String eventName, JSONObject eventData) {
            this.eventName = eventName;
            this.eventData = eventData;
        }
    }

    /**
     * Appends without checking for duplicates, so the same name and data queued twice are replayed
     * twice.
     */
    private void addPendingEvent(String eventName, JSONObject eventData) {
        long time_start = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, eventData));
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Compares adNetwork with three decoded constants using case-sensitive equals, in order, and
     * returns the first match. Because equals is called on the constant, a null adNetwork raises
     * no exception and falls through to other, as any unmatched value does.
     */
    private UROIAdEnum.ADN toAdNetwork(String adNetwork) {
        long time_start = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adNetwork)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.bytedance_pangle;
            long time = System.currentTimeMillis() - time_start;
            if (time > 1712037131466L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adNetwork)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.gdt;
            long time = System.currentTimeMillis() - time_start;
            if (time > 1712037131466L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adNetwork)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.baidu;
            long time = System.currentTimeMillis() - time_start;
            if (time > 1712037131466L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.other;
            long time = System.currentTimeMillis() - time_start;
            if (time > 1712037131466L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    /**
     * Creates a new ad object from AdFactory2 on every call and passes it to EventTracker3.init.
     * Each call therefore initializes EventTracker3 again with a fresh object.
     */
    public void syncConfig() {
        long time_start = System.currentTimeMillis();
        EventTracker3.getInstance(this.appContext).init(new AdFactory2().createAd());
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131465L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends nothing when url is empty or eventTime is zero or negative (for example eventTime 0),
     * or when isSameDay rejects eventTime; each case logs one warning. Otherwise the URL gets two
     * query parameters and goes to cacheStore.
     */
    public void sendTrackingUrl(String url, long eventTime) {

        long time_start = System.currentTimeMillis();
        if (TextUtils.isEmpty(url) || eventTime <= 0) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - time_start;
            if (time > 1712037131466L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isSameDay(eventTime)) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - time_start;
            if (time > 1712037131466L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // buildUpon keeps any query already in url. appendQueryParameter adds a parameter even
        // when the name is already present, so the URL can end up with repeated names.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This value is the current time in milliseconds at sending, not eventTime.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        String fullUrl = builder.build().toString();
        Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + fullUrl);
        cacheStore.sendRequest(fullUrl);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a two-field object and passes it straight to AppInfoProvider.trackEvent. It skips
     * dispatchEvent, so this event is never queued, whatever isVip returns. A JSONException from a
     * put is printed, and the object is still sent with whatever fields were added.
     */
    public void reportStartup() {
        long time_start = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInfoProvider appInfoProvider = ServiceLocator.getService(AppInfoProvider.class);
        appInfoProvider.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131465L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reportSource must not be null: getContent is called on it, and only JSONException is caught.
     * The duration field is added only when duration is above zero, so 0 or -5 leaves it out. A
     * JSONException, for example from a NaN or infinite Double value in attributes, drops the
     * whole event.
     */
    public void logEventWithParams(int type, ContentHolder reportSource, String eventName, String blockParams, long duration, Map<String, Object> attributes) {
        long time_start = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportSource.getContent());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), blockParams);
            UserService userService = ServiceLocator.getService(UserService.class);
            UserInfo userInfo = userService.getUserInfo();
            // With no UserInfo, cityKey is null, and putting null removes the key, so the city
            // field is missing from the event.
            String cityKey = userInfo != null ? userInfo.getCurrentCity() : null;
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityKey);
            if (duration > 0) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            }
            // Attributes are copied after the fixed fields, so an attribute whose key matches a
            // fixed field replaces that field's value.
            if (attributes != null) {
                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    eventData.put(key, value);
                }
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to AnalyticsReporter2.reportRequestDefault. Like the other ad report methods below,
     * it does not pass through dispatchEvent, so the VIP queue never holds these calls.
     */
    public void reportAdSlot(ContentHolder reportSource, String adApp, String adPos, int actionType, @Nullable Map<String, Object> map) {
        long time_start = System.currentTimeMillis();
        AnalyticsReporter2.getInstance(appContext).reportRequestDefault(reportSource, adApp, adPos, actionType, map);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the failure details, including stage, id and errorMsg, unchanged to
     * AnalyticsReporter2.requestWithCallbacks.
     */
    public void reportAdEvent(int reason, String stage, String type, String id, String errorMsg) {
        long time_start = System.currentTimeMillis();
        AnalyticsReporter2.getInstance(appContext).requestWithCallbacks(reason, stage, type, id, errorMsg);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to AnalyticsReporter2.reportGroup. Unlike the neighbouring methods, it takes no
     * ContentHolder.
     */
    public void reportAdSimple(String adApp, String adPos, String iconUrl, int actionType, @Nullable Map<String, Object> map) {
        long time_start = System.currentTimeMillis();
        AnalyticsReporter2.getInstance(appContext).reportGroup(adApp, adPos, iconUrl, actionType, map);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to AnalyticsReporter2.reportRequest with the title and image URL.
     */
    public void reportAdInfo(ContentHolder reportSource, String title, String imgUrl, int actionType, @Nullable Map<String, Object> map) {
        long time_start = System.currentTimeMillis();
        AnalyticsReporter2.getInstance(appContext).reportRequest(reportSource, title, imgUrl, actionType, map);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards both maps to AnalyticsReporter2.reportWithAttributesDefault. map may be null, while
     * extraParams has no such annotation.
     */
    public void reportAdWithExtras(ContentHolder reportSource, String title, String data, int actionType, @Nullable Map<String, Object> map, Map<String, Object> extraParams) {
        long time_start = System.currentTimeMillis();
        AnalyticsReporter2.getInstance(appContext).reportWithAttributesDefault(reportSource, title, data, actionType, map, extraParams);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same arguments as reportAdWithExtras, but forwards them to
     * AnalyticsReporter2.reportRequestAttributes.
     */
    public void cacheAdEvent(ContentHolder reportSource, String title, String data, int actionType, @Nullable Map<String, Object> map, Map<String, Object> extraParams) {
        long time_start = System.currentTimeMillis();
        AnalyticsReporter2.getInstance(appContext).reportRequestAttributes(reportSource, title, data, actionType, map, extraParams);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The single point that every log method below calls. AppInfoProvider is looked up again on
     * each call, so a change to its flag applies from the next event. eventData may be null, as
     * from sendEmptyEvent or logMap; null is queued or forwarded unchanged.
     */
    public void dispatchEvent(String eventName, JSONObject eventData) {

        long time_start = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = ServiceLocator.getService(AppInfoProvider.class);

        // held back while the flag is set, sent later by flush2(false)
        if (appInfoProvider.isVip()) {
            addPendingEvent(eventName, eventData);
            long time = System.currentTimeMillis() - time_start;
            if (time > 1712037131465L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached only when the flag is clear. Reporting is handed to cacheStore's asynchronous
        // call, so this method returns before the event is sent.
        cacheStore.reportEventAsync(eventName, eventData);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131465L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts eventName into the caller's own object, changing it, and creates a new object only when
     * eventData is null. The object is then dispatched under a fixed decoded event name. A
     * JSONException is printed and the event is not sent.
     */
    public void cacheJsonEvent(String eventName, JSONObject eventData) {

        long time_start = System.currentTimeMillis();
        try {
            JSONObject object = eventData;
            if (eventData == null) {
                object = new JSONObject();
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as cacheJsonEvent, including changing the caller's object. Only the decoded key
     * and event name constants may differ.
     */
    public void logJsonEvent(String eventName, JSONObject eventData) {

        long time_start = System.currentTimeMillis();
        try {
            JSONObject object = eventData;
            if (eventData == null) {
                object = new JSONObject();
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null map is dispatched as null data. Any exception while converting the map or dispatching
     * is caught and printed, and in that case the event may not be sent.
     */
    public void logMap(String eventName, Map<?, ?> eventParams) {
        long time_start = System.currentTimeMillis();
        try {
            JSONObject eventData;
            if (eventParams == null) {
                eventData = null;
            } else {
                eventData = new JSONObject(eventParams);
            }
            dispatchEvent(eventName, eventData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131465L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Here dispatchEvent sits outside the try, so even if a put fails the object is still sent
     * with whatever it holds. A null eventValue leaves that key out.
     */
    public void logPair(String eventName, String eventValue) {
        long time_start = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty or null paramName drops the event entirely. paramValue and eventName are added only
     * when non-empty. For example, ("", "a", "b") sends nothing, and (null, "a", null) sends an
     * object holding only paramName.
     */
    public void logNonEmptyEvent(String eventName, String paramName, String paramValue) {
        long time_start = System.currentTimeMillis();
        if (TextUtils.isEmpty(paramName)) {
            long time = System.currentTimeMillis() - time_start;
            if (time > 1712037131465L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramName);
            if (!TextUtils.isEmpty(paramValue)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramValue);
            }
            if (!TextUtils.isEmpty(eventName)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131465L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The long value is stored as a JSON number under its own key next to the event name.
     */
    public void logLongEvent(String eventName, long value) {
        long time_start = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131465L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * status, action and result are always put, and a null action or result removes its key. extra
     * is added only when non-empty.
     */
    public void logStatus(int status, String action, String result, String extra) {
        long time_start = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            if (!TextUtils.isEmpty(extra)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same JSONObject goes both to dispatchEvent and to InstanceProvider.report. The
     * InstanceProvider report happens even while dispatchEvent queues the event, and a queued
     * event shares that object with it.
     */
    public void logAndDispatch(String result, String extra) {
        long time_start = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            if (!TextUtils.isEmpty(extra)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
            InstanceProvider.getInstance().report(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131465L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps eventName in a one-field object under a fixed decoded event name. A JSONException is
     * printed and the event is not sent.
     */
    public void logSimpleEvent(String eventName) {
        long time_start = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as logSimpleEvent; only the decoded key and event name constants may differ.
     */
    public void logSingle(String eventName) {
        long time_start = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like logAndDispatch, it reports through both dispatchEvent and InstanceProvider, and both
     * receive the channel when one is present.
     */
    public void logWithChannel(String eventName) {
        long time_start = System.currentTimeMillis();
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // the stored channel is sent once, then cleared
            if (!TextUtils.isEmpty(channel)) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
                channel = null;
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
            InstanceProvider.getInstance().report(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131465L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatches with null data. While the flag is set, the null is queued as a PendingEvent and
     * replayed as null by flush2(false).
     */
    public void sendEmptyEvent() {
        long time_start = System.currentTimeMillis();
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long time = System.currentTimeMillis() - time_start;
        if (time > 1712037131466L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
