/*
 * Builds and sends Volley requests whose body is a serialized protobuf message and whose reply is
 * decoded into a protobuf type. A caller gets a ProtobufRequestBuilder from createBuilder, sets
 * its fields, and buildRequest turns it into a ProtobufRequest. createRequest then wraps those
 * settings in a ProtobufResponseRequest for the queue. That inner request keeps the raw reply
 * bytes on the network side and decodes them only in deliverResponse. It parses them either
 * directly as the response type or out of a NetProtobuf.Response envelope whose code decides
 * between success and a YGServerError. Results return through the outer deliverResponse and
 * deliverError, which log the exchange when Logger5 is enabled and then call the caller's
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the three protobuf settings taken from the builder; url, listeners, retry count, helper
 * and the array params come from BaseJsonRequest fields.
 */
public class ProtobufRequest<T extends Message> extends BaseJsonRequest<ProtobufRequest<T>, T> {

    /**
     * Outgoing message, serialized as the HTTP body and printed as JSON in the verbose logs; null
     * yields no body and an empty log value.
     */
    private final Message message;
    /**
     * Instance whose newBuilderForType creates the builder used to parse successful replies, so it
     * fixes the type the success listener receives.
     */
    private final T responsePrototype;
    /**
     * When true the reply bytes are parsed directly as the response type; when false they are
     * first unwrapped from NetProtobuf.Response.
     */
    private boolean rawProtobuf;

    /**
     * Collects message, prototype and cache flag on top of the base builder's url and params; the
     * static accessors read these private fields for the enclosing class's constructor.
     */
    public static class ProtobufRequestBuilder<T extends Message> extends BaseJsonRequest.RequestBuilder2 {
        private T message;
        private Message prototype;
        /**
         * Stays false unless enableCache is called.
         */
        private boolean shouldCache = false;

        /**
         * Static form of setMessage used by createBuilder; returns the same builder it was given.
         */
        public static ProtobufRequestBuilder withMessage(
                ProtobufRequestBuilder builder, Message message) {
            long start = System.currentTimeMillis();
                ProtobufRequestBuilder protobufRequestBuilder = builder.setMessage(message);
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return protobufRequestBuilder;
        }

        /**
         * Reads the flag that the ProtobufRequest constructor turns into the binary-mode setting.
         */
        public static boolean isShouldCache(ProtobufRequestBuilder builder) {
            long start = System.currentTimeMillis();
            boolean shouldCache = builder.shouldCache;
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return shouldCache;
        }

