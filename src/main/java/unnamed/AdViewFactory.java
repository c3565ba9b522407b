/*
 * Picks and builds one ad view for a numeric adType using two separate switch tables:
 * createAdViewByType returns AdNativeView instances and createLegacyAdView returns
 * ViewHolderContract instances. The two public entry points, createNativeAdView and createAdView,
 * pass their arguments to those tables with the empty-data check turned on. Callers that want to
 * skip the check can call the table methods directly with false. Before either table is used,
 * isAdDataEmpty decides whether the data has neither images nor a ready-made view; if so, a fixed
 * fallback view is built whatever the adType is. No state is kept between calls, and each call
 * builds a new view from the given context and parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Has only static methods and no fields, so it is used without an instance. An adType number has
 * meaning only inside the method whose switch receives it: for example, 25 selects
 * InteractionAdView4 in createLegacyAdView but falls to the default NativeAdLayout2 in
 * createAdViewByType.
 */
public class AdViewFactory {

    /**
     * 创建广告View对象
     */
    public static ViewHolderContract createAdView(int adType, Context context, ViewGroup parent, BaseAdView<?> adData) {
        long startTime = System.currentTimeMillis();
        // Always passes true for checkAdData, so non-null data with no images and no ad view
        // yields a SceneNativeAdHolder instead of the type-specific view. The view is returned
        // unchanged to the caller.
        ViewHolderContract view = createLegacyAdView(adType, context, parent, adData, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 创建广告View对象
     */
    public static AdNativeView createNativeAdView(int adType, Context context, ViewGroup parent, BaseAdView<?> adData) {
        long startTime = System.currentTimeMillis();
        // Always passes true for checkAdData, so empty data yields a NativeAdLayout whatever the
        // adType is. A null adData skips that check and goes straight to the switch.
        AdNativeView view = createAdViewByType(adType, context, parent, adData, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 创建广告View对象
     */
    public static AdNativeView createAdViewByType(int adType, Context context, ViewGroup parent, BaseAdView<?> adData, boolean checkAdData) {
        long startTime = System.currentTimeMillis();
        // The fallback applies only when checking is requested and adData is non-null, which also
        // meets the @NonNull precondition of isAdDataEmpty. With checkAdData false or adData null,
        // the switch on adType decides. Example: adType 40 with an empty image list and a null ad
        // view returns NativeAdLayout, not NativeAdStyle16Holder.
        if (checkAdData && adData != null && isAdDataEmpty(adData)) {
            NativeAdLayout view = new NativeAdLayout(context, parent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132106L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        // Each case builds a new view from context and parent and returns at once, so no case
        // falls through into the next. Values without a case, including zero and negative numbers,
        // reach the default branch.
        switch (adType) {
            case 1: {
                // Case 1 and the default branch build the same NativeAdLayout2, so removing this
                // case would not change the result for adType 1.
                NativeAdLayout2 view = new NativeAdLayout2(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 3: {
                // Case 3 and the single-image path of case 4 both produce NewsSingleImageAd.
                NewsSingleImageAd view = new NewsSingleImageAd(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 4: {
                // 多张图片时使用多图样式
                if (adData != null && adData.getImageUrls() != null && adData.getImageUrls().size() > 1) {
                    NaiveInteractionAdView multiView = new NaiveInteractionAdView(context, parent);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037132106L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return multiView;
                }
                // Reached for zero or one image URL, and whenever adData or its image list is
                // null, since the check above guards against both before calling size.
                NewsSingleImageAd view = new NewsSingleImageAd(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 10: {
                // Cases 10, 23 and 24 all build NativeAdStyle10Holder and differ only in the third
                // constructor argument: 1, 2 and 3 respectively. Keep this mapping if cases are
                // renumbered.
                NativeAdStyle10Holder view = new NativeAdStyle10Holder(context, parent, 1);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 11: {
                // Cases 11, 22 and 21 build AdMarqueeBannerView with 1, 2 and 3 in that order, so
                // 21 maps to 3 and 22 maps to 2, not the reverse.
                AdMarqueeBannerView view = new AdMarqueeBannerView(context, parent, 1);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 13: {
                NativeAdStyle13Holder view = new NativeAdStyle13Holder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 14: {
                NewsSingleImageView view = new NewsSingleImageView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 15: {
                // Case 15 builds the same NativeAdLayout that the empty-data check returns, so for
                // adType 15 that check makes no visible difference in the result.
                NativeAdLayout view = new NativeAdLayout(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 21: {
                // Passes 3, while case 22 below passes 2 to the same class.
                AdMarqueeBannerView view = new AdMarqueeBannerView(context, parent, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 22: {
                AdMarqueeBannerView view = new AdMarqueeBannerView(context, parent, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 23: {
                // Same holder as case 10, but with 2 as the third argument.
                NativeAdStyle10Holder view = new NativeAdStyle10Holder(context, parent, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 24: {
                // Same holder as case 10, but with 3 as the third argument.
                NativeAdStyle10Holder view = new NativeAdStyle10Holder(context, parent, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 34: {
                // Case 34 builds NativeAdViewBinder2, while case 41 further down builds
                // NativeAdViewBinder, so the two numbers are not interchangeable.
                NativeAdViewBinder2 view = new NativeAdViewBinder2(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 35: {
                NativeAdView view = new NativeAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 36: {
                NativeAdViewHolder view = new NativeAdViewHolder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 37: {
                NativeAdStyle7Holder view = new NativeAdStyle7Holder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 38: {
                NewsNativeAdHolder view = new NewsNativeAdHolder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 39: {
                NewsAdStyle15View view = new NewsAdStyle15View(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 40: {
                NativeAdStyle16Holder view = new NativeAdStyle16Holder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 41: {
                NativeAdViewBinder view = new NativeAdViewBinder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 42: {
                NativeAdStyle18View view = new NativeAdStyle18View(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 43: {
                NativeAdStyle19Holder view = new NativeAdStyle19Holder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 44: {
                NativeAdLayout4 view = new NativeAdLayout4(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 45: {
                NativeBannerAdView view = new NativeBannerAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 46: {
                NewsIconView view = new NewsIconView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 47: {
                NewsBannerAdView view = new NewsBannerAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 48: {
                NewsSingleImageAdView view = new NewsSingleImageAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 49: {
                NewsBannerAdView2 view = new NewsBannerAdView2(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 55: {
                NativeAdViewHolder2 view = new NativeAdViewHolder2(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 56: {
                LockerAdView view = new LockerAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 57: {
                // NativeAdStyle29 is the only class in this switch that comes from the imported
                // package rather than from this package.
                NativeAdStyle29 view = new NativeAdStyle29(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            default: {
                // Any adType not listed above, such as 0, 2, 5 or 12, ends here with
                // NativeAdLayout2. Values meant for createLegacyAdView, such as 25 or 50, also
                // land here.
                NativeAdLayout2 view = new NativeAdLayout2(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
        }
    }

    /**
     * Works like createAdViewByType, but for the types that must be returned as
     * ViewHolderContract. When checkAdData is true and isAdDataEmpty reports non-null data as
     * empty, it returns SceneNativeAdHolder, the same class that case 16 builds. Unlike
     * createAdViewByType, no case here looks at the number of images.
     */
    public static ViewHolderContract createLegacyAdView(int adType, Context context, ViewGroup parent, BaseAdView<?> adData, boolean checkAdData) {
        long startTime = System.currentTimeMillis();
        if (checkAdData && adData != null && isAdDataEmpty(adData)) {
            SceneNativeAdHolder view = new SceneNativeAdHolder(context, parent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132106L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }

        // The case labels are not in numeric order. A switch matches by value, so reordering them
        // changes nothing, but a duplicate label would not compile.
        switch (adType) {
            case 25: {
                InteractionAdView4 view = new InteractionAdView4(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 26: {
                InteractionAdView3 view = new InteractionAdView3(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 33: {
                NewsAdTemplate view = new NewsAdTemplate(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 50: {
                // Case 50 and the default branch both build NaiveInteractionAdView, so an unknown
                // type and 50 give the same kind of result. Types from the other table, such as 1
                // or 40, also end up as this view.
                NaiveInteractionAdView view = new NaiveInteractionAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 6: {
                InteractionAdLayout view = new InteractionAdLayout(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 7: {
                NativeInteractionAdHolder view = new NativeInteractionAdHolder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 8: {
                InteractionAdView6 view = new InteractionAdView6(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 9: {
                InteractionAdView5 view = new InteractionAdView5(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 16: {
                // Case 16 gives the same class as the empty-data fallback, so for adType 16 the
                // check changes nothing.
                SceneNativeAdHolder view = new SceneNativeAdHolder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 17: {
                InteractionAdView view = new InteractionAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 18: {
                InteractionAdView2 view = new InteractionAdView2(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 19: {
                NativeInteractionView view = new NativeInteractionView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 20: {
                NativeInteractionAdView view = new NativeInteractionAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            default: {
                // Any adType without a case here, including all values handled only by
                // createAdViewByType, returns NaiveInteractionAdView.
                NaiveInteractionAdView view = new NaiveInteractionAdView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
        }
    }

    private static boolean isAdDataEmpty(@NonNull BaseAdView<?> data) {
        long startTime = System.currentTimeMillis();
        // The || short-circuits, so isEmpty runs only on a non-null list. The && then calls
        // getAdView only when the image part is already true.
        boolean result = (data.getImageUrls() == null || data.getImageUrls().isEmpty()) && data.getAdView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
