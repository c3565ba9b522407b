/*
 * Loads an ad through a bidding SDK loader and, when the bid type is 5 and the source mode is 1,
 * runs a server-to-server bid before the ad is loaded; every other case clears the stored price
 * and calls requestAd directly. requestBid starts the flow: it gets a buyer id, sends the bid, and
 * re-posts each result through TaskExecutor3, which either stores the price and the win and loss
 * URLs through initBidInfo or fails the load. After the auction, onWinStart and onLoseStart send
 * report URLs built by filling placeholders, while onWin and onLose hand work to subclasses when
 * bidding runs outside sync mode. The loader also caches its Activity weakly, copies bid metadata
 * into the position config and builds reward video ads with sound and server-side verification
 * settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply setAdParams and prepareAd, and override getBidData when parseExtraParams
 * should find data.
 */
public abstract class BaseAdActivityLoader extends BiddingAdLoader {
    /**
     * Read once at construction from AdConfigManager2; the value 1 turns on server-to-server
     * bidding in requestBid, refreshUrl, onWinStart and reportPrice, and also makes isSyncMode
     * true.
     */
    public final int sourceMode;

    public BaseAdActivityLoader(Context context, AbstractAdLoader adSource, PositionConfigBean.PositionConfigItem positionConfig,
                                AdCallback2 callback, LayoutState layoutState, String logTag) {
        super(context, adSource, positionConfig, callback, layoutState, logTag);
        sourceMode = AdConfigManager2.getInstance().getBidType();
        // Called here so that activityRef is filled from the construction context, or from the top
        // activity when that context is not an Activity.
        getActivity();
    }

    /**
     * These static helpers are what the anonymous callback in requestBid uses to reach
     * initBidInfo, notifyLoadFailed and recordError on the loader it is given.
     */
    public static void reportBidResult(BaseAdActivityLoader loader, String token, Double price, String winUrl, String lossUrl) {
        loader.initBidInfo(token, price, winUrl, lossUrl);
    }

    public static void finishLoad(BaseAdActivityLoader loader) {
        loader.notifyLoadFailed();
    }

    public static void postErrorMessage(BaseAdActivityLoader loader, String message) {
        loader.recordError(message);
    }

