/*
 * Runs server-side bidding for a Sigmob ad unit and sends the matching win or loss notice.
 * requestBid asks BidManager for a bid with the app id, codeId and SDK token, or calls requestAd
 * when bid mode is off. Bid callbacks are handed to TaskExecutor3 before processing. A usable
 * first bid is recorded through initBidInfo, while a failure, empty response or unparsable price
 * releases the loader, reports onLoadFailed with a reason and then runs the loss path. onWinStart
 * and onLoseStart fill placeholders in the inherited bidToken and bidExtra URLs with an encrypted
 * price (plus two status codes for a loss), store the filled URL back and fire it through
 * AdReportRequest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sigmob.windad.WindAds;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.math.BigDecimal;
import java.util.List;

/**
 * AbstractSigmobBidLoader is the base class for Sigmob bidding loaders.
 * It encapsulates the common logic of the bidding process:
 * - Bid request
 * - Response parsing
 * - Win/Lose notification
 */
public abstract class AbstractSigmobBidLoader extends BiddingAdLoader {

    // Placeholder tokens used in bidToken/bidExtra for dynamic replacement
    private static final String tokenPlaceholder = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Replaced in bidExtra by the auction status computed in onLoseStart: 2, or 2000 when the
     * chain has logging enabled or the loader is destroyed.
     */
    private static final String resultStatusPlaceholder = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Replaced in bidExtra by the competitor code computed in onLoseStart; the raw placeholder
     * text also appears in that method's debug log line.
     */
    private static final String errorCodePlaceholder = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Adds no state of its own; logTag, codeId, bidToken, bidExtra, lowerPrice and nextLoader used
     * below are all inherited.
     */
    public AbstractSigmobBidLoader(Context context, AbstractAdLoader adLoaderConfig, PositionConfigBean.PositionConfigItem originParams, AdCallback2 adCallback, LayoutState layoutState, String printTag) {
        super(context, adLoaderConfig, originParams, adCallback, layoutState, printTag);
    }
    
