/*
 * Requests the global ad configuration from a server, either as protobuf or as JSON. Both request
 * methods pass a fixed string through encryptTertiary, which signs it with DeviceInfoBuilder using
 * the secret and getServerUrl, and use the result as the POST URL. The request carries the group
 * packages from SdkBootstrap's config and the counter from AdRequestStateStore. The protobuf
 * variant converts the response with ConfigConverter before calling the listener, while the JSON
 * variant hands on the raw JSONObject.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigLoader extends BaseRequester {

    private static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigLoader(Context context) {
        super(context);
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    @Override
    public String encryptTertiary(String value) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getSecret(), this.getServerUrl(), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void requestGlobalConfig(RequestCallbacks.SuccessListener<AdConfig2> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.encryptTertiary(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast narrows the counter to int to fit the operation count field.
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder().setOperationCount((int) AdRequestStateStore.getInstance().getCounter()).setSupportGroupPackages(SdkBootstrap.getConfig().getGroupPackages());
        // The lambda skips ConfigConverter entirely when successListener is null; the error
        // listener is passed on without a check.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.createBuilder(SdkBootstrap.getAppContext(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setPrototype(builder.build()).setUrl(url).setMethod(Request.Method.POST).setListener((RequestCallbacks.SuccessListener<GlobalConfigBeanPb.Resp>) resp -> {
            long callbackStartTime = System.currentTimeMillis();
            if (successListener != null) {
                successListener.onResponse(ConfigConverter.toGlobalConfig(resp));
            }

            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1712037131825L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }).setErrorListener(errorListener).setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0F)).build();
        // Nothing is returned here; results arrive only through the two listeners.
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void postGlobalConfig(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = this.encryptTertiary(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // JSONObject's no-argument constructor does not throw, so body is never null by the time
        // the request is built.
        JSONObject body = null;

        try {
            body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getConfig().getGroupPackages());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdRequestStateStore.getInstance().getCounter());
        } catch (JSONException e) {
        }

        // Built with ApiRequest and RetryPolicy instead of ProtobufRequest and RequestRetryPolicy,
        // using the same three retry arguments, and sent with sendPlain rather than execute.
        ApiRequest request = ApiRequest.newBuilder(SdkBootstrap.getAppContext()).setUrl(url).setParams(body).setResponseListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new RetryPolicy(10000, 1, 1.0F)).build();
        request.sendPlain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
