package unnamed;
import android.text.TextUtils;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final Map<Integer, String> errorMessages = new HashMap<>();

    public static class InstanceHolder {
        private static final EventReporter3 instance ;

        private InstanceHolder() {
        }

        static {
            instance = new EventReporter3(null);
        }

        public static EventReporter3 getInstance() {
            long startTime = System.currentTimeMillis();// 记录开始时间  
            EventReporter3 eventReporter3 = instance;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1712037132001L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return eventReporter3;
        }
    }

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

    public static void reportSummary(TickInfo tickInfo) {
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
}
