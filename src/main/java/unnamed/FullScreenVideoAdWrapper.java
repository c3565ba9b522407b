/*
 * Wraps one full-screen video ad from the bytedance openadsdk library behind the CsjBiddingAd
 * contract: request, show, bidding token and extra info. requestAd starts an asynchronous load
 * through createAdNative2 with the slot from buildAdSlot. On success the listener stores the ad,
 * passes its media extra info to handleExtraParams, and builds an interaction listener that
 * forwards each playback event to the inherited adListener. On failure it runs notifyLoadFailed
 * and then onLoadFailed. showAd only works after a successful load, because it needs the stored
 * ad. The static helpers at the bottom only read inherited fields, or forward to inherited
 * methods, for the anonymous listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.util.Map;

/**
 * One instance covers one load-and-show cycle. The loaded ad and its listener are kept in public
 * fields, which other code can read or replace.
 */
public class FullScreenVideoAdWrapper extends CsjBiddingAd {

    /**
     * Null until onFullScreenVideoAdLoad runs. showAd and getExtraInfo both depend on it, and a
     * later successful load on the same wrapper overwrites it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built inside the load callback just after fullScreenVideoAd is assigned, so once a load has
     * completed both fields are set. showAd attaches this same instance again before each show.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Stores nothing itself. Fields read by the static helpers below, such as positionId, codeId,
     * logTag, adListener, layoutState and context, are not declared in this class, so they come
     * from CsjBiddingAd.
     */
    public FullScreenVideoAdWrapper(Context context,
                                    AbstractAdLoader loader,
                                    PositionConfigBean.PositionConfigItem positionItem,
                                    AdCallback2 callback,
                                    LayoutState showAdInfo,
                                    String logTag) {
        super(context, loader, positionItem, callback, showAdInfo, logTag);
    }

