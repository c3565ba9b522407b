/*
 * Base for Volley JSON requests that are configured through a fluent builder, whose values the
 * constructor copies. execute() runs a fixed pipeline: buildRequestBody assembles a signed
 * device-and-time JSON body, getParams wraps the caller's parameters, the subclass's createRequest
 * turns both into a Volley Request, and that request is added to the queue given to the builder.
 * Builder setters only store a value and return the builder for chaining, so nothing is sent until
 * execute() is called on a built request.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonRequest<T extends BaseJsonRequest<T, U>, U> {
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public int timeout;
    public @NonNull String url;
    public JSONObject params;
    public JSONArray arrayParams;
    public RequestCallbacks.SuccessListener<U> listener;
    public RequestCallbacks.ErrorListener errorListener;
    public RequestHelper helper;
    public int retryCount;
    public Context context;
    public RequestQueue requestQueue;

    public boolean useCompression;
    public RequestRetryPolicy retryPolicy;
    public int expectedCode;

    /**
     * Each field is assigned once here, so calling a builder setter after build() does not change
     * this request; the JSONObject and JSONArray references are shared with the builder, not
     * copied.
     */
    public BaseJsonRequest(RequestBuilder2<T,U> builder2) {
        this.params = builder2.params;
        this.arrayParams = builder2.arrayParams;
        this.url = builder2.url;
        this.listener = builder2.listener;
        this.errorListener = builder2.errorListener;
        this.context = builder2.context;
        this.helper = builder2.helper;
        this.requestQueue = builder2.requestQueue;
        this.retryCount = builder2.retryCount;
        this.timeout = builder2.timeout;
        this.useCompression = builder2.useCompression;
        this.retryPolicy = builder2.retryPolicy;
    }

    /**
     * Starts from DeviceInfoBuilder's device JSON for the context and adds the server time. It
     * then converts that object with Convert's alternative encoding when bl is true, or with its
     * default encoding otherwise. The converted string is put back into the same object under a
     * second key, and JsonSigner.addSignature runs only after both keys are in place. The caller's
     * params are not part of this body, and execute() always passes false.
     */
    public String buildRequestBody(boolean bl) throws JSONException {
        String string;
        long startTime = System.currentTimeMillis();
        JSONObject params = DeviceInfoBuilder.buildDeviceJson(context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock.getServerTime());
        if (bl) {
            string = Convert.convertAlternative(params);
        } else {
            string = Convert.convertDefault(params);
        }
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
        JsonSigner.addSignature(params);
        String json = params.toString();
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1712037132312L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Subclasses build the concrete Volley Request from the signed body and from the wrapped
     * caller parameters returned by getParams(); execute() queues whatever they return.
     */
    public abstract Request<?> createRequest(String body, JSONObject simpleParams);

    /**
     * A non-empty arrayParams takes precedence and params is then ignored. If arrayParams is null
     * or has length 0, params is wrapped instead, and params is still null if no setter stored
     * one.
     */
    public JSONObject getParams() {
        long startTime = System.currentTimeMillis();
        JSONObject tmp;
        if (arrayParams != null && arrayParams.length() > 0) {
            tmp = DeviceInfoBuilder.wrapArray(arrayParams);
        }else {
            tmp = DeviceInfoBuilder.wrapObject(params);
        }
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1712037132312L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Final, so every subclass keeps the same order: body, params, create, enqueue. A
     * JSONException from buildRequestBody is printed and swallowed, so nothing is queued and
     * execute() itself calls neither listener.
     */
    public final void execute() {
        long startTime = System.currentTimeMillis();
        try {
            String body = buildRequestBody(false);
            Request<?> request = createRequest(body, getParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis()-startTime;
        if(costTime>1712037132312L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 请求参数构建类。
     */
    public static abstract class RequestBuilder2<T extends BaseJsonRequest<T, U>, U> {
        /**
         * The request constructor copies these values. timeout defaults to 1, and the constructor
         * below turns useCompression on, so both keep those values unless a setter changes them.
         */
        public JSONObject params;
        public JSONArray arrayParams;
        public RequestHelper helper;
        public int retryCount;
        public int timeout = 1;
        public boolean useCompression;
        public String url;
        public Context context;
        public RequestCallbacks.SuccessListener<U> listener;
        public RequestCallbacks.ErrorListener errorListener;
        public RequestQueue requestQueue;
        public RequestRetryPolicy retryPolicy;

        /**
         * RequestBuilder2's build() forwards to this method, while RequestBuilder reverses the
         * direction, so a subclass implements whichever of the two its base class leaves abstract.
         */
        public abstract T build2();

        public BaseJsonRequest build() {
            return build2();
        }

        /**
         * Alias of setParams, so the object set here is what getParams() wraps, not the signed
         * body that buildRequestBody makes.
         */
        public RequestBuilder2<T, U> setBody(JSONObject body) {
            return setParams(body);
        }

        public RequestBuilder2<T, U> setSuccessListener(RequestCallbacks.SuccessListener<U> listener) {
            return setListener(listener);
        }

        /** The HTTP method; the requests read it from {@code retryCount}. */
        public RequestBuilder2<T, U> setMethod(int method) {
            return setRetryCount(method);
        }

        public RequestBuilder2<T, U> setRetryPolicy(RequestRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * Context and queue are required up front: buildRequestBody reads device data from this
         * context, and execute() adds the request to this queue.
         */
        public RequestBuilder2(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.useCompression = true;
        }

        public RequestBuilder2<T, U> setErrorListener(RequestCallbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long costTime = System.currentTimeMillis()-startTime;
            if(costTime>1712037132311L) {
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> setListener(RequestCallbacks.SuccessListener<U> listener) {
            long startTime = System.currentTimeMillis();
            this.listener = listener;
            long costTime = System.currentTimeMillis()-startTime;
            if(costTime>1712037132311L) {
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long costTime = System.currentTimeMillis()-startTime;
            if(costTime>1712037132311L) {
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * setMethod also writes through here, so whichever of the two is called last decides the
         * stored value.
         */
        public RequestBuilder2<T, U> setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long costTime = System.currentTimeMillis()-startTime;
            if(costTime>1712037132311L) {
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A non-empty array set here overrides whatever setParams stored when the request builds
         * its parameters.
         */
        public RequestBuilder2<T, U> setArrayParams(JSONArray arrayParams) {
            long startTime = System.currentTimeMillis();
            this.arrayParams = arrayParams;
            long costTime = System.currentTimeMillis()-startTime;
            if(costTime>1712037132311L) {
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> setTimeout(int timeout) {
            long startTime = System.currentTimeMillis();
            this.timeout = timeout;
            long costTime = System.currentTimeMillis()-startTime;
            if(costTime>1712037132311L) {
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long costTime = System.currentTimeMillis()-startTime;
            if(costTime>1712037132311L) {
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> setHelper(RequestHelper helper) {
            long startTime = System.currentTimeMillis();
            this.helper = helper;
            long costTime = System.currentTimeMillis()-startTime;
            if(costTime>1712037132311L) {
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public RequestBuilder2<T, U> setUseCompression(boolean useCompression) {
            long startTime = System.currentTimeMillis();
            this.useCompression = useCompression;
            long costTime = System.currentTimeMillis()-startTime;
            if(costTime>1712037132311L) {
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /** A request builder whose {@link #build()} makes the request. */
    public static abstract class RequestBuilder<T extends BaseJsonRequest<T, U>, U> extends RequestBuilder2<T, U> {

        public RequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Must create the request itself: build2() delegates here, so an implementation that
         * returns build2() would recurse until the stack overflows.
         */
        @Override
        public abstract BaseJsonRequest build();

        @Override
        @SuppressWarnings("unchecked")
        public T build2() {
            // The cast is unchecked because of erasure. A build() that returns some other
            // BaseJsonRequest subclass passes here and fails with ClassCastException only where
            // the caller stores the result as T.
            return (T) build();
        }
    }
}
