/*
 * Collects device and app details into a shared parameter map, merges them with externally stored
 * parameters and each event's JSON, and hands the result to JsonRequestHelper. The public track
 * methods go through sendEvent or straight to processEvent, which checks
 * PrivacyPolicyManager.isAgreed(). When that returns true, the event is kept in pendingEvents
 * instead of being sent, and initialize(false) later rebuilds the device map and replays that
 * list. The tag given to processEvent picks one of three paths: a merged post, a request with
 * callbacks, or an async request with callbacks. External parameters live in a
 * JsonPreferenceStore, and every read or write of it locks on that store.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件统计上报
 */
public class EventReporter2 {

    /**
     * Tag passed to Logger5 when the package version lookup in collectDeviceInfo fails.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stays null until the constructor or initialize(false) reads it from DeviceInfoUtils;
     * collectDeviceInfo adds it to the map only when it is non-empty.
     */
    private String channelId = null;
    /**
     * Unmodifiable map built by collectDeviceInfo; it is the base of every merged post, so event
     * and stored parameters copied in afterwards can overwrite its keys.
     */
    private Map<String, Object> commonParams;
    /**
     *外部参数
     */
    private final JsonPreferenceStore paramStore;
    /**
     * Holds the saved date string that isDateStampCurrent compares against.
     */
    private final PreferenceStore2 settings;
    /**
     * Created on first use in isDateStampCurrent, so the pattern is only decoded once a saved
     * value exists.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Events held back while isAgreed() is true; it is created lazily on the first queued event
     * and emptied by initialize(false).
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Stores only the tag, info and payload, so any success or error listeners passed to
     * processEvent are not kept; a replayed event goes out through sendEvent with null listeners.
     * As in most methods here, the elapsed time is printed only when it exceeds the fixed
     * constant.
     */
    private void queueEvent(final String eventCode, final String eventInfo, final JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // The list is created before the lock is taken because the lock object is the list itself.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<PendingEvent>();
        }
        synchronized (pendingEvents) {
            try {
                pendingEvents.add(new PendingEvent(eventCode, eventInfo, jsonObject));
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1712037132124L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    // 时间戳
    private boolean isDateStampCurrent(final long timestamp) {
        long startTime = System.currentTimeMillis();
        // An empty or missing saved value makes the method return true without building the
        // formatter.
        String savedTime = settings.load();
        if (TextUtils.isEmpty(savedTime)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1712037132124L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        // The timestamp is formatted with the stored pattern and compared as text. If the pattern
        // keeps only a calendar day, any two times on the same day give the same string and the
        // result is true.
        boolean isCurrent = savedTime.equals(dateFormat.format(Long.valueOf(timestamp)));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1712037132124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isCurrent;
    }

    /**
     * Sends with no listeners; every tracking method except trackWithCallback goes through here.
     */
    private void sendEvent(final String eventCode, final String eventInfo, final JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        processEvent(eventCode, eventInfo, jsonObject, null, null);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1712037132124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static EventReporter2 getInstance() {
        long startTime = System.currentTimeMillis();
        EventReporter2 reporter = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1712037132124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Each entry is filled on its own, so one failure does not lose the others: missing provider
     * values are skipped, a failed package lookup is logged and leaves out the version name, and a
     * display error falls back to the metrics size.
     */
    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Any exception from the service lookup or its getters skips the remaining provider
            // entries; entries already put stay in the map.
            AppInfoProvider sdkConfig = ServiceLocator.getService(AppInfoProvider.class);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getAppChannel());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSDKVersionCode());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkConfig.getSDKVersionCode());
        } catch (Exception ignored) {

        }
        String osVersion = Build.VERSION.RELEASE;
        // A null release string is replaced with a decoded default so the key is always present.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (osVersion == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVersion);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceJsonHelper.getManufacturerName());
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The model is trimmed so that leading or trailing spaces from the build property are
            // not reported.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        try {
            PackageInfo packageInfo = SdkBootstrap.getAppContext().getPackageManager().getPackageInfo(SdkBootstrap.getAppContext().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.errorThrowable(logTag, e);
        }
        // DisplayMetrics gives the starting size; it is what ends up in the catch branch if the
        // WindowManager calls throw.
        DisplayMetrics metrics = SdkBootstrap.getAppContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) SdkBootstrap.getAppContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display defaultDisplay = windowManager.getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            // On API 17 and above, getRealSize replaces the metrics values with the full display
            // size.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // 屏幕
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceJsonHelper.pickValueUnlessZeroOrTwo(rotation, width, height));
            // Both helpers receive the same rotation and size; the two screen entries come from
            // their results.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceJsonHelper.pickValueIfZeroOrTwo(rotation, width, height));
        } catch (Exception e) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }
        if (!TextUtils.isEmpty(channelId)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        }
        // Wrapped as unmodifiable because the map is kept in commonParams and shared by every
        // later event.
        Map<String, Object> finalMap = Collections.unmodifiableMap(map);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1712037132124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalMap;
    }

    /**
     * Only three tag values lead anywhere; any other tag, including a null one, falls through and
     * does nothing. A JSONException from any path is printed and the event is dropped.
     */
    private void processEvent(final String reportInfoTag, final String eventInfo, final JSONObject jsonObject,
                              final RequestCallbacks.SuccessListener<JSONObject> successListener, final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        PrivacyPolicyManager privacyPolicyManager = PrivacyPolicyManager.getInstance();
        // When isAgreed() returns true, nothing is sent and no listener is called; the event waits
        // in pendingEvents.
        if (privacyPolicyManager.isAgreed()) {
            queueEvent(reportInfoTag, eventInfo, jsonObject);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1712037132124L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportInfoTag)) {
                // The merge order sets priority: common parameters first, then stored external
                // parameters, then the event's own JSON. A key found in more than one source keeps
                // the value added last.
                JSONObject jsonObjectToSend = new JSONObject(commonParams);
                // Locked on paramStore so that updateParams, resetParams or removeParam cannot
                // rewrite the stored JSON while it is being copied.
                synchronized (paramStore) {
                    DeviceJsonHelper.copyAllKeys(paramStore.loadJson(), jsonObjectToSend);
                }
                DeviceJsonHelper.copyAllKeys(jsonObject, jsonObjectToSend);
                String networkType = NetworkNameHelper.getNetworkName(SdkBootstrap.getAppContext());
                // A boolean flag that is true only when the network name matches one decoded
                // value, followed by the name itself.
                jsonObjectToSend.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObjectToSend.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
                long currentTime = System.currentTimeMillis();
                jsonObjectToSend.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDateStampCurrent(currentTime));
                // When the merged JSON has the checked key and commonParams has the source key,
                // the value from commonParams is written back. This restores it after the event or
                // stored parameters overwrote it.
                if (jsonObjectToSend.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && commonParams.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jsonObjectToSend.put(StringDecoder.decode(new byte[]{}, new byte[]{}), commonParams.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                // eventInfo is passed to postJson together with the merged JSON.
                JsonRequestHelper.getInstance().postJson(eventInfo, jsonObjectToSend);
            } else {
                // The callback paths send only a copy of the event JSON, with no common or stored
                // parameters.
                JSONObject object = new JSONObject();
                DeviceJsonHelper.copyAllKeys(jsonObject, object);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportInfoTag)) {
                    JsonRequestHelper.getInstance().requestJson(object, successListener, errorListener);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportInfoTag)) {
                    JsonRequestHelper.getInstance().requestJsonAsync(object, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1712037132124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only public entry that passes listeners, and it calls processEvent directly. If the
     * event is queued, the listeners are never called, because a replayed event loses them.
     */
    public void trackWithCallback(JSONObject jsonObject, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        processEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, jsonObject, successListener, errorListener);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1712037132124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the object on the merged-post path with no info argument.
     */
    public void track(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, jsonObject);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1712037132124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works only when agreed is false: it reads the channel id first because collectDeviceInfo
     * reads it, rebuilds commonParams, then replays and clears the queue.
     */
    public void initialize(boolean agreed) {
        long startTime = System.currentTimeMillis();
        if (!agreed) {
            channelId = DeviceInfoUtils.getSecureSettingId(SdkBootstrap.getAppContext());
            commonParams = collectDeviceInfo();
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    try {
                        // Each held event is sent through sendEvent and so passes the isAgreed()
                        // check again.
                        for (PendingEvent event : pendingEvents) {
                            sendEvent(event.tag, event.action, event.payload);
                        }
                        // The list is cleared only after every replay returns; if one throws, the
                        // list is left as it was and the error is rethrown.
                        pendingEvents.clear();
                    } catch (Throwable e) {
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1712037132124L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1712037132124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 外部参数
    public void updateParams(JSONObject params) {
        // A null argument is ignored and leaves the stored parameters unchanged.
        long startTime = System.currentTimeMillis();
        if (params == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1712037132124L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (paramStore) {
            try {
                JSONObject composit = paramStore.loadJson();
                // New parameters are merged into the stored object with case ignored, then the
                // whole object is written back inside the same lock.
                DeviceJsonHelper.mergeJsonIgnoreCase(params, composit);
                paramStore.saveJson(composit);
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1712037132124L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Stores an empty object, so later merged posts carry only common and event values.
     */
    public void resetParams() {
        long startTime = System.currentTimeMillis();
        synchronized (paramStore) {
            try {
                paramStore.saveJson(new JSONObject());
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1712037132124L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * A key that is not present leaves the object as it was, but the object is still saved again.
     */
    public void removeParam(String key) {
        long startTime = System.currentTimeMillis();
        synchronized (paramStore) {
            try {
                JSONObject composit = paramStore.loadJson();
                composit.remove(key);
                paramStore.saveJson(composit);
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1712037132124L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Sends an empty payload on the path picked by the decoded tag, with the action as the info
     * argument.
     */
    public void trackAction(String action) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), action, new JSONObject());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;

        if (executionTime > 1712037132124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, reportInfoTag is passed on as the info argument; the routing tag is the
     * decoded constant.
     */
    public void trackActionWithParams(String reportInfoTag, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), reportInfoTag, jsonObject);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1712037132124L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the object loaded from paramStore while holding its lock.
     */
    public JSONObject getParams() {
        long startTime = System.currentTimeMillis();
        JSONObject json;
        synchronized (paramStore) {
            try {
                 json = paramStore.loadJson();
            } finally {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1712037132124L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        return json ;
    }

    /**
     * Three decoded key strings for callers; nothing in this class reads them.
     */
    public interface EventConstants {
        String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Device info is collected here only when isAgreed() is false; otherwise commonParams stays
     * null until initialize(false). The channel id is set before collectDeviceInfo runs because
     * that method reads it.
     */
    private EventReporter2() {
        if (!PrivacyPolicyManager.getInstance().isAgreed()) {
            channelId = DeviceInfoUtils.getSecureSettingId(SdkBootstrap.getAppContext());
            commonParams = collectDeviceInfo();
        }
        paramStore = new JsonPreferenceStore();
        settings = new PreferenceStore2();
    }

    /**
     * Inner class holding one queued event; the fields are read only by the replay loop in
     * initialize.
     */
    public class PendingEvent {
        public String tag;
        public String action;
        public JSONObject payload;

        public PendingEvent(String Tag, String action, JSONObject payload) {
            this.tag = Tag;
            this.action = action;
            this.payload = payload;
        }
    }

    public static class InstanceHolder {
        private InstanceHolder() {
        }

        /**
         * Built when InstanceHolder is first initialized, which happens on the first getInstance
         * call; the JVM initializes a class only once.
         */
        private static final EventReporter2 instance = new EventReporter2();

        public static EventReporter2 getInstance() {
            long startTime = System.currentTimeMillis();
            EventReporter2 reporter = instance;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1712037132123L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reporter;
        }
    }
}
