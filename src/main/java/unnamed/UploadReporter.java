/*
 * Sends three kinds of POST request: a task status, a task result and a device-information
 * payload. Each request URL comes from encrypt, which passes the app id, getServerUrl and a path
 * to DeviceInfoBuilder.buildSignature. The two task uploads use the BaseRequester connection and
 * sendSigned. uploadResult also passes its outcome to AdReporter.reportAdAction. uploadDeviceInfo
 * builds a YGJsonRequest and hands the outcome to the caller's listeners. Exceptions while the
 * request is being built are caught and printed, but encrypt runs outside the try.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadReporter extends BaseRequester {

    public UploadReporter(Context context) {
        super(context);
    }

    /**
     * The request body carries only the task id. The response and error listeners only log, so
     * callers get no notice of the outcome.
     */
    public void uploadStatus(int taskId){
        long startTime = System.currentTimeMillis();
        // Runs before the try block, so an exception from encrypt or buildSignature reaches the
        // caller and is not caught.
        String tempUploadUrl = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestObj = new JSONObject();
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskId);
            // The builder gets its URL, body, listeners and POST method before build; sendSigned
            // sends the request that build returns.
            this.createConnection().setUrl(tempUploadUrl).setParams(requestObj).setResponseListener(response->{
                long callbackStart = System.currentTimeMillis();
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackEnd = System.currentTimeMillis();
                long callbackCost = (long) (callbackEnd - callbackStart);
                if (callbackCost > 1712037132062L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error->{
                long tempStart = System.currentTimeMillis();
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long callbackEnd = System.currentTimeMillis();
                long callbackCost = (long) (callbackEnd - tempStart);
                if (callbackCost > 1712037132062L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setMethod(Request.Method.POST).build().sendSigned();
        } catch (Exception e) {
            // Construction failures are only printed; no request is sent, nothing is retried and
            // the caller is not told.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132061L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the task id together with the caller's result string; the outcome is then also
     * forwarded to AdReporter.
     */
    public void uploadResult(int taskId, String resultStr){
        long startTime = System.currentTimeMillis();
        String tempUploadUrl = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestObj = new JSONObject();
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskId);
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultStr);
            this.createConnection().setUrl(tempUploadUrl).setParams(requestObj).setResponseListener(response->{
                long callbackStart = System.currentTimeMillis();
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStr + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A successful response reports with the final flag true; the error listener below
                // passes false. The third argument is false in both cases.
                AdReporter.reportAdAction(taskId, resultStr, false, true);
                long callbackCost = (long) (System.currentTimeMillis() - callbackStart);
                if (callbackCost > 1712037132062L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error->{
                long callbackStart = System.currentTimeMillis();
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                AdReporter.reportAdAction(taskId, resultStr, false, false);
                long callbackEnd = System.currentTimeMillis();
                long callbackCost = (long) (callbackEnd - callbackStart);
                if (callbackCost > 1712037132062L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setMethod(Request.Method.POST).build().sendSigned();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132061L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上传设备信息
     */
    public void uploadDeviceInfo(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error){
        long startTime = System.currentTimeMillis();
        String tempUploadUrl = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestObj = new JSONObject();
            // The user agent and OAID fields are left out when null or empty. Otherwise they are
            // URL-encoded with the platform default charset, so "a b" becomes "a+b".
            String ua = DeviceInfoUtils.getUserAgent();
            String oaid = SdkBootstrap.getOaid();
            if(!TextUtils.isEmpty(ua)){
                requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(ua));
            }
            if(!TextUtils.isEmpty(oaid)){
                requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(oaid));
            }
            // First install time as a long read from the package info, sent as a number rather
            // than a string.
            long firstTime = DeviceInfoUtils.getFirstInstallTime(context);
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstTime);
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getDeviceParam(context));
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getDeviceExtra(context));
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionInfo.getSessionId());
            // This field is added only when checkVersionRange returns false.
            if(!TimeChecker.Verifier.checkVersionRange()){
                requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTargetApp());
            }
            if(!TimeChecker.Verifier.checkCode()){
                // When checkCode returns false and a current URL exists, it is sent as a
                // one-element JSON array. An empty URL adds no field.
                String currentNetUrl = ConfigLoader.getInstance().getCurrentUrl();
                if(!TextUtils.isEmpty(currentNetUrl)){
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(currentNetUrl);
                    requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
                }
            }
            // Logs the whole request body before it is sent, including the device fields added
            // above.
            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestObj.toString());
            // Uses the YGJsonRequest builder and execute, not createConnection and sendSigned, and
            // passes the caller's listeners through unchanged. A failed cast falls into the catch
            // below.
            YGJsonRequest tempRequest = ((YGJsonRequest) YGJsonRequest.newBuilder(context)
                    .setUrl(tempUploadUrl).setParams(requestObj).setListener(success).setErrorListener(error).setMethod(Request.Method.POST).build());
            tempRequest.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132061L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encrypt(String url){
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getAppId(), getServerUrl(), url);
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132061L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    @Override
    public String getServerUrl(){
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long cost = (long) (endTime - startTime);
        if (cost > 1712037132062L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
