package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

public class AdViewFactory {

    /**
     * 创建广告View对象
     */
    public static ViewHolderContract createAdView(int adType, Context context, ViewGroup parent, BaseAdView<?> adData) {
        long startTime = System.currentTimeMillis();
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
        if (checkAdData && adData != null && isAdDataEmpty(adData)) {
            NativeAdLayout view = new NativeAdLayout(context, parent);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132106L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }
        switch (adType) {
            case 1: {
                AdNativeViewType1 view = new AdNativeViewType1(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 3: {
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
                    MultiAdView multiView = new MultiAdView(context, parent);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037132106L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return multiView;
                }
                NewsSingleImageAd view = new NewsSingleImageAd(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 10: {
                AdNativeViewType10 view = new AdNativeViewType10(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 11: {
                AdNativeViewType11 view = new AdNativeViewType11(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 13: {
                AdNativeViewType13 view = new AdNativeViewType13(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 14: {
                AdNativeViewType14 view = new AdNativeViewType14(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 15: {
                NativeAdLayout view = new NativeAdLayout(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 21: {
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
                NativeAdStyle10Holder view = new NativeAdStyle10Holder(context, parent, 2);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 24: {
                NativeAdStyle10Holder view = new NativeAdStyle10Holder(context, parent, 3);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 34: {
                AdNativeViewType34 view = new AdNativeViewType34(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 35: {
                AdNativeViewType35 view = new AdNativeViewType35(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 36: {
                AdNativeViewType36 view = new AdNativeViewType36(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 37: {
                AdNativeViewType37 view = new AdNativeViewType37(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 38: {
                AdNativeViewType38 view = new AdNativeViewType38(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 39: {
                AdNativeViewType39 view = new AdNativeViewType39(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 40: {
                AdNativeViewType40 view = new AdNativeViewType40(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 41: {
                AdNativeViewType41 view = new AdNativeViewType41(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 42: {
                AdNativeViewType42 view = new AdNativeViewType42(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 43: {
                AdNativeViewType43 view = new AdNativeViewType43(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 44: {
                AdNativeViewType44 view = new AdNativeViewType44(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 45: {
                AdNativeViewType45 view = new AdNativeViewType45(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 46: {
                AdNativeViewType46 view = new AdNativeViewType46(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 47: {
                AdNativeViewType47 view = new AdNativeViewType47(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 48: {
                AdNativeViewType48 view = new AdNativeViewType48(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 49: {
                AdNativeViewType49 view = new AdNativeViewType49(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 55: {
                AdNativeViewType55 view = new AdNativeViewType55(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 56: {
                AdNativeViewType56 view = new AdNativeViewType56(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 57: {
                NativeAdStyle29 view = new NativeAdStyle29(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            default: {
                DefaultAdNativeView view = new DefaultAdNativeView(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
        }
    }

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

        switch (adType) {
            case 25: {
                AdViewHolderType25 view = new AdViewHolderType25(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 26: {
                AdViewHolderType26 view = new AdViewHolderType26(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 33: {
                AdViewHolderType33 view = new AdViewHolderType33(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 50: {
                AdViewHolderType50 view = new AdViewHolderType50(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 6: {
                AdViewHolderType6 view = new AdViewHolderType6(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 7: {
                AdViewHolderType7 view = new AdViewHolderType7(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 8: {
                AdViewHolderType8 view = new AdViewHolderType8(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 9: {
                AdViewHolderType9 view = new AdViewHolderType9(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 16: {
                SceneNativeAdHolder view = new SceneNativeAdHolder(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 17: {
                AdViewHolderType17 view = new AdViewHolderType17(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 18: {
                AdViewHolderType18 view = new AdViewHolderType18(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 19: {
                AdViewHolderType19 view = new AdViewHolderType19(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            case 20: {
                AdViewHolderType20 view = new AdViewHolderType20(context, parent);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return view;
            }
            default: {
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
        boolean result = (data.getImageUrls() == null || data.getImageUrls().isEmpty()) && data.getAdView() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
