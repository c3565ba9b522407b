/*
 * Wraps a UnifiedInterstitialAD full-screen ad in the BaseAdActivityLoader lifecycle and turns its
 * SDK callbacks into calls on the shared adListener and the base loader's load state. requestAd
 * must run first: it needs an Activity, builds the callback object, creates interstitialAd,
 * applies the sound option and starts the load. showAd, setAdParams, prepareAd and release act on
 * that instance and do nothing while it is null. For bidding, losses and wins go back to the SDK,
 * and getBidData reads a JSONObject out of the ad through a chain of reflective field reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Adapter for a single interstitial placement identified by codeId, with an optional app id in
 * mediaId. Each adapter instance holds at most one SDK ad object at a time, and requestAd replaces
 * that object every time it is called.
 */
public class GdtInterstitialAdapter extends BaseAdActivityLoader {

    /**
     * The only SDK handle. It is assigned in requestAd and read by the anonymous callbacks through
     * getInterstitialAd. It stays null until requestAd gets past the Activity check, so every
     * later call except getExtraInfo6 tests it for null first.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * All arguments go unchanged to the base loader, which holds the context, placement item,
     * AdCallback2 listener and scene that the methods below read as inherited fields.
     */
    public GdtInterstitialAdapter(Context context, AbstractAdLoader adContext,
                                  PositionConfigBean.PositionConfigItem item,
                                  AdCallback2 listener, LayoutState callback, String scene) {
        super(context, adContext, item, listener, callback, scene);
    }

