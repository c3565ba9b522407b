/*
 * Builds analytics events for ad positions and network requests, and sends them out. Most public
 * report methods copy fields from an AdPositionConfig or RequestState into a fresh JSONObject,
 * often through the shared fillers fillEventFields, fillReportJson, fillExtraJson and
 * addExtraInfo. They then pass that object to the singleton's dispatch or store. Both of those
 * call buildPayload, which merges the device map gathered once by the constructor with network,
 * city, timestamp and event fields, and sends the result to ConfigReporter. dispatch also forwards
 * two specific event names to InstanceProvider. reportEventSync filters events by category and by
 * a static code-to-message table, and applyLimitConfig writes limit settings into a position
 * config instead of reporting anything.
 */
package unnamed;

import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.base.beans.UserInfo;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.util.Collections;
import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * Nearly all methods are static and reach the one instance through getReporter. Only dispatch,
 * store and buildPayload need instance state, because only they read commonParams. Every method
 * ends with an elapsed-time check that prints only when the duration exceeds a fixed threshold.
 * That check never changes a payload or a return value.
 */
public class EventReporter3 {
    /**
     * Tag passed to the debug logs in buildPayload and reportEventSync. It is decoded once, when
     * the class is initialised.
     */
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Device and app fields built once by getDeviceInfo in the constructor. They are wrapped
     * read-only and shared by every event this instance sends. buildPayload copies them into a new
     * JSONObject for each event, so per-event keys never change this map.
     */
    private final Map<String, Object> commonParams;
    /**
     * Static error message map
     */
    private static final Map<Integer, String> errorMessages = new HashMap<>();