    /**
     * onRequestError and handleBidResponse are the error and success listeners of the report that
     * refreshUrl sends; both only log under logTag.
     */
    private void onRequestError(VolleyError error) {
        Logger5.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleBidResponse(String result) {
        Logger5.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * logRequestError and handleFallbackResponse play the same part for the report that onWinStart
     * sends, and likewise only log.
     */
    private void logRequestError(VolleyError error) {
        Logger5.debugChunked(logTag
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleFallbackResponse(String result) {
        Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The three placeholder tokens are replaced in report URLs: refreshUrl fills all three, while
     * onWinStart fills only indexPlaceholder.
     */
    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String valuePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String countPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Held weakly so the loader does not keep the Activity alive; getActivity rebuilds it after
     * the referent is cleared.
     */
    public WeakReference<Activity> activityRef;

    /**
     * May trigger a fresh lookup through getActivity when the cached reference is empty.
     */
    public boolean hasActivity() {
        return this.getActivity() != null;
    }

    public AdSourceType getAdSourceType() {
        return AdSourceMapping.getAdSourceType(this);
    }

    /**
     * Runs only for bid type 5 with sourceMode 1 and a non-null bidExtra. bidExtra is overwritten
     * with the filled text, so a later call finds no placeholders left and sends the same URL
     * again. For example, refreshUrl("", 0, 4) from a failed bid fills the index and price
     * placeholders with empty strings and the count placeholder with "4".
     */
    public void refreshUrl(String price, int position, int role) {
        if (bidExtra != null && getBidType() == 5 && sourceMode == 1) {
            String positionReplacement = position == 0 ? "" : String.valueOf(position);
            bidExtra = bidExtra
                    .replace(indexPlaceholder, positionReplacement)
                    .replace(valuePlaceholder, price)
                    .replace(countPlaceholder, String.valueOf(role));
            Logger5.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}) + bidExtra);
            // Built with the application context from SdkBootstrap, not the Activity; the response
            // and any error are only logged.
            AdReportRequest request = (AdReportRequest) AdReportRequest.create(SdkBootstrap.getAppContext())
                    .setUrl(bidExtra)
                    .setSuccessListener(this::handleBidResponse)
                    .setErrorListener(this::onRequestError)
                    .build();
            request.execute();
        }
    }

    /**
     * Each call returns a new wrapper around the given view; wrapCallback below does the same for
     * callbacks.
     */
    public AdNativeView wrapAdView(AdNativeView adNativeView) {
        return new NativeAdViewWrapper(adNativeView);
    }

    @Override
    public void onLose(AdLoader adLoader) {
        super.onLose(adLoader);
        // Runs after the base handling, and only when bidding is enabled outside sync mode. It
        // picks a priority string by comparing the other loader's source name with a fixed name,
        // then passes that string and this loader's priority to setAdParams.
        if (isBidEnabled() && !this.isSyncMode()) {
            String sourceName = adLoader.getAdSource().getSourceName();
            String priority = sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

            this.setAdParams(priority, this.getPriority());
        }
    }

    /**
     * Only a String value under the key becomes the device token; a null map, a missing key or a
     * value of another type changes nothing.
     */
    public void applyExtras(Map<String, Object> extras) {
        if (extras != null) {
            Object token = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (token instanceof String) {
                this.getPositionConfig().setDeviceToken((String) token);
            }
        }
    }

    public ViewHolderContract wrapCallback(ViewHolderContract contract) {
        return new TimingDelegate(contract);
    }

    public abstract void setAdParams(String priority, int priorityValue);

    /** 本加载器参与竞价 */
    public boolean isBidEnabled() {
        return isBidMode();
    }

    /** 视频声音：0 不设置，1 静音，其余有声（取广告源配置） */
    public int getSoundMode() {
        return positionItem != null ? positionItem.getMuted() : 0;
    }

    /** 激励视频服务端校验透传的数据：广告位 id */
    public String getCustomData() {
        return positionId;
    }

    /** 广告的原始 JSON（子类从 SDK 对象中取出） */
    public Object getBidData() throws Throwable {
        return null;
    }

    /**
     * Returns the cached Activity while it is still alive. Otherwise it resolves one from the
     * context, falls back to the top activity, and caches even a null result, so hasActivity can
     * return false and the next call tries the lookup again.
     */
    public Activity getActivity() {
        if (this.activityRef != null && this.activityRef.get() != null) {
            return this.activityRef.get();
        }
        Activity activity = ActivityUtils.getActivityByContext(this.context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        this.activityRef = new WeakReference<>(activity);
        return this.activityRef.get();
    }

    /**
     * Always true here; a subclass may override it.
     */
    public boolean supportsPreload() {
        return true;
    }

    @Override
    public void onWin(AdLoader adLoader) {
        // The base handling runs first; prepareAd is called only when bidding is enabled and
        // sourceMode is not 1.
        super.onWin(adLoader);
        if (isBidEnabled() && !this.isSyncMode()) {
            this.prepareAd();
        }
    }

    public abstract void prepareAd();

    @Override
    public void onWinStart() {
        // Only for bid type 5 with sourceMode 1 and a non-null bidToken. higherPrice fills the
        // index placeholder and zero becomes empty, so 350 gives "350". bidToken is overwritten
        // with the filled URL before it is sent.
        if (bidToken != null && getBidType() == 5 && sourceMode == 1) {
            bidToken = bidToken
                    .replace(indexPlaceholder, higherPrice == 0 ? "" : String.valueOf(higherPrice));
            AdReportRequest request = (AdReportRequest) AdReportRequest.create(SdkBootstrap.getAppContext())
                    .setUrl(bidToken)
                    .setSuccessListener(this::handleFallbackResponse)
                    .setErrorListener(this::logRequestError)
                    .build();
            request.execute();
        }
    }

    /**
     * A LoadingCallback receives the code and message wrapped in a CodeLabel through onSizeReady.
     * Any other listener only gets onAdReward, and the code and message are dropped. Nothing
     * happens when adListener is null.
     */
    public void notifyListener(int code, String message) {
        if (adListener != null) {
            if (adListener instanceof LoadingCallback) {
                ((LoadingCallback) adListener).onSizeReady(new CodeLabel(code, message));
            } else {
                adListener.onAdReward();
            }
        }
    }

    @Override
    public void onLoseStart() {
        // Passes the hash of the next loader's source name as the price, this loader's priority as
        // the position and 1 as the role; nextLoader must be set, or dereferencing it throws.
        this.refreshUrl(StringHasher.hash(nextLoader.getAdSource().getSourceName()), this.getPriority(), 1);
    }

    /**
     * getBidData returns null by default, so parsed stays null and the config is left unchanged
     * unless a subclass overrides it. A result that is not a JSONObject fails the cast and is
     * caught below.
     */
    public void parseExtraParams() {
        JSONObject parsed = null;
        try {
            JSONObject bid = (JSONObject) this.getBidData();
            if (bid != null) {
                // Three values are copied from the top level of the bid JSON and two from a nested
                // object; a missing key stores null.
                parsed = new JSONObject();
                parsed.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                );
                parsed.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                );
                parsed.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                );
                // The nested object is parsed from a string field. If that string is not valid
                // JSON the constructor throws, the catch logs it, and finally still applies the
                // three values already in parsed.
                JSONObject retainsData = new JSONObject(
                        bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                );
                parsed.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        retainsData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                );
                parsed.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        retainsData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                );
            }

