/*
 * Builds signed request URLs for strategy configuration and sends them through three request
 * methods. One POSTs an empty JSON object and expects a JSON reply; the other two send empty
 * protobuf request messages and expect protobuf responses. Each picks a path with a protocol flag
 * and passes it to encryptTertiary, which combines it with getSecretKey and getServerUrl through
 * CryptoUtil.buildSignature; the result becomes the request URL. The secret key depends on whether
 * the app's version code is zero, and each method's timing check only prints, never changing a
 * return value.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class StrategyConfigRequester extends BaseRequester {

    public StrategyConfigRequester(Context context) {
        super(context);
    }

    /**
     * Chooses one of two paths by the protocol flag; requestAutoStrategy calls it with true.
     */
    private String getStrategyPath(boolean isProtobuf) {
        long startTime = System.currentTimeMillis();

        // Returns path based on protocol type
        if (isProtobuf) {
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131823L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Same shape as getStrategyPath but for the file endpoints: requestStrategy passes false for
     * the JSON path and requestAutoStrategyFile passes true for the protobuf path.
     */
    private String getStrategyFilePath(boolean isProtobuf) {
        long startTime = System.currentTimeMillis();

        if (isProtobuf) {
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131823L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else {
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131823L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // The key is chosen by the version code from the AppInfoProvider service: exactly 0 takes
        // this branch, and any other value, including a negative one, takes the second key below.
        if (ServiceLocator.getService(AppInfoProvider.class).getAppVersionCode() == 0) {
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131823L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String encryptTertiary(String path) {
        long startTime = System.currentTimeMillis();
        // Recomputes the key and server URL on every call, so a change in the version code shows
        // up in the next signed URL. Argument order is key, base URL, path.
        String ret = CryptoUtil.buildSignature(getSecretKey(), getServerUrl(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void requestStrategy(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errListener) {
        long startTime = System.currentTimeMillis();
        // Uses the JSON form of the file path, not getStrategyPath.
        String path = getStrategyFilePath(false);
        String url = encryptTertiary(path);
        // The body is an empty JSON object; no parameters are added before sending.
        JSONObject para = new JSONObject();
        // Sends as POST via Volley's method constant, with setShouldCache(false) and a RetryPolicy
        // built from 30 * 1000 = 30000, 3 and 1.0f. It uses the application context from
        // AdEnvironment, not the constructor's context.
        HttpRequestBuilder
                .newBuilder(AdEnvironment.getAppContext())
                .setUrl(url)
                .setParams(para)
                .setSuccessListener(listener)
                .setShouldCache(false)
                .setErrorListener(errListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(30 * 1000, 3, 1.0f))
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAutoStrategy(RequestCallbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> listener, RequestCallbacks.ErrorListener errListener) {
        long startTime = System.currentTimeMillis();
        String path = getStrategyPath(true);
        String url = encryptTertiary(path);
        // The request message has no fields set, so only the endpoint path tells this call apart
        // from requestAutoStrategyFile.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder request = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        // The response's default instance ties the builder to the AdAutoStrategyResponse type the
        // listener receives. Unlike requestStrategy, no method, cache flag or retry policy is set
        // here.
        ProtobufRequest
                .createBuilder(
                        AdEnvironment.getAppContext(),
                        AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setPrototype(request.build())
                .setUrl(url)
                .setListener(listener)
                .setErrorListener(errListener)
                .build2()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAutoStrategyFile(RequestCallbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener, RequestCallbacks.ErrorListener errListener) {
        long startTime = System.currentTimeMillis();
        // Protobuf file path; it must stay matched with AdAutoStrategyFileRequest and the response
        // type below.
        String path = getStrategyFilePath(true);
        String url = encryptTertiary(path);
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder request = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtobufRequest
                .createBuilder(
                        AdEnvironment.getAppContext(),
                        AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setPrototype(request.build())
                .setUrl(url)
                .setListener(listener)
                .setErrorListener(errListener)
                .build2()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131823L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
