package unnamed;

import org.json.JSONObject;

/**
 * 广告配置服务接口 
 * 提供广告配置获取功能
 * 
 */
public interface AdConfigService extends AppContextProvider {
    
    /**
     * 请求数据
     * 
     * @param url 请求URL
     * @param method 请求方法 GET/POST
     * @param callback 回调
     */
    void requestData(String url, String method, Callback2 callback);
    
    /**
     * 获取位置广告配置
     * 获取指定位置的广告配置信息
     * 
     * @param positionId 位置ID
     * @param callback 回调接口
     */
    void fetchConfig(String positionId, Callback2 callback);
    
    /**
     * 
     * @return true if enabled, false if disabled
     */
    boolean isEnabled();
    
    /**
     * 获取配置请求超时时间
     * 
     * @return 超时时间（毫秒）
     */
    long getTimeout();
    
    /** 获取token */
    String getToken();
    
    /**
     * 配置数据回调接口
     */
    interface Callback2 {
        /**
         * 请求结果回调
         * 
         * @param success 是否成功
         * @param code 错误码
         * @param message 错误信息或成功消息
         * @param data 配置数据
         */
        void onResult(boolean success, String code, String message, JSONObject data);
    }
    
}
