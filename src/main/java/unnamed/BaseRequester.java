/*
 * Base for HTTP requesters on a Volley request queue: a subclass supplies the server URL, and this
 * class signs request paths against it and hands GET or POST calls to ApiRequestHelper. The
 * constructor keeps the application context and a queue from RequestQueueManager for it. The
 * signing methods differ only in the key passed to DeviceInfoBuilder.buildSignature, each
 * combining that key with getServerUrl() and the given path. cancelAll cancels queued requests and
 * clears both fields, after which the request methods see a null queue and context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

/**
 * Requester基类
 */
public abstract class BaseRequester {

    /**
     * Method codes passed to ApiRequestHelper.request; they match Volley's Request.Method GET (0)
     * and POST (1).
     */
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;
    public static final int TIMEOUT_MS = 5000;
    public Context context;
    public RequestQueue requestQueue;

    /**
     * The application context is stored rather than the one passed in, so the requester does not
     * keep an Activity alive; the queue is obtained for that application context.
     */
    public BaseRequester(Context context) {
        this.context = context.getApplicationContext();
        requestQueue = RequestQueueManager.getCachedQueue(this.context);
    }

    public abstract String getServerUrl();

    /**
     * Despite its name, the key returned is the region code from DeviceInfoBuilder; encryptWithKey
     * signs with it.
     */
    public String getSecretKey() {
        final long startTime = System.currentTimeMillis();
        String regionCode = DeviceInfoBuilder.getRegionCode();
        final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132312L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
        return regionCode;
    }

    /**
     * Default signing: encryptWithKey with getServerUrl() as prefix, which in turn uses
     * getSecretKey(); subclasses such as EventReporter7 override this.
     */
    public String encrypt(String url) {
        final long startTime = System.currentTimeMillis();
        String encrypted = encryptWithKey(getServerUrl(), url);
        final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132312L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
        return encrypted;
    }

    public String encryptWithKey(final String prefix, final String url) {
        final long startTime = System.currentTimeMillis();
        String encrypted = DeviceInfoBuilder.buildSignature(getSecretKey(), prefix, url);
        final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132312L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
        return encrypted;
    }

    /**
     * Like encrypt, but keyed by DeviceInfoBuilder.getAppKey(); encryptSecondary and
     * encryptTertiary below use the channel and the token as the key instead.
     */
    public String encryptPrimary(final String url) {
        final long startTime = System.currentTimeMillis();
        String signature = DeviceInfoBuilder.buildSignature(
                DeviceInfoBuilder.getAppKey(), getServerUrl(), url);
        final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132312L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
        return signature;
    }

    public String encryptSecondary(final String url) {
        final long startTime = System.currentTimeMillis();
        String signature = DeviceInfoBuilder.buildSignature(
                DeviceInfoBuilder.getChannel(), getServerUrl(), url);
        final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132312L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
        return signature;
    }

    public String encryptTertiary(final String url) {
        final long startTime = System.currentTimeMillis();
        String token = DeviceInfoBuilder.buildSignature(
                DeviceInfoBuilder.getToken(), getServerUrl(), url);
        final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132312L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
        return token;
    }

    /**
     * Sends param as a POST to serverUrl through ApiRequestHelper, parsing into clazz; listener is
     * optional and typed for JSONObject, while callback is required and typed for a Response2 of
     * clazz.
     */
    public <T extends BaseModel> void postRequest(final Object param,
            final String serverUrl, final Class<T> clazz,
            @Nullable Callback2<JSONObject> listener,
            @NonNull final Callback2<Response2<T>> callback) {
        final long startTime = System.currentTimeMillis();
        ApiRequestHelper.request(BaseRequester.this, param, METHOD_POST, serverUrl, clazz, listener,
                callback);
        final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132312L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }

    /**
     * GET counterpart of postRequest; only the method code differs.
     */
    public <T extends BaseModel> void getRequest(final Object param,
            final String serverUrl, final Class<T> clazz,
            @Nullable Callback2<JSONObject> listener,
            @NonNull final Callback2<Response2<T>> callback) {
        final long startTime = System.currentTimeMillis();
        ApiRequestHelper.request(BaseRequester.this, param, METHOD_GET, serverUrl, clazz, listener,
                callback);
        final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132312L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }

    /**
     * Returns the runtime subclass's simple name, not BaseRequester's.
     */
    public String getClassName() {
        final long startTime = System.currentTimeMillis();
        String simpleName = getClass().getSimpleName();
       final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132312L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
        return simpleName;
    }

    /**
     * The builder is bound to the stored context and queue, both of which are null after
     * cancelAll.
     */
    public ApiRequest.Builder createConnection() {
        final long startTime = System.currentTimeMillis();
        ApiRequest.Builder builder = ApiRequest.Builder.create(context, requestQueue);
       final long time = System.currentTimeMillis() - startTime;
       if (time > 1712037132312L) {
          System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
       return builder;
    }

    public void cancelAll() {
         final long startTime = System.currentTimeMillis();
         if (requestQueue != null) {
              // The filter accepts every request, so every request in the queue is cancelled,
              // whoever added it.
              requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                      @Override
                      public boolean apply(Request<?> request) {
                              final long startTime = System.currentTimeMillis();
                              final long time = System.currentTimeMillis() - startTime;
                              if (time > 1712037132312L) {
                                 System.out.println(time + StringDecoder.decode(new byte[]{},
                                                 new byte[]{}));
                              }

                              return true;
                      }

              });
              // Clearing the queue makes a second cancelAll skip the cancel step because
              // requestQueue is then null.
              requestQueue = null;
         }
         context = null;
         final long time = System.currentTimeMillis() - startTime;
         if (time > 1712037132312L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }

}
