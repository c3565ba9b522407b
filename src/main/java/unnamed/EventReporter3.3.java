package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    private final Map<String, Object> commonParams = getDeviceInfo();

    /**
     * 请求结果上报，code 为 200 与其他值时分别按不同事件上报
     *
     * @param config
     * @param requestState
     * @param code
     * @param message
     */
    public static void reportAdRequest(AdPositionConfig config, RequestState requestState, int code, String message) {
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
            if (config.getAlpha() != -1.0)
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAlpha());
            long duration = config.getDuration2();
            if(duration>0) data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), duration);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config.getLoaded());
            if (!TextUtils.isEmpty(config.getKey())) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), config.getKey());
            }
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
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfoUtils.isDeveloperOptionEnabled(SdkBootstrap.getAppContext()));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfoUtils.isAdbEnabled(SdkBootstrap.getAppContext()));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    SessionInfo.getSessionValue());
            if (config.getInstances() != null) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), config.getInstances());
            }
            addExtraInfo(data, config);
            fillExtraJson(data, config, true);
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
            fillStatsJson(data, config);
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
        long t = System.currentTimeMillis();
        if (!TextUtils.isEmpty(configBean.getLimitStg())) {
            LogUtils3.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + configBean.getLimitStg());
            config.setHint(configBean.getLimitStg());
            config.setLevel(7);
        } else {
            config.setLevel(0);
        }
        if (configBean.getLimitAdId() != null && configBean.getLimitAdId().size() > 0) {
            if (SdkBootstrap.isDebugEnabled())
                LogUtils3.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + JSON.toJSONString(configBean.getLimitAdId()));
            config.setAdUnitIds(configBean.getLimitAdId());
        }
        if (configBean.getLimitPlatform() != null && configBean.getLimitPlatform().size() > 0) {
            if (SdkBootstrap.isDebugEnabled())
                LogUtils3.info(StringDecoder.decode(new byte[]{},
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
        long t = System.currentTimeMillis();
        getReporter().store(event, data);
        long d = System.currentTimeMillis() - t;
        if (d > 1712037132001L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
