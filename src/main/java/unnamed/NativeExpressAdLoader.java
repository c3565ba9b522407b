/*
 * Loads one native express ad through the SDK, sized to the host container's width, and passes the
 * SDK's load, exposure, click and close events on to the mediation callback. requestAd builds the
 * listener and starts the load. A successful load stores the first returned view in adView,
 * reports its price and sets loadSucceeded. showAd later renders that view inside a centered
 * wrapper in the layoutState container. getBidData, prepareAd and setAdParams all work on the same
 * adView for bidding, so they only have an effect after a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdLoader extends BaseAdActivityLoader {

    /**
     * First view from the most recent successful load; it stays null until onADLoaded receives a
     * non-empty list.
     */
    private NativeExpressADView adView;

    public NativeExpressAdLoader(Context context, AbstractAdLoader adnAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adListener, LayoutState layoutState, String tag) {
        super(context, adnAdLoader, positionConfigItem, adListener, layoutState, tag);
    }

    @Override
    public void requestAd() {
        long start = System.currentTimeMillis();
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed load calls refreshUrl, then signals failure twice: once through
                // notifyLoadFailed and once through onLoadFailed.
                refreshUrl("", 0, 3);
                notifyLoadFailed();
                // The failure text is the SDK error code, then a separator string, then the SDK
                // error message.
                onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131753L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long start = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list is handled as a failure. Only the first view is kept, which
                // matches the single ad requested in loadAD(1).
                if (list != null && !list.isEmpty()) {
                    adView = list.get(0);
                    AdData adData = adView.getBoundData();
                    // The price is reported only when the SDK has bound data to the view;
                    // otherwise reportPrice is skipped.
                    if (adData != null) {
                        reportPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    // The view's extra info is applied before the success flag is set.
                    applyExtras(adView.getExtraInfo());
                    // loadSucceeded is set even when adListener is null; in that case
                    // onLoadSuccess is simply not called.
                    loadSucceeded = true;
                    if (adListener != null) {
                        NativeExpressAdLoader.this.onLoadSuccess();
                    }
                } else {
                    notifyLoadFailed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131753L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131753L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131753L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure, click and close events are forwarded only when a callback exists.
                // Render and leave-application events are only logged.
                if (adListener != null) {
                    adListener.onAdShown();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131753L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131753L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131753L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long start = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131753L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        ContextWrapper activity = getActivity();
        // Uses the loader's activity when there is one; otherwise it falls back to the application
        // context.
        ContextWrapper context = activity != null ? activity : SdkBootstrap.getAppContext();
        // Width in dp defaults to 320. If the container has been laid out, its inner width is used
        // instead. For example, 1080 px minus 30 px padding on each side gives 1020 px, which is
        // about 340 dp at a density of 3.
        int width = 320;

        if (layoutState != null && layoutState.getContainer() != null) {
            ViewGroup container = layoutState.getContainer();
            int containerLayoutWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            // The container reports a width of 0 before layout, so the 320 default is kept in that
            // case.
            if (containerLayoutWidth > 0) {
                width = SizeUtils.px2dp(containerLayoutWidth);
            }
        }

        NativeExpressAD nativeExpressAD;
        // The mediaId argument is passed to the SDK only when it is non-empty; otherwise the
        // four-argument constructor is used.
        if (TextUtils.isEmpty(mediaId)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), codeId, listener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), codeId, listener, mediaId);
        }
        // Video ads start playing automatically only on Wi-Fi, and they start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build());
        nativeExpressAD.loadAD(1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAdParams(String winECPMLevel, int winPrice) {
        long start = System.currentTimeMillis();
        if (adView != null) {
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winECPMLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            adView.sendLossNotification(winPrice, 1, winECPMLevel);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (adView != null && adView.getParent() == null && layoutState != null) {
            final ViewGroup container = layoutState.getContainer();
            if (container != null) {
                // The view is rendered before it is attached. Render success or failure comes back
                // to the listener and is only logged there.
                adView.render();
                // The wrapper fills the container's width, wraps its height and is centered; the
                // ad view is then centered inside the wrapper at its own size.
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final FrameLayout layout = new FrameLayout(activity);
                params.gravity = Gravity.CENTER;
                container.addView(layout, params);

                FrameLayout.LayoutParams subParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                subParams.gravity = Gravity.CENTER;
                layout.addView(adView, subParams);

                // Passes the wrapper, the ad view and destroyAdView to ViewRemoveHelper.
                ViewRemoveHelper.attachRemoveListener(layout, adView, this::destroyAdView);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getBidData() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject extraInfo = getExtraInfoJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public void prepareAd() {
        long start = System.currentTimeMillis();
        final IBidding iBidding = adView;
        if (iBidding != null) {
            iBidding.sendWinNotification(higherPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSON object out of the ad view's internal fields by reflection.
     *
     * @return the JSON object found
     */
    public JSONObject getExtraInfoJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Walks four levels of fields, starting at the ad view. The last two lookups search the
        // superclass of each object's runtime class, so this depends on the SDK's internal class
        // layout. A null adView, a null intermediate object or a missing field makes it throw.
        NativeExpressADView view = adView;
        Object outer = ReflectUtils2.getFieldValue(view, view.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object middle = ReflectUtils2.getFieldValue(outer, outer.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectUtils2.getFieldValue(middle, middle.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraInfo = (JSONObject) ReflectUtils2.getFieldValue(inner, inner.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Destroys the loaded ad view if there is one; if nothing was loaded it does nothing.
     */
    private void destroyAdView() {
        long start = System.currentTimeMillis();
        NativeExpressADView view = adView;
        if (view != null) {
            view.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
