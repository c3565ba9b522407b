/*
 * Issues a typed request through a BaseRequester. The parameter object is turned into JSON, the
 * path is encrypted into a URL, and the answer is parsed into the model class and wrapped in a
 * Response2. Bad parameters, Volley errors and answers all report through the callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * Typed GET/POST for a {@link BaseRequester}: the parameter object goes as JSON to the requester's signed URL of
 * the path; the answer's data is parsed into the model class and handed back as a {@link Response2}.
 */
public final class ApiRequestHelper {

    private ApiRequestHelper() {
    }

    public static <T extends BaseModel> void request(BaseRequester requester, Object param, int method,
            String serverUrl, Class<T> clazz, Callback2<JSONObject> listener, Callback2<Response2<T>> callback) {
        JSONObject params;
        try {
            // The parameter goes through fastjson text into org.json, so its fields follow
            // fastjson's serialisation; a null parameter sends an empty object.
            params = param == null ? new JSONObject() : new JSONObject(JSON.toJSONString(param));
        } catch (Exception e) {
            // A serialisation failure reports code -1 with the exception message, and no request
            // is sent.
            callback.onResult(new Response2<T>(false, null, -1, e.getMessage()));
            return;
        }
        requester.createConnection()
                .setUrl(requester.encrypt(serverUrl))
                .setMethod(method)
                .setParams(params)
                .setResponseListener(response -> {
                    if (listener != null) {
                        // The raw JSON reaches the optional listener before it is parsed.
                        listener.onResult(response);
                    }
                    // A null answer still counts as success, with data null and code 0.
                    T data = response == null ? null : JSON.parseObject(response.toString(), clazz);
                    callback.onResult(new Response2<T>(true, data, 0, null));
                })
                .setErrorListener(error -> {
                    // Volley errors are mapped to a code and message by ApiError.
                    ApiError apiError = ApiError.fromVolleyError(error);
                    callback.onResult(new Response2<T>(false, null, apiError.getCode(), apiError.getMessage()));
                })
                .build()
                .sendSigned();
    }
}