    @Override
    public void requestAd() {
        // Every method in this class records a start time and, at its end, prints the elapsed
        // milliseconds to standard output only when they pass the fixed threshold on the
        // comparison. The result returned by the method does not depend on this.
        long startTime = System.currentTimeMillis();
        // UnifiedInterstitialAD is built with an Activity, so without one the request fails at
        // once. The load listener is never created and interstitialAd keeps its previous value,
        // which is null on a first call.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLogger.info(logTag, msg);
            // This is the same failure order that onNoAD uses through its static wrappers:
            // notifyLoadFailed first, then onLoadFailed with the message.
            notifyLoadFailed();
            onLoadFailed(msg);
            // The toast is shown only when the global config's checkUpdate() returns true. In all
            // other cases the failure is only logged and reported.
            if (AdEnvironment.getConfig().checkUpdate()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131752L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A single listener object receives every load, show and close event for this request. The
        // anonymous class reaches the outer adapter through the static accessors at the bottom of
        // the file.
        UnifiedInterstitialADListener videoAdListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // ECPM and ECPM level are read from the ad that has just arrived, so the price is
                // reported before the success signal below. Code that waits for onLoadSuccess can
                // therefore already see the price.
                reportPrice(GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).getECPM(),
                        GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).getECPMLevel());
                // applyExtras gets the ad's extra-info from the SDK, and it runs before the
                // adapter is marked loaded.
                applyExtras(GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).getExtraInfo());

                // loadSucceeded is set before onLoadSuccess is called, so a listener that checks
                // the loaded flag inside its success callback sees true.
                GdtInterstitialAdapter.setLoaded(GdtInterstitialAdapter.this, true);

                // onLoadSuccess runs only when adListener is non-null. getLoadListener returns
                // that same field, so with no listener the ad is still marked loaded but no
                // success is signalled.
                if (GdtInterstitialAdapter.getLoadListener(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.this.onLoadSuccess();
                }

                // The media listener is attached only after a successful receive, so video events
                // are only forwarded from that point on. Most of its methods only log;
                // onVideoComplete is the only one that calls the app listener.
                GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131751L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError errorInfo) {
                        long startTime = System.currentTimeMillis();
                        // The error message and code are added only when errorInfo is non-null.
                        // With a null error only the fixed prefix is logged, and nothing is passed
                        // to adListener.
                        AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (errorInfo != null
                                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getErrorCode()
                                : ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131751L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both getters return the same adListener field, so the null check covers
                        // the call that follows. A finished video becomes onAdReward on the app
                        // listener.
                        if (GdtInterstitialAdapter.getVideoCompleteListener(GdtInterstitialAdapter.this) != null) {
                            GdtInterstitialAdapter.getVideoListener(GdtInterstitialAdapter.this).onAdReward();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131751L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long startTime = System.currentTimeMillis();
                        // The long argument is added to the log line as it is, with no conversion.
                        AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131751L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131751L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131751L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131751L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131751L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131751L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131752L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The exposure callback becomes onAdShown, and it is sent only when adListener is
                // set.
                if (GdtInterstitialAdapter.getExposureCheckListener(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getExposureListener(GdtInterstitialAdapter.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131752L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The click is forwarded as onAdClicked on adListener. The check and the call read
                // the same field through two different accessors.
                if (GdtInterstitialAdapter.getClickListener(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getClickTarget(GdtInterstitialAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131752L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success and failure are not reported to the listener or the base loader. Only
            // the load path through onADReceive and onNoAD changes the load state.
            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131752L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131752L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // release() runs before onAdClosed, so the SDK ad is already destroyed when the
                // listener hears of the close. Both steps sit inside the null check, so with no
                // listener set, closing does not release the ad.
                if (GdtInterstitialAdapter.getClickCheckListener(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.this.release();
                    GdtInterstitialAdapter.getCloseListener(GdtInterstitialAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131752L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131752L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131752L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // refreshUrl is called with an empty string, 0 and 3 before the failure is logged.
                // Its effect is defined in the base loader.
                refreshUrl("", 0, 3);
                // adError is dereferenced here with no null check, so this path expects the SDK to
                // always pass an error object.
                AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // The base loader is told of the failure in two steps: notifyLoadFailed, then
                // onLoadFailed with a message of the error code, a separator and the error
                // message.
                GdtInterstitialAdapter.handleLoadFailure(GdtInterstitialAdapter.this);
                GdtInterstitialAdapter.reportFailure(GdtInterstitialAdapter.this,
                        adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131752L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131752L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // mediaId chooses the constructor. Empty or null uses the three-argument form, and any
        // other value is passed as the app id after a null fourth argument.
        String appId = mediaId;
        Activity activity = getActivity();
        if (TextUtils.isEmpty(appId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, videoAdListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, videoAdListener, null, appId);
        }
        // The sound option has to be set on the new instance before loadFullScreenAD, so that it
        // applies to the ad being loaded.
        applyVideoOption();

        // The load runs asynchronously, and its result arrives later through onADReceive or onNoAD
        // on the listener built above.
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the video sound from getSoundMode(). The interstitialAd null guard means nothing
     * happens if this runs before requestAd has created the ad.
     */
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        // 0：保持SDK默认；1：静音；其他：不静音
        if (interstitialAd != null && getSoundMode() != 0) {
            // Worked cases: mode 1 gives mute true; mode 2 or -1 gives mute false; mode 0 never
            // reaches this line, so the SDK default is kept.
            boolean mute = getSoundMode() == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(mute) //在播视频前是否静音
                    .setDetailPageMuted(mute)
                    .build();
            interstitialAd.setVideoOption(option);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The constant is returned on every call, whatever the load or show state.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void setAdParams(String winnerADN, int price) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdUnitId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerADN +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Nothing is sent when requestAd never created the ad. A loss reported before any
            // request is dropped without a log entry.
            interstitialAd.sendLossNotification(price, 1, winnerADN);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareAd() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(higherPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getBidData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = getExtraInfo6();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Both capability flags are fixed at true and do not depend on the SDK object or the load
     * state.
     */
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public boolean isCachingSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The ad must already exist: with a null interstitialAd, ad.getClass() throws at once. Every
     * hop below reads one named field, and a missing field or a null value at any level breaks the
     * chain.
     */
    public JSONObject getExtraInfo6() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 获取真实的私有变量
        UnifiedInterstitialAD ad = interstitialAd;
        // The first field is looked up on the grandparent class of the ad object, two levels above
        // its runtime class, so it depends on the SDK class hierarchy having at least those two
        // superclasses.
        Object level1 = ReflectUtils2.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The middle three hops each search the runtime class of the object returned by the
        // previous hop.
        Object level2 = ReflectUtils2.getFieldValue(level1, level1.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level3 = ReflectUtils2.getFieldValue(level2, level2.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level4 = ReflectUtils2.getFieldValue(level3, level3.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of level4, and the value is cast to
        // JSONObject. If it holds any other type, a ClassCastException is thrown.
        JSONObject object = (JSONObject) ReflectUtils2.getFieldValue(level4, level4.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // The base loader's release runs before the SDK ad is destroyed. The field is not cleared
        // afterwards, so the null checks elsewhere still see the destroyed instance.
        super.release();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every static accessor of this type below returns the same adapter.adListener field. The
     * different names serve only the callbacks that call them, so checking with one and calling
     * through another always uses the same object.
     */
    public static AdCallback2 getExposureListener(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback2 getClickTarget(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback2 getClickCheckListener(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback2 getCloseTarget(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback2 getExposureCheckListener(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback2 getCloseListener(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback2 getVideoListener(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback2 getVideoCompleteListener(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback2 getClickListener(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback2 getLoadListener(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback2 getLoadedListener(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Lets the anonymous callbacks read the ad field. It returns the instance current at call
     * time, which requestAd may have replaced since the callback was registered.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD ad = adapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Static wrapper around onLoadFailed, so that code in the anonymous listener can report a
     * failure message to the base loader.
     */
    public static void reportFailure(GdtInterstitialAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper around notifyLoadFailed. onNoAD calls it before reportFailure, matching the
     * order in requestAd's own failure path.
     */
    public static void handleLoadFailure(GdtInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the inherited loadSucceeded flag and returns the value it was given, so
     * setLoaded(adapter, true) returns true.
     */
    public static boolean setLoaded(GdtInterstitialAdapter adapter, boolean loaded) {
        long startTime = System.currentTimeMillis();
        adapter.loadSucceeded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131752L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }
}
