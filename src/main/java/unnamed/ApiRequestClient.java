/*
 * Builds signed endpoint URLs and sends JSON-bodied requests through the YGJsonRequest builder,
 * each allowed one retry. Every request method first passes an endpoint name to encrypt, which
 * combines the app id, the base address from getServerUrl and that name through
 * DeviceInfoBuilder.buildSignature. getString converts the JSON response to text for its caller,
 * while postJson and postJsonArray hand the JSONObject straight to the caller's listener. The
 * context given to the constructor goes to the superclass and is later passed to every request
 * builder.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API请求客户端
 */
public class ApiRequestClient extends BaseRequester {

    public ApiRequestClient(Context context) {
        super(context);
    }

    /**
     * 无参的请求
     */
    public void getString(final RequestCallbacks.SuccessListener<String> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonBody;

        // The endpoint name goes through encrypt, so the URL carries the signature built from the
        // app id and the server base address.
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        jsonBody = new JSONObject();
        // Wraps the caller's string listener so the response reaches it as jsonObject.toString();
        // the error listener is passed through unchanged.
        final RequestCallbacks.SuccessListener<JSONObject> jsonListener = jsonObject -> {
            long callbackStartTime = System.currentTimeMillis();
            successListener.onResponse(jsonObject.toString());
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1712037132060L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        YGJsonRequest jsonRequest = (YGJsonRequest) YGJsonRequest.newBuilder(context)
                .setUrl(url)
                .setBody(jsonBody)
                .setSuccessListener(jsonListener)
                .setErrorListener(errorListener)
                .setRetryCount(1).build();
        jsonRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 使用params post请求
     *
     * @param params 请求的参数
     */
    public void postJson(String params, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject body = new JSONObject();
        try {
            // A JSONException is only printed, so the request is still sent with whatever the body
            // holds at that point.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YGJsonRequest jsonRequest = (YGJsonRequest) YGJsonRequest.newBuilder(context)
                .setUrl(url)
                .setBody(body)
                .setRetryCount(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build();
        jsonRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用params post请求
     *
     * @param params 请求的参数
     * @param appArr 应用包名列表
     */
    public void postJsonArray(String params, List<String> appArr, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            // The app list is added only when it is non-null and non-empty, so an empty list
            // yields a body holding just the params entry.
            if (appArr != null && appArr.size() > 0) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(appArr));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YGJsonRequest jsonRequest = (YGJsonRequest) YGJsonRequest.newBuilder(context)
                .setUrl(url)
                .setBody(body)
                .setRetryCount(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build();
        jsonRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 生成带签名的请求地址
     *
     * @param apiName 服务器端的接口名称
     * @return 返回一个带签名的url
     */
    @Override
    public String encrypt(String apiName) {
        long startTime = System.currentTimeMillis();
        // The signature covers the app id, the base address and the endpoint name, so changing any
        // of them changes the returned URL.
        String url = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getAppId(), getServerUrl(), apiName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        // The base address is produced by StringDecoder on each call and is not kept in a field.
        String base = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return base;
    }

}
