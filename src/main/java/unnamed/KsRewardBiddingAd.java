/*
 * Runs a reward-ad slot that either loads directly or first bids server-to-server. requestBid asks
 * the SDK's load manager for a bid token and sends it through KuaiShouBidder. On a valid first bid
 * it fills the eCPM into the win notice URL, stores the rewritten response as JSON in bidResponse
 * for createSceneBuilder, and passes the price on through initBidInfo. Every failure path goes
 * through postFailure and postLoad, which later release the slot, report the load failure and run
 * onLoseStart. onWinStart and onLoseStart fill placeholders in the inherited bidToken and bidExtra
 * URLs and fire report requests whose results are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsRewardBiddingAd extends BiddingAdLoader {

	/**
	 * Loss codes written into the loss report URL: 1 when the next loader's source type matches
	 * one specific type, 2 for every other case, including when there is no next loader.
	 */
	private static final int CODE_SECONDARY = 1, CODE_PRIMARY = 2;
	
	// Bid response JSON handed to the scene builder once bidding succeeds
	public String bidResponse;

	public KsRewardBiddingAd(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem adItem, AdCallback2 adCallback, LayoutState layoutState, String s) {
		super(context, adLoader, adItem, adCallback, layoutState, s);
	}

	/**
	 * Reads one key from the extras map and passes its string form to AdInfoDisplay; a null map or
	 * a missing value leaves the extra info unchanged.
	 */
	public void applyExtras(Map<String, Object> extras) {
		long startTime = System.currentTimeMillis();
		if (extras != null) {
			final Object value = extras.get(StringCipher.decrypt(new byte[]{}, new byte[]{}));
			if (value != null) {
				AdInfoDisplay.setExtraInfo(value.toString());
			}
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	public KsScene.Builder createSceneBuilder() {
		long startTime = System.currentTimeMillis();
		// Long.parseLong throws NumberFormatException if codeId is not a plain decimal number, so
		// the slot id must be numeric.
		final KsScene.Builder builder = new KsScene.Builder(Long.parseLong(codeId));
		final Map<String, String> extraData = new HashMap<>();
		// higherPrice and lowerPrice go into the reward callback extra data as decimal strings
		// under two separate keys.
		extraData.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(higherPrice));
		extraData.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(lowerPrice));
		builder.rewardCallbackExtraData(extraData);
		// The bid response is attached only once a bid has succeeded and stored its JSON; before
		// that the scene carries only the price extras.
		if (!TextUtils.isEmpty(bidResponse)) {
			builder.setBidResponse(bidResponse);
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return builder;
	}

	public boolean isReadyToShow() {
		long startTime = System.currentTimeMillis();
		// Readiness is decided entirely by the ad source.
		final boolean isReady = adSource.isReady();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return isReady;
	}

	public boolean isEnabled() {
		long startTime = System.currentTimeMillis();
		// Fixed to true; this loader never disables itself.
		final boolean enabled = true;
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return enabled;
	}

	/**
	 * Runs the task synchronously on the caller's thread when the SDK load manager exists;
	 * otherwise it releases the slot and reports a load failure without running it.
	 */
	public void runWhenSdkReady(final Runnable runnable) {
		long startTime = System.currentTimeMillis();
		if (KsAdSDK.getLoadManager() == null) {
			release();
			onLoadFailed(StringCipher.decrypt(new byte[]{}, new byte[]{}));
		} else {
			runnable.run();
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onWinStart() {
		long startTime = System.currentTimeMillis();
		// With a null bidToken no win report is sent.
		if (bidToken != null) {
			AdLogger.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + getEcpm());
			// Each occurrence of the first placeholder becomes getEcpm() and each occurrence of
			// the second becomes higherPrice, both as decimal text.
			final String reportUrl = bidToken.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(getEcpm())).replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(higherPrice));
			AdLogger.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + reportUrl);
			((AdReportRequest) AdReportRequest.create(AppContextHolder.getContext()).setUrl(reportUrl)
					.setSuccessListener(response -> logRequestSuccess(response))
					.setErrorListener(error -> logRequestError(error))
					.build()).execute();
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Logs a fixed success message; the response body is not written to the log.
	 */
	private void logRequestSuccess(String requestResult) {
		long startTime = System.currentTimeMillis();
		AdLogger.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Logs a fixed failure message; the VolleyError details are not included.
	 */
	private void logRequestError(VolleyError error) {
		long startTime = System.currentTimeMillis();
		AdLogger.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onLoseStart() {
		long startTime = System.currentTimeMillis();
		// With a null bidExtra no loss report is sent.
		if (bidExtra != null) {
			final AdLoader loader = nextLoader;
			// An empty source type when there is no next loader keeps the equals checks below free
			// of nulls and selects the default branches.
			final String sourceType = (loader != null) ? loader.getAdSource().getSourceType() : "";
			int lossCode = CODE_PRIMARY;
			if (sourceType.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
				lossCode = CODE_SECONDARY;
			}
			// This initial reason is kept only when the loss code is secondary; the primary code
			// always picks one of the four reasons below.
			String lossReason = StringCipher.decrypt(new byte[]{}, new byte[]{});
			if (lossCode == CODE_PRIMARY) {
				if (sourceType.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
					lossReason = StringCipher.decrypt(new byte[]{}, new byte[]{});
				} else if (sourceType.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
					lossReason = StringCipher.decrypt(new byte[]{}, new byte[]{});
				} else if (sourceType.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
					lossReason = StringCipher.decrypt(new byte[]{}, new byte[]{});
				} else {
					lossReason = StringCipher.decrypt(new byte[]{}, new byte[]{});
				}
			}
			// Fills three placeholders: lowerPrice, the numeric loss code and the chosen reason,
			// all as text.
			final String reportUrl = bidExtra
					.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(lowerPrice))
					.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(lossCode))
					.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), lossReason);
			AdLogger.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + bidExtra);
			AdLogger.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + reportUrl);
			((AdReportRequest) AdReportRequest.create(AppContextHolder.getContext()).setUrl(reportUrl)
					.setSuccessListener(response -> logResponseSuccess(response))
					.setErrorListener(error -> logResponseError(error))
					.build()).execute();
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	private void logResponseSuccess(String response) {
		long startTime = System.currentTimeMillis();
		AdLogger.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	private void logResponseError(VolleyError error) {
		long startTime = System.currentTimeMillis();
		AdLogger.debugChunked(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Subclasses return the SDK's ad object; applyAdInfo casts it to AdInfo, and any Throwable,
	 * including a failed cast, is caught there.
	 */
	public abstract Object getSettings() throws Throwable;

	/**
	 * Copies advertiser details from the AdInfo into AdInfoDisplay; a failed getSettings or a
	 * missing base info changes nothing.
	 */
	public void applyAdInfo() {
		long startTime = System.currentTimeMillis();
		AdInfo adInfo = null;
		try {
			adInfo = (AdInfo) getSettings();
		}
		catch (Throwable e) {
			e.printStackTrace();
			AdLogger.error(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		if (adInfo != null) {
			final AdInfo.AdBaseInfo baseInfo = adInfo.adBaseInfo;
			if (baseInfo != null) {
				// App ads set name, corporation and package together; otherwise only the product
				// name is used as the app name, and corporation and package stay as they were.
				if (!TextUtils.isEmpty(baseInfo.appName)) {
					AdInfoDisplay.setAppName(adInfo.adBaseInfo.appName);
					AdInfoDisplay.setCorporationName(adInfo.adBaseInfo.corporationName);
					AdInfoDisplay.setPackageName(adInfo.adBaseInfo.appPackageName);
				}
				else {
					AdInfoDisplay.setAppName(adInfo.adBaseInfo.productName);
				}
				// The description is updated whenever base info exists, whichever branch ran
				// above.
				AdInfoDisplay.setDescription(adInfo.adBaseInfo.adDescription);
			}
		}
		final long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void requestBid() {
		long startTime = System.currentTimeMillis();
		// Outside bid mode the ad loads directly through requestAd with no bidding step.
		if (isBidMode()) {
			final String bidRequestToken = requestBidToken();
			// A null or empty token, for example when the SDK load manager is not available, ends
			// the attempt with code 504 without any network call.
			if (TextUtils.isEmpty(bidRequestToken)) {
				postLoad(String.valueOf(504), StringCipher.decrypt(new byte[]{}, new byte[]{}));
				final long endTime = System.currentTimeMillis();
				if (endTime - startTime > 1712037132208L) {
					System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
				}
				return;
			}
			KuaiShouBidder.getInstance().requestBid(bidRequestToken, codeId, getSessionId(), new LoadCallback<KuaiShouS2SBiddingBean.Resp>() {
				// Only a result of 1 with at least one bid counts as success; every other outcome
				// reaches postFailure with the response's own result code and message.
				public void handleResponse(final KuaiShouS2SBiddingBean.Resp resp) {
					long callbackStartTime = System.currentTimeMillis();
					final KuaiShouS2SBiddingBean.KsOriginResponse originResponse = resp.getKsOriginResponse();
					String resultCode = String.valueOf(originResponse.getResult());
					String errorMsg = originResponse.getErrorMsg();
					final List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();
					bidHandling: {
						if (originResponse.getResult() == 1L && !adBidsList.isEmpty()) {
							// Only the first bid is used; any further bids are ignored.
							final KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
							// String.valueOf always yields a non-empty string for a numeric value,
							// so this branch is taken whenever a first bid exists.
							if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
								String winNoticeUrl = adBids.getWinNoticeUrl();
								final long ecpm = adBids.getEcpm();
								if (!TextUtils.isEmpty(winNoticeUrl)) {
									// The eCPM is placed in the win notice URL before the response
									// is rebuilt, so both the stored JSON and the notified URL
									// carry the same filled-in value.
									winNoticeUrl = winNoticeUrl.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
								}
								try {
									// Protobuf messages are immutable, so the first bid is rebuilt
									// through toBuilder with its bid eCPM set to the eCPM value
									// and its rewritten win URL, then put back at index 0.
									final KuaiShouS2SBiddingBean.KsOriginResponse updatedResponse = originResponse.toBuilder()
											.setAdBids(0, originResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build();
									// createSceneBuilder later sends this JSON to the SDK through
									// setBidResponse.
									KsRewardBiddingAd.this.bidResponse = new JsonFormat().printToString(updatedResponse);
									// The eCPM is divided by 100 to get the price, for example
									// 1234 becomes 12.34.
									final Double price = adBids.getEcpm() / 100.0;
									notifyBidResult(KsRewardBiddingAd.this, KsRewardBiddingAd.this.bidResponse, price, winNoticeUrl, adBids.getLossNoticeUrl());
								}
								catch (Exception e) {
									// Any exception while rebuilding, serializing or notifying,
									// including one thrown inside notifyBidResult, becomes failure
									// code 512, and the labelled break drops into the failure
									// report below.
									resultCode = String.valueOf(512);
									errorMsg = StringCipher.decrypt(new byte[]{}, new byte[]{});
									break bidHandling;
								}
								final long callbackEndTime = System.currentTimeMillis();
								if (callbackEndTime - callbackStartTime > 1712037132207L) {
									System.out.println(callbackEndTime - callbackStartTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
								}
								// A successful bid returns here so the failure report below is
								// skipped.
								return;
							}
						}
					}
					// 512 and a fixed message stand in only when the response gave an empty code
					// or message.
					final String failureCode = TextUtils.isEmpty(resultCode) ? String.valueOf(512) : resultCode;
					final String failureMsg = TextUtils.isEmpty(errorMsg) ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : errorMsg;
					postFailure(KsRewardBiddingAd.this, failureCode, failureMsg);
					final long callbackEndTime = System.currentTimeMillis();
					if (callbackEndTime - callbackStartTime > 1712037132207L) {
						System.out.println(callbackEndTime - callbackStartTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onFailure(String message) {
					long callbackStartTime = System.currentTimeMillis();
					// A failed bid request, as opposed to a response with no usable bid, is
					// reported with code 510 and the bidder's message.
					postFailure(KsRewardBiddingAd.this, String.valueOf(510), message);
					final long callbackEndTime = System.currentTimeMillis();
					if (callbackEndTime - callbackStartTime > 1712037132207L) {
						System.out.println(callbackEndTime - callbackStartTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onSuccess(KuaiShouS2SBiddingBean.Resp result) {
					long callbackStartTime = System.currentTimeMillis();
					// Successful transport still goes through handleResponse, which decides
					// whether the bid itself is usable.
					handleResponse(result);
					final long callbackEndTime = System.currentTimeMillis();
					if (callbackEndTime - callbackStartTime > 1712037132207L) {
						System.out.println(callbackEndTime - callbackStartTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
					}
				}
			});
		}
		else {
			requestAd();
		}
		final long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns null when the SDK load manager is absent; otherwise asks it for a token for a scene
	 * built with the current price extras and any stored bid response.
	 */
	private String requestBidToken() {
		long startTime = System.currentTimeMillis();
		if (KsAdSDK.getLoadManager() == null) {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1712037132208L) {
				System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		final String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return bidRequestToken;
	}

	/**
	 * Hands the failure handling to TaskExecutor, so the caller, often a bid callback, returns
	 * without waiting for release and the failure callbacks.
	 */
	private void postLoad(final String code, final String msg) {
		long startTime = System.currentTimeMillis();
		TaskExecutor.execute(() -> performLoad(code, msg));
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * A slot destroyed before the queued task runs is left alone; otherwise it is released, the
	 * failure is reported as code and message joined by a fixed separator, and a loss report is
	 * attempted.
	 */
	private void performLoad(String code, String msg) {
		long startTime = System.currentTimeMillis();
		if (isDestroyed()) {
			long endTime = System.currentTimeMillis();
			if (endTime - startTime > 1712037132208L) {
				System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return;
		}
		release();
		onLoadFailed(code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
		// Runs after the failure report so a slot whose bid failed still sends its loss notice
		// whenever bidExtra is set.
		onLoseStart();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Static entry used by the bid callbacks to reach this ad's postLoad.
	 */
	public static void postFailure(final KsRewardBiddingAd ad, final String code, final String msg) {
		long startTime = System.currentTimeMillis();
		ad.postLoad(code, msg);
		final long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Static entry that passes the stored bid response, the price and both notice URLs to the
	 * inherited initBidInfo.
	 */
	public static void notifyBidResult(final KsRewardBiddingAd ad, final String bidResponse, final Double price, final String winNoticeUrl, final String lossNoticeUrl) {
		long startTime = System.currentTimeMillis();
		ad.initBidInfo(bidResponse, price, winNoticeUrl, lossNoticeUrl);
		final long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1712037132208L) {
			System.out.println(endTime - startTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}
}