    /**
     * Success listener for the win-notice request sent by onWinStart; it writes a debug line under
     * logTag and changes no loader state.
     */
    private void logEvent(String str) {
        long startTime = System.currentTimeMillis();
        Logger5.debugChunked(
                logTag,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
        );
        long endTime = System.currentTimeMillis();
        // Elapsed wall time is printed to standard output only when it exceeds this fixed
        // threshold; the same measure-and-compare pattern wraps most methods below and never
        // changes their results.
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));

    }

    /**
     * Static wrapper used from the anonymous bid callback: reports whether the loader was
     * destroyed, so a late bid response is dropped rather than recorded.
     */
    public static boolean isBidCancelled(AbstractSigmobBidLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean res = loader.isDestroyed();
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        return res;
    }

    /**
     * Token from the shared WindAds instance, passed as the third argument of the BidManager
     * request; read again on every requestBid call.
     */
    private String getSdkToken() {
        long startTime = System.currentTimeMillis();
        String res = WindAds.sharedAds().getSDKToken();
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        return res;
    }

    /**
     * Error listener for the loss-notice request from onLoseStart; the failure is only logged and
     * the request is not sent again.
     */
    private void handleVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        String result = logTag + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        Logger5.debugChunked(
                result,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));

    }

    /**
     * Marks this load as failed, with the combined reason text built in continueLoading as the
     * message.
     */
    public static void dispatchResponse(AbstractSigmobBidLoader loader, String response) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(response);
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }

    /**
     * Stores the bid id, parsed price and the win and loss notice URLs through initBidInfo;
     * reached only after the price string parsed as a double.
     */
    public static void reportBid(AbstractSigmobBidLoader loader, String bidId, Double bidPrice, String winNoticeUrl, String loseNoticeUrl) {
        long startTime = System.currentTimeMillis();
        loader.initBidInfo(bidId, bidPrice, winNoticeUrl, loseNoticeUrl);
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }

    /**
     * Same isDestroyed check as isBidCancelled, used on the no-bid path before the loader is
     * released.
     */
    public static boolean isRequestCancelled(AbstractSigmobBidLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean res = loader.isDestroyed();
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        return res;
    }

    /**
     * Calls release on the loader; continueLoading does this before reporting the failure.
     */
    public static void resetLoader(AbstractSigmobBidLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.release();
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }
    /**
     * Success listener for the loss-notice request; logs under logTag with an added suffix.
     */
    private void handleResponseBody(String s) {
        long startTime = System.currentTimeMillis();
        String result = logTag + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        Logger5.debugChunked(
                result,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
        );
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }

    /**
     * Error listener for the win-notice request; logs under the plain logTag and leaves bidToken
     * as already rewritten.
     */
    private void handleBidError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        String result = logTag;
        Logger5.debugChunked(
                result,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }
    
    /**
     * A bid is offered only when the loader is in bid mode; no token or price check happens here.
     */
    @Override
    public boolean isReadyForBid() {
        long startTime = System.currentTimeMillis();
        boolean res = isBidMode();
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        return res;
    }
    
    @Override
    public void onWinStart() {
        long startTime = System.currentTimeMillis();
        // Without a bidToken there is no URL to fill, and outside bid mode no server bid was
        // taken, so both are required.
        if (bidToken != null && isBidMode()) {
            Logger5.debugChunked(logTag,
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

            // The price is scaled by 100 before sending; BigDecimal.valueOf goes through
            // Double.toString, so 1.5 becomes 150.0 and the text "150.0", while 0.07 gives
            // 7.000000000000001.
            String winPrice = BigDecimal.valueOf(getBidPrice() * 100.0).toString();

            Logger5.debugChunked(logTag,
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                    + getAdSource().getAdUnitId()
                    + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                    + winPrice);

            // The app key comes from the ad source, which must be a WindAdsInitializer or this
            // cast throws ClassCastException.
            String encryptWinPrice = AesCrypto2.encrypt(
                    ((WindAdsInitializer) getAdSource()).getAppKey(),
                    winPrice
            );

            // Every occurrence of the placeholder is replaced and the result is stored back into
            // bidToken, so a second call works on the filled URL instead of the template.
            bidToken = bidToken.replace(tokenPlaceholder, encryptWinPrice);

            Logger5.debugChunked(logTag,
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                    + bidToken
            );

            ((AdReportRequest) AdReportRequest.create(SdkBootstrap.getAppContext())
                    .setUrl(bidToken)
                    .setSuccessListener(response -> logEvent(response))
                    .setErrorListener(error -> handleBidError(error))
                    .build())
                    .execute();
        }
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }

    @Override
    public void onLoseStart() {
        long startTime = System.currentTimeMillis();
        // Mirrors onWinStart: the loss URL in bidExtra is filled only when it exists and the
        // loader is in bid mode.
        if (bidExtra != null && isBidMode()) {
            Logger5.debugChunked(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + logTag,
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
            );
            int auctionResult = 2;
            int result;
            AdLoaderChain chain = getOwnerChain();
            // && binds tighter than ||, so 2000 is chosen when the owning chain exists with
            // logging enabled, or whenever this loader is destroyed, whatever the chain.
            if(chain != null && chain.isLogEnabled() || isDestroyed()) {
                auctionResult = 2000;
            }
            // The competitor code comes from the next loader's ad unit id, compared in order
            // against six decoded strings; the first match gives 2, 3, 5, 4, 6 or 1.
            if (nextLoader != null) {
                String sourceType = nextLoader.getAdSource().getAdUnitId();
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    result = 2;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    result = 3;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    result = 5;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    result = 4;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    result = 6;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    result = 1;
                } else {
                    // An unmatched id and a missing next loader both fall back to 10001.
                    result = 10001;
                }
            } else {
                result = 10001;
            }
            Logger5.debugChunked(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + logTag,
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
                + auctionResult
                + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
                + errorCodePlaceholder
                + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
                + result
            );

            // lowerPrice is sent as its String.valueOf text, without the times-100 scaling that
            // onWinStart applies to the win price.
            String loserPrice = String.valueOf(lowerPrice);

            Logger5.debugChunked(logTag,
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                            + getAdSource().getAdUnitId()
                            + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})
                            + loserPrice);

            // Encrypted with the same app key as the win price, which again requires the ad source
            // to be a WindAdsInitializer.
            String encryptLosePrice = AesCrypto2.encrypt(
                    ((WindAdsInitializer) getAdSource()).getAppKey(),
                    loserPrice
            );

            // Three placeholders are filled in one chain: encrypted price, then auction status,
            // then competitor code, so status 2000 and code 10001 appear as the text "2000" and
            // "10001". bidExtra is overwritten, so later calls see the filled URL.
            bidExtra = bidExtra
                    .replace(tokenPlaceholder, encryptLosePrice)
                    .replace(resultStatusPlaceholder, String.valueOf(auctionResult))
                    .replace(errorCodePlaceholder, String.valueOf(result));

            Logger5.debugChunked(
                    logTag + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                    + bidExtra
            );

            ((AdReportRequest) AdReportRequest.create(SdkBootstrap.getAppContext())
                    .setUrl(bidExtra)
                    .setSuccessListener(response -> handleResponseBody(response))
                    .setErrorListener(error -> handleVolleyError(error))
                    .build())
                    .execute();
        }
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }

    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        // In bid mode the server bid is requested first, with the app id from the
        // WindAdsInitializer source, the inherited codeId and the SDK token.
        if (isBidMode()) {
            BidManager.getInstance().requestBid(
                    ((WindAdsInitializer) getAdSource()).getAppId(),
                    codeId,
                    getSdkToken(),
                    new LoadCallback() {
                        // No-bid path: unless the loader was destroyed, it releases the loader,
                        // reports failure with the two reason parts joined by a decoded separator,
                        // then runs onLoseStart to send any loss notice.
                        private void continueLoading(String str, String str2) {
                            long startTime = System.currentTimeMillis();
                            if (isRequestCancelled(AbstractSigmobBidLoader.this)) {
                                // The elapsed-time check is repeated before returning so the
                                // cancelled exit is measured too.
                                long endTime = System.currentTimeMillis();
                                if((endTime-startTime) > 1712037131633L) System.out.println((endTime-startTime)+StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                                return;
                            }

                            // Release runs before the failure report, and onLoseStart runs only
                            // after the failure has been dispatched.
                            resetLoader(AbstractSigmobBidLoader.this);

                            dispatchResponse(
                                    AbstractSigmobBidLoader.this,
                            str + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}) + str2
                            );

                            onLoseStart();
                        long endTime = System.currentTimeMillis();
                        if((endTime-startTime) > 1712037131633L) System.out.println((endTime-startTime)+StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                        }

                        // Queues continueLoading on TaskExecutor3 instead of running it directly;
                        // the timing here covers only the hand-off.
                        private void postContinue(String str, String str2) {
                            long startTime = System.currentTimeMillis();
                            TaskExecutor3.execute(
                                    () -> continueLoading(str, str2)
                            );
                        long endTime = System.currentTimeMillis();
                        if((endTime-startTime) > 1712037131633L) System.out.println((endTime-startTime)+StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                        }

                        // Parses the response and reports the first bid; otherwise continues with the no-bid path
                        private void processBidResponse(S2SResultResponse response) {
                            long startTime = System.currentTimeMillis();
                            // A response arriving after destroy is dropped: no bid is recorded and
                            // the no-bid path is not run either.
                            if (isBidCancelled(AbstractSigmobBidLoader.this)) {
                            long endTime = System.currentTimeMillis();
                            if((endTime-startTime) > 1712037131633L) System.out.println((endTime-startTime)+StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                                return;
                            }

                            // bidid is read before any null checks and becomes the bid id passed
                            // to initBidInfo.
                            String requestId = response.bidid;

                            //noinspection ConstantConditions
                            List<S2SResultResponse.Seatbid> seatbids = response.seatbid;

                            // Only the first seatbid and its first bid are considered; any further
                            // bids are ignored.
                            if (seatbids != null && !seatbids.isEmpty()) {
                                List<S2SResultResponse.Seatbid.Bid> bids = seatbids.get(0).bid;

                                //noinspection ConstantConditions
                                if (bids != null && !bids.isEmpty()) {
                                    S2SResultResponse.Seatbid.Bid bid = bids.get(0);
                                    String bidPrice = bid.price;

                                    // A null or empty price string counts as no bid.
                                    if (!TextUtils.isEmpty(bidPrice)) {
                                        boolean reported;
                                        try {
                                            // A price such as "abc" throws NumberFormatException
                                            // here; the catch also covers any exception from
                                            // reportBid, and both fall through to the no-bid path.
                                            Double price = Double.parseDouble(bidPrice);
                                            reportBid(
                                                    AbstractSigmobBidLoader.this,
                                                    requestId,
                                                    price,
                                                    bid.nurl,
                                                    bid.lurl
                                            );
                                            reported = true;
                                        } catch (Exception e) {
                                            // a price that cannot be reported is handled like a missing bid
                                            reported = false;
                                        }
                                        // Only a recorded bid returns early; every other case
                                        // continues to postContinue.
                                        if (reported) {
                        long endTime = System.currentTimeMillis();
                        if((endTime-startTime) > 1712037131633L) System.out.println((endTime-startTime)+StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                                            return;
                                        }
                                    }
                                }
                            }

                            // The response's nbr value becomes the first reason part and a decoded
                            // string the second, so an empty seatbid list reports whatever nbr the
                            // server sent.
                            postContinue(
                                    response.nbr,
                                    StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                            );
                        long endTime = System.currentTimeMillis();
                        if((endTime-startTime) > 1712037131633L) System.out.println((endTime-startTime)+StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                        }


                        @Override
                        public void onFailure(String s) {
                            long startTime = System.currentTimeMillis();
                            // A request failure is reported with the fixed code 504 as the first
                            // part and the failure message as the second.
                            postContinue(
                                    String.valueOf(504),
                                    s
                            );
                        long endTime = System.currentTimeMillis();
                        if((endTime-startTime) > 1712037131633L) System.out.println((endTime-startTime)+StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                        }

                        // Queues the parsed response on TaskExecutor3, so parsing and initBidInfo
                        // run as an executor task rather than inside the callback.
                        public void onBidResponse(S2SResultResponse response) {
                            long startTime = System.currentTimeMillis();
                            TaskExecutor3.execute(
                                    () -> processBidResponse(response)
                            );
                        long endTime = System.currentTimeMillis();
                        if((endTime-startTime) > 1712037131633L) System.out.println((endTime-startTime)+StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                        }

                        @Override
                        public void onSuccess(Object param) {
                            long startTime = System.currentTimeMillis();
                            // The success payload is cast unchecked; anything other than an
                            // S2SResultResponse throws ClassCastException here.
                            onBidResponse((S2SResultResponse) param);
                        long endTime = System.currentTimeMillis();
                        if((endTime-startTime) > 1712037131633L) System.out.println((endTime-startTime)+StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                        }
                    }
            );
        } else {
            // Outside bid mode no token or callback is involved, and none of the bid-result
            // handling above runs.
            requestAd();
        }
        long endTime = System.currentTimeMillis();
        if((endTime-startTime) > 1712037131634L) System.out.println((endTime-startTime)+StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
    }
}
