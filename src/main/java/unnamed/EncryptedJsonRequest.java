/*
 * Sends a POST request whose body is a JSON object carrying the input string, optionally encoded,
 * and turns the JSON reply into an instance of the type a subclass binds T to. The request method
 * builds the body with buildRequestBody, sends it with ApiRequest and sendSigned, and registers
 * two listeners. On success, deliverResult runs parseObject, which has decodeResponse decode the
 * whole reply text and then has fastjson map it onto the class found by getEntityClass. The result
 * goes to CallbackDispatcher2.dispatchSuccess, while a Volley error goes to dispatchFailure.
 * Subclasses supply the two codecs, and a null codec skips that step.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EncryptedJsonRequest<T> {

    /**
     * Called once for the null check and again for the transform in buildRequestBody, so both
     * calls must return the same codec, or both return null.
     */
    public abstract ByteCodec getEncryptor();

    /**
     * Applied to the full serialized text of the reply, so it must accept JSON text and return
     * text that parses as a JSON object.
     */
    public abstract ByteCodec getDecryptor();

    /**
     * Returns null when the reply is null or fails to decode, and also when no entity class can be
     * resolved, in which case parsing is skipped.
     */
    private T parseObject(JSONObject json) {
        long ll_start_time = System.currentTimeMillis();

        // 解密 JSON 字符串
        JSONObject decodeResponse = decodeResponse(json);
        Class<T> entityClass = getEntityClass();
        if (decodeResponse == null) {
            long ll_end_time = System.currentTimeMillis();
            long ll_diff = ll_end_time - ll_start_time;
            if (ll_diff > 1712037131501L) {
                System.out.println(ll_diff + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        T t = null;
        if (entityClass != null) {
            // 将 JSON 字符串转换为 JavaBean 对象
            t = JSON.parseObject(decodeResponse.toString(), getEntityClass());
        }

        long ll_end_time = System.currentTimeMillis();
        long ll_diff = ll_end_time - ll_start_time;
        if (ll_diff > 1712037131501L) {
            System.out.println(ll_diff + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return t;
    }

    /**
     * Reads T from the direct generic superclass, so a subclass must extend this class with a
     * concrete type argument. For example, class UserRequest extends EncryptedJsonRequest<User>
     * yields User.class.
     */
    private Class<T> getEntityClass() {
        long ll_start_time = System.currentTimeMillis();

        // 获取当前子类的泛型类型
        ParameterizedType genericSuperclass = (ParameterizedType) getClass().getGenericSuperclass();
        Class<T> entityClass = null;
        if (genericSuperclass!= null) {
            // 获取泛型类型的实际参数数组
            Type[] typeArguments = genericSuperclass.getActualTypeArguments();
            try {
                // If the argument is itself parameterized, for example List<User>, it is not a
                // Class, so the cast throws, the exception is printed and null is returned, which
                // makes parseObject return null.
                entityClass = (Class<T>) typeArguments[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long ll_end_time = System.currentTimeMillis();
        long ll_diff = ll_end_time - ll_start_time;
        if (ll_diff > 1712037131501L) {
            System.out.println(ll_diff + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return entityClass;
    }

    /**
     * Logs the raw reply first, then parses only when there is a callback to receive the result.
     */
    private void deliverResult(LoadCallback<T> loadCallback, JSONObject response) {
        long ll_start_time = System.currentTimeMillis();

        LogHelper.logInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + response);

        if (loadCallback != null) {
            // A null result from a failed decode or an unresolved type is still delivered through
            // dispatchSuccess, not as a failure.
            T encoded = parseObject(response);
            LogHelper.logInfo(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + (encoded == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : encoded));

            CallbackDispatcher2.dispatchSuccess(loadCallback, encoded);
        }

        long ll_end_time = System.currentTimeMillis();
        long ll_diff = ll_end_time - ll_start_time;
        if (ll_diff > 1712037131501L) {
            System.out.println(ll_diff + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Encodes the string when an encryptor is present and stores it under a single key in a new
     * JSON object. If put throws, the trace is printed and the object is returned without that
     * field.
     */
    private JSONObject buildRequestBody(String original) {
        long ll_start_time = System.currentTimeMillis();

        if (getEncryptor() != null) {
            original = getEncryptor().transform(original);
        }

        JSONObject request = new JSONObject();
        try {
            request.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), original);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long ll_end_time = System.currentTimeMillis();
        long ll_diff = ll_end_time - ll_start_time;
        if (ll_diff > 1712037131501L) {
            System.out.println(ll_diff + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return request;
    }

    /**
     * Serializes the reply back to text, decodes it and reparses it, so the decoder sees the whole
     * reply and not a single field.
     */
    private JSONObject decodeResponse(JSONObject response) {
        long ll_start_time = System.currentTimeMillis();

        if (response == null) {
            long ll_end_time = System.currentTimeMillis();
            long ll_diff = ll_end_time - ll_start_time;
            if (ll_diff > 1712037131501L) {
                System.out.println(ll_diff + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        String stringData = response.toString();
        if (getDecryptor() != null) {
            stringData = getDecryptor().transform(stringData);
        }
        JSONObject jsonObject = null;
        try {
            // Text that is not a JSON object leaves jsonObject null, and that null flows through
            // parseObject to the success callback.
            jsonObject = new JSONObject(stringData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long ll_end_time = System.currentTimeMillis();
        long ll_diff = ll_end_time - ll_start_time;
        if (ll_diff > 1712037131501L) {
            System.out.println(ll_diff + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 发请求
     *
     * @param context            Context 上下文
     * @param url                请求地址
     * @param original           待加密的原始字符串
     * @param decodeLoadCallback 返回数据
     */
    public void request(Context context,
                        String url,
                        String original,
                        LoadCallback<T> decodeLoadCallback) {
        long ll_start_time = System.currentTimeMillis();

        LogHelper.logInfo(StringDecoder.decode(
                new byte[]{},
                new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + original);

        // The body is built before the builder chain, so encoding runs on the calling thread and
        // is finished before the request is queued.
        JSONObject body = buildRequestBody(original);
        ApiRequest.newBuilder(context)
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setParams(body)
                .setResponseListener(jsonObject ->
                {
                    deliverResult(decodeLoadCallback, jsonObject);
                })
                .setErrorListener((VolleyError volleyError) ->
                {
                    long l_start_time = System.currentTimeMillis();

                    LogHelper.logInfo(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + volleyError.getMessage());
                    // Passes the Volley message through unchanged, which may be null when the
                    // error carries no message.
                    if (decodeLoadCallback != null) {
                        CallbackDispatcher2.dispatchFailure(decodeLoadCallback, volleyError.getMessage());
                    }

                    long l_end_time = System.currentTimeMillis();
                    long l_diff = l_end_time - l_start_time;
                    if (l_diff > 1712037131501L) {
                        System.out.println(l_diff + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                })
                .build().sendSigned();

        long ll_end_time = System.currentTimeMillis();
        long ll_diff = ll_end_time - ll_start_time;
        if (ll_diff > 1712037131501L) {
            System.out.println(ll_diff + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
