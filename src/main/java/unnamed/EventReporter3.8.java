package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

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
        long start = System.currentTimeMillis();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getUrl());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getPath());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getContent());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getName());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getLimit());
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateBundle.getAuthor());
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
}
