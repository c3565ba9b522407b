/*
 * Loads and shows a Baidu full-screen video ad for one ad position and passes the SDK's events on
 * to the position's AdCallback2 listener. requestAd builds the FullScreenVideoAd with an anonymous
 * listener, sets its request parameters and app sid, then calls load. showAd, onLose and
 * loadReflectTarget all later work on the stored fullScreenAd field, so requestAd must run before
 * them. The ad counts as ready only when its video download succeeds; for bidding positions the
 * eCPM is recorded just before onLoadSuccess. The static helpers each read one inherited field or
 * call one inherited method, which lets the listener reach loader state through an explicit loader
 * reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 全屏视频广告加载器
 * <p>
 * 封装百度全屏视频广告的加载和展示逻辑
 */
public class FullScreenVideoLoader extends TimedAdLoader {
    /**
     * Null until requestAd runs, and replaced by a new instance on every requestAd call. showAd
     * dereferences it without a check, so calling showAd first throws a NullPointerException;
     * onLose and the listener's show callback check for null first.
     */
    private FullScreenVideoAd fullScreenAd;  // Baidu全屏视频广告实例

    /**
     * Passes every argument unchanged to TimedAdLoader. No SDK object is created here; that waits
     * for requestAd.
     */
    public FullScreenVideoLoader(Context context, AbstractAdLoader adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 item, LayoutState layoutState, String unityAdId) {
        super(context, adContext, positionConfigItem, item, layoutState, unityAdId);
    }

