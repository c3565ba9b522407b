/*
 * Adapts a Baidu NativeResponse, held by BaseAdView as target, to the generic ad accessors by
 * mapping each getter to a response field or to a local resource. isReady checks the response's
 * action type, and getIconUrl uses that result to choose between two button label strings.
 * getImageUrls builds the image list once and caches it in the inherited extras field. onPrepare
 * makes a reflective lookup on BaseAdView and, when that lookup fails, falls back to
 * onRegisterClickViews. onRegisterClickViews registers the views with the SDK and passes click and
 * exposure events to the base class's notify methods.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流广告类
 */
public class BaiduNativeAd2 extends BaseAdView<NativeResponse> {


    public BaiduNativeAd2(NativeResponse adResponse, AdCallback2 adListener) {
        super(adResponse, adListener);
    }

    /**
     * True only when the response's ad action type equals 2; getIconUrl branches on this result.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean isReady = target.getAdActionType() == 2;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return isReady;
        }
        return isReady;
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // The value returned here is the response's title, not a field named as an image URL;
        // actual image addresses come from getImageUrls.
        String imageUrl = target.getTitle();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return imageUrl;
        }
        return imageUrl;
    }

    /**
     * Returns a localized button label, not a URL: baidu_ad_btn_ad_download when isReady() is
     * true, otherwise baidu_ad_btn_ad_detail.
     */
    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = null;
        int ad_button_resource;
        if (isReady()) {
            ad_button_resource = R.string.baidu_ad_btn_ad_download;
        } else {
            ad_button_resource = R.string.baidu_ad_btn_ad_detail;
        }
        // Needs SdkBootstrap.getAppContext() to be non-null by the time this runs, or the resource
        // lookup cannot proceed.
        iconUrl = SdkBootstrap.getAppContext().getResources().getString(ad_button_resource);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return iconUrl;
        }
        return iconUrl;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The result comes from StringDecoder on fixed arguments and does not depend on the
        // response.
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131534L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return title;
        }
        return title;
    }

    @Override
    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        // Supplies the response's Baidu logo URL as the subtitle.
        String subtitle = target.getBaiduLogoUrl();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return subtitle;
        }
        return subtitle;
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        // Supplies the response's icon URL as the source.
        String source = target.getIconUrl();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return source;
        }
        return source;
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // A fixed mipmap resource, the same for every response.
        int iconRes = R.mipmap.ygsdk_baidu_ad_logo;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return iconRes;
        }
        return iconRes;
    }


    /**
     * Does no rendering work beyond its own timing check.
     */
    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // The title comes from the response's brand name.
        String title = target.getBrandName();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return title;
        }
        return title;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = target.getDesc();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return description;
        }
        return description;
    }

    /**
     * Always yields null, so this adapter exposes no SDK-built view, only data through the
     * getters.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131534L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        return null;
    }

    /**
     * Example: a single image URL "a" with a multi-pic list ["b","c"] gives ["a"]; an empty single
     * URL with ["b","c"] gives ["b","c"]; if neither is present the result is an empty list, not
     * null.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Because of this null check the list is built only on the first call; later calls return
        // the same cached list even if it stayed empty or the response changed.
        if (extras == null) {
            extras = new ArrayList<>();
            // TextUtils.isEmpty treats null and "" alike, so the multi-pic list is used only when
            // no single image URL exists.
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                extras.add(target.getImageUrl());
            } else if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {
                extras.addAll(target.getMultiPicUrls());
            }
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return extras;
        }
        return extras;
    }

    /**
     * If the reflective lookup finds the method, nothing is registered here and the work is left
     * to that method.
     */
    @Override
    public void onPrepare(@NonNull ViewGroup container, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean hasOnIn = false;
        try {
            // getDeclaredMethod sees only methods declared on BaseAdView itself with exactly these
            // (ViewGroup, List) parameters, not inherited ones, and the lookup repeats on every
            // call.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasOnIn = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasOnIn) {
            //未在上级重写，补充调用
            Logger5.warn(null, (StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Wraps the single click view in a list so the list-based registration can be reused.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onRegisterClickViews(container, clickViews);
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless target is set and at least one click view is given.
     */
    @Override
    public void onRegisterClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        if (target != null && clickViews != null && clickViews.size() > 0) {
            // A final copy is needed because container may be reassigned below, and the anonymous
            // listener can only capture a variable that is never reassigned.
            final View anchor;
            // Despite the annotation, a null container is handled: the first click view is used if
            // it is a ViewGroup, otherwise its parent, otherwise null.
            if (container == null) {
                View first = clickViews.get(0);
                if (first instanceof ViewGroup) {
                    container = (ViewGroup)first;
                    anchor = container;
                } else if (first.getParent() != null) {
                    container = (ViewGroup) first.getParent();
                    anchor = container;
                } else {
                    container = null;
                    anchor = container;
                }
            } else {
                anchor = container;
            }
            // The same clickViews list is passed for both list parameters of the SDK registration
            // call.
            target.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    Logger5.warn(null, (StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // Each SDK click report is forwarded to the base class's click notification.
                    notifyClickedAsync();
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1712037131527L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    Logger5.warn(null, (StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // Impressions are recorded against anchor, which is the resolved container.
                    target.recordImpression(anchor);
                    // The base class hears that the ad loaded only when the SDK reports exposure,
                    // not when the response is fetched.
                    notifyLoadedAsync();
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1712037131527L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1712037131527L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1712037131527L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1712037131527L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }
            });
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131533L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
