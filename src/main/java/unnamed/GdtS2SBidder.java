/*
 * Builds a server-to-server bid request for one ad tag from app, screen, network and device
 * identifiers, sends it, and hands the outcome to a LoadCallback as a GDTS2SBiddingBean.Resp.
 * requestBid is the public entry point and picks one of two transports from a config flag. One is
 * a protobuf request through ProtobufRequest. The other is a JSON request through a cached request
 * queue, whose JSON reply is rebuilt field by field into the same protobuf response type. Both
 * paths fill the same request fields and map network type to the same connection codes, and the
 * class keeps no per-request state between calls.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通S2S竞价请求（单例），按配置以JSON或protobuf方式发送
 */
public final class GdtS2SBidder extends BaseRequester {

    /**
     * Holder for the lazily created shared instance: INSTANCE is built when this nested class is
     * first initialized, which happens on the first getInstance call. The JVM initializes a class
     * once, so concurrent first calls still see a single GdtS2SBidder.
     */
    public static class SingletonHolder {
        private static final GdtS2SBidder INSTANCE = new GdtS2SBidder();

        /**
         * Private so the holder itself is never instantiated; it exists only to carry the static
         * field.
         */
        private SingletonHolder() {}

        public static GdtS2SBidder getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            GdtS2SBidder instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131742L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Outer accessor that callers use; it just forwards to the holder, so the instance is still
     * created only on first use rather than when GdtS2SBidder is loaded.
     */
    public static GdtS2SBidder getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        GdtS2SBidder instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131742L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Reads SdkBootstrap.getAppContext() at first getInstance, so the SDK must be bootstrapped
     * before that call; the context goes to BaseRequester and is later read as the inherited
     * context field by the protobuf path.
     */
    private GdtS2SBidder() {
        super(SdkBootstrap.getAppContext());
    }

