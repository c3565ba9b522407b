/*
 * Sends server-to-server bid requests as protobuf messages through ProtobufRequest and reports
 * each outcome to a LoadCallback. requestBid sends a CSJS2SBiddingBean.Req to a signed URL and
 * passes the Resp through unchanged. requestCustomBid sends a compressed
 * CSJS2SBiddingCustomBean.BidRequest and rebuilds its BidResponse into a CSJS2SBiddingBean.Resp,
 * so both callers receive the same type. Both methods return as soon as the request starts. Holder
 * gives a lazily created shared instance bound to the application context from SdkBootstrap.
 */
package unnamed;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class BidRequester extends BaseRequester {

    public BidRequester() {
        super(SdkBootstrap.getAppContext());
    }

    /**
     * INSTANCE is created the first time Holder is touched, and JVM class initialization runs that
     * only once even under concurrent access; the public constructor still allows further
     * instances.
     */
    public static class Holder {
        public static final BidRequester INSTANCE = new BidRequester();
    }

    /**
     * Always returns null; the print branch runs only if the elapsed milliseconds exceed the
     * constant, and the two clock readings here are taken back to back.
     */
    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Starts the request and returns before any reply, so cb.onSuccess or cb.onFailure is called
     * later from the listeners. A null apicodeid or sessionId becomes the text null inside the
     * slot string, because Java string concatenation does that.
     */
    public final void requestBid(String token, String apicodeid, String sessionId, LoadCallback<CSJS2SBiddingBean.Resp> cb) {
        long startTime = System.currentTimeMillis();
        // The default Resp instance is handed to createBuilder, which gives the request its
        // response message type before any reply exists.
        final CSJS2SBiddingBean.Resp placeHolder = CSJS2SBiddingBean.Resp.getDefaultInstance();
        final CSJS2SBiddingBean.Req request = CSJS2SBiddingBean.Req.newBuilder()
            .setToken(StringUtil2.nullToEmpty(token))
            .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap.getExtraInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apicodeid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId)
            .build();
        final RequestCallbacks.SuccessListener<CSJS2SBiddingBean.Resp> responseListener = resp -> {
            long t = System.currentTimeMillis();
            // JsonFormat conversion happens only when Logger5 is enabled, so the reply is not
            // formatted while logging is off.
            if (Logger5.isEnabled()) {
                String respFormat = new JsonFormat().printToString(resp);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + respFormat);
            }
            // The reply is forwarded as received, with no check of its status code.
            cb.onSuccess(resp);
            long duration = System.currentTimeMillis() - t;
            if (duration > 1712037131703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        final RequestCallbacks.ErrorListener errorListener = err -> {
            long t = System.currentTimeMillis();
            cb.onFailure(err.getMessage()); // 网络请求失败
            long duration = System.currentTimeMillis() - t;
            if (duration > 1712037131703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // The URL comes from DeviceInfoBuilder.buildSignature over the secret and two fixed
        // segments, and no compression is set here, unlike in requestCustomBid.
        ProtobufRequest<CSJS2SBiddingBean.Resp> req = (ProtobufRequest) ProtobufRequest.createBuilder(this.context, placeHolder)
            .setPrototype(request)
            .setUrl(DeviceInfoBuilder.buildSignature(
                DeviceInfoBuilder.getSecret(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})))
            .setRetryCount(1)
            .setSuccessListener(responseListener)
            .setErrorListener(errorListener)
            .build();
        req.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same asynchronous flow as requestBid with a different message: the SDK version
     * fills requestId, itemSign fills the ip field, token goes into sdkToken, and the slot id is
     * built the same way as requestBid's slot string.
     */
    public final void requestCustomBid(String token, String apicodeid, String sessionId, String itemSign, LoadCallback<CSJS2SBiddingBean.Resp> cb) {
        long startTime = System.currentTimeMillis();
        final com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean.BidResponse placeHolder = CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance();
        final CSJS2SBiddingCustomBean.BidRequest request = CSJS2SBiddingCustomBean.BidRequest.newBuilder()
            .setRequestId(StringUtil2.nullToEmpty(EventReporter3.getSdkVersion()))
            .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .setIp(StringUtil2.nullToEmpty(itemSign))
            .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap.getExtraInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + apicodeid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId)
                .build()
            )
            .setSdkToken(StringUtil2.nullToEmpty(token))
            .build();
        final RequestCallbacks.SuccessListener<CSJS2SBiddingCustomBean.BidResponse> responseListener = resp -> {
            long t = System.currentTimeMillis();
            // Unlike in requestBid, the reply is always formatted to JSON and logged, whatever
            // Logger5's state.
            String respStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp);
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), respStr);
            // 组装成服务端竞价response
            CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                .setStatusCode(resp.getStatusCode())
                .setReason(resp.getReason())
                .setDesc(resp.getDesc());
            // Only the first ad is read. With no ads, the Resp carries status, reason and desc but
            // no price, adm or notice URLs.
            if (resp.getAdsCount() > 0) {
                double price = resp.getAds(0).getPrice();
                // The long literal 100 is promoted to double, so the division keeps fractions: a
                // price of 250 becomes 2.5.
                builder.setPrice(price / 100l);
                CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta material = resp.getAds(0).getCreative();
                // adm and the notice URL lists are copied only when the creative has at least one
                // win or loss URL; otherwise the price is kept but adm stays unset.
                if (material.getWinNoticeUrlCount() > 0 || material.getLossNoticeUrlCount() > 0) {
                    builder.setAdm(material.getAdm());
                    for (String url : material.getWinNoticeUrlList()) {
                        builder.addWinNoticeUrl(url);
                    }
                    for (String url : material.getLossNoticeUrlList()) {
                        builder.addLossNoticeUrl(url);
                    }
                }
            }
            cb.onSuccess(builder.build());
            long duration = System.currentTimeMillis() - t;
            if (duration > 1712037131703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        final RequestCallbacks.ErrorListener errorListener = err -> {
            long t = System.currentTimeMillis();
            cb.onFailure(err.getMessage()); // 网络请求失败
            long duration = System.currentTimeMillis() - t;
            if (duration > 1712037131703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // The body is sent compressed to a fixed URL from StringDecoder rather than to a signed
        // one.
        ProtobufRequest<CSJS2SBiddingCustomBean.BidResponse> req = (ProtobufRequest) ProtobufRequest.createBuilder(this.context, placeHolder)
            .setPrototype(request)
            .setUseCompression(true)
            .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .setRetryCount(1)
            .setSuccessListener(responseListener)
            .setErrorListener(errorListener)
            .build();
        req.execute();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
