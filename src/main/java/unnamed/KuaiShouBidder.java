/*
 * Requests a bid for one ad position from a remote bidding service and delivers the outcome to a
 * LoadCallback as a KuaiShouS2SBiddingBean.Resp. The public entry, requestBid, checks
 * AdConfigManager2's bidding flag and picks one of two transports. The first sends a JSON body
 * through RequestQueueManager's cached queue and copies the reply field by field into a
 * KsOriginResponse. The second sends a protobuf request to a signed URL and passes the response
 * straight to the callback. Callers share one instance, held by SingletonHolder, and each method
 * prints its elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

import static unnamed.StringDecoder.decode;

/**
 * Built once by SingletonHolder with the application context from SdkBootstrap; getSecretKey and
 * getServerUrl override BaseRequester.
 */
public class KuaiShouBidder extends BaseRequester {
    public KuaiShouBidder() {
        super(SdkBootstrap.getAppContext());
    }

    /**
     * Sends a Req carrying the token and exactly one AdImpInfo. posId is parsed with
     * Long.parseLong, so "12345" becomes 12345L, while a non-numeric posId throws
     * NumberFormatException before anything is sent. Nothing here catches that exception, so it
     * reaches the caller of requestBid instead of loadCallback. The URL is signed with the same
     * secret that getSecretKey returns, and the request is given a retry count of 1.
     */
    private void sendBidRequest(String token, String posId, LoadCallback<KuaiShouS2SBiddingBean.Resp> loadCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis;
        ((ProtobufRequest) ProtobufRequest.createBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).
                setPrototype(KuaiShouS2SBiddingBean.Req.newBuilder().
                        setSdkToken(StringUtil2.nullToEmpty(token)).
                        addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().
                                setPosId(Long.parseLong(posId)).
                                build()
                        ).
                        build()
                ).
                setUrl(DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getSecret(), decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}))).
                setRetryCount(1).
                setSuccessListener(response -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Checking isEnabled first means the whole response is formatted to JSON text
                    // only when logging is on.
                    if (Logger5.isEnabled()) {
                        Logger5.info(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString((Message) response));
                    }
                    // The builder was created with Resp's default instance, which is why the
                    // generic response is cast to Resp here.
                    loadCallback.onSuccess((KuaiShouS2SBiddingBean.Resp) response);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1712037132217L) {
                        System.out.println(currentTimeMillis3 + decode(new byte[]{}, new byte[]{}));
                    }
                }).
                setErrorListener(error -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Only the error's message reaches the callback; the error object itself is
                    // not passed on.
                    loadCallback.onFailure(error.getMessage());
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1712037132217L) {
                        System.out.println(currentTimeMillis3 + decode(new byte[]{}, new byte[]{}));
                    }
                }).
                build()).
                execute();
        long currentTimeMillis2 = System.currentTimeMillis() - j;
        if (currentTimeMillis2 > 1712037132217L) {
            System.out.println(currentTimeMillis2 + decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a JSON body with three top-level string fields (configName, extra, extData) and an
     * array holding exactly one object. That object carries posId, sent as a string and never
     * parsed, plus the integer 1. The reply is turned into a Resp, so callers see the same type
     * from either transport.
     */
    private final void sendOriginBidRequest(String extData, String posId, String configName, String extra, LoadCallback<KuaiShouS2SBiddingBean.Resp> loadCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The target URL is decoded once and reused, both as the request URL and in every log line
        // below.
        String decode = decode(new byte[]{}, new byte[]{});
        // A failure while building or queueing the request is caught at the end and reported
        // through onFailure, so nothing thrown here escapes.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(decode(new byte[]{}, new byte[]{}), configName);
            jSONObject.put(decode(new byte[]{}, new byte[]{}), extra);
            jSONObject.put(decode(new byte[]{}, new byte[]{}), extData);
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(decode(new byte[]{}, new byte[]{}), posId);
            jSONObject2.put(decode(new byte[]{}, new byte[]{}), 1);
            // put at index 0 of an empty array gives an array with exactly one element.
            jSONArray.put(0, jSONObject2);
            jSONObject.put(decode(new byte[]{}, new byte[]{}), jSONArray);
            Logger5.verbose(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            Logger5.info(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + decode);
            Logger5.info(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + jSONObject.toString());
            Logger5.verbose(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
            // The result arrives later in exactly one of the two listeners below: the response
            // lambda or the error lambda.
            RequestQueueManager.getCachedQueue(SdkBootstrap.getAppContext()).
                    add(new BaseRequest<JSONObject>(1, decode, jSONObject, response -> {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        Logger5.verbose(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                        Logger5.info(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + decode);
                        Logger5.info(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + response.toString());
                        Logger5.verbose(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                        try {
                            // Missing fields take defaults (-1 for the numbers, "" for the
                            // strings), so a sparse reply still builds a response. For example, a
                            // reply without the value set as Llsid yields Llsid -1 and requestId
                            // "-1".
                            long optLong = response.optLong(decode(new byte[]{}, new byte[]{}), -1L);
                            String optString = response.optString(decode(new byte[]{}, new byte[]{}), "");
                            long optLong2 = response.optLong(decode(new byte[]{}, new byte[]{}), -1L);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder extra2 = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().
                                    setResult(optLong).
                                    setErrorMsg(optString).
                                    setLlsid(optLong2).
                                    setEgid(response.optString(decode(new byte[]{}, new byte[]{}), "")).
                                    setCookie(response.optString(decode(new byte[]{}, new byte[]{}), "")).
                                    setImpAdInfo(response.optString(decode(new byte[]{}, new byte[]{}), "")).
                                    setExtra(response.optString(decode(new byte[]{}, new byte[]{}), ""));
                            JSONArray optJSONArray = response.optJSONArray(decode(new byte[]{}, new byte[]{}));
                            // A missing or empty array adds no AdBids, and any element that is not
                            // an object is skipped at the null check.
                            if (optJSONArray != null && optJSONArray.length() > 0) {
                                for (int i = 0; i < optJSONArray.length(); i++) {
                                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                                    if (optJSONObject != null) {
                                        // When fields are absent, the creative id defaults to -1
                                        // and both ecpm values default to 0.
                                        extra2.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().
                                                setCreativeId(optJSONObject.optLong(decode(new byte[]{}, new byte[]{}), -1L)).
                                                setEcpm(optJSONObject.optLong(decode(new byte[]{}, new byte[]{}), 0L)).
                                                setBidEcpm(optJSONObject.optLong(decode(new byte[]{}, new byte[]{}), 0L)).
                                                setWinNoticeUrl(optJSONObject.optString(decode(new byte[]{}, new byte[]{}), "")).
                                                setLossNoticeUrl(optJSONObject.optString(decode(new byte[]{}, new byte[]{}), "")).
                                                build()
                                        );
                                    }
                                }
                            }
                            // The request id is the same long passed to setLlsid, written as a
                            // decimal string, e.g. 987 becomes "987".
                            loadCallback.onSuccess(
                                    KuaiShouS2SBiddingBean.Resp.newBuilder().
                                            setRequestId(optLong2 + "").
                                            setKsOriginResponse(extra2.
                                                    build()
                                            ).
                                            build()
                            );
                        } catch (Exception e) {
                            // Any exception inside the try, including one thrown by
                            // loadCallback.onSuccess, ends up here as onFailure with its message.
                            loadCallback.onFailure(e.getMessage());
                        }
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1712037132217L) {
                            System.out.println(currentTimeMillis3 + decode(new byte[]{}, new byte[]{}));
                        }
                    }, error -> {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // The decoded fallback message is used only when the error object is null.
                        String decode2 = decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            decode2 = error.getMessage();
                        }
                        Logger5.verbose(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                        Logger5.info(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + decode);
                        Logger5.info(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}) + decode2);
                        Logger5.verbose(decode(new byte[]{}, new byte[]{}), decode(new byte[]{}, new byte[]{}));
                        loadCallback.onFailure(decode2);
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1712037132217L) {
                            System.out.println(currentTimeMillis3 + decode(new byte[]{}, new byte[]{}));
                        }
                    }));
        } catch (Exception e) {
            loadCallback.onFailure(e.getMessage());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132217L) {
            System.out.println(currentTimeMillis2 + decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same instance on every call, taken from SingletonHolder.
     */
    public static KuaiShouBidder getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        KuaiShouBidder kuaiShouBidder = KuaiShouBidder.SingletonHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132217L) {
            System.out.println(currentTimeMillis2 + decode(new byte[]{}, new byte[]{}));
        }
        return kuaiShouBidder;
    }

    @Override
    public String getSecretKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the secret that sendBidRequest also passes to buildSignature.
        String secret = DeviceInfoBuilder.getSecret();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132217L) {
            System.out.println(currentTimeMillis2 + decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    public final void requestBid(String extData, String posId, String extra, LoadCallback<KuaiShouS2SBiddingBean.Resp> loadCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Either post the JSON bid request directly or go through the protobuf request
        if (AdConfigManager2.getInstance().getBiddingEnabled()) {
            // Only this path sends the configName from AdConfigManager2.
            sendOriginBidRequest(extData, posId, AdConfigManager2.getInstance().getConfigName(), extra, loadCallback);
        } else {
            // On this path extData is sent as the SDK token, and extra is not sent at all.
            sendBidRequest(extData, posId, loadCallback);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132217L) {
            System.out.println(currentTimeMillis2 + decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getServerUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Decoded again on every call; nothing is cached.
        String decode = decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132217L) {
            System.out.println(currentTimeMillis2 + decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * Java initializes INSTANCE once, on the first getInstance call, and class initialization is
     * thread-safe, so concurrent first calls still share one object. The private constructor
     * prevents the holder from being instantiated.
     */
    public static class SingletonHolder {
        private static final KuaiShouBidder INSTANCE = new KuaiShouBidder();
        private SingletonHolder() {
        }

        public static KuaiShouBidder getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            KuaiShouBidder kuaiShouBidder = INSTANCE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1712037132216L) {
                System.out.println(currentTimeMillis2 + decode(new byte[]{}, new byte[]{}));
            }
            return kuaiShouBidder;
        }
    }
}
