/*
 * Requests a server-side bid for one ad slot and feeds the result into the bidding flow of
 * BiddingAdLoader, using TTAdSdk to load the ad. requestBid either falls back to requestAd when
 * bidding is off, or sends getBidRequestData() through the shared BidRequester. The response is
 * handled on the main thread: a matching status with a non-empty adm goes to reportBidResult, and
 * every other outcome goes to dispatchAdResult and then to loss reporting. After the auction,
 * notifyFinish, onWinStart and onLoseStart fire the notice URLs kept as JSON arrays in bidToken
 * and bidExtra. buildAdSlot then attaches bidAdm so the SDK loads the ad that won the bid.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲竞价广告抽象基类
 * 子类需要提供竞价请求数据
 */
public abstract class CsjBiddingAd extends BiddingAdLoader {

    /**
     * 竞价广告返回的广告材料
     */
    public String bidAdm;

    /**
     * 是否支持渲染控制
     */
    public boolean renderControlEnabled;

    /** 加载到的信息流广告（自渲染数据） */
    public BaseAdView adHolder;

    /** 穿山甲应用 id（服务端竞价用） */
    public String appId;

    /** 加载已超时：不再回报结果（本加载器不起超时计时，保持 false） */
    public boolean isLoadTimeout;

    /** 预加载广告位的 rit 与加载序号 */
    public String primeRit;
    /**
     * applyBidParams sends this only while AdConfigManager enables prime rit, together with
     * primeRit; its default is 0.
     */
    public int adloadSeq;

    /** 自定义竞价接口附带的签名 */
    public String requestExtra;

    public CsjBiddingAd(Context context, AbstractAdLoader adContext, PositionConfigBean.PositionConfigItem adUnitConfig, AdCallback2 AdListener, LayoutState adLoadManager, String adBiddingPlacement) {
        super(context, adContext, adUnitConfig, AdListener, adLoadManager, adBiddingPlacement);
        // appId is filled only when adContext is an AdSdkAdapter and is null otherwise; requestBid
        // passes either value to BidRequester unchanged.
        this.appId = adContext instanceof AdSdkAdapter ? ((AdSdkAdapter) adContext).appId : null;
    }