    static {
        // Maps numeric codes to decoded message strings for matchesStoredValue. That method gives
        // a code's entry one of three meanings. An empty entry matches any message. An entry
        // containing a separator is split into alternatives. Any other entry must equal the
        // message exactly.
        errorMessages.put(310001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40021, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(20001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(6000, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(5004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Because this entry is the empty string, matchesStoredValue returns true for code 200
        // whatever the message. reportEventSync therefore never suppresses a code-200 event in its
        // filtered categories.
        errorMessages.put(200, "");
    }

    /**
     * Private, so the only instance comes from InstanceHolder. Constructing it reads package info,
     * display metrics and system services through SdkBootstrap.getAppContext(), so that context
     * must be available before the first report call.
     */
    private EventReporter3() {
        // Get common parameters
        Map<String, Object> deviceInfo = getDeviceInfo();

        // The map is the unmodifiable wrapper from getDeviceInfo. Writing to it later would throw,
        // which is why buildPayload copies it into its own JSONObject.
        commonParams = deviceInfo;
    }

    /**
     * Builds the final outgoing object for dispatch and store. It copies commonParams, adds the
     * network name, the user's city and a timestamp, then merges the caller's params. After that
     * merge it writes three more fields. Since JSONObject.put replaces an existing key, those last
     * three win over any same-named key that came in with params. It throws JSONException, and
     * both callers then drop the whole event.
     */
    private JSONObject buildPayload(String eventName, JSONObject params) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        // new JSONObject(Map) copies the entries, so the puts below land in a per-event object and
        // leave the shared device map untouched.
        JSONObject payload = new JSONObject(this.commonParams);
        String networkName = NetworkNameHelper.getNetworkName(AdEnvironment.getAppContext());
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName);
        UserService userService = ServiceLocator.getService(UserService.class);
        UserInfo userInfo = userService.getUserInfo();
        // city stays null when no user info exists. Android's JSONObject.put removes a key whose
        // value is null, so the city key is then simply absent from the payload rather than
        // present as null.
        String city = null;
        if (userInfo != null) {
            city = userInfo.getCurrentCity();
        }
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
        // java.sql.Timestamp.toString formats the current time in the default time zone as
        // yyyy-mm-dd hh:mm:ss with a fractional-seconds part. This gives a human-readable time
        // next to whatever numeric times the event carries.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        DeviceJsonHelper.copyAllKeys(params, payload);
        // Stores a boolean telling whether the network name equals one decoded constant, then
        // stores the network name again under a second key. Both writes come after the params
        // merge, so an event cannot overwrite them.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        // Debug builds log each event as formatted JSON keyed by its event name. For event names
        // starting with a decoded prefix, only the caller's params are logged. All other events
        // log the full merged payload, including the device fields.
        if (AdEnvironment.isDebugEnabled()) {
            JSONObject debugJson = new JSONObject();
            if (eventName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                debugJson.put(eventName, params);
            } else {
                debugJson.put(eventName, payload);
            }
            AdLogger.debugChunked(logTag, JsonUtils.formatJson(debugJson.toString()));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }

    /**
     * Reports an ad position event: the common fillReportJson fields, two start times, a span
     * value, then the config's extras. A null config returns without sending anything.
     */
    public static void reportEvent(AdPositionConfig ad) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ad == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillReportJson(ad, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getStartTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getStartTime2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getSpanFromBase());
            addExtraInfo(json, ad);
            // Inside the try, so a JSONException from any earlier put skips dispatch entirely and
            // the event is lost, not sent in part.
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the base identity fields of an ad position into object: type, ids, position, names,
     * source, placement, priorities, token, product id, style, load and enable flags, plus the
     * user's IP and city. ad must be non-null; there is no check, and the first getter would throw
     * NullPointerException. Any JSONException stops the remaining puts but keeps the fields
     * already written.
     */
    private static void fillEventFields(AdPositionConfig ad, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdType());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdPosition());
            String realAdId = ad.getRealAdId();
            // Fall back to the plain id and name when no real id is set
            if (TextUtils.isEmpty(realAdId)) {
                // In both branches the same two keys get written, so every event carries an id and
                // a name under them. An empty or null real id counts as unset, by
                // TextUtils.isEmpty.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdId());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdName());
            } else {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realAdId);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getRealAdName());
            }
            // Written under its own key no matter which branch ran above, so the plain name is
            // present even when the real name replaced it in the previous pair.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdName());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getSourceType());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPlacementId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPriority3());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getMaxCount());
            // The token comes from SdkBootstrap's config and the product id from AdEnvironment's
            // config. Both configs must be initialised before any report, or these calls fail.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getConfig().getToken());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdEnvironment.getConfig().getProductId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdStyle());
            // These optional strings are added only when non-empty, so an empty value means no key
            // at all, not an empty one.
            if (!TextUtils.isEmpty(ad.getAdNameOld())) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdNameOld());
            }
            if (!TextUtils.isEmpty(ad.getDescription2())) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getDescription2());
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getLoaded());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.isEnabled());
            if (!TextUtils.isEmpty(ad.getKey())) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getKey());
            }
            // The service lookup and the user info are both null-checked here. Without a service
            // or logged-in user, the IP and city keys are left out, and a null IP or city from a
            // present user is dropped by put.
            UserService service = ServiceLocator.getService(UserService.class);
            if (service != null) {
                UserInfo userInfo = service.getUserInfo();
                if (userInfo != null) {
                    String currentIp = userInfo.getCurrentIp();
                    String currentCity = userInfo.getCurrentCity();
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentIp);
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
                }
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPriority2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like reportEvent, but it adds retry count, message, both start times, an optional second
     * summary, elapsed time and the closed flag. The summary key appears only when getSummary2 is
     * non-null.
     */
    public static void reportSimpleEvent(AdPositionConfig ad) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ad == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillReportJson(ad, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getRetryCount());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getMessage());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getStartTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getStartTime2());
            if (ad.getSummary2() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getSummary2());
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getElapsedTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getClosed());
            addExtraInfo(json, ad);
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Holder class for lazy creation. The instance is built when getInstance first touches this
     * class, and JVM class initialisation runs exactly once, so concurrent first calls still share
     * one instance.
     */
    public static class InstanceHolder {
        /**
         * Creating the instance runs getDeviceInfo, so the first report of any kind pays the cost
         * of reading package and display information.
         */
        private static final EventReporter3 instance = new EventReporter3();

        private InstanceHolder() {
        }

    public static EventReporter3 getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            EventReporter3 eventUploader = instance;
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1712037132001L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventUploader;
        }
    }

    /**
     * Despite its name, this posts the position's id and name, the token from AdConfigManager2 and
     * the priority from the SdkBootstrap config. position must be non-null. addExtraInfo and
     * dispatch sit outside the try, so the event is still sent after a failed put, carrying
     * whichever fields succeeded.
     */
    public static void uploadDeviceInfo(AdPositionConfig position) {
            long currentTimeMillis1 = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getPositionId());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getPositionName());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigManager2.getInstance().getToken());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getConfig().getPriority());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addExtraInfo(jSONObject, position);
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long cha = System.currentTimeMillis() - currentTimeMillis1;
            if (cha > 1712037132001L) {
            System.out.println(cha + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the static device and app fields stored in commonParams. It gathers OS release,
     * manufacturer, brand, model, app version name and code, screen dimensions, SDK extra info and
     * several constants. Several values are stored twice under different keys. Package lookup and
     * screen measurement failures are absorbed, so the map is always returned, possibly without
     * the version keys.
     */
    private Map<String, Object> getDeviceInfo() {
        long currentTimeMillis0 = System.currentTimeMillis();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String osVersionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String osReleaseVar = Build.VERSION.RELEASE;
        //获取版本号
        hashMap.put(osVersionKey, osReleaseVar == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osReleaseVar);
        // A null Build.VERSION.RELEASE is replaced by a decoded default in both keys, so neither
        // key is ever missing or null.
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), osReleaseVar == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osReleaseVar);
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceJsonHelper.getManufacturerName());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceJsonHelper.getManufacturerName());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        // The model is trimmed of surrounding whitespace before use. An empty or null model stores
        // a decoded default under both model keys.
        String trim1 = Build.MODEL;
        if (TextUtils.isEmpty(trim1)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String trim2 = trim1.trim();
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trim2);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trim2);
        }
        // If getPackageInfo throws, for example NameNotFoundException, the three version keys are
        // simply omitted. Nothing is logged.
        try {
            PackageInfo portfolioPackageInfo = SdkBootstrap.getAppContext().getPackageManager().getPackageInfo(SdkBootstrap.getAppContext().getPackageName(), 0);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), portfolioPackageInfo.versionName);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), portfolioPackageInfo.versionCode);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), portfolioPackageInfo.versionName);
        } catch (Exception e) {
        }
        //屏幕尺寸
        DisplayMetrics displayMetrics = SdkBootstrap.getAppContext().getResources().getDisplayMetrics();
        // Start with the DisplayMetrics size as a fallback. On API 17 and above it is replaced by
        // Display.getRealSize, which reports the full display size.
        int i2 = displayMetrics.widthPixels;
        int i22 = displayMetrics.heightPixels;
        try {
            // The service name is decoded and the result cast to WindowManager. A failing cast, a
            // null service or a failing display call lands in the catch, which stores the raw
            // metric sizes instead.
            WindowManager windowManager = (WindowManager) SdkBootstrap.getAppContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            // getRotation returns one of Surface.ROTATION_0 to ROTATION_270 (0 to 3). The
            // DeviceJsonHelper pickers choose between width and height depending on whether the
            // rotation is 0 or 2, so the two key pairs receive the helpers' results rather than
            // raw width and height.
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                i2 = point.x;
                i22 = point.y;
            }
            hashMap.put(StringDecoder.decode(new byte[]{21, 75, 83, 64, 85, 92, 91, 102, 65, 88, 85, 76, 88}, new byte[]{}), DeviceJsonHelper.pickValueUnlessZeroOrTwo(rotation, i2, i22));
            hashMap.put(StringDecoder.decode(new byte[]{21, 75, 83, 64, 85, 92, 91, 102, 94, 84, 88, 95, 88, 70}, new byte[]{}), DeviceJsonHelper.pickValueIfZeroOrTwo(rotation, i2, i22));
            hashMap.put(StringDecoder.decode(new byte[]{73, 85, 111, 65, 83, 75, 80, 92, 88, 110, 70, 81, 84, 70, 88}, new byte[]{}), DeviceJsonHelper.pickValueUnlessZeroOrTwo(rotation, i2, i22));
            hashMap.put(StringDecoder.decode(new byte[]{73, 85, 111, 65, 83, 75, 80, 92, 88, 110, 89, 93, 89, 85, 88, 77}, new byte[]{}), DeviceJsonHelper.pickValueIfZeroOrTwo(rotation, i2, i22));
        } catch (Exception e) {
            // Fallback for any failure in the block above. The measured width and height are
            // stored as they are, without any rotation-based choice.
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i22);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i22);
        }
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getExtraInfo());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 30042);
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Wrapped read-only before being stored in commonParams, so no later code can change the
        // device fields shared by all events.
        Map<String, Object> unmodifiableMap = Collections.unmodifiableMap(hashMap);
        long j3 = System.currentTimeMillis() - currentTimeMillis0;
        if (j3 > 1712037132001L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    /**
     * Single access point to the singleton for every static report method. The first call triggers
     * construction and the device-info scan.
     */
    private static EventReporter3 getReporter() {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter3 instance = InstanceHolder.getInstance();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132001L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Records a request-state event through store, so InstanceProvider never receives it. Index 2
     * limits the event to the base fields, duration, key and step. Otherwise the active flag is
     * added, and steps 2 and 4 add the rest. Example: index 1 and step 4 add active, attempts as
     * text, message, weight, label and count; index 1 and step 3 add only active; index 2 and step
     * 4 add neither.
     */
    public static void uploadEventInfo(RequestState bizInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            int step = bizInfo.getStep();
            boolean trysLogs = bizInfo.getIndex() == 2;
            putDeviceFields(bizInfo, jSONObject);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getDuration());
                if (!trysLogs) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getActive());
            }
            // The ternary yields 1 for steps 2 and 4 and 0 otherwise, so this is the same as
            // requiring step to be 2 or 4 while trysLogs is false.
            if (!trysLogs && ((step == 2 || step == 4) ? 1 : 0) != 0) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    bizInfo.codeToText(bizInfo.getAttempts()));
                if (!TextUtils.isEmpty(bizInfo.getMessage())) {
                       jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getMessage());
                   }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getWeight());
                   if (!TextUtils.isEmpty(bizInfo.getLabel())) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getLabel());
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getCount());
            }
            if (!TextUtils.isEmpty(bizInfo.getKey())) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizInfo.getKey());
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), step);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the event is stored even when a put failed, carrying the fields
        // written up to that point.
        getReporter().store(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132001L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value of IdGenerator.uniqueId() unchanged. No version data is read here.
     */
    public static String getSdkVersion() {
        long j2 = System.currentTimeMillis();
        String uniqueId1A = IdGenerator.uniqueId();
        long j3 = System.currentTimeMillis() - j2;
        if (j3 > 1712037132001L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId1A;
    }


    /**
     * 请求结果上报，code 为 200 与其他值时分别按不同事件上报
     *
     * @param config
     * @param requestState
     * @param code
     * @param message
     */
    public static void reportAdRequest(AdPositionConfig config, RequestState requestState, int code, String message) {
        // Reports the outcome of an ad request. Code 200 is sent under one event name and every
        // other code under a second; the existing doc comment states this. config is required and
        // requestState is optional. Fields holding sentinel values (alpha -1.0, duration 0 or
        // less) or null or empty values are omitted, not sent as defaults.
        long t = System.currentTimeMillis();
        if (config == null) {
            long d = System.currentTimeMillis() - t;
            if (d > 1712037132001L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            fillReportJson(config, data);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), code);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), message);
            // An empty or null channel adds no key at all.
            if (!TextUtils.isEmpty(config.getChannel()))
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), config.getChannel());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getTagName());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getRetryLimit());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getStartTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getStartTime2());
            if (config.getSummary2() != null)
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), config.getSummary2());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    config.getSpanToEnd());
            // -1.0 marks an unset alpha. Any other value, including 0.0, is reported.
            if (config.getAlpha() != -1.0)
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAlpha());
            long duration = config.getDuration2();
            // Only a positive duration is reported. Example: 0 or -1 leaves the key out, while
            // 1500 is written as is.
            if(duration>0) data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), duration);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getLoaded());
            if (!TextUtils.isEmpty(config.getKey())) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), config.getKey());
            }
            // Without a request state, the path and success keys are omitted and the rest of the
            // event is unchanged.
            if (requestState != null) {
                if (!TextUtils.isEmpty(requestState.getPath()))
                    data.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            requestState.getPath());
                if (requestState.getSuccess() != null)
                    data.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            requestState.getSuccess());
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getSequenceNumber());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getLevel());
            if (config.getRetryEnabled() != null)
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        config.getRetryEnabled());
            if (config.getOptedIn() != null)
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getOptedIn());
            // Two values from DeviceInfoUtils about the device's secure settings, read from the
            // application context each time an event is built.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfoUtils.isSecureSettingEnabled(SdkBootstrap.getAppContext()));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfoUtils.isSecureSettingFlagSet(SdkBootstrap.getAppContext()));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    SessionInfo.getSessionValue());
            if (config.getInstances() != null) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), config.getInstances());
            }
            addExtraInfo(data, config);
            // includePriority true adds priority4 from fillExtraJson. A JSONException thrown there
            // skips the dispatch below, because both are in the same try.
            fillExtraJson(data, config, true);
            // Example: code 200 dispatches under the first decoded event name; 404, 0 or -1 all
            // dispatch under the second.
            if (code == 200)
                getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        data);
            else
                getReporter().dispatch(StringDecoder.decode(new byte[]{},
                        new byte[]{}), data);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        long d = System.currentTimeMillis() - t;
        if (d > 1712037132001L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 基础信息上报
     *
     * @param config
     */
    public static void reportAdBasic(AdPositionConfig config) {
        // Sends only the common fillReportJson fields plus extras. A null config sends nothing.
        // fillReportJson handles its own JSONException, so no try is needed here and the event is
        // always dispatched.
        long t = System.currentTimeMillis();
        if (config == null) {
            long d = System.currentTimeMillis() - t;
            if (d > 1712037132001L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        fillReportJson(config, data);
        addExtraInfo(data, config);
        getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long d = System.currentTimeMillis() - t;
        if (d > 1712037132001L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 状态统计上报
     *
     * @param config
     */
    public static void reportAdStats(AdPositionConfig config) {
        // Reports status statistics using fillEventFields, the smaller base set, rather than
        // fillReportJson. There is no null check, so config must be non-null. The display name is
        // written under two keys. addExtraInfo and dispatch run after the catch, so the event is
        // sent even if a put or fillExtraJson fails part way.
        long t = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            fillEventFields(config, data);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getStgId());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getStgName());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getIndex());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    config.getDisplayName());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getDisplayName());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getCarrier());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getStartTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    config.getStartTime2());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    config.getSpanFromBase());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getDescription());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getSize());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    config.getLocation());
            fillExtraJson(data, config, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addExtraInfo(data, config);
        getReporter().dispatch(StringDecoder.decode(new byte[]{},
                new byte[]{}), data);
        long d = System.currentTimeMillis() - t;
        if (d > 1712037132001L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载信息上报
     *
     * @param config
     */
    public static void reportAdLoad(AdPositionConfig config) {
        // Reports loading information: the fillReportJson fields, retry count, message, both start
        // times and load cost. A null config sends nothing, and a JSONException skips the
        // dispatch.
        long t = System.currentTimeMillis();
        if (config == null) {
            long d = System.currentTimeMillis() - t;
            if (d > 1712037132001L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            fillReportJson(config, data);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getRetryCount());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getMessage());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getStartTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getStartTime2());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    config.getLoadCost());
            addExtraInfo(data, config);
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long d = System.currentTimeMillis() - t;
        if (d > 1712037132001L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Limit Config
     *
     * @param config
     * @param configBean
     */
    public static void applyLimitConfig(AdPositionConfig config, PositionConfigBean configBean) {
        // Writes limit settings from configBean into config instead of reporting anything. A
        // non-empty limit strategy becomes the hint and sets level 7; an empty one sets level 0.
        // The ad-id and platform lists are copied only when non-empty, so empty or null lists
        // leave the config's previous values in place. configBean must be non-null.
        long t = System.currentTimeMillis();
        if (!TextUtils.isEmpty(configBean.getLimitStg())) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + configBean.getLimitStg());
            config.setHint(configBean.getLimitStg());
            config.setLevel(7);
        } else {
            config.setLevel(0);
        }
        if (configBean.getLimitAdId() != null && configBean.getLimitAdId().size() > 0) {
            // Unlike the strategy log above, which always runs, the list logs are written only in
            // debug mode, serialised with fastjson.
            if (SdkBootstrap.isDebugEnabled())
                Logger5.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + JSON.toJSONString(configBean.getLimitAdId()));
            config.setAdUnitIds(configBean.getLimitAdId());
        }
        if (configBean.getLimitPlatform() != null && configBean.getLimitPlatform().size() > 0) {
            if (SdkBootstrap.isDebugEnabled())
                Logger5.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + JSON.toJSONString(configBean.getLimitPlatform()));
            config.setLimitPlatforms(configBean.getLimitPlatform());
        }
        long d = System.currentTimeMillis() - t;
        if (d > 1712037132001L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自定义上报
     *
     * @param event
     * @param data
     */
    public static void reportJson(String event, JSONObject data) {
        // Passes a caller-built object straight to store under the caller's event name. It goes to
        // ConfigReporter only, never to InstanceProvider, and gets the common fields merged in by
        // buildPayload.
        long t = System.currentTimeMillis();
        getReporter().store(event, data);
        long d = System.currentTimeMillis() - t;
        if (d > 1712037132001L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges the position's extras into the event through DeviceJsonHelper.copyAllKeys. Most
     * reporters call it after their own fields are set. A null extras object adds nothing, but
     * positionConfig itself must be non-null.
     */
    private static void addExtraInfo(JSONObject jsonObject, AdPositionConfig positionConfig) {
        long ts = System.currentTimeMillis();
        if (positionConfig.getExtras() != null) {
            DeviceJsonHelper.copyAllKeys(positionConfig.getExtras(), jsonObject);
        }
        ts = System.currentTimeMillis() - ts;
        if (ts > 1712037132001L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logElapsedTime(AdPositionConfig positionConfig) {

        long ts = System.currentTimeMillis();
        ts = System.currentTimeMillis() - ts;
        if (ts > 1712037132001L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a complete session: the base fields, fillExtraJson with priority4, a long list of
     * config fields, and the caller's count and two times. Optional fields are skipped when null,
     * empty or at sentinel values. There is no null check on positionConfig. The dispatch sits
     * inside the try, so a failed put means nothing is sent.
     */
    public static void reportFullSession(AdPositionConfig positionConfig, long count, long startTime2, long endTime2) {
        long ts = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            {
                fillEventFields(positionConfig, jsonObject);
                fillExtraJson(jsonObject, positionConfig, true);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getLocale());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getEndpoint());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getStgId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getStgName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getDeviceName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getPreview());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getLabel4());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getModuleName());
                int adType = positionConfig.getAdType();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
                // Ad type 0 reports zero for width and weight instead of reading them from the
                // config.
                if (adType == 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } else {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getWidth());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getWeight());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getRetryCount());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getMessage());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getLabel2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getPredictLevel());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getTimeoutMs());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime2);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endTime2);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getResultCode());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getStatus());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getUserName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getColor());
                // -1.0 marks an unset bid floor, and the same rule is applied to progress below.
                // Any other value, including 0.0 and negatives other than -1.0, is reported.
                if (positionConfig.getBidFloor() != -1.0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getBidFloor());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getSdkVersion());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getUserAgent());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getSummary());
                if (positionConfig.getProgress() != -1.0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getProgress());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getLabel3());
                // Only a positive lifetime is reported; 0 or a negative value leaves the key out.
                if (positionConfig.getLifetimeMs() > 0L) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getLifetimeMs());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getSequence());
                if (!TextUtils.isEmpty(positionConfig.getAdSourceName())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getAdSourceName());
                }
                if (positionConfig.getItems() != null && positionConfig.getItems().size() > 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getItems());
                }
                if (positionConfig.getLabels() != null && positionConfig.getLabels().size() > 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getLabels());
                }
                if (!TextUtils.isEmpty(positionConfig.getDeviceId2())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getDeviceId2());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getCount());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getActive());
                if (!TextUtils.isEmpty(positionConfig.getSerializedData())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getSerializedData());
                }
                if (!TextUtils.isEmpty(positionConfig.getDescription5())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getDescription5());
                }
                if (positionConfig.getPremium() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getPremium());
                }
                if (positionConfig.getScore() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getScore());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getReportValue());
                if (positionConfig.getPremium() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfig.getPremium());
                }
                {
                    putOptionalFields(jsonObject, positionConfig);
                    addExtraInfo(jsonObject, positionConfig);
                    getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ts = System.currentTimeMillis() - ts;
        if (ts > 1712037132001L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like reportEvent, with the caller's category added as an extra integer field. A null config
     * sends nothing.
     */
    public static void reportResult(AdPositionConfig config, int category) {
        long ts = System.currentTimeMillis();
        if (config == null) {
            ts = System.currentTimeMillis() - ts;
            if (ts > 1712037132001L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillReportJson(config, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getStartTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getStartTime2());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSpanFromBase());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            addExtraInfo(jsonObject, config);
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ts = System.currentTimeMillis() - ts;
        if (ts > 1712037132001L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serialises a bean with fastjson, using a JsonFieldFilter built for the bean's runtime class
     * to choose fields, then re-parses the string into an org.json object for dispatch. object
     * must be non-null because getClass is called on it. A parse failure skips the dispatch.
     */
    public static void reportObject(BaseBean object) {
        long t1 = System.currentTimeMillis();

        String jsonString = JSON.toJSONString(object, new JsonFieldFilter(object.getClass()), new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        t1 = System.currentTimeMillis() - t1;
        if (t1 > 1712037132001L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Like reportSimpleEvent, but it sends getElapsed instead of elapsed time and the closed flag,
     * and adds the retry-enabled flag only when it is non-null.
     */
    public static void reportEvent2(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();// 记录开始时间  
        if (adPositionConfig == null) {

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1712037132001L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        JSONObject reportJson = new JSONObject();
        try {
            fillReportJson(adPositionConfig, reportJson);
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getRetryCount());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getMessage());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime2());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getElapsed());
            if (adPositionConfig.getRetryEnabled() != null) {
                reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getRetryEnabled());
            }
            addExtraInfo(reportJson, adPositionConfig);
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1712037132001L)
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // True if the stored value for the code is empty, equals the value, or has a separated part equal to it
    private static boolean matchesStoredValue(int errorCode, String value) {
        // Example, with sep standing for the decoded separator: a stored value of x sep y matches
        // messages x and y. A stored value without sep must equal the message. A code missing from
        // the table returns false. String.split treats the separator as a regular expression, so
        // special characters in it would act as regex syntax.
        long startTime = System.currentTimeMillis();// 记录开始时间  
        Map<Integer, String> map = errorMessages;
        if (map.containsKey(Integer.valueOf(errorCode))) {
            String storedValue = map.get(Integer.valueOf(errorCode));
            if (TextUtils.isEmpty(storedValue)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1712037132001L)
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            if (storedValue != null) {
                if (storedValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // If no part matches, the loop ends and control falls through to the final
                    // false.
                    for (String part : storedValue.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (part.equals(value)) {
                            long endTime = System.currentTimeMillis() - startTime;
                            if (endTime > 1712037132001L)
                                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return true;
                        }
                    }
                } else {
                    boolean equals = storedValue.equals(value);
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1712037132001L)
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return equals;
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037132001L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Sends the reportSimpleEvent field set plus the enabled flag when it is non-null. A null
     * config sends nothing.
     */
    public static void reportDetailedEvent(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();// 记录开始时间  
        if (adPositionConfig == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1712037132001L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        JSONObject reportJson = new JSONObject();
        try {
            fillReportJson(adPositionConfig, reportJson);
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getRetryCount());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getMessage());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime2());
            if (adPositionConfig.getSummary2() != null) {
                reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSummary2());
            }
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getElapsedTime());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getClosed());
            if (adPositionConfig.getEnabled() != null) {
                reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getEnabled());
            }
            addExtraInfo(reportJson, adPositionConfig);
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1712037132001L)
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the URL, path and content of a request state. tickInfo must be non-null. The store
     * call is outside the try, so a failed put still stores what was written.
     */
    public static void reportSummary(RequestState tickInfo) {
        long startTime = System.currentTimeMillis();// 记录开始时间  
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tickInfo.getUrl());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tickInfo.getPath());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tickInfo.getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().store(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037132001L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores four caller strings under fixed keys. A null argument removes its key through
     * JSONObject.put instead of writing null.
     */
    public static void reportStrings(String identifier, String channel, String summary, String pathBase) {
        long startTime = System.currentTimeMillis();// 记录开始时间  
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), identifier);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), summary);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pathBase);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().store(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037132002L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports with a caller count and two optional strings. text and extra are added only when
     * non-empty, as are channel and the second summary, and alpha only when it is not -1.0. A null
     * config sends nothing.
     */
    public static void reportWithCount(AdPositionConfig adPositionConfig, String text, int count, String extra) {
        long startTime = System.currentTimeMillis();// 记录开始时间  
        if (adPositionConfig == null) {

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1712037132001L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        JSONObject reportJson = new JSONObject();
        try {
            fillReportJson(adPositionConfig, reportJson);
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            if (!TextUtils.isEmpty(extra)) {
                reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            if (!TextUtils.isEmpty(text)) {
                reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
            }
            if (!TextUtils.isEmpty(adPositionConfig.getChannel())) {
                reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getChannel());
            }
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getTagName());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getRetryLimit());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime2());
            if (adPositionConfig.getSummary2() != null) {
                reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSummary2());
            }
            if (adPositionConfig.getAlpha() != -1.0d) {
                reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getAlpha());
            }
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSequenceNumber());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getLevel());
            addExtraInfo(reportJson, adPositionConfig);
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), reportJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1712037132001L)
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

	/**
	 * 同步的事件上报
	 *
	 * @param adPositionConfig
	 *            广告位配置
	 * @param eventType
	 *            事件类型
	 * @param msg
	 *            事件信息
	 */
	public static void reportEventSync(AdPositionConfig adPositionConfig, int eventType, String msg)
	{
		// Decides whether to send an event and sends it on the calling thread. A null config
		// returns at once. A config with reporting disabled is only logged in debug mode. Configs
		// in two decoded categories are checked further, and all others are dispatched directly.
		long startTime = System.currentTimeMillis();
		if (null == adPositionConfig)
		{
			long duration = System.currentTimeMillis() - startTime;
			if (duration > 1712037132001L)
			{
				System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		// Disabled reporting never dispatches. In debug mode the event that would have been sent
		// is still built and written to the log, which helps inspection.
		if (!adPositionConfig.isReportEnabled())
		{
			if (SdkBootstrap.isDebugMode())
			{
				try
				{
					JSONObject otherData = new JSONObject();
					fillReportJson(adPositionConfig, otherData);
					otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventType);
					otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), msg);
					otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportKey());
					otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportName());
					otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportType());
					if (adPositionConfig.getFirstTimestamp() > 0)
					{
						otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getFirstTimestamp());
					}
					if (adPositionConfig.getSecondTimestamp() > 0)
					{
						otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getSecondTimestamp());
					}
					// The debug wrapper pairs a decoded label with the event data under two keys.
					// It goes only to Logger5 and is never passed to dispatch or store.
					JSONObject requestJson = new JSONObject();
					requestJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
					requestJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), otherData);
					Logger5.debugChunked(logTag, JsonUtils.formatJson(requestJson.toString()));
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			long startTime8 = System.currentTimeMillis();
			long duration = startTime8 - startTime;
			if (duration > 1712037132001L)
			{
				System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}

			return;
		}
		// getCategory must be non-null here, because equals is called on it directly. Categories
		// other than the two decoded values skip this whole block and go straight to the dispatch
		// below.
		if (adPositionConfig.getCategory().equals(StringDecoder.decode(new byte[] {}, new byte[] {})) || adPositionConfig.getCategory().equals(StringDecoder.decode(new byte[] {}, new byte[] {})))
		{
			// When the filter value equals a decoded constant, an info line is logged and the
			// event falls through to dispatch without the code check.
			if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(adPositionConfig.getFilterValue()))
			{
				Logger5.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			else
			{
				// Otherwise the event is sent only if matchesStoredValue accepts the code and
				// message. Example: code 200 always passes because its stored entry is empty. A
				// code missing from the table never passes, and in that case the event is only
				// logged in debug mode before returning.
				if (!matchesStoredValue(eventType, msg))
				{
					if (SdkBootstrap.isDebugMode())
					{
						try
						{
							JSONObject otherData = new JSONObject();
							fillReportJson(adPositionConfig, otherData);
							otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventType);
							otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), msg);
							otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportKey());
							otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportName());
							otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportType());
							if (adPositionConfig.getFirstTimestamp() > 0)
							{
								otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getFirstTimestamp());
							}
							if (adPositionConfig.getSecondTimestamp() > 0)
							{
								otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getSecondTimestamp());
							}
							JSONObject requestJson = new JSONObject();
							requestJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
							requestJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), otherData);
							Logger5.debugChunked(logTag, JsonUtils.formatJson(requestJson.toString()));
						}
						catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
					long startTime9 = System.currentTimeMillis();
					long duration = startTime9 - startTime;
					if (duration > 1712037132001L)
					{
						System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
					return;
				}
			}
		}
		// Reaching this point means the event passed every filter above. This payload adds extra
		// data and extra text to the fields used in the debug copies.
		JSONObject otherData = new JSONObject();
		try
		{
			fillReportJson(adPositionConfig, otherData);
			otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventType);
			otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), msg);
			otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportKey());
			otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportName());
			otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getReportType());
			if (adPositionConfig.getFirstTimestamp() > 0)
			{
				otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getFirstTimestamp());
			}
			if (adPositionConfig.getSecondTimestamp() > 0)
			{
				otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getSecondTimestamp());
			}
			if (adPositionConfig.getExtraData() != null)
			{
				otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getExtraData());
			}
			if (!TextUtils.isEmpty(adPositionConfig.getExtraText()))
			{
				otherData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adPositionConfig.getExtraText());
			}
			// includePriority false, so this event omits priority4, unlike the request and stats
			// reports.
			fillExtraJson(otherData, adPositionConfig, false);
			addExtraInfo(otherData, adPositionConfig);
			EventReporter3.getReporter().dispatch(StringDecoder.decode(new byte[] {}, new byte[] {}), otherData);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		long startTime10 = System.currentTimeMillis();
		long duration = startTime10 - startTime;
		if (duration > 1712037132001L)
		{
			System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	/**
	 * 异步的事件上报
	 */
	public static void reportEventAsync(AdPositionConfig adPositionConfig, int eventType, String msg)
	{
		// Runs reportEventSync on TaskExecutor3 and returns before the event is built or sent. The
		// lambda captures the config reference, not a copy. Changes made to that config object
		// before the task runs will therefore appear in the report.
		long startTime11 = System.currentTimeMillis();

		TaskExecutor3.execute(() -> {
			long startTime16 = System.currentTimeMillis();
			EventReporter3.reportEventSync(adPositionConfig, eventType, msg);
			long startTime17 = System.currentTimeMillis();
			long duration = startTime17 - startTime16;
			if (duration > 1712037132002L)
			{
				System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		});
		long startTime18 = System.currentTimeMillis();
		long duration = startTime18 - startTime11;
		if (duration > 1712037132001L)
		{
			System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}



    /**
     * Writes the fuller common field set used by most reporters. It first calls fillEventFields,
     * then adds locale, endpoint, ids, strategy and display fields, sizes, texts and flags.
     * Optional strings are added only when non-empty, and timeoutMs only when it is not -1.
     * JSONException is caught here, so callers never see it and get whatever fields were written
     * before the failure.
     */
    private static void fillReportJson(AdPositionConfig adBidResult, JSONObject json) {
        // 记录方法开始执行时间
        long startTime = System.currentTimeMillis();

        // 调用fillEventFields方法，填充事件字段信息
        fillEventFields(adBidResult, json);

        try {
            // 依次填充以下字段
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getLocale());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getEndpoint());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getIdentifier());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getSourceUrl());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getStgId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getStgName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getDeviceName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getPreview());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getLabel4());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getModuleName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.isEnabled());

            // 空判断，如果字段为空，则不插入字段
            if (!TextUtils.isEmpty(adBidResult.getKey())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getKey());
            }

            // 不等于-1时，插入字段
            long timeoutMs = adBidResult.getTimeoutMs();
            // -1 marks an unset timeout. Example: -1 omits the key, while 0 or 3000 are written.
            if (timeoutMs != -1) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeoutMs);
            }

            // 空判断，如果字段为空，则不插入字段
            if (!TextUtils.isEmpty(adBidResult.getCallbackUrl())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getCallbackUrl());
            }
            if (!TextUtils.isEmpty(adBidResult.getTheme())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getTheme());
            }
            if (!TextUtils.isEmpty(adBidResult.getDescription4())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getDescription4());
            }
            if (!TextUtils.isEmpty(adBidResult.getSource())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getSource());
            }
            if (!TextUtils.isEmpty(adBidResult.getExtra())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getExtra());
            }
            if (!TextUtils.isEmpty(adBidResult.getTag())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getTag());
            }
            if (!TextUtils.isEmpty(adBidResult.getCrowdId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getCrowdId());
            }
            if (!TextUtils.isEmpty(adBidResult.getCategory())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getCategory());
            }
            if (!TextUtils.isEmpty(adBidResult.getAdPosName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getAdPosName());
            }

            // 空判断,空不插入字段
            if (adBidResult.getPredictEcpm() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getPredictEcpm());
            }

            // 依次填充以下的字段
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getWidth());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getWeight());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getPageIndex());

            // 空判断，空不插入字段
            String platform = adBidResult.getPlatform();
            if (!TextUtils.isEmpty(platform)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platform);
            }

            // 依次填充以下的字段
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getAppId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getDeviceId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getLabel2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getPredictLevel());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getSecondaryText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getPrimaryText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.isVisible());

            // 空判断，空不插入字段
            if (!TextUtils.isEmpty(adBidResult.getLanguage())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getLanguage());
            }
            if (!TextUtils.isEmpty(adBidResult.getContentTitle())) {
                // The flush interval is written only when the content title is present. In the
                // same way, the ad position type just below is tied to a non-empty country. An
                // empty title or country drops both keys of its pair.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getFlushInterval());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getContentTitle());
            }
            if (!TextUtils.isEmpty(adBidResult.getCountry())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getAdPositionType());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getCountry());
            }
            // 判断广告数据是否使能
            boolean adEnabled = AdConfigManager2.isAdEnabled();
            // The availability flag is always written. The price ratio below is added only when
            // AdConfigManager2 reports ads enabled and returns a non-null ratio.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.isAvailable());
            if (adEnabled) {
                // 空不插入
                Double priceFactor = AdConfigManager2.getPriceRatio();
                if (priceFactor != null) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priceFactor.doubleValue());
                }
            }

            // 活跃度字段和序列化字段
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.isActive());
            // 空不插入
            if (!TextUtils.isEmpty(adBidResult.getSerializedData())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getSerializedData());
            }

            // 最后的空判断以及插入
            if (!TextUtils.isEmpty(adBidResult.getDescription5())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getDescription5());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 记录方法执行耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 打点上报
    public static void reportEvent(AdPositionConfig adBidResult, boolean flag, int errorCode) {
        // 记录方法开始执行时间
        long currentTimeMillis = System.currentTimeMillis();
        // A small event that does not use fillReportJson. It carries one of two decoded strings
        // chosen by flag, the error code as a string, locale, endpoint, width and one text. A null
        // config sends nothing. addExtraInfo and dispatch are outside the try, so the event is
        // sent even after a failed put.
        if (adBidResult == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return; // 如果 `adBidResult` 为空，直接返回
        }

        JSONObject json = new JSONObject(); // 创建 `JSONObject` 对象
        try {
            // 将各个字段添加到 `JSONObject` 中
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(errorCode));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getLocale());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getEndpoint());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getWidth());

            // 优先选择 `primaryText` 或 `secondaryText`
            if (!TextUtils.isEmpty(adBidResult.getPrimaryText())) {
                // Primary text wins when non-empty, then secondary text. If both are empty, an
                // empty string is written, so the key is always present.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getPrimaryText());
            } else if (!TextUtils.isEmpty(adBidResult.getSecondaryText())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getSecondaryText());
            } else {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
        } catch (JSONException e) {
            e.printStackTrace(); // 捕获并打印 JSON 异常
        }

        // 添加额外的信息
        addExtraInfo(json, adBidResult);
        // 获取reporter对象，并且调用reporter.dispatch方法，传入键值对
        getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        // 记录方法执行耗时
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds optional extra fields shared by several reporters. Unlike the other fillers, it throws
     * JSONException to its caller, whose try then skips its dispatch or, in reportAdStats, keeps
     * the partial object. Example: ratio2 of -0.5 is omitted, while 0.0 and 1.2 are written.
     */
    private static void fillExtraJson(JSONObject json, AdPositionConfig adBidResult, boolean includePriority) throws JSONException {
        // 记录方法开始执行时间
        long startTime = System.currentTimeMillis();

        // 如果组合键（combinedKey）不为空，则添加到 JSONObject 中
        if (!TextUtils.isEmpty(adBidResult.getCombinedKey())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getCombinedKey());
        }

        // 如果 ratio2 大于等于 0，则将 ratio2 添加到 JSONObject 中
        if (adBidResult.getRatio2() >= 0.0) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getRatio2());
        }

        // 添加错误计数到 JSONObject 中
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getErrorCount());

        // 如果 VAdPosId 不为空，则添加 VAdPosId 和 retryDelay 到 JSONObject 中
        if (!TextUtils.isEmpty(adBidResult.getVAdPosId())) {
            // The retry delay is tied to the VAdPosId key and is reported only when that id is
            // non-empty.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getVAdPosId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getRetryDelay());
        }

        // 如果缓存键不为空，则添加到 JSONObject 中
        if (!TextUtils.isEmpty(adBidResult.getCacheKey())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getCacheKey());
        }

        // 如果位置信息不为空，则添加到 JSONObject 中
        if (!TextUtils.isEmpty(adBidResult.getLocation())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getLocation());
        }

        // 如果 includePriority 为真，则添加 priority4 到 JSONObject 中
        if (includePriority) {
            // Only reportAdRequest, reportAdStats and reportFullSession pass true; reportEventSync
            // passes false.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getPriority4());
        }

        // 添加大小到 JSONObject 中
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getSize());

        // 计算方法执行耗时
        long elapsed = System.currentTimeMillis() - startTime;

        // 如果耗时超过阈值，则输出耗时信息
        if (elapsed > 1712037132001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); // 输出耗时信息
        }
    }


    /**
     * Reports with a code and label taken from codeLabel, which must be non-null because its
     * getters are called without a check. A null position config sends nothing.
     */
    public static void reportFull(AdPositionConfig adBundle, CodeLabel codeLabel) {
        long start = System.currentTimeMillis();
        if (adBundle == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037132001L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillReportJson(adBundle, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeLabel.getCode());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeLabel.getLabel());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBundle.getStartTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBundle.getStartTime2());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBundle.getElapsed());
            addExtraInfo(jsonObject, adBundle);
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132001L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null config logs a warning before returning, unlike the other null-guarded reporters,
     * which return silently. The code is sent as a string, so 200 becomes "200".
     */
    public static void reportWithCode(AdPositionConfig adBundle, int code) {
        long start = System.currentTimeMillis();
        if (adBundle == null) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037132001L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A debug line containing the endpoint is written before the payload is built, so it
        // appears even if building fails later.
        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adBundle.getEndpoint() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            fillReportJson(adBundle, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBundle.getStartTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBundle.getStartTime2());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBundle.getSpanFromBase());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
            addExtraInfo(jsonObject, adBundle);
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132001L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportAdBasic, reportDefault and reportLite: common fields plus extras. These
     * methods differ only in the decoded event name passed to dispatch.
     */
    public static void reportBasic(AdPositionConfig adBundle) {
        long start = System.currentTimeMillis();
        if (adBundle == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037132001L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject = new JSONObject();
        fillReportJson(adBundle, jsonObject);
        addExtraInfo(jsonObject, adBundle);
        getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132001L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充可选字段
     */
    private static void putOptionalFields(JSONObject jsonObject, AdPositionConfig adBundle) throws JSONException {
        // Adds the ad source name when non-empty, and the items and labels lists when non-null and
        // non-empty. reportFullSession calls it after writing the same three values itself.
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adBundle.getAdSourceName())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBundle.getAdSourceName());
        }
        if (adBundle.getItems() != null && adBundle.getItems().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBundle.getItems());
        }
        if (adBundle.getLabels() != null && adBundle.getLabels().size() > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBundle.getLabels());
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132001L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报错误码及对应error msg
     *
     * @param code int 错误码
     */
    public static void reportCodeAndMessage(int code, String message) {
        // Stores a code and message through reportJson. A JSONException is ignored without
        // logging, and because reportJson is inside the try, a failed put sends nothing.
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132001L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充RequestState字段
     */
    private static void putDeviceFields(RequestState stateBundle, JSONObject jsonObject) throws JSONException {
        // Despite its name, it writes request-state fields such as URL, path, content, name and
        // limit. stateBundle must be non-null. It throws JSONException to the caller, so
        // uploadEventInfo and reportSummary2 stop adding fields at the first failure but still
        // store the event.
        long start = System.currentTimeMillis();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getUrl());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getPath());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getContent());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getName());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getLimit());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getAuthor());
        // With an empty origin, the URL and name are written under the two keys. Otherwise the
        // origin and query fill them, so the keys always carry some value from the state.
        if (TextUtils.isEmpty(stateBundle.getOrigin())){
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getUrl());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getName());
        }else{
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getOrigin());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getQuery());
        }
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getTitle());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getHost());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getSummary());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getIndex());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getScore());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getRatio());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132001L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportBasic: common fields plus extras, sent under its own decoded event name.
     * A null config sends nothing.
     */
    public static void reportDefault(AdPositionConfig adBundle) {
        long start = System.currentTimeMillis();
        if (adBundle == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037132001L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        fillReportJson(adBundle, jsonObject);
        addExtraInfo(jsonObject, adBundle);
        getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132001L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores one key and value pair. A null value removes its key through JSONObject.put.
     */
    public static void reportKeyValue(String key, String value) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().store(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132001L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same field set as reportDefault and reportBasic, sent under its own decoded event name.
     */
    public static void reportLite(AdPositionConfig adBundle) {
        long start = System.currentTimeMillis();
        if (adBundle == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037132001L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        fillReportJson(adBundle, jsonObject);
        addExtraInfo(jsonObject, adBundle);
        getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132001L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Stores a request summary: the putDeviceFields fields plus enabled, last code, token,
     * severity, duration, port, status text and size. Debug logs repeat timeout, duration, port,
     * status code and size between two decoded marker lines. requestStatus must be non-null.
     */
    public static void reportSummary2(RequestState requestStatus) {
        long perfStart = System.currentTimeMillis();
        JSONObject jsonParams = new JSONObject();
        try {
            putDeviceFields(requestStatus, jsonParams);
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getEnabled());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getLastCode());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getToken());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getSeverity());
            long timeout = requestStatus.getTimeout();
            // Only a positive timeout is reported; 0 or a negative value omits the key. The debug
            // line below still prints the raw value.
            if (timeout > 0) {
                jsonParams.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), timeout);
            }
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getDuration());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.getPort());
            int statusCode = requestStatus.getStatusCode();
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), requestStatus.codeToText(statusCode));
            // Sizes of 0 or less are reported as -1. Example: 0 becomes -1 and 512 stays 512. The
            // debug line prints the raw value.
            int cacheAge = requestStatus.getSize();
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), cacheAge > 0 ? cacheAge : -1);
            Logger5.debugChunked(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            Logger5.debugChunked(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + timeout + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + requestStatus.getDuration() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + requestStatus.getPort() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + statusCode + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + cacheAge + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            Logger5.debugChunked(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().store(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), jsonParams);
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    /**
     * Sends the retry count, message, both start times and cache age on top of the common fields.
     * The enabled flag is added only when non-null, and a null config sends nothing.
     */
    public static void reportDetail(AdPositionConfig positionConfig) {
        long perfStart = System.currentTimeMillis();
        if (positionConfig == null) {
            long perfMs = System.currentTimeMillis() - perfStart;
            if (perfMs > 1712037132001L) {
                System.out.println(perfMs + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jsonParams = new JSONObject();
        try {
            fillReportJson(positionConfig, jsonParams);
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getRetryCount());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getMessage());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime2());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getCacheAge());
            if (positionConfig.getEnabled() != null) {
                jsonParams.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), positionConfig.getEnabled());
            }
            addExtraInfo(jsonParams, positionConfig);
            getReporter().dispatch(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    /**
     * Single-argument overload with no null check. It uses fillEventFields plus strategy, display,
     * timing and extra-info fields, then putOptionalFields. Dispatch is outside the try, so the
     * event is sent even after a failed put.
     */
    public static void reportFull(AdPositionConfig positionConfig) {
        long perfStart = System.currentTimeMillis();
        JSONObject jsonParams = new JSONObject();
        try {
            fillEventFields(positionConfig, jsonParams);
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getModuleName());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStgId());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStgName());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getDeviceName());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getPreview());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getLabel4());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getIndex());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getDisplayName());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime2());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getSpanFromBase());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getExtraInfo());
            putOptionalFields(jsonParams, positionConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addExtraInfo(jsonParams, positionConfig);
        getReporter().dispatch(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), jsonParams);
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    /**
     * Same as reportDetail but with elapsed milliseconds instead of cache age, and without the
     * enabled flag.
     */
    public static void reportBasic2(AdPositionConfig positionConfig) {
        long perfStart = System.currentTimeMillis();
        if (positionConfig == null) {
            long perfMs = System.currentTimeMillis() - perfStart;
            if (perfMs > 1712037132001L) {
                System.out.println(perfMs + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jsonParams = new JSONObject();
        try {
            fillReportJson(positionConfig, jsonParams);
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getRetryCount());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getMessage());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getStartTime2());
            jsonParams.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), positionConfig.getElapsedMs());
            addExtraInfo(jsonParams, positionConfig);
            getReporter().dispatch(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    /**
     * Sends an event to ConfigReporter, and for two decoded event names also to InstanceProvider
     * with the same merged object. A JSONException while building the payload is ignored, so the
     * event is dropped for both receivers.
     */
    public void dispatch(String eventType, JSONObject jsonParams) {
        long perfStart = System.currentTimeMillis();
        try {
            JSONObject outgoing = buildPayload(eventType, jsonParams);
            ConfigReporter.getInstance(SdkBootstrap.getAppContext()).report(eventType, outgoing);
            if (eventType.equals(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})) || eventType.equals(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}))) {
                InstanceProvider.getInstance().report(SdkBootstrap.getAppContext(), eventType, outgoing);
            }
        } catch (JSONException ignored) {}
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
    /**
     * Like dispatch but sends only to ConfigReporter. The request-level reporters use it, so those
     * events never reach InstanceProvider.
     */
    public void store(String eventType, JSONObject jsonParams) {
        long perfStart = System.currentTimeMillis();
        try {
            JSONObject outgoing = buildPayload(eventType, jsonParams);
            ConfigReporter.getInstance(SdkBootstrap.getAppContext()).report(eventType, outgoing);
        } catch (JSONException ignored) {}
        long perfMs = System.currentTimeMillis() - perfStart;
        if (perfMs > 1712037132001L) {
            System.out.println(perfMs + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
