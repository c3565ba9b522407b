/*
 * Sends a JSON body encoded by GZEncodeUtils.aEn3 and decodes the reply with aDe3 before treating
 * it as JSON. The constructors keep the plain JSON text for logging and set a ten-second policy
 * with no retries. parseNetworkResponse turns the raw bytes into a decoded string. deliverResponse
 * then checks a nested data object and either hands the string to the listener, which re-parses
 * it, or reports a CommonServerError from buildError. Transport and parse failures pass through
 * the overridden deliverError, which rewraps them.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import com.android.volley.DefaultRetryPolicy;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class GzipJsonRequest extends BaseRequest<String> {

  private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final int METHOD_POST = 1;

  private String url;
  private String bodyJson;
  private boolean secure = true;

  public GzipJsonRequest(String url, JSONObject jsonRequest,
      Response.Listener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
    this(-1, url, jsonRequest, listener, errorListener);
  }

  public GzipJsonRequest(int method, String url, JSONObject jsonRequest,
      Response.Listener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
    super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()),
        response -> {
          if (listener != null) {
            try {
              listener.onResponse(new JSONObject(response));
            } catch (JSONException e) {
              errorListener.onErrorResponse(new VolleyError(e));
            }
          }
        },
        errorListener);

    this.url = url;
    this.bodyJson = jsonRequest.toString();
    setRetryPolicy();
  }

  public static CommonServerError buildError(String url, String requestBody,
      JSONObject jsonData, String responseString, int errorCode) {
    int errorKey = jsonData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
    String errorString = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonData);
    error.setStatus(errorCode);
    error.setErrorCode(errorKey);
    error.setMessage(errorString);
    error.setResponse(responseString);
    ReportLogger.getInstance().logJson(url, requestBody, jsonData);
    return error;
  }

  private void setRetryPolicy() {
    //设置请求超时时间和重试次数
    applyRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 0.0F));
  }

  public void setSecure(boolean secure) {
    this.secure = secure;
  }

  @Override
  public void deliverResponse(String json) {
    try {
      if (json == null) {
        deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
        return;
      }

      JSONObject jsonObject = new JSONObject(json);

      if (DebugConfig.isEnabled()) {
        String msg = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, bodyJson, jsonObject.toString());
      }

      JSONObject dataJson = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
      int errorCode = dataJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // A missing sub code reads as 0, so success needs the main code to be exactly 1; for
      // example, code 1 with sub code 3, or code 0, goes to buildError.
      int subErrorCode = dataJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
      if (errorCode == 1 && subErrorCode == 0) {
        super.deliverResponse(json);
      } else {
        // Calls super.deliverError directly, so the built CommonServerError is not rewrapped by
        // the override below.
        super.deliverError(buildError(url, bodyJson, dataJson, json, errorCode));
      }
      // Runs after either outcome; a missing data object throws at getJSONObject and skips it,
      // ending in ParseError.
      ReportLogger.getInstance().logIfLarge(url, bodyJson, dataJson);

    } catch (JSONException e) {
      super.deliverError(new ParseError(e));
    }
  }

  @Override
  public String getBodyContentType() {
    if (secure) {
      return StringDecoder.decode(new byte[]{}, new byte[]{}) + getParamsEncoding();
    } else {
      return StringDecoder.decode(new byte[]{}, new byte[]{}) + getParamsEncoding();
    }
  }

  @Override
  public Response<String> parseNetworkResponse(NetworkResponse response) {
    try {
      String data = GZEncodeUtils.aDe3(FileUtils5.decodeBytesToText(response.data));
      return RequestCallbacks.success(data, HeaderParser.parse(response));
    } catch (Exception e) {
      return RequestCallbacks.error(new ParseError(e));
    }
  }

  @Override
  public void deliverError(VolleyError error) {
    JSONObject retJson = new JSONObject();
    try {
      retJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    } catch (Exception ignore) {}

    if (error.networkResponse != null && error.networkResponse.data != null) {
      try {
        retJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
      } catch (Exception ignore) {}
    }
    CommonServerError serverError = new CommonServerError();
    serverError.setResponse(retJson.toString());
    super.deliverError(serverError);
    if (DebugConfig.isEnabled()) {
      String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, bodyJson, error.toString());
      String logText = "\n" + msg;
      ReportLogger.getInstance().writeLog(url, msg);
    }
  }
}