    /**
     * Returns true for this class; a subclass must override it to refuse display.
     */
    public boolean canShowAd() {
        long startTime_2 = System.currentTimeMillis();
        boolean returnValue = true;

        long totalTime_2;
        totalTime_2 = System.currentTimeMillis() - startTime_2;
        if (totalTime_2 > 1712037131686L) {
            System.out.println(totalTime_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /** 广告的原始 JSON（子类从 SDK 对象中取出） */
    public Object getExtraInfo() throws Throwable {
        // The default null makes reportAdConfigInfo skip all parsing, so a subclass has to return
        // an org.json JSONObject for any config fields to be copied.
        return null;
    }

    @Override
    public BaseAdView<?> getNativeAdData() {
        return adHolder;
    }

    /** 包装展示用的原生广告视图 */
    public AdNativeView wrapAdView(AdNativeView adNativeView) {
        return adNativeView;
    }

    /**
     * The default null means the class-name fallback in reportAdConfigInfo's catch block only runs
     * when a subclass returns a real SDK object.
     */
    public Object getRawAdObject() {
        long startTime_3 = System.currentTimeMillis();
        Object returnValue = null;

        long totalTime_3;
        totalTime_3 = System.currentTimeMillis() - startTime_3;
        if (totalTime_3 > 1712037131686L) {
            System.out.println(totalTime_3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Every subclass counts as a bidding ad unless it overrides this.
     */
    public boolean isBiddingAd() {
        long startTime_4 = System.currentTimeMillis();
        boolean returnValue = true;

        long totalTime_4;
        totalTime_4 = System.currentTimeMillis() - startTime_4;
        if (totalTime_4 > 1712037131686L) {
            System.out.println(totalTime_4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Reads a nested JSON string out of the extra info, parses it, adds two fields from the outer
     * object, and copies five of its fields into the position config. The copy sits in finally, so
     * it also runs after a failure. If parsing failed, advanceConfigJson is still null and nothing
     * is copied. If a later put failed, the partly filled object is still copied.
     */
    public void reportAdConfigInfo() {
        long startTime_5 = System.currentTimeMillis();

        JSONObject advanceConfigJson = null;
        try {
            // A non-JSONObject result throws ClassCastException here, which the Throwable catch
            // below absorbs like any parse error.
            JSONObject sourceAdJson = (JSONObject) getExtraInfo();
            if (sourceAdJson != null && sourceAdJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The has() check comes first, so the default is only reached for an odd value;
                // text that is not a JSON object throws JSONException and nothing is copied.
                advanceConfigJson = new JSONObject(sourceAdJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                advanceConfigJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceAdJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                advanceConfigJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceAdJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            // On any failure, the raw SDK object's class name is kept as the position's extra so
            // the failing ad type can still be identified; getRawAdObject is called twice and must
            // return the same object both times.
            AdLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getRawAdObject() != null) {
                getPositionConfig().setExtra(getRawAdObject().getClass().getName());
            }
        } finally {
            if (advanceConfigJson != null) {
                // optString with a null default sets a field to null when its key is absent,
                // rather than keeping an older value.
                getPositionConfig().setOwner(advanceConfigJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getPositionConfig().setNote(advanceConfigJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getPositionConfig().setContent2(advanceConfigJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getPositionConfig().setRegion(advanceConfigJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getPositionConfig().setModel(advanceConfigJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }

        long totalTime_5;
        totalTime_5 = System.currentTimeMillis() - startTime_5;
        if (totalTime_5 > 1712037131686L) {
            System.out.println(totalTime_5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBid() {
        // Takes one of three routes: a plain load with no bid when bidding is off, an immediate
        // failure with code 504 when there is no request data, or a network bid request whose
        // callback is defined below.
        long startTime_6 = System.currentTimeMillis();

        long totalTime_6;
        if (!isBiddingEnabled()) {
            // Non-bidding loaders skip the bid request entirely and go straight to the normal SDK
            // load.
            requestAd();

            totalTime_6 = System.currentTimeMillis() - startTime_6;
            if (totalTime_6 > 1712037131686L) {
                System.out.println(totalTime_6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // getBidRequestData is called again a few lines later, so a subclass should return the
        // same value on each call; a null or empty value ends the request with code 504 and no
        // network call.
        if (TextUtils.isEmpty(getBidRequestData())) {
            dispatchAdResult(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));

            totalTime_6 = System.currentTimeMillis() - startTime_6;
            if (totalTime_6 > 1712037131686L) {
                System.out.println(totalTime_6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // One BidRequester instance serves every loader, so this class holds no connection state
        // of its own.
        BidRequester bidRequester = BidRequester.Holder.INSTANCE;
        String requestData = getBidRequestData();
        LoadCallback callback = new LoadCallback() {
            @Override
            public void onSuccess(Object data) {
                long startTime_7 = System.currentTimeMillis();
                // The cast assumes the requester delivers a CSJS2SBiddingBean.Resp; any other type
                // throws ClassCastException on the caller's thread before the main-thread hop.
                onBidSuccess((CSJS2SBiddingBean.Resp) data);

                long totalTime_7;
                totalTime_7 = System.currentTimeMillis() - startTime_7;
                if (totalTime_7 > 1712037131649L) {
                    System.out.println(totalTime_7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onBidSuccess(CSJS2SBiddingBean.Resp data) {
                long startTime_8 = System.currentTimeMillis();

                long totalTime_8;
                // Parsing and dispatch are moved to the main thread, so bidAdm and the base-class
                // bid state are written there rather than on the network callback thread.
                TaskExecutor.runOnMainThread(() -> {
                    handleBidResponse(data);
                });

                totalTime_8 = System.currentTimeMillis() - startTime_8;
                if (totalTime_8 > 1712037131649L) {
                    System.out.println(totalTime_8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void handleBidResponse(CSJS2SBiddingBean.Resp data) {
                long startTime_9 = System.currentTimeMillis();

                long totalTime_9;
                // Status codes are compared as strings; 512 stands in for an empty status, so a
                // failure message always has a code.
                String code = String.valueOf(data.getStatusCode());
                if (TextUtils.isEmpty(code)) {
                    code = String.valueOf(512);
                }
                // bidAdm is stored before the status is checked, so a failed response still
                // replaces any earlier adm. buildAdSlot later attaches whatever non-empty value is
                // left.
                CsjBiddingAd.this.bidAdm = data.getAdm();
                // Success needs both the expected status and a non-empty adm; a good status with
                // an empty adm falls through to the failure path with that status code.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code) && !TextUtils.isEmpty(CsjBiddingAd.this.bidAdm)) {
                    try {
                        // The price goes through its string form, so a value of 1250 becomes
                        // 1250.0. If it cannot be parsed, the code becomes 512 and the failure
                        // dispatch below runs instead of returning.
                        double bidPrice = Double.parseDouble(String.valueOf(data.getPrice()));
                        ProtocolStringList winUrls = data.getWinNoticeUrlList();
                        ProtocolStringList lossUrls = data.getLossNoticeUrlList();
                        // Both URL lists are passed as JSON array text such as ["u1","u2"], the
                        // same form that onWinStart and onLoseStart read back with
                        // JSON.parseArray.
                        reportBidResult(CsjBiddingAd.this, CsjBiddingAd.this.bidAdm, bidPrice, JSON.toJSONString(winUrls), JSON.toJSONString(lossUrls));

                        totalTime_9 = System.currentTimeMillis() - startTime_9;
                        if (totalTime_9 > 1712037131649L) {
                            System.out.println(totalTime_9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } catch (Exception e) {
                        // 价格解析失败时按失败处理
                        code = String.valueOf(512);
                    }
                }
                String message = data.getDesc();
                // An empty description is replaced with a fixed message, so the failure text is
                // never blank.
                dispatchAdResult(code, TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message);

                totalTime_9 = System.currentTimeMillis() - startTime_9;
                if (totalTime_9 > 1712037131649L) {
                    System.out.println(totalTime_9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long startTime_10 = System.currentTimeMillis();

                String message = TextUtils.isEmpty(error) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error;
                // Transport failures use 510, which keeps them apart from 504 (no request data)
                // and 512 (bad status or price) in the failure text.
                dispatchAdResult(String.valueOf(510), message);

                long totalTime_10;
                totalTime_10 = System.currentTimeMillis() - startTime_10;
                if (totalTime_10 > 1712037131649L) {
                    System.out.println(totalTime_10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        if (AdConfigManager.getInstance().useExtendedBidRequest()) {
            // The extended endpoint also sends requestExtra, which is null unless a subclass or
            // caller has set it.
            bidRequester.requestCustomBid(requestData, this.appId, this.codeId, this.requestExtra, callback);
        } else {
            bidRequester.requestBid(requestData, this.appId, this.codeId, callback);
        }

        totalTime_6 = System.currentTimeMillis() - startTime_6;
        if (totalTime_6 > 1712037131686L) {
            System.out.println(totalTime_6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty value makes requestBid fail with 504 without contacting the bid server.
     */
    public abstract String getBidRequestData();

    /** 本加载器是否竞价：基类的竞价模式（KS、Sigmob 竞价前查的也是它） */
    public boolean isBiddingEnabled() {
        // Controls both whether requestBid sends a bid and whether onWinStart and onLoseStart fire
        // notices.
        return isBidMode();
    }

    /** 停止加载超时计时（本加载器不起计时） */
    public void cancelLoadTimeout() {
    }

    /** 激励回调透传给媒体服务端的数据：广告位 id */
    public String getMediaExtra() {
        // buildAdSlot passes this to AdSlot.setMediaExtra, so the slot's position id reaches the
        // SDK with each request.
        return positionId;
    }

    /**
     * All bid failures in this class pass through here; making it final keeps subclasses from
     * skipping the main-thread hop.
     */
    public final void dispatchAdResult(String code, String message) {
        long startTime_11 = System.currentTimeMillis();

        TaskExecutor.runOnMainThread(() -> {
            handleLoadResult(code, message);
        });

        long totalTime_11;
        totalTime_11 = System.currentTimeMillis() - startTime_11;
        if (totalTime_11 > 1712037131686L) {
            System.out.println(totalTime_11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadResult(String code, String message) {
        long startTime_12 = System.currentTimeMillis();

        long totalTime_12;
        // Once the load has timed out, the result is dropped: no failure callback and no loss
        // notices.
        if (isLoadTimeout) {
            totalTime_12 = System.currentTimeMillis() - startTime_12;
            if (totalTime_12 > 1712037131686L) {
                System.out.println(totalTime_12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Order matters here. The timer is stopped first, then the failure is reported with the
        // code and message joined, and then onLoseStart fires any loss notices for this bid.
        cancelLoadTimeout();
        onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        onLoseStart();

        totalTime_12 = System.currentTimeMillis() - startTime_12;
        if (totalTime_12 > 1712037131686L) {
            System.out.println(totalTime_12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理竞价结果
     */
    public static void reportBidResult(CsjBiddingAd csjBiddingAd, String bidAdm, Double bidPrice, String winNoticeUrlList, String lossNoticeUrlList) {
        long startTime_13 = System.currentTimeMillis();

        long totalTime_13;
        // Static entry point that only hands the parsed bid to the instance's initBidInfo; the
        // double price is boxed to Double on the way.
        csjBiddingAd.initBidInfo(bidAdm, bidPrice, winNoticeUrlList, lossNoticeUrlList);

        totalTime_13 = System.currentTimeMillis() - startTime_13;
        if (totalTime_13 > 1712037131686L) {
            System.out.println(totalTime_13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyFinish() {
        long startTime_14 = System.currentTimeMillis();

        // higherPrice is divided by 1000 and then by 100, so 250000 becomes 2.5; this value
        // replaces the price macro in bidAdm.
        double winPrice = this.higherPrice / 1000.0 / 100.0;
        if (!AdConfigManager.getInstance().skipsAdmPriceReplace()) {
            // bidAdm must be non-null on this branch, because replace is called on it directly.
            this.bidAdm = this.bidAdm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice));
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base class runs only after bidAdm holds the final price, so any use of bidAdm that
        // follows sees the substituted value.
        super.notifyFinish();

        long totalTime_14;
        totalTime_14 = System.currentTimeMillis() - startTime_14;
        if (totalTime_14 > 1712037131686L) {
            System.out.println(totalTime_14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWinStart() {
        long startTime_15 = System.currentTimeMillis();

        long totalTime_15;
        // Fires only when there is a bidToken and bidding is on. The token must be JSON array text
        // of URL strings; each entry becomes its own report request.
        if (this.bidToken != null && isBiddingEnabled()) {
            List<String> winNoticeUrlList = JSON.parseArray(this.bidToken, String.class);
            if (winNoticeUrlList != null) {
                for (String nurl : winNoticeUrlList) {
                    ((AdReportRequest) AdReportRequest.create(AdEnvironment.getContext()).setUrl(nurl).setSuccessListener((String result) -> {
                        fireStartUrl(result);
                    }).setErrorListener((VolleyError error) -> {
                        onStartUrlError(error);
                    }).build()).execute();
                }
            }
        }

        totalTime_15 = System.currentTimeMillis() - startTime_15;
        if (totalTime_15 > 1712037131686L) {
            System.out.println(totalTime_15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoseStart() {
        long startTime_18 = System.currentTimeMillis();

        // bidExtra is read as a JSON array of URLs. Each URL gets three macro replacements: one
        // fixed substitution, the lowerPrice value, and a short name for the next loader's source
        // type.
        if (this.bidExtra != null && isBiddingEnabled()) {
            String nextSourceName;
            if (this.nextLoader != null) {
                // getSourceType must not return null, because equals is called on it; unknown
                // types and a missing nextLoader both give an empty name.
                String sourceType = this.nextLoader.getSource().getSourceType();
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    nextSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    nextSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    nextSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    nextSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    nextSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    nextSourceName = "";
                }
            } else {
                nextSourceName = "";
            }

            List<String> winUrls = null;
            winUrls = JSON.parseArray(this.bidExtra, String.class);

            if (winUrls != null) {
                for (String nurl : winUrls) {
                    // The replacements only change the local copy, so the URLs kept in bidExtra
                    // stay unchanged and can be read again.
                    nurl = nurl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // lowerPrice is inserted as its plain String.valueOf form, with no scaling,
                    // unlike the win price in notifyFinish.
                    nurl = nurl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.lowerPrice));
                    nurl = nurl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), nextSourceName);
                    AdLogger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.lowerPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextSourceName);
                    ((AdReportRequest) AdReportRequest.create(AdEnvironment.getContext()).setUrl(nurl).setSuccessListener((String result) -> {
                        onLossUrlSuccess(result);
                    }).setErrorListener((VolleyError errorMessage) -> {
                        onLossUrlError(errorMessage);
                    }).build()).execute();
                }
            }
        }

        long totalTime_18;
        totalTime_18 = System.currentTimeMillis() - startTime_18;
        if (totalTime_18 > 1712037131686L) {
            System.out.println(totalTime_18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires the URLs in bidExtra after a single fixed replacement per URL. Unlike onLoseStart it
     * checks neither bidExtra nor the bidding mode first, and its responses are logged through
     * fireWinUrl and onWinUrlError.
     */
    public void fireLossTrackers() {
        long startTime_20 = System.currentTimeMillis();

        List<String> lossUrls = null;
        lossUrls = JSON.parseArray(this.bidExtra, String.class);
        if (lossUrls != null) {
            for (String nurl : lossUrls) {
                nurl = nurl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nurl);
                ((AdReportRequest) AdReportRequest.create(AdEnvironment.getContext()).setUrl(nurl).setSuccessListener((String result) -> {
                    fireWinUrl(result);
                }).setErrorListener((VolleyError errorMessage) -> {
                    onWinUrlError(errorMessage);
                }).build()).execute();
            }
        }

        long totalTime_20;
        totalTime_20 = System.currentTimeMillis() - startTime_20;
        if (totalTime_20 > 1712037131686L) {
            System.out.println(totalTime_20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a finished request from fireLossTrackers; the response body is not used.
     */
    private void fireWinUrl(String response) {
        long startTime_22 = System.currentTimeMillis();

        AdLogger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long totalTime_22;
        totalTime_22 = System.currentTimeMillis() - startTime_22;
        if (totalTime_22 > 1712037131686L) {
            System.out.println(totalTime_22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a failed notice from onWinStart; the VolleyError details are left out of the log.
     */
    private void onStartUrlError(VolleyError START_ERROR) {
        long startTime_23 = System.currentTimeMillis();

        AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long totalTime_23;
        totalTime_23 = System.currentTimeMillis() - startTime_23;
        if (totalTime_23 > 1712037131686L) {
            System.out.println(totalTime_23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a failed request from fireLossTrackers; nothing is retried.
     */
    private void onWinUrlError(VolleyError winEer) {
        long startTime_24 = System.currentTimeMillis();

        AdLogger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long totalTime_24;
        totalTime_24 = System.currentTimeMillis() - startTime_24;
        if (totalTime_24 > 1712037131686L) {
            System.out.println(totalTime_24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a failed loss notice from onLoseStart; nothing is retried.
     */
    private void onLossUrlError(VolleyError lossEer) {
        long startTime_25 = System.currentTimeMillis();

        AdLogger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long totalTime_25;
        totalTime_25 = System.currentTimeMillis() - startTime_25;
        if (totalTime_25 > 1712037131686L) {
            System.out.println(totalTime_25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a finished loss notice from onLoseStart; the response body is ignored.
     */
    private void onLossUrlSuccess(String LOSS_SUCCESS) {
        long startTime_26 = System.currentTimeMillis();

        long totalTime_26;
        AdLogger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        totalTime_26 = System.currentTimeMillis() - startTime_26;
        if (totalTime_26 > 1712037131686L) {
            System.out.println(totalTime_26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a finished notice from onWinStart; the response body is ignored.
     */
    private void fireStartUrl(String START_SUCCESS) {
        long startTime_27 = System.currentTimeMillis();

        AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long totalTime_27;
        totalTime_27 = System.currentTimeMillis() - startTime_27;
        if (totalTime_27 > 1712037131686L) {
            System.out.println(totalTime_27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies two optional entries from params into the position config. Both are logged first, but
     * only String values are stored; a null map does nothing.
     */
    public void handleExtraParams(Map<String, Object> params) {
        long startTime_28 = System.currentTimeMillis();

        long totalTime_28;
        if (params != null) {
            Object winUrl = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object lossUrl = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl);
            AdLogger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossUrl);
            if (winUrl instanceof String) {
                getPositionConfig().setOwner2((String) winUrl);
            }
            if (lossUrl instanceof String) {
                getPositionConfig().setAlias2((String) lossUrl);
            }
        }

        totalTime_28 = System.currentTimeMillis() - startTime_28;
        if (totalTime_28 > 1712037131686L) {
            System.out.println(totalTime_28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public TTAdNative createAdNative2() {
        long startTime_29 = System.currentTimeMillis();
        TTAdNative returnValue = null;

        long totalTime_29;
        // A new TTAdNative is created on every call from the loader's context; nothing is cached
        // between calls.
        returnValue = TTAdSdk.getAdManager().createAdNative(this.context);

        totalTime_29 = System.currentTimeMillis() - startTime_29;
        if (totalTime_29 > 1712037131686L) {
            System.out.println(totalTime_29 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public AdSlot buildAdSlot() {
        // Builds a one-ad vertical slot sized to the screen. It then adds the prime-rit parameters
        // and, when set, render control and the bid adm. For splash ads with a measured container,
        // the container size replaces the screen size.
        long startTime_30 = System.currentTimeMillis();
        AdSlot returnValue = null;

        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        // Image size is in pixels and express size in dp. For example, a 1080x2340 screen at
        // density 3 gives an express size of 360x780.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(width, height).setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height)).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(TTAdConstant.VERTICAL);
        applyBidParams(adSlotBuilder);
        if (this.renderControlEnabled) {
            adSlotBuilder.supportRenderControl();
        }

        // Only a non-empty adm from a winning bid is attached, so non-bidding loads ask the SDK
        // for an ordinary ad.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            adSlotBuilder.withBid(this.bidAdm);
        }

        // Splash slots prefer the container's laid-out size; with no layoutState or no container,
        // the screen sizes set above stay in place.
        if (getAdSourceType() == AdSourceType.SPLASH && this.layoutState != null) {
            ViewGroup container = this.layoutState.getContainer();
            if (container != null) {
                int adContainerWidth = container.getWidth();
                int adContainerHeight = container.getHeight();
                // A container that has not been measured yet reports 0, so the code falls back to
                // the screen size instead of sending an empty size.
                if (adContainerWidth > 0 && adContainerHeight > 0) {
                    adSlotBuilder.setImageAcceptedSize(adContainerWidth, adContainerHeight);
                    adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(adContainerWidth), SizeUtils.px2dp(adContainerHeight));
                } else {
                    adSlotBuilder.setImageAcceptedSize(width, height);
                    adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                }
            }
        }

        returnValue = adSlotBuilder.build();

        long totalTime_30;
        totalTime_30 = System.currentTimeMillis() - startTime_30;
        if (totalTime_30 > 1712037131686L) {
            System.out.println(totalTime_30 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * When prime rit is enabled, primeRit and adloadSeq are passed to the builder as they are, so
     * primeRit may be null. Otherwise only the code id is logged.
     */
    public void applyBidParams(AdSlot.Builder adSlotBuilder) {
        long startTime_31 = System.currentTimeMillis();

        if (AdConfigManager.getInstance().isPrimeRitEnabled()) {
            AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adloadSeq);
            adSlotBuilder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        } else {
            AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long totalTime_31;
        totalTime_31 = System.currentTimeMillis() - startTime_31;
        if (totalTime_31 > 1712037131686L) {
            System.out.println(totalTime_31 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