    @Override
    public void requestAd() {
        long initialMicroTime = System.currentTimeMillis();
        // The load is asynchronous: requestAd returns at once and the outcome arrives only through
        // this listener's callbacks. The slot comes from the same buildAdSlot that
        // getBidRequestData uses for its token.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long initialMicroTime = System.currentTimeMillis();
                // Inside the anonymous listener, this is the listener object and not the wrapper.
                // The message joins the listener's string form, codeId, logTag, the numeric code
                // and the SDK message, with StringDecoder strings between them.
                AdLogger.logError(
                        getSlotIdForError(FullScreenVideoAdWrapper.this),
                        this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(FullScreenVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLogTagForError(FullScreenVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                );
                // Each error goes through two inherited steps in a fixed order: notifyLoadFailed
                // via release first, then onLoadFailed via reportError with a text built from the
                // code and message.
                release(FullScreenVideoAdWrapper.this);
                // The failure text is the error code, a StringDecoder string, then the SDK
                // message. For example, code 40001 and message "no fill" give "40001", the decoded
                // string, then "no fill" in one string.
                reportError(FullScreenVideoAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long finalMicroTime = System.currentTimeMillis();
                if (finalMicroTime - initialMicroTime > 1712037131700L) {
                    System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long initialMicroTime = System.currentTimeMillis();
                AdLogger.logInfo(
                        getSlotIdForLoad(FullScreenVideoAdWrapper.this),
                        this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitIdForLoad(FullScreenVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLogTagForLoad(FullScreenVideoAdWrapper.this)
                );
                // Storing the ad comes before any listener wiring, so that showAd and getExtraInfo
                // can see the loaded object once the listener below is attached.
                fullScreenVideoAd = ttFullScreenVideoAd;
                // The raw Map from the SDK's media extra info goes unchanged to the inherited
                // handleExtraParams. This class does no checking or conversion of it.
                Map map = fullScreenVideoAd.getMediaExtraInfo();
                handleExtraParams(map);
                // A fresh AppDownloadListener is attached to each ad that is loaded, before the
                // interaction listener.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                // Each lifecycle callback below logs under positionId and then calls the matching
                // adListener method only when adListener is non-null. The null check and the call
                // read the same field through two different helpers.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // 广告展示
                        long initialMicroTime = System.currentTimeMillis();
                        AdLogger.logInfo(
                                getSlotIdForShow(FullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitIdForShow(FullScreenVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLogTagForShow(FullScreenVideoAdWrapper.this)
                        );
                        if (getShowCallbackCheck(FullScreenVideoAdWrapper.this) != null) {
                            getShowCallback(FullScreenVideoAdWrapper.this).onAdShown();
                        }
                        // The event label is the title from layoutState, or an empty string when
                        // layoutState is null. This reporter call runs even when no adListener is
                        // set.
                        SingletonReporter.getInstance(getApplication(FullScreenVideoAdWrapper.this)).logEvent(getAdInfoForShowCheck(FullScreenVideoAdWrapper.this) != null ? getShowAdInfo(FullScreenVideoAdWrapper.this).getTitle() : "");
                        long finalMicroTime = System.currentTimeMillis();
                        if (finalMicroTime - initialMicroTime > 1712037131676L) {
                            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // 广告的下载bar点击回调
                        long initialMicroTime = System.currentTimeMillis();
                        AdLogger.logInfo(
                                getSlotIdForVideoBar(FullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (getCallbackForVideoBar(FullScreenVideoAdWrapper.this) != null) {
                            // A click on the download bar is reported to the caller as a general
                            // ad click.
                            getCallbackForVideoBarClick(FullScreenVideoAdWrapper.this).onAdClicked();
                        }
                        long finalMicroTime = System.currentTimeMillis();
                        if (finalMicroTime - initialMicroTime > 1712037131676L) {
                            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭回调
                        long initialMicroTime = System.currentTimeMillis();
                        AdLogger.logInfo(
                                getSlotIdForAdClose(FullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (getCallbackForAdCloseCheck(FullScreenVideoAdWrapper.this) != null) {
                            // The impression goes out at close time, not at onAdShow, and always
                            // before onAdClosed. A caller therefore sees onAdShown, then
                            // onAdImpression and onAdClosed together when the user closes the ad.
                            getCallbackForAdCloseTarget(FullScreenVideoAdWrapper.this).onAdImpression();
                            getCallbackForAdClose(FullScreenVideoAdWrapper.this).onAdClosed();
                        }
                        long finalMicroTime = System.currentTimeMillis();
                        if (finalMicroTime - initialMicroTime > 1712037131676L) {
                            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // 广告视频播放完毕
                        long initialMicroTime = System.currentTimeMillis();
                        AdLogger.logInfo(
                                getSlotIdForVideoComplete(FullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (getCallbackForVideoCompleteCheck(FullScreenVideoAdWrapper.this) != null) {
                            // Finishing the video is reported as onAdRendered. The reporter flush
                            // below runs whether or not a listener exists.
                            getCallbackForVideoComplete(FullScreenVideoAdWrapper.this).onAdRendered();
                        }
                        // Flushes the same SingletonReporter that onAdShow logged into. Both use
                        // the application context taken from the wrapper's context.
                        SingletonReporter.getInstance(getApplicationForComplete(FullScreenVideoAdWrapper.this)).flush();
                        long finalMicroTime = System.currentTimeMillis();
                        if (finalMicroTime - initialMicroTime > 1712037131676L) {
                            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // 广告视频跳过
                        long initialMicroTime = System.currentTimeMillis();
                        AdLogger.logInfo(
                                getSlotIdForSkip(FullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (getCallbackForSkipCheck(FullScreenVideoAdWrapper.this) != null) {
                            // A skip is forwarded only as onSkippedVideo. Neither onAdClosed nor
                            // onAdImpression is sent here; those come from onAdClose.
                            getCallbackForSkip(FullScreenVideoAdWrapper.this).onSkippedVideo();
                        }
                        long finalMicroTime = System.currentTimeMillis();
                        if (finalMicroTime - initialMicroTime > 1712037131676L) {
                            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached at load time. showAd attaches it again right before
                // showing, so events reach interactionListener either way.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (getCallbackForLoad(FullScreenVideoAdWrapper.this) != null) {
                    // Success is signalled only when adListener is non-null. Without a listener
                    // the ad is still stored and can be shown, but no load result is reported.
                    FullScreenVideoAdWrapper.this.onLoadSuccess();
                }
                long finalMicroTime = System.currentTimeMillis();
                if (finalMicroTime - initialMicroTime > 1712037131700L) {
                    System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching only produces a log line. It changes no state, and isReady does not depend
            // on it.
            @Override
            public void onFullScreenVideoCached() {
                // 广告缓存完毕,可在此处执行UI操作逻辑
                long initialMicroTime = System.currentTimeMillis();
                AdLogger.logInfo(
                        getSlotIdForVideoCache(FullScreenVideoAdWrapper.this),
                        this + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long finalMicroTime = System.currentTimeMillis();
                if (finalMicroTime - initialMicroTime > 1712037131700L) {
                    System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long initialMicroTime = System.currentTimeMillis();
                long finalMicroTime = System.currentTimeMillis();
                if (finalMicroTime - initialMicroTime > 1712037131700L) {
                    System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the stored ad in the given Activity. No callback fires for a skipped show; results
     * arrive later through interactionListener.
     */
    @Override
    public void showAd(Activity activity) {
        long initialMicroTime = System.currentTimeMillis();
        // If no load has succeeded yet, or activity is null, the method returns without showing
        // and without notifying anyone.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSONObject from inside the loaded ad object by reflection. It takes a field of
     * fullScreenVideoAd, then a field of that value, then calls a method on the innermost object
     * and returns the result. Field and method names are resolved at runtime through
     * StringDecoder, so the result depends on the SDK's internal object layout. Any reflection
     * failure propagates as the declared Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long initialMicroTime = System.currentTimeMillis();
        // The nesting reads inside out: the innermost reflect wraps the ad, and each
        // .field(...).get() steps one level deeper before .method(...).get() makes the final call.
        JSONObject result = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(fullScreenVideoAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true on every call, whether or not an ad has loaded or been cached. The guard
     * against showing before a load is the null check in showAd.
     */
    @Override
    public boolean isReady() {
        long initialMicroTime = System.currentTimeMillis();
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * This and the other static getters give the anonymous listeners access to inherited fields.
     * Each one only reads a field and returns it unchanged, so several helpers with different
     * names return the same value.
     */
    public static String getSlotIdForVideoBar(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.positionId;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited layoutState. onAdShow uses this helper together with
     * getAdInfoForShowCheck to take the title only when layoutState is non-null.
     */
    public static LayoutState getShowAdInfo(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        LayoutState result = wrapper.layoutState;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adListener. All AdCallback2 helpers in this class return this same
     * field, so the null check and the later call always look at one value.
     */
    public static AdCallback2 getShowCallback(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns codeId, which the error log uses as the ad unit identifier next to positionId.
     */
    public static String getAdUnitId(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.codeId;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdUnitIdForShow(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.codeId;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotIdForAdClose(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.positionId;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotIdForVideoCache(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.positionId;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdUnitIdForLoad(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.codeId;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotIdForSkip(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.positionId;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getCallbackForLoad(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getCallbackForVideoComplete(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getLoadListener(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getCallbackForVideoBar(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getCallbackForAdClose(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called only from onError. It forwards to the inherited notifyLoadFailed and takes no error
     * details; those go separately through reportError.
     */
    public static void release(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        wrapper.notifyLoadFailed();
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LayoutState getAdInfoForShowCheck(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        LayoutState result = wrapper.layoutState;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getCallbackForSkip(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Casts the wrapper's application context to Application for SingletonReporter.getInstance.
     * The cast relies on getApplicationContext returning the app's Application, which is the
     * normal case on Android.
     */
    public static Application getApplication(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        Application result = (Application) wrapper.context.getApplicationContext();
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getCallbackForVideoCompleteCheck(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotIdForError(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.positionId;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getShowCallbackCheck(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getCallbackForVideoBarClick(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getCallbackForSkipCheck(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getCallbackForAdCloseCheck(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotIdForVideoComplete(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.positionId;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag, the tag passed to the constructor for the super call, which is appended to
     * the error log line.
     */
    public static String getLogTagForError(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.logTag;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotIdForLoad(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.positionId;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getCallbackForAdCloseTarget(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        AdCallback2 result = wrapper.adListener;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTagForShow(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.logTag;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotIdForShow(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.positionId;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same cast as getApplication. onVideoComplete uses it to reach the same SingletonReporter
     * that onAdShow used.
     */
    public static Application getApplicationForComplete(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        Application result = (Application) wrapper.context.getApplicationContext();
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the combined code-and-message text to the inherited onLoadFailed. onError calls this
     * after release, so notifyLoadFailed has already run.
     */
    public static void reportError(FullScreenVideoAdWrapper wrapper, String errorMsg) {
        long initialMicroTime = System.currentTimeMillis();
        wrapper.onLoadFailed(errorMsg);
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagForLoad(FullScreenVideoAdWrapper wrapper) {
        long initialMicroTime = System.currentTimeMillis();
        String result = wrapper.logTag;
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Asks the SDK ad manager for a bidding token for a slot built by buildAdSlot, the same
     * builder requestAd uses. That keeps the token and any later load tied to the same slot
     * settings.
     */
    @Override
    public String getBidRequestData() {
        long initialMicroTime = System.currentTimeMillis();
        // The boolean and the integer argument are passed to getBiddingToken as given here. The
        // token string is returned unchanged, with no null or empty check.
        String result= TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long finalMicroTime = System.currentTimeMillis();
        if (finalMicroTime - initialMicroTime > 1712037131702L) {
            System.out.println(finalMicroTime - initialMicroTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
