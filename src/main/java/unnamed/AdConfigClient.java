/*
 * Sends the SDK's ad-configuration, status, operation-count and ad-event requests to a server as
 * Volley POST calls, and delivers results through caller-supplied success and error listeners.
 * Each request method first picks one of two endpoint paths, depending on whether the bootstrap
 * config is in test mode. It then turns that path into a signed URL through encryptTertiary, which
 * combines the device secret, the base from getServerUrl and the path. Four methods send JSON
 * bodies with the same 15000/3/1.0 retry policy. requestAdConfig instead builds a protobuf request
 * from the caller's Options and converts the protobuf response into a PositionConfigBean before
 * handing it on. The operation counter and per-position strategy ids are read from
 * AdRequestStateStore and AdCacheManager4 and are not kept in this class.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 广告配置相关接口请求
 */
public class AdConfigClient extends BaseRequester {

    private static final String tag = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * The context is only handed to BaseRequester; the request methods below build their requests
     * with SdkBootstrap's application context instead.
     */
    public AdConfigClient(Context context) {
        super(context);
    }

    /**
     * Base address that encryptTertiary signs every endpoint path against; it is decoded again on
     * each call and is not cached.
     */
    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        final String serverUrl = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131827L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return serverUrl;
    }

    /**
     * Builds the final request URL by passing the device secret, the server base and the endpoint
     * path to DeviceInfoBuilder.buildSignature. Every request method in this class gets its URL
     * only through this override.
     */
    @Override
    public String encryptTertiary(final String path) {
        long startTime = System.currentTimeMillis();
        final String url = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getSecret(),
                this.getServerUrl(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131827L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return url;
    }

    /**
     * Posts an empty JSON body to the default-config endpoint, and the listeners receive the raw
     * JSONObject response. Nothing here catches exceptions, so a failure while building or
     * starting the request reaches the caller.
     */
    public void requestDefaultConfig(final RequestCallbacks.SuccessListener<JSONObject> successListener,
            final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Test mode and production use different endpoint paths, but both are signed the same way
        // through encryptTertiary.
        final String url = (SdkBootstrap.getConfig().isTestMode())
                ? this.encryptTertiary(StringDecoder.decode(new byte[] {}, new byte[] {}))
                : this.encryptTertiary(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final JSONObject params = new JSONObject();
        (HttpRequestBuilder.newBuilder(SdkBootstrap.getAppContext()).setUrl(url)
                .setParams(params).setSuccessListener(successListener)
                .setErrorListener(errorListener).setMethod(Request.Method.POST)
                .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131827L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds a protobuf AdConfigRequest from the options and the SDK's running state, posts it,
     * and converts the AdConfigResp into a PositionConfigBean before calling successListener.
     * Options fields are mapped as they stand: name becomes the position, title the session id,
     * mode the real-time bid type, count the strategy type, weight the cache price and values the
     * max bid eCPM map.
     */
    public void requestAdConfig(final Options options,
            final RequestCallbacks.SuccessListener<PositionConfigBean> successListener,
            final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = (SdkBootstrap.getConfig().isTestMode())
                ? this.encryptTertiary(StringDecoder.decode(new byte[] {}, new byte[] {}))
                : this.encryptTertiary(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Null name, title and network type are turned into empty strings because protobuf string
        // setters throw on null. The operation counter is cast to int, so a counter above
        // Integer.MAX_VALUE wraps to a negative number.
        final AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest
                .newBuilder().setPosition(StringUtil2.nullToEmpty(options.getName()))
                .setSessionId(StringUtil2.nullToEmpty(options.getTitle())).setRealtimeBid(true)
                .setNetworkType(StringUtil2.nullToEmpty(DeviceUtils.getNetworkTypeName(SdkBootstrap.getAppContext())))
                .setOperationCount((int) AdRequestStateStore.getInstance().getCounter())
                .setRealTimeBidType(options.getMode());
        // A position that was requested before sends its stored strategy id, also with null mapped
        // to empty. Otherwise the field stays unset and only a debug line naming the position is
        // logged.
        if (AdCacheManager4.isPositionRequested(options.getName())) {
            builder.setPreStgId(StringUtil2.nullToEmpty(AdCacheManager4.getStgIdForPosition(options.getName())));
        } else {
            LogUtil.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {})
                    + options.getName(), StringDecoder.decode(new byte[] {}, new byte[] {})
                    + options.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        final AdRegistry.AdTarget target = AdRegistry
                .loadTarget(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Bid support is set only when the loaded target exists and its code is at least 220. For
        // example, a code of 219 or a null target leaves the field at its default.
        if (target != null && target.targetCode >= 220) {
            builder.setBidSupport(true);
        }
        // A count of zero or below leaves the strategy type unset; likewise a null weight or null
        // values map leaves those fields out.
        if (options.getCount() > 0) {
            builder.setStgType(options.getCount());
        }
        if (options.getWeight() != null) {
            builder.setCachePrice(options.getWeight());
        }
        if (options.getValues() != null) {
            builder.putAllMaxBidEcpmMap(options.getValues());
        }
        // retryPolicy stays null unless DefaultAdManager enables this position. In that case the
        // request gets zero retries and a timeout from extraLimit in today's show stats, or 5000
        // ms when no stats are stored. How a null policy is handled is up to ProtobufRequest.
        RequestRetryPolicy retryPolicy = null;
        if (DefaultAdManager.getInstance().isEnabled(options.getName())) {
            final AdConfig2 stats = AdCacheManager4.loadTodayShowStats();
            int timeoutMs = 5000;
            if (stats != null) {
                timeoutMs = stats.extraLimit;
            }
            retryPolicy = new RequestRetryPolicy(timeoutMs, 0, 1.0f);
        }
        ((ProtobufRequest) ProtobufRequest.createBuilder(SdkBootstrap.getAppContext(),
                AdConfigProto.AdConfigResp.getDefaultInstance()).setPrototype(builder.build())
                        .setUrl(url).setMethod(Request.Method.POST)
                        .setRetryPolicy(retryPolicy)
                        .setSuccessListener((RequestCallbacks.SuccessListener<AdConfigProto.AdConfigResp>) resp -> {
                            final long responseStartTime = System.currentTimeMillis();
                            // The response is converted only when a listener exists, so with a
                            // null successListener the result is dropped without conversion.
                            if (successListener != null) {
                                successListener
                                        .onResponse(ConfigConverter.toPositionConfigBean((AdConfigProto.AdConfigResp) resp));
                            }
                            long responseElapsed = System.currentTimeMillis() - responseStartTime;
                            if (responseElapsed > 1712037131828L) {
                                System.out.println(
                                        responseElapsed
                                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }).setErrorListener(errorListener).build())
                                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131828L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reports the current operation counter as the single field of a JSON body. Any exception from
     * put or from building or starting the request is wrapped in a VolleyError and passed to
     * errorListener, so errorListener must not be null here.
     */
    public void postOperationCount(final RequestCallbacks.SuccessListener<JSONObject> successListener,
            final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = (SdkBootstrap.getConfig().isTestMode())
                ? this.encryptTertiary(StringDecoder.decode(new byte[] {}, new byte[] {}))
                : this.encryptTertiary(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final JSONObject params = new JSONObject();
        try {
            params.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    AdRequestStateStore.getInstance().getCounter());
            (HttpRequestBuilder.newBuilder(SdkBootstrap.getAppContext())
                    .setUrl(url).setParams(params)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener).setMethod(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build()).execute();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131827L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Posts an empty JSON body to the status endpoint with the shared 15000/3/1.0 retry policy.
     * Unlike postOperationCount it has no catch, so a failure while building the request reaches
     * the caller.
     */
    public void requestStatus(final RequestCallbacks.SuccessListener<JSONObject> successListener,
            final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = (SdkBootstrap.getConfig().isTestMode())
                ? this.encryptTertiary(StringDecoder.decode(new byte[] {}, new byte[] {}))
                : this.encryptTertiary(StringDecoder.decode(new byte[] {}, new byte[] {}));
        final JSONObject params = new JSONObject();
        (HttpRequestBuilder.newBuilder(SdkBootstrap.getAppContext()).setUrl(url)
                .setParams(params).setSuccessListener(successListener)
                .setErrorListener(errorListener).setMethod(Request.Method.POST)
                .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131827L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * JSON counterpart of requestAdConfig's fields. It sends the position, session id, network
     * type and operation counter, the stored strategy id for positions already requested, and a
     * bid-support flag when the target code is 220 or more.
     */
    public void postAdEvent(final String position, final String sessionId,
            final RequestCallbacks.SuccessListener<JSONObject> successListener,
            final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = (SdkBootstrap.getConfig().isTestMode())
                ? this.encryptTertiary(StringDecoder.decode(new byte[] {}, new byte[] {}))
                : this.encryptTertiary(StringDecoder.decode(new byte[] {}, new byte[] {}));
        try {
            final JSONObject params = new JSONObject();
            params.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    position);
            params.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    sessionId);
            // Unlike requestAdConfig, a null network type, position or sessionId is passed to put
            // unchanged. org.json's put with a null value removes the key rather than storing
            // null.
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    DeviceUtils.getNetworkTypeName(SdkBootstrap.getAppContext()));
            params.put(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    AdRequestStateStore.getInstance().getCounter());
            if (AdCacheManager4.isPositionRequested(position)) {
                params.put(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        AdCacheManager4.getStgIdForPosition(position));
            } else {
                LogUtil.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {})
                        + position,
                        StringDecoder.decode(new byte[] {}, new byte[] {})
                                + position
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            final AdRegistry.AdTarget target = AdRegistry
                    .loadTarget(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The same 220 cut-off as requestAdConfig: below it, or with no target loaded, the
            // flag is simply absent from the body.
            if (target != null && target.targetCode >= 220) {
                params.put(
                        StringDecoder.decode(new byte[] {}, new byte[] {}),
                        true);
            }
            (HttpRequestBuilder.newBuilder(SdkBootstrap.getAppContext())
                    .setUrl(url).setParams(params)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener).setMethod(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build()).execute();
        } catch (Exception e) {
            // Errors are reported through errorListener and the method still returns normally; a
            // null errorListener would make this handler throw instead.
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131827L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