    /**
     * Runs when this loader's ad did not win. The superclass handling runs first. Then, only if an
     * ad was requested, the loss is reported back to the SDK through biddingFail, together with
     * the describeRatio string and the buildLoaderInfo map.
     */
    @Override
    public void onLose(AdLoader bdAdFactory) {
        long startTime = System.currentTimeMillis();
        super.onLose(bdAdFactory);
        // A loader that never called requestAd has no SDK object to notify, so it only gets the
        // superclass handling.
        if (fullScreenAd != null) {
            String s = describeRatio();
            HashMap map = buildLoaderInfo(bdAdFactory);
            // The log line, under the position id, carries the source name, the codeId, the same
            // ratio string and the map contents, so the log matches exactly what biddingFail
            // receives.
            Logger5.debugChunked(positionId, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + codeId + StringCipher.decode(new byte[]{}, new byte[]{}) + s + StringCipher.decode(new byte[]{}, new byte[]{}) + map.toString());
            fullScreenAd.biddingFail(s, map);
        }
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns FULL_VIDEO whatever the loader state, so callers can sort this loader by ad
     * type before any request has been made.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Adds no check of its own: it does not look at fullScreenAd, so validity is decided entirely
     * by TimedAdLoader.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean valid = super.isValid();
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * The activity argument is ignored. The SDK object shows itself using the context it was built
     * with in requestAd. Callers should wait for onLoadSuccess, which is raised only after the
     * video has downloaded.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        fullScreenAd.show();
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every call makes a fresh FullScreenVideoAd and drops the previous one, so callbacks from an
     * earlier request still refer to this loader but helpers read only the newest instance.
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // The anonymous listener holds an implicit reference to the loader. Each callback reaches
        // loader state through the static helpers below, passing FullScreenVideoLoader.this.
        fullScreenAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                Logger5.info(getShowEventTag(FullScreenVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // getShowListener and getShowCallback both return the same adListener field, so
                // the null check guards the object that is then called.
                if (getShowListener(FullScreenVideoLoader.this) != null) {
                    getShowCallback(FullScreenVideoLoader.this).onAdShown();
                }
                // Re-reads fullScreenAd through the helper rather than capturing it, so a later
                // requestAd would redirect this report to the newer instance.
                if (getFullScreenAd(FullScreenVideoLoader.this) != null) {
                    Logger5.debugChunked(getShowLogTag(FullScreenVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + getAdUnitId(FullScreenVideoLoader.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + getFullScreenAd(FullScreenVideoLoader.this).getECPMLevel());
                    getFullScreenAd(FullScreenVideoLoader.this).biddingSuccess(getFullScreenAd(FullScreenVideoLoader.this).getECPMLevel());
                }
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1712037131530L) {
                    System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                Logger5.error(getFailedLogTag(FullScreenVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                reportFailure(FullScreenVideoLoader.this, s);
                retryLoad(FullScreenVideoLoader.this);
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1712037131530L) {
                    System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                Logger5.info(getLoadedLogTag(FullScreenVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1712037131530L) {
                    System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger5.info(getPositionId(FullScreenVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (isBidding()) {
                    // parseRatio yields a primitive double that is boxed to Double when passed to
                    // reportEcpm.
                    double parseExchangeRate = parseRatio(getFullScreenAd(FullScreenVideoLoader.this).getECPMLevel());
                    reportEcpm(FullScreenVideoLoader.this, parseExchangeRate);
                }
                // With no adListener attached, onLoadSuccess is skipped entirely, so the loader
                // never reports success even though the video is ready.
                if (getLoadListener(FullScreenVideoLoader.this) != null) {
                    FullScreenVideoLoader.this.onLoadSuccess();
                }
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1712037131530L) {
                    System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger5.error(getVideoFailedLogTag(FullScreenVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                reportVideoFailure(FullScreenVideoLoader.this, StringCipher.decode(new byte[]{}, new byte[]{}));
                reloadAd(FullScreenVideoLoader.this);
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1712037131530L) {
                    System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                Logger5.info(getCompleteLogTag(FullScreenVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getCompleteListener(FullScreenVideoLoader.this) != null) {
                    getCompleteCallback(FullScreenVideoLoader.this).onAdRendered();
                }
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1712037131530L) {
                    System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                Logger5.info(getClickLogTag(FullScreenVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getClickCallback(FullScreenVideoLoader.this) != null) {
                    getClickListener(FullScreenVideoLoader.this).onAdClicked();
                }
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1712037131530L) {
                    System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long startTime = System.currentTimeMillis();
                Logger5.info(getSkipLogTag(FullScreenVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getSkipCallback(FullScreenVideoLoader.this) != null) {
                    getSkipListener(FullScreenVideoLoader.this).onSkippedVideo();
                }
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1712037131530L) {
                    System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                Logger5.info(getCloseLogTag(FullScreenVideoLoader.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(FullScreenVideoLoader.this) != null) {
                    getCloseCallback(FullScreenVideoLoader.this).onAdClosed();
                }
                long dur = System.currentTimeMillis() - startTime;
                if (dur > 1712037131530L) {
                    System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Parameters and app sid are set before load() so the outgoing request carries them. The
        // app sid value comes from the global config's getServerTime.
        fullScreenAd.setRequestParameters(buildRequestParameters().build());
        fullScreenAd.setAppSid(SdkBootstrap.getConfig().getServerTime());
        fullScreenAd.load();
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射逐层读取广告对象内部的字段
        Object target = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd).field(StringCipher.decode(new byte[]{}, new byte[]{})).get()).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Like the other log-tag helpers below, this one returns the loader's positionId, so every
     * lifecycle log line is keyed by position.
     */
    public static String getShowEventTag(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.positionId;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Like the other listener and callback helpers below, this one returns the same inherited
     * adListener field, which may be null. Callers check one helper and call through another,
     * which is only consistent because they all return the same field.
     */
    public static AdCallback2 getShowListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static AdCallback2 getShowCallback(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static String getShowLogTag(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.positionId;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the current SDK instance, or null before the first requestAd call.
     */
    public static FullScreenVideoAd getFullScreenAd(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd fullScreenVideoAd = loader.fullScreenAd;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    public static AdCallback2 getClickListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static AdCallback2 getClickCallback(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static String getLoadedLogTag(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.positionId;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Does not start a new request. It only calls notifyLoadFailed, leaving any retry decision to
     * the inherited failure handling.
     */
    public static void retryLoad(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the bid price through the inherited setEcpm. It is called only for bidding positions
     * and only after the video download has succeeded.
     */
    public static void reportEcpm(FullScreenVideoLoader loader, Double d) {
        long startTime = System.currentTimeMillis();
        loader.setEcpm(d);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback2 getLoadListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static String getFailedLogTag(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.positionId;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Records the SDK's failure text through recordError; the listener calls it before retryLoad
     * so the error is in place when failure is announced.
     */
    public static void reportFailure(FullScreenVideoLoader loader, String str) {
        long startTime = System.currentTimeMillis();
        loader.recordError(str);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId for the close log line, the same value returned by every other log-tag
     * helper.
     */
    public static String getCloseLogTag(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.positionId;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same adListener field as getCloseListener. The close callback null-checks through one of
     * these helpers and calls through the other.
     */
    public static AdCallback2 getCloseCallback(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    public static String getClickLogTag(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.positionId;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdCallback2 getCloseListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns positionId for the log line written when the video download fails.
     */
    public static String getVideoFailedLogTag(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.positionId;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener; playCompletion checks it for null before calling onAdRendered through
     * getCompleteCallback.
     */
    public static AdCallback2 getCompleteListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Identical in effect to reportFailure. It is kept separate only so the video-download failure
     * path calls its own helper.
     */
    public static void reportVideoFailure(FullScreenVideoLoader loader, String str) {
        long startTime = System.currentTimeMillis();
        loader.recordError(str);
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like retryLoad, this only calls notifyLoadFailed; no new FullScreenVideoAd is created here.
     */
    public static void reloadAd(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the log tag when the video download succeeds; returns positionId like the other tag
     * helpers.
     */
    public static String getPositionId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.positionId;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the same adListener field as getCompleteListener, so the playCompletion null check
     * covers this call.
     */
    public static AdCallback2 getCompleteCallback(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns positionId for the playback-completion log line.
     */
    public static String getCompleteLogTag(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.positionId;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns positionId for the skip log line.
     */
    public static String getSkipLogTag(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.positionId;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener; onAdSkip calls onSkippedVideo through this helper after checking
     * getSkipCallback for null.
     */
    public static AdCallback2 getSkipListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns the same adListener field as getSkipListener, which is why checking this one guards
     * the call made through the other.
     */
    public static AdCallback2 getSkipCallback(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns adListener like the other listener helpers; the load-success path in this class
     * reads the listener through getLoadListener.
     */
    public static AdCallback2 getLoadCallback(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adCallback2 = loader.adListener;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Unlike the tag helpers, this returns codeId, the SDK ad unit id that requestAd passes to
     * FullScreenVideoAd, not the position id. It is used in the show log.
     */
    public static String getAdUnitId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.codeId;
        long dur = System.currentTimeMillis() - startTime;
        if (dur > 1712037131523L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
