/*
 * Handles a successful ad-config response. It parses the JSON into a WebLaunchConfig, logs an
 * event, then asks ConfigLoader for a result string and continues in showAd when that string
 * arrives. showAd may mark the config enabled and then either passes it to the SDK's loader, whose
 * LoadResultCallback applies the outcome later, or applies it at once with a null flag. The
 * manager given to the constructor is the target of every apply.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 广告配置接口的响应处理器（成功回调）。
 */
public class AdConfigManager$AdResponseHandler implements RequestCallbacks.SuccessListener {
    public final AdConfigManager manager;

    public AdConfigManager$AdResponseHandler(AdConfigManager manager) {
        this.manager = manager;
    }

    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();

        Logger5.debugChunked(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + response);

        // 解析响应数据
        WebLaunchConfig adInfo = ConfigParser.parseDetails(response);
        // Marks the parsed config with status 200, because this handler is only the success path.
        adInfo.statusCode = 200;

        // 获取必要字段
        String positionKey = adInfo.positionKey;
        boolean enabled = adInfo.enabled;

        // 记录事件
        AdConfigManager.logEventStatic(manager,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), positionKey, enabled, adInfo.priority, adInfo.strict);

        // 请求配置，结果返回后继续处理
        ConfigLoader.getInstance().requestConfig(
                SdkBootstrap.getAppContext().getApplicationContext(),
                result -> showAd(adInfo, result)
        );

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(Object response) {
        long startTime = System.currentTimeMillis();
        // The cast requires the listener to deliver a JSONObject; any other type throws
        // ClassCastException here before anything is parsed.
        handleResponse((JSONObject) response);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAd(WebLaunchConfig adInfo, String result) {
        long startTime = System.currentTimeMillis();

        // 有返回结果时视为启用
        if (!TextUtils.isEmpty(result)) {
            // This step can only switch enabled on. A null or empty result keeps whatever value
            // the parser set.
            adInfo.enabled = true;
        }

        // 有加载器时交给加载器处理，否则直接应用
        if (SdkBootstrap.getConfig().getLoader() != null) {
            SdkBootstrap.getConfig().getLoader().load(adInfo, new AdConfigManager$AdResponseHandler$LoadResultCallback(this, adInfo));
        } else {
            // With no loader, applyResult receives null where the loader path would pass the
            // callback's boolean.
            AdConfigManager.applyResult(manager, adInfo, null);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
