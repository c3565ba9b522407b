/*
 * Loads, bids on and shows splash ads through the TTAdSdk and CSJSplashAd API for the surrounding
 * ad framework, and can hand a shown splash off to a small floating "click eye" window. A load
 * starts in requestAd with a slot from createAdSlot. The SDK listener stores the rendered ad in
 * splashAd, tells the base class it loaded, and forwards show, click and close events to
 * adListener. showAd must come after a render success because it needs splashAd; with useIcon set
 * it also writes the ad, its view and target sizes into the SplashAdManager singleton. That
 * singleton's loaded flag is shared state: SplashClickEyeHelper sets it when the SDK is ready to
 * shrink the ad, and the close paths read or reset it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class SplashAdProvider extends CsjBiddingAd {

    /**
     * Null until onSplashRenderSuccess stores the rendered ad. showAd, getRawAdObject and
     * getExtraInfo all read it, so before a render success showAd does nothing and getRawAdObject
     * returns null.
     */
    public CSJSplashAd splashAd;

    /**
     * Fixed at construction from the position config. When true, createAdSlot builds its own
     * container-sized slot, and showAd and the close handlers set up and tear down the click-eye
     * window. When false, the base slot is used and no click-eye state is touched.
     */
    public final boolean useIcon;

    /**
     * Set by showAd to the SplashAdManager singleton, and in the shown code only when useIcon is
     * on and the SDK returned a splash view. It stays null otherwise, which handleSplashClose
     * checks before reading its loaded flag.
     */
    public SplashAdManager clickEyeManager;
    /**
     * Created and registered on the ad by showAd under the same conditions as clickEyeManager; a
     * later icon-mode showAd replaces it.
     */
    public SplashClickEyeHelper clickEyeListener;

    /**
     * The config item is read once here and useIcon is final, so a position that switches to or
     * from icon mode needs a new provider instance.
     */
    public SplashAdProvider(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 callback, LayoutState layoutState, String tag) {
        super(context, adLoader, positionConfigItem, callback, layoutState, tag);
        useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    public String getBidRequestData() {
        long startTick = System.currentTimeMillis();
        // Builds the same kind of slot requestAd will load with and asks the SDK ad manager for a
        // bidding token for it; the arguments true and 3 are passed through as given. If bidAdm is
        // still empty at this point, createAdSlot leaves withBid out, so the token request carries
        // no bid payload.
        String retVal = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    @Override
    public void requestAd() {
        long startTick = System.currentTimeMillis();
        // createAdSlot runs again here rather than reusing the slot from getBidRequestData. A
        // bidAdm set after bidding is therefore added through withBid, and in icon mode the
        // container size is re-read at load time.
        AdSlot adSlot = createAdSlot();
        // The loader comes from the base class's createAdNative2 and receives the slot and
        // listener below.
        TTAdNative adNative = createAdNative2();
        // Load and render outcomes arrive on this listener. The ad becomes usable for showing only
        // in onSplashRenderSuccess, because that is where splashAd is assigned.
        TTAdNative.CSJSplashAdListener splashListener = new TTAdNative.CSJSplashAdListener() {
            // A loaded but not yet rendered ad is not reported; the base class hears of success
            // only after rendering, in onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess() {
                long startTick = System.currentTimeMillis();
                long endTick = System.currentTimeMillis();
                if (endTick - startTick > 1712037131699L) {
                    byte[] bb1 = new byte[]{};
                    byte[] bb2 = new byte[]{};
                    String decodeStr = StringDecoderKit.decode(bb1, bb2);
                    System.out.println((endTick - startTick) + decodeStr);
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long startTick = System.currentTimeMillis();
                // The base class is told of the failure before the error text is recorded.
                // resetStateAfterLoadFail and resetStateAfterRenderFail both reduce to
                // notifyLoadFailed, so load and render failures reach the base class the same way.
                resetStateAfterLoadFail(SplashAdProvider.this);
                // The recorded message is the SDK error code and error message joined by a string
                // from StringDecoderKit; it goes to recordError through reportLoadError.
                reportLoadError(SplashAdProvider.this, error.getCode() + StringDecoderKit.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                Logger5.info(getLoadFailTag(SplashAdProvider.this), StringDecoderKit.decode(new byte[]{}, new byte[]{}));
                long endTick = System.currentTimeMillis();
                if (endTick - startTick > 1712037131699L) {
                    byte[] bb1 = new byte[]{};
                    byte[] bb2 = new byte[]{};
                    String decodeStr = StringDecoderKit.decode(bb1, bb2);
                    System.out.println((endTick - startTick) + decodeStr);
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd renderedAd) {
                long startTick = System.currentTimeMillis();
                Logger5.info(getRenderSuccessTag(SplashAdProvider.this), StringDecoderKit.decode(new byte[]{}, new byte[]{}));
                // Stored before onLoadSuccess runs, so a caller that reacts by calling showAd or
                // getRawAdObject straight away already finds the ad in place.
                splashAd = renderedAd;
                // The SDK's media extra info for this rendered ad is handed to the base class's
                // handleExtraParams before success is announced.
                handleExtraParams(renderedAd.getMediaExtraInfo());
                // onLoadSuccess is skipped when no adListener is set, so with a null listener the
                // base class is never told this ad loaded, even though splashAd now holds it.
                if(getCallbackForRenderCheck(SplashAdProvider.this) != null) {
                    SplashAdProvider.this.onLoadSuccess();
                }
                // An AppDownloadListener is attached only when the SDK reports interaction type 4;
                // ads with other interaction types get none.
                if(renderedAd.getInteractionType() == 4) {
                    renderedAd.setDownloadListener(new AppDownloadListener());
                }
                // Show, click and close events for this rendered ad go through this listener. Each
                // one forwards to adListener after checking that it is non-null.
                renderedAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long startTick = System.currentTimeMillis();
                        Logger5.info(getShowTag(SplashAdProvider.this), StringDecoderKit.decode(new byte[]{}, new byte[]{}));
                        // Both helper calls read the same adListener field, so the null check and
                        // the call see the same object unless the field is reassigned in between.
                        if(getCallbackForShow(SplashAdProvider.this) != null) {
                            getCallbackForShowCall(SplashAdProvider.this).onAdShown();
                        }
                        long endTick = System.currentTimeMillis();
                        if (endTick - startTick > 1712037131677L) {
                            byte[] bb1 = new byte[]{};
                            byte[] bb2 = new byte[]{};
                            String decodeStr = StringDecoderKit.decode(bb1, bb2);
                            System.out.println((endTick - startTick) + decodeStr);
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long startTick = System.currentTimeMillis();
                        // A click is logged and forwarded as onAdClicked; no click-eye state
                        // changes here.
                        Logger5.info(getClickTag(SplashAdProvider.this), StringDecoderKit.decode(new byte[]{}, new byte[]{}));
                        if(getCallbackForClick(SplashAdProvider.this) != null) {
                            getCallbackForClickCall(SplashAdProvider.this).onAdClicked();
                        }
                        long endTick = System.currentTimeMillis();
                        if (endTick - startTick > 1712037131677L) {
                            byte[] bb1 = new byte[]{};
                            byte[] bb2 = new byte[]{};
                            String decodeStr = StringDecoderKit.decode(bb1, bb2);
                            System.out.println((endTick - startTick) + decodeStr);
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        long startTick = System.currentTimeMillis();
                        Logger5.info(getCloseTag(SplashAdProvider.this), StringDecoderKit.decode(new byte[]{}, new byte[]{}) + closeType);
                        // handleSplashClose runs before any close callback and before the reset
                        // further down, so its log and debug Toast reflect the loaded flag as it
                        // was when the splash closed.
                        handleSplashClose(SplashAdProvider.this);
                        // Close types are routed like this: 1, 3 and any unlisted value each call
                        // onAdClosed when adListener is set; 2 and 4 call onAdRendered and then
                        // onAdClosed. For example, closeType 4 gives onAdRendered then onAdClosed,
                        // while closeType 7 falls to the last branch and gives onAdClosed alone.
                        if (closeType == 1) {
                            Logger5.info(getCloseTagOne(SplashAdProvider.this), StringDecoderKit.decode(new byte[]{}, new byte[]{}));
                            if(getCallbackForCloseOneCheck(SplashAdProvider.this) != null) {
                                getCallbackForCloseOne(SplashAdProvider.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            Logger5.info(getCloseTagTwo(SplashAdProvider.this), StringDecoderKit.decode(new byte[]{}, new byte[]{}));
                            if(getCallbackForCloseOther(SplashAdProvider.this) != null) {
                                // onAdRendered is sent here, just before onAdClosed, and in no
                                // other close branch.
                                getCallbackForCloseOtherCall(SplashAdProvider.this).onAdRendered();
                                getCallbackForClose(SplashAdProvider.this).onAdClosed();
                            }
                        } else if(closeType == 3) {
                            Logger5.info(getCloseTagThree(SplashAdProvider.this), StringDecoderKit.decode(new byte[]{}, new byte[]{}));
                            if(getCallbackForCloseThreeCheck(SplashAdProvider.this) != null) {
                                getCallbackForCloseThree(SplashAdProvider.this).onAdClosed();
                            }
                        } else {
                            // The fallback branch writes no log line, unlike the three numbered
                            // branches, but still closes through adListener.
                            if(getCallbackForCloseElse(SplashAdProvider.this) != null) {
                                getCallbackForCloseDefault(SplashAdProvider.this).onAdClosed();
                            }
                        }
                        // In the shown code, loaded is set to true by onSplashClickEyeReadyToShow.
                        // A false value here therefore shows that no click-eye handoff was
                        // signalled before the splash closed.
                        boolean isClicked = SplashAdManager.getInstance().loaded;
                        // With useIcon on and no handoff signalled, SplashAdManager.reset is
                        // called so the state written by showAd is not left behind. When a handoff
                        // was signalled, the state stays in place for the click-eye path, whose
                        // onSplashClickEyeClose calls reset itself.
                        if (useIcon && !isClicked) {
                            SplashAdManager.getInstance().reset();
                        }
                        long endTick = System.currentTimeMillis();
                        if (endTick - startTick > 1712037131677L) {
                            byte[] bb1 = new byte[]{};
                            byte[] bb2 = new byte[]{};
                            String decodeStr = StringDecoderKit.decode(bb1, bb2);
                            System.out.println((endTick - startTick) + decodeStr);
                        }
                    }

                });
                long endTick = System.currentTimeMillis();
                if (endTick - startTick > 1712037131699L) {
                    byte[] bb1 = new byte[]{};
                    byte[] bb2 = new byte[]{};
                    String decodeStr = StringDecoderKit.decode(bb1, bb2);
                    System.out.println((endTick - startTick) + decodeStr);
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                long startTick = System.currentTimeMillis();
                // A render failure reports the same way as a load failure: notifyLoadFailed first,
                // then the code and message are recorded. splashAd is not assigned, so a later
                // showAd stays a no-op.
                resetStateAfterRenderFail(SplashAdProvider.this);
                reportRenderError(SplashAdProvider.this, error.getCode() + StringDecoderKit.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                Logger5.info(getRenderFailTag(SplashAdProvider.this), StringDecoderKit.decode(new byte[]{}, new byte[]{}));
                long endTick = System.currentTimeMillis();
                if (endTick - startTick > 1712037131699L) {
                    byte[] bb1 = new byte[]{};
                    byte[] bb2 = new byte[]{};
                    String decodeStr = StringDecoderKit.decode(bb1, bb2);
                    System.out.println((endTick - startTick) + decodeStr);
                }
            }
        };
        // The value 5000 is passed straight to loadSplashAd as its timeout; the listener above
        // receives the outcome.
        int timeout = 5000;
        adNative.loadSplashAd(adSlot, splashListener, timeout);
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTick = System.currentTimeMillis();
        // SPLASH is returned whether or not useIcon is set; the icon handoff does not change the
        // reported source type.
        AdSourceType retVal = AdSourceType.SPLASH;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    public final AdSlot createAdSlot() {
        long startTick = System.currentTimeMillis();
        AdSlot retVal;
        // Icon mode builds its own slot. The image size starts at 1080 by 1920; it is replaced by
        // the container's size once the container has been laid out, or by the app screen size
        // when the container exists but measures zero. Example: a 1080 by 2340 container gives
        // 1080 by 2340; a container still at 0 by 0 gives ScreenUtils' app width and height; a
        // null container keeps 1080 by 1920.
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = layoutState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // withBid is added only when bidAdm is non-null and non-empty, so a request made
            // before a bid result goes out without it.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            // The base class's applyBidParams receives the builder after withBid and before build,
            // so whatever it sets becomes part of this slot.
            applyBidParams(builder);
            retVal = builder.build();
        } else {
            // Without icon mode, the base class's buildAdSlot is used unchanged and the container
            // size plays no part.
            retVal = buildAdSlot();
        }
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    @Override
    public void showAd(final Activity activity) {
        long startTick = System.currentTimeMillis();
        // All three must be present. If the ad has not rendered or the container is missing,
        // showAd returns without showing or logging, and the caller gets no error.
        if (splashAd != null && layoutState != null && layoutState.getContainer() != null) {
            // The ad's view is placed into the layout container before any click-eye setup, so
            // getSplashView and getLocationOnScreen below refer to the view as placed.
            splashAd.showSplashView(layoutState.getContainer());
            if (useIcon) {
                // In icon mode a warning is logged right after showing, before the splash view is
                // checked.
                Logger5.warn(logTag, StringDecoderKit.decode(new byte[]{}, new byte[]{}));
                CSJSplashAd csjSplashAd = splashAd;
                View splashView = csjSplashAd.getSplashView();
                // Click-eye setup is skipped when the SDK returns no splash view, leaving
                // clickEyeManager and clickEyeListener as they were.
                if (splashView != null) {
                    Activity act = activity;
                    // layoutState.isActive() is captured now as supportClickEye. A later change to
                    // the layout state does not reach the helper, which checks this copy before
                    // animating.
                    clickEyeListener = new SplashClickEyeHelper(
                            act,
                            csjSplashAd,
                            layoutState.getContainer(),
                            splashView,
                            layoutState.isActive());
                    csjSplashAd.setSplashClickEyeListener(clickEyeListener);
                    // The ad, its view, its screen position and the sizes below are written into
                    // the shared SplashAdManager singleton; a later icon-mode showAd overwrites
                    // them.
                    clickEyeManager = SplashAdManager.getInstance();
                    View decorView = act.getWindow().getDecorView();
                    // A SoftReference is stored, so the singleton does not by itself keep the ad
                    // reachable; the check below handles a reference that has already been
                    // cleared.
                    clickEyeManager.adRef = new SoftReference<>(csjSplashAd);
                    clickEyeManager.adView = splashView;
                    // getLocationOnScreen fills the first two entries of the manager's location
                    // array with the view's on-screen x and y, so that array must already exist
                    // and hold at least two ints.
                    splashView.getLocationOnScreen(clickEyeManager.location);
                    // The default size is taken from the whole window's decor view, not from the
                    // splash view or the container.
                    clickEyeManager.defaultWidth = decorView.getWidth();
                    clickEyeManager.defaultHeight = decorView.getHeight();
                    Context appContext = SdkEnvironment.getContext();
                    // min is the shorter side of the display in pixels, read from the application
                    // context's display metrics. It is used only by the fallback size below.
                    int min = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> reference = clickEyeManager.adRef;
                    // The SDK-supplied size wins when the reference is still live and
                    // getSplashClickEyeSizeToDp returns an array. Its first entry becomes
                    // targetWidth and its second becomes marginTop, each converted from dp to
                    // pixels with ViewUtils2.dpToPx.
                    if (reference != null && reference.get() != null
                            && clickEyeManager.adRef.get().getSplashClickEyeSizeToDp() != null) {
                        clickEyeManager.targetWidth = ViewUtils2.dpToPx(appContext,
                                clickEyeManager.adRef.get().getSplashClickEyeSizeToDp()[0]);
                        clickEyeManager.marginTop = ViewUtils2.dpToPx(appContext,
                                clickEyeManager.adRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // Without an SDK-provided size: 30% of the shorter screen side, 9:16 aspect
                        clickEyeManager.targetWidth = Math.round(min * 0.3F);
                        // targetWidth * 16 is integer multiplication and is then divided as a
                        // float. With min 1080, targetWidth is round(324.0) = 324 and marginTop is
                        // round(5184 / 9.0) = 576.
                        clickEyeManager.marginTop = Math.round(clickEyeManager.targetWidth * 16 / 9.0F);
                    }
                }
            } else {
                // Non-icon mode only logs after showing; no click-eye listener is registered.
                Logger5.info(logTag, StringDecoderKit.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
    }

    @Override
    public Object getRawAdObject() {
        long startTick = System.currentTimeMillis();
        // Returns splashAd as it stands, which is null until a render success.
        Object retVal = splashAd;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Reaches into the SDK's own objects through ReflectUtils, using member names from
        // StringDecoderKit. A missing member at any step raises an exception, and a final result
        // that is not a JSONObject fails the cast; the throws Throwable clause passes either to
        // the caller.
        long startTick = System.currentTimeMillis();
        // Walks two internal SDK fields and invokes a method to obtain the ad's raw JSON
        Object outerField = ReflectUtils.reflect(splashAd)
                .field(StringDecoderKit.decode(new byte[]{}, new byte[]{})).get();
        // The second lookup runs on the object the first one returned, so a change in the SDK's
        // internal layout breaks this chain at whichever step no longer matches.
        Object innerField = ReflectUtils.reflect(outerField)
                .field(StringDecoderKit.decode(new byte[]{}, new byte[]{})).get();
        // The last step invokes a no-argument method on the inner object and casts its result to
        // JSONObject.
        JSONObject retVal = (JSONObject) ReflectUtils.reflect(innerField)
                .method(StringDecoderKit.decode(new byte[]{}, new byte[]{})).get();
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    /**
     * Listens for the SDK's click-eye events on one shown splash and, once the SDK signals it is
     * ready, asks SplashAdManager to animate the splash view within the container. The activity is
     * held through a SoftReference; the ad, container and view are held directly.
     */
    public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Decides whether the animation may run. It is set from layoutState.isActive() at
         * construction and checked in onSplashClickEyeReadyToShow.
         */
        public boolean supportClickEye = false;

        /**
         * Held softly. If the activity has been collected by the time the SDK is ready, the
         * readiness check below fails and the animation is skipped.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;

        /**
         * Stores the arguments as given, with no null checks here; showAd constructs it only after
         * confirming the splash view and container are non-null.
         */
        public SplashClickEyeHelper(Activity act, CSJSplashAd AD, ViewGroup cont, View spV, boolean active) {
            activityRef = new SoftReference<>(act);
            splashAd = AD;
            container = cont;
            splashView = spV;
            supportClickEye = active;
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTick = System.currentTimeMillis();
            Logger5.debugChunked(StringDecoderKit.decode(new byte[]{}, new byte[]{}), StringDecoderKit.decode(new byte[]{}, new byte[]{}));
            long endTick = System.currentTimeMillis();
            if (endTick - startTick > 1712037131705L) {
                byte[] bb1 = new byte[]{};
                byte[] bb2 = new byte[]{};
                String decodeStr = StringDecoderKit.decode(bb1, bb2);
                System.out.println((endTick - startTick) + decodeStr);
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTick = System.currentTimeMillis();
            Logger5.debugChunked(StringDecoderKit.decode(new byte[]{}, new byte[]{}), StringDecoderKit.decode(new byte[]{}, new byte[]{}));
            // Closing the small window calls reset on the singleton whatever its loaded flag
            // holds, discarding the state that showAd stored.
            SplashAdManager splashAdManager = SplashAdManager.getInstance();
            boolean isClicked = splashAdManager.loaded;
            splashAdManager.reset();
            long endTick = System.currentTimeMillis();
            if (endTick - startTick > 1712037131705L) {
                byte[] bb1 = new byte[]{};
                byte[] bb2 = new byte[]{};
                String decodeStr = StringDecoderKit.decode(bb1, bb2);
                System.out.println((endTick - startTick) + decodeStr);
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd readyAd) {
            long startTick = System.currentTimeMillis();
            Logger5.debugChunked(StringDecoderKit.decode(new byte[]{}, new byte[]{}), StringDecoderKit.decode(new byte[]{}, new byte[]{}));
            // loaded is set before the checks below, so it becomes true even when the animation is
            // then skipped; onSplashAdClose will then not reset the singleton.
            SplashAdManager.getInstance().loaded = true;
            // The animation runs only if the activity is still reachable, the stored ad and
            // container are non-null, and supportClickEye was true when showAd ran.
            if (activityRef.get() != null
                    && splashAd != null
                    && container != null
                    && supportClickEye) {
                SplashAdManager splashAdManager = SplashAdManager.getInstance();
                // SplashClickEyeHandler receives this helper and the ad passed into this callback,
                // not the stored splashAd field; animateView gets the view and container stored at
                // construction.
                SplashClickEyeHandler listener = new SplashClickEyeHandler(this, readyAd);
                splashAdManager.animateView(splashView, container, listener);
            }
            long endTick = System.currentTimeMillis();
            if (endTick - startTick > 1712037131705L) {
                byte[] bb1 = new byte[]{};
                byte[] bb2 = new byte[]{};
                String decodeStr = StringDecoderKit.decode(bb1, bb2);
                System.out.println((endTick - startTick) + decodeStr);
            }
        }
    }

    /**
     * Called from onSplashAdClose before any close callback; it only logs and, in debug builds,
     * shows a Toast. In icon mode with clickEyeManager set, it logs the loaded flag and shows a
     * short Toast when that flag is false. In icon mode before showAd has set clickEyeManager, it
     * does nothing. Outside icon mode, it writes a chunked debug log.
     */
    public static void handleSplashClose(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        if (splashAdProvider.useIcon && splashAdProvider.clickEyeManager != null) {
            boolean isClicked = splashAdProvider.clickEyeManager.loaded;
            String ss = StringDecoderKit.decode(new byte[]{}, new byte[]{}) + isClicked;
            Logger5.warn(null, ss);
            if (SdkEnvironment.isDebug()) {
                if (!isClicked) {
                    // The Toast uses the provider's context and the same text as the warning
                    // above, including the flag value.
                    Toast.makeText(splashAdProvider.context, ss, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (!splashAdProvider.useIcon) {
            Logger5.debugChunked(null, StringDecoderKit.decode(new byte[]{}, new byte[]{}));
        }
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
    }

    /**
     * Both error reporters pass the message straight to recordError; they differ only in which SDK
     * callback calls them.
     */
    public static void reportLoadError(SplashAdProvider splashAdProvider, String msg) {
        long startTick = System.currentTimeMillis();
        splashAdProvider.recordError(msg);
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
    }

    public static void reportRenderError(SplashAdProvider splashAdProvider, String msg) {
        long startTick = System.currentTimeMillis();
        splashAdProvider.recordError(msg);
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
    }

    /**
     * Both reset helpers call notifyLoadFailed, so the base class treats a render failure as a
     * load failure.
     */
    public static void resetStateAfterLoadFail(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        splashAdProvider.notifyLoadFailed();
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
    }

    public static void resetStateAfterRenderFail(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        splashAdProvider.notifyLoadFailed();
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
    }

    /**
     * Each tag getter from here through getCloseTagThree returns the same logTag field, so load,
     * render, show, click and close events of one provider share one log tag.
     */
    public static String getLoadFailTag(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        String retVal = splashAdProvider.logTag;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    public static String getRenderFailTag(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        String retVal = splashAdProvider.logTag;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    public static String getRenderSuccessTag(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        String retVal = splashAdProvider.logTag;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }


    public static String getClickTag(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        String retVal = splashAdProvider.logTag;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    public static String getShowTag(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        String retVal = splashAdProvider.logTag;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    public static String getCloseTag(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        String retVal = splashAdProvider.logTag;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    public static String getCloseTagOne(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        String retVal = splashAdProvider.logTag;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    public static String getCloseTagTwo(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        String retVal = splashAdProvider.logTag;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    public static String getCloseTagThree(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        String retVal = splashAdProvider.logTag;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return retVal;
    }

    /**
     * Each callback getter from here to the end returns the adListener field unchanged. The
     * null-check-then-call pairs in the SDK listeners therefore test and use the same listener
     * object.
     */
    public static AdCallback2 getCallbackForClose(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForClick(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForClickCall(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForShow(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForShowCall(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForRenderCheck(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForRenderSuccess(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForCloseOtherCall(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForCloseOther(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForCloseOne(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForCloseThreeCheck(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForCloseThree(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForCloseElse(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForCloseDefault(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }

    public static AdCallback2 getCallbackForCloseOneCheck(SplashAdProvider splashAdProvider) {
        long startTick = System.currentTimeMillis();
        AdCallback2 returnVal = splashAdProvider.adListener;
        long endTick = System.currentTimeMillis();
        if (endTick - startTick > 1712037131698L) {
            byte[] bb1 = new byte[]{};
            byte[] bb2 = new byte[]{};
            String decodeStr = StringDecoderKit.decode(bb1, bb2);
            System.out.println((endTick - startTick) + decodeStr);
        }
        return returnVal;
    }
}