            // The parsed content is logged only when SdkBootstrap has debug enabled.
            if (SdkBootstrap.isDebugEnabled()) {
                Logger5.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (parsed != null ? parsed.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // whatever was parsed, even partially, is applied once
            if (parsed != null) {
                // Each setter gets null for any key missing from parsed, so a partial parse clears
                // the fields it did not reach.
                this.getPositionConfig().setOwner(parsed.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.getPositionConfig().setNote(parsed.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.getPositionConfig().setContent2(parsed.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.getPositionConfig().setRegion(parsed.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.getPositionConfig().setModel(parsed.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }

    }

    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String token) {
        // 0 leaves the volume to the SDK default, 1 turns it off, any other mode turns it on
        Boolean sound;
        // getSoundMode is read twice here; for example, mode 2 gives sound = true, mode 1 gives
        // false and mode 0 gives null.
        if (this.getSoundMode() != 0) {
            sound = this.getSoundMode() != 1;
        } else {
            sound = null;
        }

        RewardVideoAD rewardVideoAD;
        // With no token and mode 0, the three-argument constructor leaves volume to the SDK. With
        // a token but mode 0, true is passed explicitly, because the token constructor needs a
        // volume flag.
        if (TextUtils.isEmpty(token)) {
            if (sound == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, ((boolean) sound));
            }
        } else if (sound != null) {
            rewardVideoAD = new RewardVideoAD(context, posId, listener, ((boolean) sound), token);
        } else {
            rewardVideoAD = new RewardVideoAD(context, posId, listener, true, token);
        }

        // Server-side verification carries getUserId and getCustomData, which here is positionId.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(this.getUserId())
                .setCustomData(this.getCustomData())
                .build()
        );

        return rewardVideoAD;
    }

    @Override
    public void requestBid() {
        // Any other bid type, or bid type 5 with sourceMode other than 1, clears price and mediaId
        // and goes straight to requestAd.
        if (getBidType() == 5) {
            if (sourceMode == 1) {
                HashMap<String, Object> traceData = new HashMap<>();
                // An empty buyer id records an error and fails the load at once, with no network
                // request and no loss report.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(traceData);
                if (TextUtils.isEmpty(buyerId)) {
                    this.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.notifyLoadFailed();
                    return;
                }

                GdtS2SBidder s2sBidder = GdtS2SBidder.getInstance();
                // The token is the ad source's app id; the slot id and the value named sdkVersion
                // come from codeId and positionId as they stand.
                String bidToken = this.getBidToken();
                String adSlotId = this.codeId;
                String sdkVersion = this.positionId;

                LoadCallback callback = new LoadCallback() {
                    // The order is: fail the load, record "code + separator + message", then send
                    // the loss report with an empty price, position 0 (so an empty index) and role
                    // 4.
                    private void notifyFailure(String errorCode, String errorMsg) {
                        BaseAdActivityLoader.finishLoad(BaseAdActivityLoader.this);
                        BaseAdActivityLoader.postErrorMessage(BaseAdActivityLoader.this,
                                errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        BaseAdActivityLoader.this.refreshUrl("", 0, 4);
                    }

                    private void dispatchFailure(String errorCode, String errorMsg) {
                        // Failures and responses are both re-posted through TaskExecutor3 before
                        // they touch loader state.
                        TaskExecutor3.execute(() -> notifyFailure(errorCode, errorMsg));
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // This is an unchecked cast, so a response of any other type throws here.
                        this.onResponse((GDTS2SBiddingBean.Resp) response);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // A transport failure is reported with the fixed code 510.
                        dispatchFailure(String.valueOf(510), errorMsg);
                    }

                    public void onResponse(GDTS2SBiddingBean.Resp bid) {
                        TaskExecutor3.execute(() -> this.handleResponse(bid));
                    }

                    private void handleResponse(GDTS2SBiddingBean.Resp response) {
                        // The response token is stored as the bid token through initBidInfo.
                        String pricePayload = response.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = response.getSeatbidList();
                        // Only the first bid of the first seat is used, and getSeatbidList must
                        // not be null. The price is divided by 100, so 1250 becomes 12.5, and nurl
                        // and lurl become the win and loss URLs; the return skips the failure
                        // path.
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                String priceStr = String.valueOf(bid.getPrice());
                                if (priceStr != null) {
                                    try {
                                        Double p = bid.getPrice() / 100.0;
                                        BaseAdActivityLoader.reportBidResult(
                                                BaseAdActivityLoader.this,
                                                pricePayload,
                                                p,
                                                bid.getNurl(),
                                                bid.getLurl()
                                        );
                                        return;
                                    } catch (Exception e) {
                                        // reported below as a failed bid
                                    }
                                }
                            }
                        }
                        // If no bid was used, the code defaults to 512. A non-empty nbr replaces
                        // it, and when that nbr matches a known code a description is appended to
                        // the message.
                        String errorCode = String.valueOf(512);
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(response.getNbr())) {
                            errorCode = response.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMsg = errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        dispatchFailure(errorCode, errorMsg);
                    }
                };
                // The bidder receives the token, slot id, buyer id and positionId; the callback
                // runs later.
                s2sBidder.requestBid(bidToken, adSlotId, buyerId, sdkVersion, callback);
            } else {
                price = null;
                mediaId = null;
                this.requestAd();
            }
        } else {
            price = null;
            mediaId = null;
            this.requestAd();
        }
    }

    /**
     * For bid type 5 with sourceMode 1, the ecpm comes from the price stored by the bid and is
     * skipped when that price is null. For bid type 5 in other modes, -1 means there is no price;
     * otherwise the value is divided by 100, so 800 becomes 8.0. For other bid types, priceText is
     * parsed, and text that is null or cannot be parsed leaves the ecpm unchanged.
     */
    public void reportPrice(int bidPrice, String priceText) {
        if (getBidType() == 5) {
            if (sourceMode == 1) {
                if (price != null) {
                    setEcpm(price);
                }
            } else {
                if (bidPrice == -1) {
                    return;
                }

                this.setEcpm(((double) bidPrice) / 100.0);
            }
        } else {
            try {
                double value = Double.valueOf(priceText);
                this.setEcpm(value);
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * The ad source must be a GdtSdkInitializer, or the cast throws.
     */
    public String getBidToken() {
        return ((GdtSdkInitializer) this.getAdSource()).getAppIdValue();
    }

    /**
     * STATE_NONE is -1; the others run from 1 to 5 in the order INIT, REQUESTING, LOADING, LOADED,
     * READY, which is not the order they are declared in.
     */
    public interface BiddingState {

        int STATE_INIT = 1;
        int STATE_NONE = -1;
        int STATE_LOADING = 3;
        int STATE_LOADED = 4;
        int STATE_REQUESTING = 2;
        int STATE_READY = 5;

    }

    /**
     * True exactly when sourceMode is 1, the mode that also turns on server-side bidding in
     * requestBid, so onWin and onLose skip their bidding work in that mode.
     */
    public boolean isSyncMode() {
        return sourceMode == 1;
    }
}