        /**
         * Returns the value set by setMessage; the ProtobufRequest constructor casts it to T and
         * stores it as the response prototype.
         */
        public static Message getMessage(ProtobufRequestBuilder builder) {
            long start = System.currentTimeMillis();
            Message message = builder.message;
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        /**
         * Stores the reference and returns this for chaining; a later call replaces the earlier
         * value.
         */
        public ProtobufRequestBuilder<T> setMessage(T message) {
            long start = System.currentTimeMillis();
                this.message = message;
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Returns the value set by setPrototype, which the ProtobufRequest constructor stores as
         * the outgoing message.
         */
        public static Message getPrototype(ProtobufRequestBuilder builder) {
            long start = System.currentTimeMillis();
            Message prototype = builder.prototype;
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return prototype;
        }

        /**
         * Private, so builders come from createBuilder, which supplies the cached request queue
         * for the context.
         */
        private ProtobufRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Accepts any Message type independent of T; the value ends up as the request body.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setPrototype(M message) {
            long start = System.currentTimeMillis();
                this.prototype = message;
                ProtobufRequestBuilder<T> protobufRequestBuilderM = this;
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return protobufRequestBuilderM;
        }

        /**
         * Sets the flag that makes the built request parse replies as a bare protobuf instead of
         * an envelope; nothing on this builder clears it again.
         */
        public ProtobufRequestBuilder<T> enableCache() {
            long start = System.currentTimeMillis();
                this.shouldCache = true;
                ProtobufRequestBuilder<T> protobufRequestBuilderT = this;
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return protobufRequestBuilderT;
        }

        /**
         * Validates the builder and creates the request; each call makes a new ProtobufRequest
         * from the builder's current state.
         */
        public ProtobufRequest<T> buildRequest() {
            long start = System.currentTimeMillis();
            // Missing params are replaced by an empty JSON object, so the built request never
            // carries null params.
            if (params == null) {
                params = new JSONObject();
            }
            // A URL is required; without one no request is created and the caller gets an
            // IllegalArgumentException.
            if (url == null) {
                IllegalArgumentException bTb = new IllegalArgumentException(FileEncoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if((end-start)> 1712037132322L){
                    System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
                }
                throw bTb;
            }
            ProtobufRequest<T> protobufRequestT = new ProtobufRequest<T>(this);
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return protobufRequestT;
        }

        /**
         * Base-class build hook; delegates to buildRequest so both paths apply the same defaults
         * and URL check.
         */
        @Override
        public BaseJsonRequest build2() {
            long start = System.currentTimeMillis();
            ProtobufRequest<T> tProtobufRequest = buildRequest();
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return tProtobufRequest;
        }
    }

    /**
     * Copies builder state: the prototype becomes the outgoing message, the builder's message
     * becomes the response prototype, and the cache flag becomes the binary-mode flag.
     */
    public ProtobufRequest(ProtobufRequestBuilder<T> builder) {
        super(builder);
        this.message = ProtobufRequestBuilder.getPrototype(builder);
        this.responsePrototype = (T) ProtobufRequestBuilder.getMessage(builder);
        this.rawProtobuf = ProtobufRequestBuilder.isShouldCache(builder);
        // Sets the inherited timeout to zero for every protobuf request, whatever the base
        // constructor assigned.
        timeout = 0;
    }

    /**
     * Logs the failed call with retry count, URL, request JSON, action and error text when Logger5
     * is enabled, then hands the error on; a null error logs an empty text.
     */
    private void deliverError(String action, VolleyError error) {
        long start = System.currentTimeMillis();
        if (Logger5.isEnabled()) {
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + (message != null ? new JsonFormat().printToString(message) : ""));
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + action);
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no error listener the error is dropped after logging.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long end = System.currentTimeMillis();
        if((end-start)> 1712037132323L){
            System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same logging as deliverError, but prints the response as JSON, then passes it to the
     * caller's success listener.
     */
    private void deliverResponse(String action, Message response) {
        long start = System.currentTimeMillis();
        if (Logger5.isEnabled()) {
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + (message != null ? new JsonFormat().printToString(message) : ""));
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + action);
            // A null response, or one whose class simple name matches either of the two names,
            // gets a fixed log line instead of a JSON dump.
            if (response == null || response.getClass().getSimpleName().equals(FileEncoder.decode(new byte[]{}, new byte[]{}))
                    || response.getClass().getSimpleName().equals(FileEncoder.decode(new byte[]{}, new byte[]{}))) {
                Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            }
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}));
        }
        // The stored listener is cast to SuccessListener, so any other listener type raises a
        // ClassCastException here.
        if (listener != null) {
            ((RequestCallbacks.SuccessListener) listener).onResponse(response);
        }
        long end = System.currentTimeMillis();
        if((end-start)> 1712037132323L){
            System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides the base hook that produces the Volley request; jsonObject is not read, because
     * the body comes from the protobuf message.
     */
    @Override
    public Request<?> createRequest(final String action, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // These wrappers route results through this object's logging methods and capture action,
        // so each log block names the call it belongs to.
        final RequestCallbacks.SuccessListener secondListener = new RequestCallbacks.SuccessListener<Message>() {
            @Override
            public void onResponse(final Message response) {
                deliverResponse(action, response);
            }
        };
        final RequestCallbacks.ErrorListener secondErrorListener = new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                deliverError(action, error);
            }
        };
        // action becomes the token that getParams sends; message, response prototype and binary
        // flag are handed over unchanged.
        final Request<?> request = new ProtobufResponseRequest<T>(retryCount,
                url,
                action,
                message,
                responsePrototype,
                rawProtobuf,
                secondListener,
                secondErrorListener);
        // A helper from the base class takes over retry and timeout handling entirely.
        if (helper != null) {
            request.setRetryPolicy(helper);
        } else {
            // Volley default policy with a 10000 ms initial timeout, one retry and backoff
            // multiplier 1.0. The retry's timeout grows to 10000 + 10000 × 1.0 = 20000 ms, so both
            // attempts together can take about 30 seconds.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        // Request logging prints arrayParams when set, otherwise the protobuf message as JSON.
        if (Logger5.isEnabled()) {
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}));
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + url);
            if (arrayParams != null) {
                Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
            } else {
                Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + (message != null ? new JsonFormat().printToString(message) : ""));
            }
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + action);
            Logger5.verbose(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if((end-start)> 1712037132323L){
            System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Entry point for callers: creates a builder bound to the context's cached request queue and
     * sets the given message on it.
     */
    public static <T extends Message> ProtobufRequestBuilder<T> createBuilder(
            Context context,
            T message) {
        long start = System.currentTimeMillis();
        ProtobufRequestBuilder<T> builder = new ProtobufRequestBuilder<T>(context,
                RequestQueueManager.getCachedQueue(context));
        ProtobufRequestBuilder<T> protobufRequestBuilderT = ProtobufRequestBuilder.withMessage(builder, message);
        long end = System.currentTimeMillis();
        if((end-start)> 1712037132323L){
            System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
        }
        return protobufRequestBuilderT;
    }

    /**
     * Volley request that sends the protobuf body and keeps the reply as raw bytes until delivery,
     * decoding them only in deliverResponse.
     */
    public static class ProtobufResponseRequest<T extends Message> extends Request<byte[]> {

        /**
         * Envelope code meaning success; parseResponse compares against the literal 0 rather than
         * this constant.
         */
        public static final int CODE_SUCCESS = 0;
        private final MessageLite requestMessage;
        private final T responsePrototype;
        private final RequestCallbacks.SuccessListener<T> listener;
        private final boolean binaryMode;
        /**
         * Guards the read of listener in deliverProtobuf.
         */
        private final Object lock = new Object();
        /**
         * Sent as the only request parameter when non-empty.
         */
        private final String token;

        /**
         * method, url and errorListener go straight to Volley's Request; the rest is kept for
         * building the body and decoding the reply.
         */
        public ProtobufResponseRequest(int method,
                String url,
                String token,
                MessageLite requestMessage,
                T responsePrototype,
                boolean binaryMode,
                RequestCallbacks.SuccessListener<T> listener,
                @Nullable RequestCallbacks.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.token = token;
            this.requestMessage = requestMessage;
            this.listener = listener;
            this.responsePrototype = responsePrototype;
            this.binaryMode = binaryMode;
        }

        /**
         * Builds a new message of the prototype's type from the bytes and passes it to the
         * listener; a parse failure propagates as InvalidProtocolBufferException to parseResponse.
         */
        private void deliverProtobuf(final ByteString response) throws InvalidProtocolBufferException {
            long start = System.currentTimeMillis();
            if (listener != null) {
                RequestCallbacks.SuccessListener<T> current;
                synchronized (lock) {
                    current = listener;
                }
                // mergeFrom into a fresh builder leaves the prototype untouched, so one prototype
                // serves every reply.
                current.onResponse((T) responsePrototype.newBuilderForType()
                        .mergeFrom(response)
                        .build());
            }
            long end = System.currentTimeMillis();
            if ((end - start) > 1712037132322L) {
                System.out.println((end - start) + FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Volley calls this on its delivery path with the bytes from parseNetworkResponse, so
         * protobuf decoding runs there rather than on the network thread.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long start = System.currentTimeMillis();
            parseResponse(response);
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Decodes the reply and ends in the success listener, a server error or a parse error.
         */
        public void parseResponse(byte[] response) {
            long start = System.currentTimeMillis();
            try {
                if (binaryMode) {
                    // The payload is the response message itself, not wrapped in NetProtobuf.Response
                    deliverProtobuf(ByteString.copyFrom(response));
                } else {
                    // Envelope mode: the whole payload must parse as NetProtobuf.Response,
                    // otherwise the catch below reports a ParseError.
                    NetProtobuf.Response net = NetProtobuf.Response.parseFrom(response);
                    if (Logger5.isEnabled()) {
                        // Integer division by 1000 gives the data size in thousands of bytes. For
                        // 7999 bytes it gives 7 and the full envelope is printed as JSON; for 8000
                        // bytes it gives 8 and only the size is logged.
                        int size = net.getData().size() / 1000;
                        if (size <= 7) {
                            Logger5.info(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(net));
                        } else {
                            Logger5.info(FileEncoder.decode(new byte[]{}, new byte[]{}), FileEncoder.decode(new byte[]{}, new byte[]{}) + size + FileEncoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Only code 0 leads to decoding the data field as the response type; any other
                    // code skips decoding.
                    if (net.getCode() == 0) {
                        deliverProtobuf(net.getData());
                    } else {
                        // A server failure carries the envelope's code and msg to the error
                        // listener through Volley's deliverError.
                        YGServerError error = new YGServerError();
                        error.setErrorCode(net.getCode());
                        error.setMessage(net.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (Logger5.isEnabled()) {
                    e.printStackTrace();
                }
                // Wraps the parse failure in Volley's ParseError and copies the original stack
                // trace, so logs point at the protobuf parse.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * With a non-empty token the parameters are a single entry holding the token; otherwise
         * Volley's default applies.
         */
        @Override
        public Map<String, String> getParams() throws AuthFailureError {
            long start = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(FileEncoder.decode(new byte[]{}, new byte[]{}), token);
                long end = System.currentTimeMillis();
                if((end-start)> 1712037132322L){
                    System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
                }
                return params;
            }
            // Volley's base getParams returns null, meaning no parameters.
            Map<String, String> stringStringMap = super.getParams();
            long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringStringMap;
        }

        /**
         * Content type reported for the protobuf body.
         */
        @Override
        public String getBodyContentType() {
            long start = System.currentTimeMillis();
                String bodyContentType = FileEncoder.decode(new byte[]{}, new byte[]{});
                long end = System.currentTimeMillis();
            if((end-start)> 1712037132322L){
                System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
            }
            return bodyContentType;
        }

        /**
         * Runs on Volley's network side; it only attaches cache headers and leaves the bytes
         * undecoded.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long start = System.currentTimeMillis();
            Response<byte[]> wxtWW;
            try {
                // HeaderParser.parseCacheHeaders derives the cache entry from the response
                // headers.
                wxtWW = RequestCallbacks.success(response.data, HeaderParser.parseCacheHeaders(response));
                return wxtWW;
            } catch (Exception e) {
                // Any exception while building the result becomes a ParseError for the error
                // listener.
                wxtWW = RequestCallbacks.error(new ParseError(e));
                return wxtWW;
            } finally {
                long end = System.currentTimeMillis();
                if((end-start)> 1712037132322L){
                    System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * The body is the serialized request message; null means Volley sends no body.
         */
        @Override
        public byte[] getBody() {
            long start = System.currentTimeMillis();
            byte[] bytes;
            if (requestMessage != null) {
                bytes = requestMessage.toByteArray();
                long end = System.currentTimeMillis();
                if((end-start)> 1712037132322L){
                    System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
                }
                return bytes;
            } else {
                long end = System.currentTimeMillis();
                if((end-start)> 1712037132322L){
                    System.out.println((end-start)+FileEncoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

    }

}
