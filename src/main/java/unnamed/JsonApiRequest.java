/*
 * Volley request that sends a JSON body and turns the server's JSON reply into success or error
 * callbacks. The constructor prepares the body once. parseNetworkResponse turns the raw response
 * bytes into a JSONObject, and onResponse passes it to handleResponse, which compares the reply's
 * code field with successCode. A matching code hands either an empty object or the nested data
 * object to the superclass listener. Any other code becomes a YGServerError, and any exception
 * becomes a ParseError.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于处理后台网络接口数据解析结果的请求类
 */
public class JsonApiRequest extends BaseRequest<JSONObject> {
    // 请求成功标识，成功code等于该值时触发success回调，否则触发error回调
    private int successCode = CODE_SUCCESS;
    // 请求体
    private String requestBody;
    // 默认请求成功
    public static final int CODE_SUCCESS = 0;
    // 请求失败
    public static final int CODE_FAILED = -1;
    // 网络错误
    public static final int CODE_NETWORK_ERROR = -2;
    // 服务器错误
    public static final int CODE_SERVER_ERROR = -3;
    // json解析错误
    public static final int CODE_PARSE_ERROR = -4;

    /**
     * 请求对象
     *
     * @param method        请求方法
     * @param url           请求地址
     * @param jsonRequest   请求参数json
     * @param listener      请求结果监听器
     * @param errorListener 错误监听器
     * @param body          请求参数json string
     */
    public JsonApiRequest(int method, String url, JSONObject jsonRequest, String body, RequestCallbacks.SuccessListener<JSONObject> listener,
                          RequestCallbacks.ErrorListener errorListener) {
        // Delegates with successCode 0, the same value as CODE_SUCCESS.
        this(method, url, jsonRequest, body, listener, errorListener, 0);
    }

    /**
     * 请求对象
     *
     * @param method        请求方法
     * @param url           请求地址
     * @param jsonRequest   请求参数json
     * @param listener      请求结果监听器
     * @param errorListener 错误监听器
     * @param body          请求参数json string
     * @param successCode   请求成功标识 默认 0，请求成功并且成功code == successCode时触发success回调
     */
    public JsonApiRequest(int method, String url, JSONObject jsonRequest, String body, RequestCallbacks.SuccessListener<JSONObject> listener,
                          RequestCallbacks.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.requestBody = body;
        try {
            // A null body is parsed as an empty object. If the body is not valid JSON, the
            // JSONException is caught and printed and requestBody stays as passed, so construction
            // does not fail on a malformed body.
            JSONObject jsonObject = requestBody == null ? new JSONObject() : new JSONObject(requestBody);
            // 请求体中含有该字段时将其移除
            if (jsonObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                jsonObject.remove(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // requestBody is rewritten only when the field was present; otherwise the caller's
                // exact string is kept, formatting included.
                requestBody = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public byte[] getBody() {
        long t = System.currentTimeMillis();
        byte[] result = super.getBody();
        t = System.currentTimeMillis() - t;
        if (t > 1712037132319L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response)
    {
        long t = System.currentTimeMillis();
        Response<JSONObject> volleyResult;
        // Any failure in FileUtils3.gzipDecompress or in JSON parsing lands in the catch and is
        // returned as a ParseError response rather than thrown.
        try
        {
            String jsonString = FileUtils3.gzipDecompress(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            // The headers parsed by HeaderParser travel with the result.
            volleyResult = RequestCallbacks.success(jsonObject, HeaderParser.parseHeaders(response));
        }
        catch (Exception e)
        {
            volleyResult = RequestCallbacks.error(new ParseError(e));
            t = System.currentTimeMillis() - t;
            if (t > 1712037132319L)
            {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return volleyResult;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1712037132319L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return volleyResult;
    }

    @Override
    public String getBodyContentType() {
        long t = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        t = System.currentTimeMillis() - t;
        if (t > 1712037132319L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError
    {
        long t = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and an empty string, and in either case the
        // superclass params are used. Otherwise the whole body is returned as a single entry under
        // a fixed key, and the superclass params are not included.
        if (!TextUtils.isEmpty(requestBody))
        {
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), requestBody);
            t = System.currentTimeMillis() - t;
            if (t > 1712037132319L)
            {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return params;
        }

        Map<String, String> result = super.getParams();
        t = System.currentTimeMillis() - t;
        if (t > 1712037132319L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void onResponse(Object response)
    {
        long t = System.currentTimeMillis();
        // The cast expects a JSONObject. A null response passes the cast and then fails inside
        // handleResponse's try block, which reports it as a ParseError.
        JSONObject data = (JSONObject) response;
        handleResponse(data);
        t = System.currentTimeMillis() - t;
        if (t > 1712037132319L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 分发结果 回调success、error，处理成功失败业务
     *
     * @param jsonObject 响应数据
     */
    public void handleResponse(JSONObject jsonObject)
    {
        long t = System.currentTimeMillis();
        if (Logger5.isEnabled())
        {
            Logger5.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + jsonObject);
        }

        try
        {
            // optInt returns 0 when the field is missing or not numeric, so with the default
            // successCode of 0 such a reply is treated as a success.
            int code = jsonObject.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (code == successCode)
            {
                String message = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // An empty message, or one equal to the fixed value, makes the listener receive an
                // empty JSONObject instead of the data field.
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(message) || "".equals(message))
                {
                    super.onResponse(new JSONObject());
                }
                else
                {
                    // optJSONObject returns null when the field is missing or is not an object,
                    // and that null is what the listener then receives.
                    JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    super.onResponse(data);
                }
            }
            else
            {
                String message = jsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                // Example: code 1001 with successCode 0 delivers a YGServerError carrying 1001 and
                // the message text, which optString makes empty when the field is absent.
                deliverError(error);
            }
        }
        catch (Exception e)
        {
            if (Logger5.isEnabled())
            {
                e.printStackTrace();
            }
            // Exceptions thrown by super.onResponse inside the try are caught here too and reach
            // the error listener as a ParseError. That error carries the original exception's
            // stack trace.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        t = System.currentTimeMillis() - t;
        if (t > 1712037132319L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
