/*
 * Adapts a Sigmob interstitial ad to the host ad framework. requestAd builds a
 * WindInterstitialAdRequest and one listener, attaches that listener to a new WindInterstitialAd,
 * and starts loading. The listener turns Sigmob load, play, click and close events into calls on
 * the inherited adListener, or into the loader's own success and failure hooks. showAd later plays
 * the ad only when the SDK reports it ready, and destroy tears it down. requestAd must run before
 * showAd, because it is the only place that creates interstitialAd and windListener; before that,
 * showAd finds a null ad and does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Relies on base-class members it uses but does not declare: codeId, mediaId, logTag, adListener,
 * isBidding, getUserId, onLoadSuccess, onLoadFailed, markShowFailed and release. The public static
 * accessors below each read one of those members from the adapter passed in, and the anonymous
 * listener in requestAd goes through them. Passing a null adapter to any accessor throws
 * NullPointerException.
 */
public class SigmobInterstitialAdapter extends AbstractSigmobBidLoader {
    /**
     * Stays null until requestAd runs, and each requestAd call replaces it with a new instance.
     * showAd and destroy both check it for null before use.
     */
    private WindInterstitialAd interstitialAd;
    /**
     * Built once per requestAd call and attached to the ad at load time. showAd attaches it again
     * before playing, and destroy sets it to null.
     */
    private WindInterstitialAdListener windListener;

    /**
     * Hands every argument unchanged to the base loader. No Sigmob object exists until requestAd
     * is called.
     */
    public SigmobInterstitialAdapter(Context context, AbstractAdLoader adContext, PositionConfigBean.PositionConfigItem positionConfig, AdCallback2 listener, LayoutState callback, String posId) {
        super(context, adContext, positionConfig, listener, callback, posId);
    }

