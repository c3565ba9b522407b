package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds event JSON from an ad position config and hands it to the reporter.
 */
public class EventReporter3 {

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

}
