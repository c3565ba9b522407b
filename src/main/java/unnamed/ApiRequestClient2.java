package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * API 请求客户端
 */
public class ApiRequestClient2 extends ApiClientBase {

    private static volatile ApiRequestClient2 instance = null;

    private ApiRequestClient2() {
        super(AppUtils4.getApplication());
    }

    public static ApiRequestClient2 getInstance() {
        if (instance == null) {
            synchronized (ApiRequestClient2.class) {
                if (instance == null) {
                    instance = new ApiRequestClient2();
                }
            }
        }
        return instance;
    }

    @Override
    public String getHost() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * 加密并发送请求
     * 使用 gzip 压缩请求体
     */
    public ApiCall postRequest(JSONObject body,
                               RequestCallbacks.SuccessListener<JSONObject> successListener,
                               RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder2.buildSignedParamWithChannel(StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                getBaseUrl(),
                DebugConfig.isEnabled());

        JSONObject params = DeviceInfoBuilder2.buildFullDeviceInfo(context);

        int channel = PrefsManager.getInstance().getStoredInt();
        body.put(StringDecoder.decode(new byte[] {},
                new byte[] {}), channel);

        params.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                encryptData(body));

        // 使用 gzip 压缩请求
        GzipJsonRequest request = new GzipJsonRequest(
                url,
                DeviceInfoBuilder2.wrapJsonPayload(params, DebugConfig.isEnabled()),
                successListener, errorListener
        );
        // 启用 gzip 压缩
        request.setSecure(true);
        RequestQueue2.add(request);
        return ApiCall.create(request);
    }

    /**
     * 发送请求 (5 秒超时，不重试)
     *
     * @param body 请求体数据
     * @param successListener 成功回调
     * @param errorListener 错误回调
     * @return 请求对象，可用于取消请求
     * @throws Exception 发送请求失败时抛出
     */
    public ApiCall postRequestWithTimeout(JSONObject body,
                               RequestCallbacks.SuccessListener<JSONObject> successListener,
                               RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder2.buildSignedParamWithChannel(StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                getBaseUrl(),
                DebugConfig.isEnabled());

        JSONObject params = DeviceInfoBuilder2.buildFullDeviceInfo(context);

        params.put(StringDecoder.decode(new byte[] {},
                        new byte[] {}),
                encryptData(body));

        // 使用 gzip 压缩请求
        GzipJsonRequest request = new GzipJsonRequest(
                url,
                DeviceInfoBuilder2.wrapJsonPayload(params, DebugConfig.isEnabled()),
                successListener, errorListener
        );
        // 启用 gzip 压缩
        request.setSecure(true);
        request.setRetryPolicy(new RequestRetryPolicy(
                5000,                                      // 5 秒超时
                0,                            // 不重试
                0f
        ));
        RequestQueue2.add(request);
        return ApiCall.create(request);
    }

    /**
     * 加密请求参数
     */
    private String encryptData(JSONObject jsonObject) {
        try {
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppConfig2.configValue33);
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceInfoBuilder2.getImei(appContext));
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());

            byte[] plaintext = jsonObject.toString().getBytes();

            byte[] encryptedBytes = CryptoUtil.encryptBytes(plaintext, 3);

            // Base64 编码
            return new String(
                    Base64.encode(encryptedBytes, Base64.NO_WRAP),
                    StandardCharsets.UTF_8
            );

        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject.toString();
        }
    }
}
