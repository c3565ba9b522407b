package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {


    private static void fillReportJson(AdBidResult adBidResult, JSONObject json) {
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
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getFlushInterval());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getContentTitle());
            }
            if (!TextUtils.isEmpty(adBidResult.getCountry())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getAdPositionType());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.getCountry());
            }
            // 判断广告数据是否使能
            boolean adEnabled = AdConfigManager2.isAdEnabled();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBidResult.isAvailable());
            if (adEnabled) {
                // 空不插入
                Double priceFactor = AdConfigManager2.getPriceFactor();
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
    public static void reportEvent(AdBidResult adBidResult, boolean flag, int errorCode) {
        // 记录方法开始执行时间
        long currentTimeMillis = System.currentTimeMillis();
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

    private static void fillExtraJson(JSONObject json, AdBidResult adBidResult, boolean includePriority) throws JSONException {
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

}
