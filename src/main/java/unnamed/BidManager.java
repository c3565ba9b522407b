/*
 * Sends one bid request per call: requestBid builds a JSON body from the app id, placement id and
 * SDK token. It queues the body with method code 1 on the shared cached request queue, to the URL
 * from getBidUrl. The LoadCallback then gets either the parsed S2SResultResponse or an error
 * message. The class is a lazily created singleton.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import org.json.JSONObject;

/**
 * Sigmob 服务端竞价：带 SDK token 向竞价服务请求出价，应答按 S2SResultResponse 解析后回调
 */
public class BidManager {

    private static volatile BidManager instance;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static BidManager getInstance() {
        if (instance == null) {
            synchronized (BidManager.class) {
                if (instance == null) {
                    instance = new BidManager();
                }
            }
        }
        return instance;
    }

    /** 竞价服务地址 */
    public String getBidUrl() {
        // The URL comes from DeviceInfoBuilder.buildSignature, given the stored secret and two
        // strings produced by StringDecoder.
        return DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getSecret(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestBid(String appId, String placementId, String sdkToken, LoadCallback callback) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);
            // Any exception while building the body or queueing the request ends in onFailure, so
            // the callback hears back on every path.
            RequestQueueManager.getCachedQueue(SdkBootstrap.getAppContext()).add(
                    new BaseRequest<JSONObject>(1, getBidUrl(), body, response -> {
                        S2SResultResponse result;
                        try {
                            result = JSON.parseObject(response.toString(), S2SResultResponse.class);
                        } catch (Exception e) {
                            callback.onFailure(e.getMessage());
                            return;
                        }
                        // Runs outside the parse try, so an exception thrown by onSuccess itself
                        // is not reported as a failure.
                        callback.onSuccess(result);
                    }, error -> callback.onFailure(error != null ? error.getMessage() : null)));
        } catch (Exception e) {
            callback.onFailure(e.getMessage());
        }
    }
}
