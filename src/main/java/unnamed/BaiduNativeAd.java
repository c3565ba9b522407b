/*
 * Adapts a NativeResponse to the BaseAdView contract. The getters read text, image and logo values
 * off the response held in target. getAdView lazily builds one XNativeView bound to that response
 * and caches it. onPrepare and onRegisterClickViews both end in one registration call that
 * attaches the container and click views to the response. The response's exposure and click events
 * are forwarded to the base class's notifyLoadedAsync and notifyClickedAsync, and the context
 * stored at construction is what getAdView needs to build its view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseAdView<NativeResponse> {

    /**
     * Built on the first getAdView call that has a context, then reused; it is never rebuilt, so a
     * later change to target is not rebound to it.
     */
    private XNativeView nativeView;
    /**
     * Set through setContext from the constructor; while it is null, getAdView returns null
     * instead of building a view.
     */
    private Context context;

    public BaiduNativeAd(Context context, NativeResponse nativeData, AdCallback2 outCallback) {
        super(nativeData, outCallback);

        setContext(context);
    }

    @Override
    public void onPrepare(@NonNull ViewGroup container, @NonNull View clickView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean compact = false;
        try {
            // getDeclaredMethod only finds methods declared on BaseAdView itself, not inherited
            // ones; a miss throws NoSuchMethodException, which is caught below so compact stays
            // false.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            // When the method is found, onPrepare registers nothing itself.
            compact = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 基类中不存在该方法时，直接注册单个点击视图
        if (!compact) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the one click view in a single-element list so this path reuses the
            // registration in onRegisterClickViews.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onRegisterClickViews(container, clickViews);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRegisterClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is registered and no listener is attached when target is null or the click list
        // is null or empty.
        if (target != null && clickViews != null && clickViews.size() > 0) {
            // A null container falls back to the first click view if it is itself a ViewGroup,
            // else to that view's parent; with neither available, container stays null.
            if (container == null) {
                View clickView0 = clickViews.get(0);
                if (clickView0 instanceof ViewGroup) {
                    container = (ViewGroup) clickView0;
                } else if (clickView0.getParent() != null) {
                    container = (ViewGroup) clickView0.getParent();
                }
            }
            // container is reassigned above and so is not effectively final; this final copy is
            // what lets the anonymous listener capture it.
            final ViewGroup clickView = container;
            // The same click list is passed for both list arguments.
            target.registerViewForInteraction(clickView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getAdData(BaiduNativeAd.this)).recordImpression(clickView);
                    // Loading is reported to the base class on exposure, not at registration time.
                    notifyLoadedAsync();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1712037131534L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int reason) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1712037131534L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Clicks are forwarded to the base class; union clicks and status changes
                    // below are not.
                    notifyClickedAsync();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1712037131534L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1712037131534L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1712037131534L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void render() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null context here makes later getAdView calls return null.
        this.context = context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131529L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Builds the view once with a gray-on-black progress bar 1 dp high, binds it to target,
        // then renders it; later calls return this cached instance.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(target);
            nativeView.render();
        }
        XNativeView view = nativeView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title is taken from the response's brand name.
        String brandName = target.getBrandName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = target.getDesc();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the response's title text.
        String title = target.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built once into extras and cached, so later calls return the same list even if the
        // response changes.
        if (extras == null) {
            extras = new ArrayList<>();
            // A non-empty single image URL wins, and the multi-picture list is used only when that
            // URL is empty or null. Example: an empty image URL with three multi-picture URLs
            // yields a three-element list; both missing yields an empty list.
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                extras.add(target.getImageUrl());
            } else if (target.getMultiPicUrls() != null &&
                    target.getMultiPicUrls().size() > 0) {
                extras.addAll(target.getMultiPicUrls());

            }
        }
        List<String> imageUrls = extras;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // Picks the download label when isReady is true and the detail label otherwise, resolved
        // through SdkBootstrap's application context rather than the stored context.
        int txtResId = isReady() ? com.talratra.guang.adsource.baidusource.R.string.baidu_ad_btn_ad_download : com.talratra.guang.adsource.baidusource.R.string.baidu_ad_btn_ad_detail;
        String text = SdkBootstrap.getAppContext().getResources().getString(txtResId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed logo resource, independent of the response.
        int logoRes = com.talratra.guang.adsource.baidusource.R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed decoded string, independent of the response.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when the response's action type equals 2; this result also selects the label
        // in getIconUrl.
        boolean ready = target.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the response's logo URL.
        String baiduLogoUrl = target.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the response's icon URL.
        String iconUrl = target.getIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Static accessor for target, used from the anonymous listener; callers must cast the Object
     * result, as onADExposed does.
     */
    public static Object getAdData(BaiduNativeAd baiduNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        Object adData = baiduNativeAd.target;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131529L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }
}
