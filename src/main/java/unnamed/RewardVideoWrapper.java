/*
 * Wraps a Baidu rewarded-video ad as a TimedAdLoader, so the shared loader base can request, bid
 * on and show it. requestAd builds the RewardVideoAd with an anonymous listener, configures it and
 * starts loading. Each SDK event is logged under logTag and forwarded to the inherited adListener
 * when that listener is set. Bidding runs in both directions: a finished download records the ad's
 * eCPM, showing the ad reports a bid win, and onLose reports a bid loss. showAd needs requestAd to
 * have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * The base class is given the context, owning loader, position config item, callback, layout state
 * and code id; those inherited fields (adListener, logTag, positionId) are what the static
 * accessors below expose.
 */
public class RewardVideoWrapper extends TimedAdLoader {
	/**
	 * Stays null until requestAd runs, and callers guard on that null before reporting bidding
	 * results.
	 */
	private RewardVideoAd rewardVideoAd;

	public RewardVideoWrapper(Context context, AbstractAdLoader adContext,
			PositionConfigBean.PositionConfigItem item, AdCallback2 callback,
			LayoutState layoutState, String codeId) {
		super(context, adContext, item, callback, layoutState, codeId);
	}

	/**
	 * These static accessors let the anonymous SDK listener reach inherited fields through the
	 * wrapper. Many of them return the same field, so a "check" accessor and its paired "callback"
	 * accessor always give the same adListener or logTag.
	 */
	public static AdCallback2 getSkipListener(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	public static String getAdPositionId(RewardVideoWrapper wrapper) {
		return wrapper.logTag;
	}

	public static String getClickAdId(RewardVideoWrapper wrapper) {
		return wrapper.logTag;
	}

	public static String getClickAdPosition(RewardVideoWrapper wrapper) {
		return wrapper.logTag;
	}

	public static AdCallback2 getSkipCallback(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	public static RewardVideoAd getRewardVideoAdInstance(RewardVideoWrapper wrapper) {
		return wrapper.rewardVideoAd;
	}

	public static String getSkipAdPositionId(RewardVideoWrapper wrapper) {
		return wrapper.logTag;
	}

	public static String getLoadedAdPositionId(RewardVideoWrapper wrapper) {
		return wrapper.logTag;
	}

	public static String getFailedAdPositionId(RewardVideoWrapper wrapper) {
		return wrapper.logTag;
	}

	public static AdCallback2 getClickCallback(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	/**
	 * Stores the parsed eCPM on the base loader through setEcpm, for example a level string parsed
	 * to 12.5 is saved as 12.5.
	 */
	public static void reportEcpm(RewardVideoWrapper wrapper, Double ecpm) {
		wrapper.setEcpm(ecpm);
	}

	public static AdCallback2 getCompleteCallbackCheckTarget(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	public static AdCallback2 getCompleteCallback(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	public static String getCompleteAdPositionId(RewardVideoWrapper wrapper) {
		return wrapper.logTag;
	}

	public static AdCallback2 getShowCallbackCheck(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	public static AdCallback2 getShowCallback(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	public static String getShowAdPositionId(RewardVideoWrapper wrapper) {
		return wrapper.logTag;
	}

	public static String getAdId(RewardVideoWrapper wrapper) {
		return wrapper.positionId;
	}

	public static String getVideoDownloadFailedPositionId(RewardVideoWrapper wrapper) {
		return wrapper.logTag;
	}

	public static AdCallback2 getCompleteCallbackTarget(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	public static AdCallback2 getCloseCallbackCheck(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	public static String getCloseAdPositionId(RewardVideoWrapper wrapper) {
		return wrapper.logTag;
	}

	public static AdCallback2 getCloseCallback(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	public static AdCallback2 getLoadedCallbackTarget(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	public static AdCallback2 getLoadedCallback(RewardVideoWrapper wrapper) {
		return wrapper.adListener;
	}

	/**
	 * Tags this loader as a rewarded-video source for the shared ad-source handling.
	 */
	@Override
	public AdSourceType getAdSourceType() {
		return AdSourceType.REWARD_VIDEO;
	}

	@Override
	public boolean isValid() {
		return super.isValid();
	}

	/**
	 * Called when another loader wins; the base class handles the loss first, then the SDK is told
	 * why this bid failed.
	 */
	@Override
	public void onLose(AdLoader loader) {
		super.onLose(loader);
		// Skipped when no ad was ever requested, since there is no SDK object to notify.
		if (rewardVideoAd != null) {
			String failReason = describeRatio();
			HashMap loaderInfo = buildLoaderInfo(loader);
			Logger5.debugChunked(logTag,
					StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
							+ StringDecoder.decode(new byte[]{},new byte[]{}) + positionId
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + failReason
							+ StringDecoder.decode(new byte[]{}, new byte[]{})
							+ loaderInfo.toString());
			// The same failReason and loaderInfo that were just logged are passed to the SDK, so
			// the log matches what was reported.
			rewardVideoAd.biddingFail(failReason, loaderInfo);
		}
	}

	// Reads a nested internal field of the Baidu ad object via reflection.
	@Override
	public Object loadReflectTarget() throws Throwable {
		return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
				.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
	}

	/**
	 * Each call replaces rewardVideoAd with a fresh SDK object bound to the current codeId and a
	 * new listener.
	 */
	@Override
	public void requestAd() {
		(rewardVideoAd = new RewardVideoAd(context, codeId,
				new RewardVideoAd.RewardVideoAdListener() {
					// A show counts as a bid win: the SDK is told it succeeded at its own current
					// eCPM level.
					@Override
					public void onAdShow() {
						Logger5.info(getShowAdPositionId(RewardVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (getShowCallbackCheck(RewardVideoWrapper.this) != null) {
							getShowCallback(RewardVideoWrapper.this)
									.onAdShown();
						}
						// Guarded because the bidding report needs the SDK object even though this
						// event came from it.
						if (getRewardVideoAdInstance(RewardVideoWrapper.this) != null) {
							Logger5.debugChunked(getClickAdId(RewardVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource()
									.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + getAdId(RewardVideoWrapper.this)
									+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAdInstance(RewardVideoWrapper.this).getECPMLevel());
							getRewardVideoAdInstance(RewardVideoWrapper.this).biddingSuccess(getRewardVideoAdInstance(RewardVideoWrapper.this)
									.getECPMLevel());
						}
					}

					// Clicks are forwarded only when a listener is set.
					@Override
					public void onAdClick() {
						Logger5.info(getClickAdPosition(RewardVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (getLoadedCallbackTarget(RewardVideoWrapper.this) != null) {
							getClickCallback(RewardVideoWrapper.this)
									.onAdClicked();
						}
					}

					@Override
					public void onAdSkip(float percent) {
						Logger5.info(getSkipAdPositionId(RewardVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (getSkipListener(RewardVideoWrapper.this) != null) {
							getSkipCallback(RewardVideoWrapper.this)
									.onSkippedVideo();
						}
					}

					@Override
					public void onAdClose(float percent) {
						Logger5.info(getCloseAdPositionId(RewardVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (getCloseCallbackCheck(RewardVideoWrapper.this) != null) {
							getCloseCallback(RewardVideoWrapper.this)
									.onAdClosed();
						}
					}

					// The failure reason is recorded on the base loader before the failure is
					// signalled, so the signal can already see the error.
					@Override
					public void onAdFailed(String reason) {
						Logger5.error(getFailedAdPositionId(RewardVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
						RewardVideoWrapper.this.recordError(reason);
						RewardVideoWrapper.this.notifyLoadFailed();
					}

					// Download completion, not onAdLoaded, is what marks the ad as ready.
					@Override
					public void onVideoDownloadSuccess() {
						Logger5.info(getAdPositionId(RewardVideoWrapper.this),
								StringDecoder.decode(new byte[]{}, new byte[]{}));
						// The eCPM is recorded only in bidding mode, and before onLoadSuccess, so
						// the price is already set when success is reported.
						if (isBidding()) {
							double ecpm = parseRatio(getRewardVideoAdInstance(RewardVideoWrapper.this).getECPMLevel());
							reportEcpm(RewardVideoWrapper.this, ecpm);
						}
						if (getCompleteCallbackCheckTarget(RewardVideoWrapper.this) != null) {
							RewardVideoWrapper.this.onLoadSuccess();
						}
					}

					// Handled like a load failure, using a fixed error message instead of an SDK
					// reason.
					@Override
					public void onVideoDownloadFailed() {
						Logger5.error(getVideoDownloadFailedPositionId(RewardVideoWrapper.this), StringDecoder.decode(new byte[]{},new byte[]{}));
						RewardVideoWrapper.this.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
						RewardVideoWrapper.this
								.notifyLoadFailed();
					}

					// Playing to the end is reported to the listener as onAdRendered.
					@Override
					public void playCompletion() {
						Logger5.info(getCompleteAdPositionId(RewardVideoWrapper.this),
								StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (getCompleteCallback(RewardVideoWrapper.this) != null) {
							getCompleteCallbackTarget(RewardVideoWrapper.this)
									.onAdRendered();
						}
					}

					// Only logs; readiness is signalled later, by onVideoDownloadSuccess.
					@Override
					public void onAdLoaded() {
						Logger5.info(getLoadedAdPositionId(RewardVideoWrapper.this),
								StringDecoder.decode(new byte[]{}, new byte[]{}));
					}

					@Override
					public void onRewardVerify(boolean rewardVerify) {
					}
				}, false)).setAppSid(SdkBootstrap.getConfig().getServerTime());

		rewardVideoAd.setDownloadAppConfirmPolicy(3);
		// Every setter runs before load(), so the request carries the user id, extra info and
		// request parameters.
		rewardVideoAd.setUserId(getUserId());
		rewardVideoAd.setExtraInfo(buildExtraInfo(true));
		rewardVideoAd.setRequestParameters(buildRequestParameters().build());
		rewardVideoAd.load();
	}

	/**
	 * Requires a completed requestAd, otherwise rewardVideoAd is still null.
	 */
	@Override
	public void showAd(Activity it) {
		rewardVideoAd.show();
	}
}
