/*
 * Adapts a Baidu RewardVideoAd to the ad-loading framework as a loader that always takes part in
 * bidding. requestAd builds the SDK ad with an anonymous listener, configures it and starts the
 * load. The listener turns SDK events into loader-state calls such as onLoadSuccess, setEcpm,
 * recordError and notifyLoadFailed, and into calls on the shared adListener. Bidding outcome is
 * reported back to the SDK: biddingSuccess when the ad shows and biddingFail from onLose. The
 * static helpers read codeId, adListener or rewardVideoAd from a given instance for the listener's
 * use. showAd and loadReflectTarget dereference the ad, so requestAd must have run first.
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

public class AdType6Loader extends TimedAdLoader {
    /**
     * The SDK ad built by the latest requestAd call, and null before that. onLose and onAdShow
     * check it for null; showAd and loadReflectTarget use it unchecked.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument straight to TimedAdLoader; the SDK ad is not built until requestAd
     * runs.
     */
    public AdType6Loader(Context context, AbstractAdLoader parent, PositionConfigBean.PositionConfigItem config, AdCallback2 callback, LayoutState layoutState, String codeId) {
        super(context, parent, config, callback, layoutState, codeId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Every method here uses the same timing wrapper: it reads the clock, does its work, and
        // prints the elapsed milliseconds only if they exceed the large constant threshold. The
        // work's result is returned unchanged either way.
        long timestamp = System.currentTimeMillis();
        // The source type is fixed: this loader reports REWARD_VIDEO whatever its configuration.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1712037131520L) {
            System.out.println( elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void onLose(AdLoader cmpAdLoader) {
        long timestamp = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is then told only if an ad object exists,
        // so a loader that never requested an ad just runs the base logic.
        super.onLose(cmpAdLoader);
        if (rewardVideoAd!= null) {
            // describeRatio supplies the reason string and buildLoaderInfo the parameter map built
            // from the winning loader. The same two values go into the debug log and into
            // biddingFail, so the log matches what the SDK receives.
            String reason = describeRatio();
            HashMap<String, Object> params = buildLoaderInfo(cmpAdLoader);
            Logger5.debugChunked(codeId, StringDecoder.decode(new byte[]{},new byte[]{}) + getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}) + codeId + StringDecoder.decode(new byte[]{},new byte[]{}) + reason + StringDecoder.decode(new byte[]{},new byte[]{}) + params.toString());
            rewardVideoAd.biddingFail(reason, params);
        }
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1712037131520L) {
            System.out.println( elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long timestamp = System.currentTimeMillis();
        // Adds no check of its own: validity is whatever the base class decides.
        boolean superValid = super.isValid();
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1712037131520L) {
            System.out.println( elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return superValid;
    }

    @Override
    public Object loadReflectTarget() throws Throwable {
        long timestamp = System.currentTimeMillis();
        // Reads a field of the SDK's inner implementation object held by the ad
        Object rewardVideoAdImpl = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        // Second step of a two-level reflective read. It takes the inner object fetched from the
        // ad, then reads a further field from it. Any lookup failure propagates, since the method
        // declares Throwable.
        ReflectUtils rewardVideoAdEntry = ReflectUtils.reflect(rewardVideoAdImpl);
        Object result = rewardVideoAdEntry.field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1712037131520L) {
            System.out.println( elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long timestamp = System.currentTimeMillis();
        // Shows the loaded SDK ad without a null check. The Activity argument is not used, because
        // the SDK ad was bound to the context given at request time.
        rewardVideoAd.show();
        long elapsedTime = System.currentTimeMillis() - timestamp;
        if (elapsedTime > 1712037131520L) {
            System.out.println( elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Builds a new SDK ad on each call and replaces any earlier one. The ad is given codeId and a
     * listener whose callbacks forward to this loader, then configured and loaded. The trailing
     * false is passed to the RewardVideoAd constructor as given.
     */
    @Override
    public void requestAd() {
        long timestamp = System.currentTimeMillis();
        (rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {
            // Click event: logs under codeId, then forwards to the listener's onAdClicked.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                Logger5.info(AdType6Loader.getClickTrackId(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                // getCloseCallback and getClickCallback both return adListener. The null check
                // therefore guards the very object that is then called.
                if (AdType6Loader.getCloseCallback(AdType6Loader.this) != null) {
                    AdType6Loader.getClickCallback(AdType6Loader.this).onAdClicked();
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1712037131535L) {
                    System.out.println( executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Load event: the ECPM is recorded first, then success is signalled.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                Logger5.info(AdType6Loader.getLoadTrackId(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                // isBidding returns true unconditionally, so this branch runs on every load.
                if (AdType6Loader.this.isBidding()) {
                    AdType6Loader loader = AdType6Loader.this;
                    // Parses the SDK's ECPM level through parseRatio. It then stores the result
                    // with setEcpm, via reportEcpm, before onLoadSuccess runs, so the price is set
                    // by the time success is reported.
                    double ecpm = loader.parseRatio(AdType6Loader.getRewardVideoAd(loader).getECPMLevel());
                    AdType6Loader.reportEcpm(AdType6Loader.this, ecpm);
                }
                // onLoadSuccess is only called while a listener is attached. With no adListener
                // the load completes silently.
                if (AdType6Loader.getLoadListener(AdType6Loader.this) != null) {
                    AdType6Loader.this.onLoadSuccess();
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1712037131535L) {
                    System.out.println( executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Reward verification: a valid reward goes to the listener's onAdExpired. An invalid
            // one is reported as a CodeLabel with code -500.
            @Override
            public void onRewardVerify(boolean valid) {
                long startTime = System.currentTimeMillis();
                // The verification flag is appended to the log message, so both outcomes are
                // logged before branching.
                Logger5.info(AdType6Loader.getRewardTrackInfo(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}) + valid);
                // Neither branch runs when adListener is null, so the result is dropped in that
                // case.
                if (AdType6Loader.getRewardCallback(AdType6Loader.this) != null) {
                    if (valid) {
                        Logger5.info(AdType6Loader.getRewardTrackId(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        AdType6Loader.getRewardVerifyCallback(AdType6Loader.this).onAdExpired();
                    } else {
                        ((LoadingCallback) AdType6Loader.getCallback(AdType6Loader.this)).onSizeUpdated(new CodeLabel(-500, StringDecoder.decode(new byte[]{},new byte[]{})));
                    }
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1712037131535L) {
                    System.out.println( executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Close event: the percent argument is ignored.
            @Override
            public void onAdClose(float percent) {
                long startTime = System.currentTimeMillis();
                Logger5.info(AdType6Loader.getCloseTrackId(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                // All three helpers return adListener. So onAdImpression and then onAdClosed are
                // delivered to the same object, in that order, on every close.
                if (AdType6Loader.getLoadCallbackTarget(AdType6Loader.this) != null) {
                    AdType6Loader.getCloseTarget(AdType6Loader.this).onAdImpression();
                    AdType6Loader.getCloseListener(AdType6Loader.this).onAdClosed();
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1712037131535L) {
                    System.out.println( executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Failure event: the SDK's reason is logged with an error-level call. It is then
            // stored through recordError before notifyLoadFailed runs, so the error is recorded by
            // the time the failure is signalled.
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                Logger5.error(AdType6Loader.getFailTrackId(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}) + reason);
                AdType6Loader.recordError(AdType6Loader.this, reason);
                AdType6Loader.onLoadFailed(AdType6Loader.this);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1712037131535L) {
                    System.out.println( executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Show event: the listener is told first, then the bidding win is reported to the SDK.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                Logger5.info(AdType6Loader.getShowTrackId(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                if (AdType6Loader.getShowCallback(AdType6Loader.this) != null) {
                    AdType6Loader.getExposureCallback(AdType6Loader.this).onAdShown();
                }
                // Bidding success is reported at show time, not at load time. It passes the ad's
                // own ECPM level back to it after logging the ad unit, codeId and that level.
                if (AdType6Loader.getRewardVideoAd(AdType6Loader.this) != null) {
                    Logger5.debugChunked(AdType6Loader.getSkipTrackId(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}) + AdType6Loader.this.getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{},new byte[]{}) + AdType6Loader.getAdId(AdType6Loader.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + AdType6Loader.getRewardVideoAd(AdType6Loader.this).getECPMLevel());
                    AdType6Loader.getRewardVideoAd(AdType6Loader.this).biddingSuccess(AdType6Loader.getRewardVideoAd(AdType6Loader.this).getECPMLevel());
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1712037131535L) {
                    System.out.println( executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Video download success is only logged; no state changes and no listener is called.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger5.info(AdType6Loader.getDownloadTrackId(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1712037131535L) {
                    System.out.println( executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // A failed video download is treated as a load failure. A fixed error string is
            // recorded, then notifyLoadFailed runs through cleanupAfterDownloadFailure, the same
            // call onAdFailed reaches.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger5.error(AdType6Loader.getDownloadFailTrackId(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                AdType6Loader.notifyVideoDownloadFailed(AdType6Loader.this, StringDecoder.decode(new byte[]{},new byte[]{}));
                AdType6Loader.cleanupAfterDownloadFailure(AdType6Loader.this);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1712037131535L) {
                    System.out.println( executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Playback completion is mapped to the listener's onAdRendered, guarded by the same
            // adListener null check.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                Logger5.info(AdType6Loader.getSlotId(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                if (AdType6Loader.getPlayCallback(AdType6Loader.this) != null) {
                    AdType6Loader.getVideoCallback(AdType6Loader.this).onAdRendered();
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1712037131535L) {
                    System.out.println( executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Skip event: percent is ignored and onSkippedVideo is forwarded when a listener is
            // attached.
            @Override
            public void onAdSkip(float percent) {
                long startTime = System.currentTimeMillis();
                Logger5.info(AdType6Loader.getSkipAdId(AdType6Loader.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                if (AdType6Loader.getSkipCallback(AdType6Loader.this) != null) {
                    AdType6Loader.getSkipCallbackTarget(AdType6Loader.this).onSkippedVideo();
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1712037131535L) {
                    System.out.println( executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        }, false)).setAppSid(SdkBootstrap.getConfig().getServerTime());
        // All configuration calls come before load, since they change the request the SDK sends.
        // The user id comes from getUserId, the extra info from buildExtraInfo(true), and the
        // request parameters from the builder returned by buildRequestParameters.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isBidding() {
        long timestamp = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the instance's adListener. Most static helpers below return either adListener or
     * codeId from the given instance, and differ only in name. The listener code calls them with
     * AdType6Loader.this.
     */
    public static AdCallback2 getCallback(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns codeId. playCompletion uses it as the log tag.
     */
    public static String getSlotId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the current SDK ad, which is null before requestAd. onAdLoaded uses it to read the
     * ECPM level, onAdShow for its null check and bidding report.
     */
    public static RewardVideoAd getRewardVideoAd(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        RewardVideoAd ad = adType6Loader.rewardVideoAd;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns adListener. onRewardVerify uses it for its null check before choosing a branch.
     */
    public static AdCallback2 getRewardCallback(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener. onAdShow uses it as the null guard before calling getExposureCallback,
     * which returns the same object.
     */
    public static AdCallback2 getShowCallback(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns codeId, the log tag for click events.
     */
    public static String getClickTrackId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Returns codeId, the log tag for load events.
     */
    public static String getLoadTrackId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adListener, like the other callback helpers.
     */
    public static AdCallback2 getLoadCallback(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener. onAdClick calls it after its null check passes.
     */
    public static AdCallback2 getClickCallback(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener. playCompletion uses it as its null guard.
     */
    public static AdCallback2 getPlayCallback(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener. playCompletion calls onAdRendered on it.
     */
    public static AdCallback2 getVideoCallback(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener. onAdShow calls onAdShown on it.
     */
    public static AdCallback2 getExposureCallback(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Only calls notifyLoadFailed on the instance, exactly like onLoadFailed below.
     */
    public static void cleanupAfterDownloadFailure(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        adType6Loader.notifyLoadFailed();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Stores the parsed price through setEcpm. The boxed Double parameter receives the double from
     * onAdLoaded by autoboxing.
     */
    public static void reportEcpm(AdType6Loader adType6Loader, Double cmpDouble) {
        long timestamp = System.currentTimeMillis();
        adType6Loader.setEcpm(cmpDouble);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns adListener. onAdSkip uses it as its null guard.
     */
    public static AdCallback2 getSkipCallback(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener. onRewardVerify calls onAdExpired on it for a valid reward.
     */
    public static AdCallback2 getRewardVerifyCallback(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns codeId. onAdShow puts it in the bidding-success log line.
     */
    public static String getAdId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Passes the message to the instance's recordError, as recordError below does.
     * onVideoDownloadFailed uses it to record its fixed message.
     */
    public static void notifyVideoDownloadFailed(AdType6Loader adType6Loader, String string) {
        long timestamp = System.currentTimeMillis();
        adType6Loader.recordError(string);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns codeId, the log tag for download success.
     */
    public static String getDownloadTrackId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Returns codeId, the log tag for load failures.
     */
    public static String getFailTrackId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Calls notifyLoadFailed. onAdFailed reaches it only after the reason has been recorded.
     */
    public static void onLoadFailed(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        adType6Loader.notifyLoadFailed();
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns adListener. onAdClick uses it as its null guard.
     */
    public static AdCallback2 getCloseCallback(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener. onAdClose calls onAdClosed on it after the impression.
     */
    public static AdCallback2 getCloseListener(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns codeId, the log tag for the bidding-success debug line in onAdShow.
     */
    public static String getSkipTrackId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Static forwarder to the instance's recordError. onAdFailed uses it to store the SDK's
     * reason.
     */
    public static void recordError(AdType6Loader adType6Loader, String string) {
        long timestamp = System.currentTimeMillis();
        adType6Loader.recordError(string);
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns adListener. onAdLoaded uses it to decide whether to call onLoadSuccess.
     */
    public static AdCallback2 getLoadListener(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns codeId, the log tag used when a reward is verified as valid.
     */
    public static String getRewardTrackId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adListener. onAdClose calls onAdImpression on it.
     */
    public static AdCallback2 getCloseTarget(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns codeId, the log tag for the verification line that carries the valid flag.
     */
    public static String getRewardTrackInfo(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Returns codeId, the log tag for download failures.
     */
    public static String getDownloadFailTrackId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Returns codeId, the log tag for close events.
     */
    public static String getCloseTrackId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adListener. onAdSkip calls onSkippedVideo on it.
     */
    public static AdCallback2 getSkipCallbackTarget(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns codeId, the log tag for show events.
     */
    public static String getShowTrackId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Returns codeId, the log tag for skip events.
     */
    public static String getSkipAdId(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        String id = adType6Loader.codeId;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131520L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adListener. onAdClose uses it as its null guard before the impression and close
     * calls.
     */
    public static AdCallback2 getLoadCallbackTarget(AdType6Loader adType6Loader) {
        long timestamp = System.currentTimeMillis();
        AdCallback2 callback = adType6Loader.adListener;
        long duration = System.currentTimeMillis() - timestamp;
        if (duration > 1712037131519L) {
            System.out.println( duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return callback;
    }
}