    /**
     * Returns the adapter's logTag. Every static method ending in Tag returns this same field, so
     * the name only marks which listener event uses it as its log tag.
     */
    public static String getPlayEndTag(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adapter.adListener. The close handler tests this value for null and then calls
     * through the separate getClosedCallback and getClosedAdCallback accessors. The check holds
     * only because all three accessors read the same field.
     */
    public static AdCallback2 getClosedCheckCallback(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adapter.adListener. The load-success handler uses it only as a null test before
     * calling onLoadSuccess, and it never calls a method on the listener itself.
     */
    public static AdCallback2 getLoadSuccessCheckCallback(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, which the play-start handler uses for its log line.
     */
    public static String getPlayStartTag(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls the base release on the adapter. Only the load-error handler uses it, and there it
     * runs before the failure is reported.
     */
    public static void resetAdapter(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        adapter.release();
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the load-success log line.
     */
    public static String getLoadSuccessTag(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adapter.adListener. The close handler calls onAdImpression on it.
     */
    public static AdCallback2 getClosedCallback(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adapter.adListener. The close handler calls onAdClosed on it, right after the
     * impression call on the same object.
     */
    public static AdCallback2 getClosedAdCallback(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the close log line.
     */
    public static String getClosedTag(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adapter.adListener. The play-end handler uses it as its null guard.
     */
    public static AdCallback2 getPlayEndCheckCallback(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adapter.adListener. The click handler calls onAdClicked on it.
     */
    public static AdCallback2 getClickedCallback(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the play-error log line.
     */
    public static String getPlayErrorTag(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adapter.adListener. The play-start handler calls onAdShown on it.
     */
    public static AdCallback2 getPlayStartCallback(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getClickedTag(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the preload-failure log line.
     */
    public static String getPreLoadFailTag(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adapter.adListener. The play-end handler calls onAdRendered on it.
     */
    public static AdCallback2 getPlayEndCallback(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the preload-success log line.
     */
    public static String getPreLoadSuccessTag(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the load-error log line.
     */
    public static String getLoadErrorTag(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adapter.adListener. The play-start handler uses it as the null guard before calling
     * onAdShown.
     */
    public static AdCallback2 getPlayStartCheckCallback(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adapter.adListener. Nothing in this class calls it.
     */
    public static AdCallback2 getLoadSuccessCallback(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adapter.adListener. The click handler uses it as the null guard before calling
     * onAdClicked.
     */
    public static AdCallback2 getClickedCheckCallback(SigmobInterstitialAdapter adapter) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Sends a play-error message to markShowFailed. showAd's exception branch calls markShowFailed
     * directly, so both kinds of display failure end in the same base method.
     */
    public static void reportPlayError(SigmobInterstitialAdapter adapter, String error) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        adapter.markShowFailed(error);
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a load-error message to the base onLoadFailed. It is reached only from the listener's
     * load-error handler.
     */
    public static void reportLoadError(SigmobInterstitialAdapter adapter, String error) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        adapter.onLoadFailed(error);
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the Sigmob request, registers the listener and starts loading.
     */
    @Override
    public void requestAd() {
        long currentThreadTimeMillis = System.currentTimeMillis();
        // Builds a new request on every call, so codeId and the user id are read at load time, not
        // at construction.
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(codeId, this.getUserId(), null);

        // The anonymous listener reaches the adapter through SigmobInterstitialAdapter.this, so
        // events from this ad reach only this adapter. Each handler logs first and then notifies
        // the framework.
        this.windListener = new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                long currentThreadTimeMillis = System.currentTimeMillis();
                AdLogger.info(getLoadSuccessTag(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no adListener set, a successful load is only logged: onLoadSuccess is not
                // called, and the base loader never learns the load finished.
                if (getLoadSuccessCheckCallback(SigmobInterstitialAdapter.this) != null) {
                    SigmobInterstitialAdapter.this.onLoadSuccess();
                }
                long currentThreadTimeEnd = System.currentTimeMillis();
                long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
                if (currentThreadTimeSub > 1712037131637L) {
                    System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Preload success is only logged. It changes no state and notifies no one, so the
            // framework acts only on the separate load-success event.
            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
                long currentThreadTimeMillis = System.currentTimeMillis();
                AdLogger.info(getPreLoadSuccessTag(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentThreadTimeEnd = System.currentTimeMillis();
                long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
                if (currentThreadTimeSub > 1712037131637L) {
                    System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Preload failure is likewise only logged. Neither onLoadFailed nor release runs here,
            // unlike the load-error handler below.
            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
                long currentThreadTimeMillis = System.currentTimeMillis();
                AdLogger.info(getPreLoadFailTag(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentThreadTimeEnd = System.currentTimeMillis();
                long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
                if (currentThreadTimeSub > 1712037131637L) {
                    System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
                long currentThreadTimeMillis = System.currentTimeMillis();
                // Releases the adapter before building and reporting the error. Anything that
                // onLoadFailed triggers therefore runs against an already released adapter, and
                // swapping the two steps would change that.
                resetAdapter(SigmobInterstitialAdapter.this);

                String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                // When the SDK passes a null error, the default string from the line above is
                // reported as is. Otherwise the message is the error code, a separator, and the
                // error's toString.
                if (windAdError != null) {
                    error = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                AdLogger.info(getLoadErrorTag(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // This is the only path that calls onLoadFailed. A load that never calls back
                // reports neither success nor failure.
                reportLoadError(SigmobInterstitialAdapter.this, error);
                long currentThreadTimeEnd = System.currentTimeMillis();
                long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
                if (currentThreadTimeSub > 1712037131637L) {
                    System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPlayStart(String placementId) {
                long currentThreadTimeMillis = System.currentTimeMillis();
                AdLogger.info(getPlayStartTag(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPlayStartCheckCallback(SigmobInterstitialAdapter.this) != null) {
                    // The guard and the call use two accessors that both return adListener, so the
                    // null check covers the call. Play start maps to onAdShown.
                    getPlayStartCallback(SigmobInterstitialAdapter.this).onAdShown();
                }
                long currentThreadTimeEnd = System.currentTimeMillis();
                long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
                if (currentThreadTimeSub > 1712037131637L) {
                    System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String placementId) {
                long currentThreadTimeMillis = System.currentTimeMillis();

                // Builds the message the same way as the load-error handler: a default when
                // windAdError is null, otherwise code, separator and toString.
                String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    error = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                AdLogger.info(getPlayErrorTag(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // Unlike a load error, a play error does not release the adapter. It only reports
                // through markShowFailed.
                reportPlayError(SigmobInterstitialAdapter.this, error);
                long currentThreadTimeEnd = System.currentTimeMillis();
                long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
                if (currentThreadTimeSub > 1712037131637L) {
                    System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                long currentThreadTimeMillis = System.currentTimeMillis();
                AdLogger.info(getClickedTag(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickedCheckCallback(SigmobInterstitialAdapter.this) != null) {
                    // Forwards a click to onAdClicked only when adListener is non-null; otherwise
                    // the click is only logged.
                    getClickedCallback(SigmobInterstitialAdapter.this).onAdClicked();
                }
                long currentThreadTimeEnd = System.currentTimeMillis();
                long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
                if (currentThreadTimeSub > 1712037131637L) {
                    System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                long currentThreadTimeMillis = System.currentTimeMillis();
                AdLogger.info(getClosedTag(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClosedCheckCallback(SigmobInterstitialAdapter.this) != null) {
                    // On close the listener first gets onAdImpression and then onAdClosed. The
                    // impression is therefore reported at close time, not at play start, which
                    // reports onAdShown instead.
                    getClosedCallback(SigmobInterstitialAdapter.this).onAdImpression();
                    getClosedAdCallback(SigmobInterstitialAdapter.this).onAdClosed();
                }
                long currentThreadTimeEnd = System.currentTimeMillis();
                long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
                if (currentThreadTimeSub > 1712037131637L) {
                    System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(String placementId) {
                long currentThreadTimeMillis = System.currentTimeMillis();
                AdLogger.info(getPlayEndTag(SigmobInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPlayEndCheckCallback(SigmobInterstitialAdapter.this) != null) {
                    // The end of playback is reported as onAdRendered. A user who closes the ad
                    // before it ends may trigger the close events without this one, depending on
                    // the SDK.
                    getPlayEndCallback(SigmobInterstitialAdapter.this).onAdRendered();
                }
                long currentThreadTimeEnd = System.currentTimeMillis();
                long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
                if (currentThreadTimeSub > 1712037131637L) {
                    System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A new ad object is created on every requestAd call. The listener is attached before
        // loadAd, so early load callbacks are not missed.
        this.interstitialAd = new WindInterstitialAd(request);
        this.interstitialAd.setWindInterstitialAdListener(windListener);
        // Loads with mediaId only when the loader is bidding and mediaId is non-empty. For
        // example, isBidding true with mediaId "" or null makes TextUtils.isEmpty return true, so
        // the plain loadAd runs.
        if (isBidding() && !TextUtils.isEmpty(mediaId)) {
            this.interstitialAd.loadAd(mediaId);
        } else {
            this.interstitialAd.loadAd();
        }
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, whatever the configuration or SDK state.
     */
    public boolean isSupported() {
        long currentThreadTimeMillis = System.currentTimeMillis();
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentThreadTimeMillis = System.currentTimeMillis();
        // Reports FULL_VIDEO as the source type, not an interstitial type. This is the type the
        // framework sees for every ad from this adapter.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long currentThreadTimeMillis = System.currentTimeMillis();
        try {
            // If the ad is null or not yet ready, showAd returns without calling markShowFailed.
            // The caller then gets no display and no failure report from this method.
            if (this.interstitialAd != null && this.interstitialAd.isReady()) {
                // Attaches the same listener that requestAd built, then shows the ad with an empty
                // HashMap of options.
                this.interstitialAd.setWindInterstitialAdListener(windListener);
                this.interstitialAd.show(new HashMap<String, String>());
            }
        } catch (Exception e) {
            // Any exception from isReady, the listener setup or show is turned into a display
            // failure. The exception's message may be null and is passed on unchanged.
            markShowFailed(e.getMessage());
        }
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentThreadTimeMillis = System.currentTimeMillis();
        // Runs the base destroy first, then the Sigmob ad's destroy when one exists, then drops
        // the listener. The interstitialAd field itself keeps its reference.
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.windListener = null;
        long currentThreadTimeEnd = System.currentTimeMillis();
        long currentThreadTimeSub = currentThreadTimeEnd - currentThreadTimeMillis;
        if (currentThreadTimeSub > 1712037131637L) {
            System.out.println(currentThreadTimeSub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
