package unnamed;

import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Map<String, Object> commonParams;
    /**
     * Static error message map
     */
    private static final Map<Integer, String> errorMessages = new HashMap<>();

    static {
        errorMessages.put(310001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40021, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(40003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(20001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(6000, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(5004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMessages.put(200, "");
    }

    private EventReporter3() {
        // Get common parameters
        Map<String, Object> deviceInfo = getDeviceInfo();

        commonParams = deviceInfo;
    }

    private JSONObject buildPayload(String eventName, JSONObject params) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject payload = new JSONObject(this.commonParams);
        String networkName = NetworkNameHelper.getNetworkName(AdEnvironment.getAppContext());
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName);
        UserService userService = ServiceLocator.getService(UserService.class);
        UserInfo userInfo = userService.getUserInfo();
        String city = null;
        if (userInfo != null) {
            city = userInfo.getCurrentCity();
        }
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        DeviceJsonHelper.copyAllKeys(params, payload);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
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
            getReporter().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void fillEventFields(AdPositionConfig ad, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdType());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdPosition());
            String realAdId = ad.getRealAdId();
            // Fall back to the plain id and name when no real id is set
            if (TextUtils.isEmpty(realAdId)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdId());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdName());
            } else {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realAdId);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getRealAdName());
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdName());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getSourceType());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPlacementId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPriority3());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getMaxCount());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig3.getInstance().getToken());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdEnvironment.getConfig().getProductId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdStyle());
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

}