    /**
     * Chooses the transport per call: when getBiddingEnabled() is true the JSON path runs and the
     * ip is sent; otherwise the protobuf path runs and the ip argument is not used at all. Results
     * come back only through loadCallback, and the JSON path can call onFailure before this method
     * returns if building the request throws.
     */
    public void requestBid(String appId, String tagId, String buyerId, String ip, LoadCallback<GDTS2SBiddingBean.Resp> loadCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().getBiddingEnabled()) {
            sendJsonBidRequest(appId, tagId, buyerId, ip, loadCallback);
        } else {
            sendBidRequest(appId, tagId, buyerId, loadCallback);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131742L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Protobuf transport: assembles Ext, App, Imp and Device messages, wraps them in one Req, and
     * executes it; the success and error listeners translate the outcome into loadCallback calls.
     */
    private void sendBidRequest(String appId, String tagId, String buyerId, final LoadCallback<GDTS2SBiddingBean.Resp> loadCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Network type is read once per request, so a change during sending does not alter the
        // code already placed in the message.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Maps the network type to a numeric connection code: Ethernet gives 1, Wi-Fi 2, 2G 4, 3G
        // 5, 4G 6, and any other type, such as no network or unknown, falls through to 0. For
        // example, a phone on Wi-Fi sends 2 and one on 4G sends 6.
        int connectionType = networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET ? 1
                : networkType == NetworkUtils.NetworkType.NETWORK_WIFI ? 2
                : networkType == NetworkUtils.NetworkType.NETWORK_2G ? 4
                : networkType == NetworkUtils.NetworkType.NETWORK_3G ? 5
                : networkType == NetworkUtils.NetworkType.NETWORK_4G ? 6 : 0;
        // Every string passed to a protobuf builder goes through nullToEmpty because protobuf-java
        // setters throw a NullPointerException on null; a missing buyer id is therefore sent as an
        // empty string rather than failing the request.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(StringUtil2.nullToEmpty(buyerId)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(StringUtil2.nullToEmpty(appId))
                .setBundle(StringUtil2.nullToEmpty(AppUtils.getAppPackageName())).setName(StringUtil2.nullToEmpty(AppUtils.getAppName()))
                .build();
        // One impression carries the tag id, a decoded floor currency and a video size taken from
        // the app screen height and width.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{},
                new byte[]{})).setTagid(StringUtil2.nullToEmpty(tagId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth()).build()).build();
        // Device message: user agent, screen size, connection code, the IMEI as ifa, build make,
        // model and OS release, decoded os, device type, language and country, plus an extension
        // with the cached OAID and the Android id from DeviceInfoBuilder.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(StringUtil2.nullToEmpty(DeviceInfoUtils.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(connectionType)
                .setIfa(StringUtil2.nullToEmpty(DeviceInfoUtils.getImei(SdkBootstrap.getAppContext()))).setMake(StringUtil2.nullToEmpty(Build.MANUFACTURER))
                .setModel(StringUtil2.nullToEmpty(Build.MODEL)).setOsv(StringUtil2.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(StringUtil2.nullToEmpty(SdkBootstrap.getCache().getOaid()))
                .setAndroidId(StringUtil2.nullToEmpty(DeviceInfoBuilder.getDeviceId(SdkBootstrap.getAppContext()))).build()).build();
        ((ProtobufRequest) ProtobufRequest.createBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setPrototype(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device)
                .build())
                .setUrl(DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getSecret(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}))).setRetryCount(1).setSuccessListener(resp -> {
            // Runs when the protobuf request succeeds. The request was built with Resp's default
            // instance as the response prototype, a URL signed by buildSignature from the secret
            // and two decoded values, and a retry count of 1.
            long callbackStart = System.currentTimeMillis();
            // The response is printed as text only when logging is on, so the JsonFormat
            // conversion of the whole message is skipped otherwise.
            if (Logger5.isEnabled()) {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + new JsonFormat().printToString((GDTS2SBiddingBean.Resp) resp));
            }
            // The cast matches the Resp default instance given as the prototype, so the parsed
            // reply reaches the caller unchanged.
            loadCallback.onSuccess((GDTS2SBiddingBean.Resp) resp);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1712037131742L) {
                System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(error -> {
            long callbackStart = System.currentTimeMillis();
            // Only the error's message reaches the caller; the error object itself is dropped
            // here.
            loadCallback.onFailure(error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1712037131742L) {
                System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131742L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * JSON transport: fills a BidRequest object graph, serializes it, posts it through the cached
     * queue and converts the JSON reply into a protobuf Resp so callers get the same type as on
     * the protobuf path. Unlike that path, fields are not passed through nullToEmpty, and the ip
     * and a hash of the device id are included.
     */
    private void sendJsonBidRequest(String appId, String tagId, String buyerId, String ip,
            final LoadCallback<GDTS2SBiddingBean.Resp> loadCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The request and impression ids both come from EventReporter3.getSdkVersion(), so they
        // carry the same value on every call.
        BidRequest bidRequest = new BidRequest();
        bidRequest.requestId = EventReporter3.getSdkVersion();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impressionId = EventReporter3.getSdkVersion();
        // Floor currency and the later os, device type, language and country values are decoded
        // constants, the same calls used on the protobuf path.
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        // The impression list always holds exactly one entry, matching the single addImp on the
        // protobuf path.
        impression.tagId = tagId;
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        bidRequest.impressions = impressions;
        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfoUtils.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Same mapping as the protobuf path: Ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6, else 0. Any
        // change here must be made in both places or the two transports will report different
        // codes.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // The assignment inside the call stores the IMEI as advertisingId and passes the same
        // value to StringHasher.hash for didMd5, so both fields describe a single read of the id.
        device.didMd5 = StringHasher.hash(device.advertisingId = DeviceInfoUtils.getImei(SdkBootstrap.getAppContext()));
        // Only this transport sends the caller's ip; the protobuf request has no ip field set.
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{},
                new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = SdkBootstrap.getCache().getOaid();
        deviceExt.androidId = DeviceInfoBuilder.getDeviceId(SdkBootstrap.getAppContext());
        device.ext = deviceExt;
        bidRequest.device = device;
        BidRequest.RequestExt requestExt = new BidRequest.RequestExt();
        requestExt.buyerId = buyerId;
        bidRequest.extension = requestExt;
        // The URL is decoded once and captured by both listeners, so the request and every log
        // line use the same value.
        String url = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            // fastjson turns the object graph into a string and org.json parses it back into the
            // JSONObject the request carries; an exception from either step skips the send and
            // lands in the outer catch.
            JSONObject jSONObject = new JSONObject(JSON.toJSONString(bidRequest));
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.toString());
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The queue comes from RequestQueueManager for the app context; the first lambda
            // handles a JSON reply and the second a volley error, and each ends in exactly one
            // loadCallback call.
            RequestQueueManager.getCachedQueue(SdkBootstrap.getAppContext()).add(new BaseRequest<JSONObject>(1, url, jSONObject, response -> {
                long callbackStart = System.currentTimeMillis();
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each top-level field is read with optString and a default of an empty string, so
                // a missing key yields an empty string, never null, which keeps the protobuf
                // setters from throwing.
                try {
                    // 将JSON响应转换为protobuf响应
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                            .setId(response.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""))
                            .setBidid(response.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""))
                            .setCur(response.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""))
                            .setToken(response.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""))
                            .setNbr(response.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), ""));
                    // When the reply has no seat bid array, optJSONArray returns null and the
                    // response is still reported as a success carrying only the top-level fields.
                    JSONArray seatBids = response.optJSONArray(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (seatBids != null && seatBids.length() > 0) {
                        for (int i = 0; i < seatBids.length(); i++) {
                            // optJSONObject returns null for an element that is not an object, and
                            // such elements are skipped without error.
                            JSONObject seatBidJson = seatBids.optJSONObject(i);
                            if (seatBidJson != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(seatBidJson.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), ""));
                                // A seat whose bid array is missing or empty is still built, just
                                // with no bids.
                                JSONArray bids = seatBidJson.optJSONArray(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                if (bids != null && bids.length() > 0) {
                                    for (int j = 0; j < bids.length(); j++) {
                                        JSONObject bidJson = bids.optJSONObject(j);
                                        if (bidJson != null) {
                                            // The price string is parsed with Double.parseDouble,
                                            // so a value that is not a number throws and fails the
                                            // whole response through the catch below. Missing h or
                                            // w default to the request's own device size; for
                                            // example, a bid without h gets
                                            // bidRequest.device.height.
                                            seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                    StringDecoder.decode(new byte[]{},
                                                    new byte[]{}))))
                                                    .setLurl(bidJson.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), ""))
                                                    .setNurl(bidJson.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), ""))
                                                    .setId(bidJson.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), ""))
                                                    .setImpid(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCid(bidJson.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), ""))
                                                    .setCrid(bidJson.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), ""))
                                                    .setBundle(bidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setH(bidJson.optInt(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                                    bidRequest.device.height))
                                                    .setW(bidJson.optInt(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                                    bidRequest.device.width)).build());
                                        }
                                    }
                                }
                                // Every object element of the seat bid array adds one seat,
                                // including seats that ended up with zero bids.
                                respBuilder.addSeatbid(seatBidBuilder.build());
                            }
                        }
                    }
                    // Success is reported only after every seat has been converted, so the caller
                    // never sees a partly built response.
                    loadCallback.onSuccess(respBuilder.build());
                } catch (Exception e) {
                    // Any exception during conversion, such as a bad price, turns into a single
                    // onFailure with the exception's message instead of a partial result.
                    loadCallback.onFailure(e.getMessage());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131742L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, volleyError -> {
                // Error listener for the JSON request: it logs the URL and the message, then
                // reports failure.
                long callbackStart = System.currentTimeMillis();
                // A decoded fallback message is used when the queue passes a null error, so the
                // caller still receives a value.
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (volleyError != null) {
                    message = volleyError.getMessage();
                }
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Failure is reported after logging, once per error callback.
                loadCallback.onFailure(message);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131742L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e2) {
            // Covers errors from serialization, JSON parsing and queue lookup; in that case
            // onFailure runs synchronously before requestBid returns and no network call is made.
            loadCallback.onFailure(e2.getMessage());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131742L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both send methods set their own URL and neither reads this override, which returns null.
     */
    @Override
    public String getServerUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131742L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
