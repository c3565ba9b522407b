/*
 * Adapts a KsNativeAd to the BaseAdView contract, so shared code can read its fields and register
 * clicks. Most getters forward one call on the wrapped target, but several return a different ad
 * field than their name says: getIconUrl returns the action description, getTitle the ad source,
 * getImageUrl the app name and getSource the app icon URL. onRegisterClickViews hands views to the
 * SDK with a listener that turns click and show callbacks into notifyClickedAsync and
 * notifyLoadedAsync. getImageUrls builds its list once and caches it in the inherited extras
 * field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAdAdapter extends BaseAdView<KsNativeAd> {
    public KuaishouNativeAdAdapter(KsNativeAd target, AdCallback2 callback) {
        super(target, callback);
    }

    @Override
    public void onPrepare(@NonNull ViewGroup container, @NonNull View clickView) {
        long start = System.currentTimeMillis();
        boolean hasMethod = false;
        // getDeclaredMethod looks only at methods declared on BaseAdView itself, not on its
        // superclasses.
        try {
            // checks whether the base class declares the (ViewGroup, List) registration method
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method is not an error: the trace is printed and the fallback below
            // registers the click view.
            e.printStackTrace();
        }
        // Registration happens here only when the lookup failed. The single clickView is wrapped
        // in a list for onRegisterClickViews.
        if (!hasMethod) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(clickView);
            onRegisterClickViews(container, views);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        // The video starts muted.
        config.setVideoSoundEnable(false);
        // The video view is built with the application context from SdkBootstrap, not with the
        // container's context.
        View videoView = target.getVideoView(SdkBootstrap.getAppContext(), config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();

        // Built on the first call only, so later calls return the same list even if the ad's
        // images change. A null image list leaves an empty list, which is cached too.
        if (extras == null) {
                extras = new ArrayList<>();
            List<KsImage> imageList = target.getImageList();
            if (imageList!=null) {
                for (KsImage image : imageList) {
                    extras.add(image.getImageUrl());
                }
            }
        }

        List<String> urls = extras;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    public KsNativeAd getNativeAd() {
        long start = System.currentTimeMillis();
        KsNativeAd ad = target;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String actionDescription = target.getActionDescription();
        // An empty or null action description is replaced by a fixed fallback string.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionDescription;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String adSource = target.getAdSource();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

   @Override
    public void onRegisterClickViews(@NonNull final ViewGroup container, @NonNull List<View> clickView) {
       long start = System.currentTimeMillis();
       // Does nothing when there is no target or the view list is null or empty.
       if (target != null && clickView != null && clickView.size() > 0) {
           ViewGroup clickContainer;
           // If no container is given, the fallback is the first click view when it is itself a
           // ViewGroup, otherwise its parent, otherwise null.
           if (container != null) {
               clickContainer = container;
           } else {
               View click = clickView.get(0);
                if (click instanceof ViewGroup) {
                    clickContainer = (ViewGroup) click;
                } else if (click.getParent() != null) {
                    clickContainer = (ViewGroup) click.getParent();
                } else {
                    clickContainer = null;
                }
           }
           target.registerViewForInteraction(clickContainer, clickView, new KsNativeAd.AdInteractionListener() {
               @Override
               public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                   long start = System.currentTimeMillis();
                   // An SDK click is forwarded through the base class's asynchronous click
                   // notification.
                   notifyClickedAsync();

                   long elapsed = System.currentTimeMillis() - start;
                   if (elapsed > 1712037132206L) {
                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
               }

               @Override
               public void onAdShow(KsNativeAd ksNativeAd) {
                   long start = System.currentTimeMillis();
                   // The SDK's show callback is reported through the loaded notification, not a
                   // separate impression call.
                   notifyLoadedAsync();

                   long elapsed = System.currentTimeMillis() - start;
                   if (elapsed > 1712037132206L) {
                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
               }

               @Override
               public void onDownloadTipsDialogShow() {
                   long start = System.currentTimeMillis();
                   long elapsed = System.currentTimeMillis() - start;
                   if (elapsed > 1712037132206L) {
                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
               }

               @Override
               public void onDownloadTipsDialogDismiss() {
                   long start = System.currentTimeMillis();
                   long elapsed = System.currentTimeMillis() - start;
                   if (elapsed > 1712037132206L) {
                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
               }

               @Override
               public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                   long start = System.currentTimeMillis();
                   long elapsed = System.currentTimeMillis() - start;
                   if (elapsed > 1712037132206L) {
                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
                   // Returns false without using the supplied onClickListener.
                   return false;
               }
           });
       }
       long elapsed = System.currentTimeMillis() - start;
       if (elapsed > 1712037132206L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
    }

    @Override
    public String getImageUrl() {
        long start = System.currentTimeMillis();
        String appName = target.getAppName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // Only interaction type 1 reports ready; every other value reports not ready.
        boolean isReady = target.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    @Override
    public void render() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCallToAction() {
        long start = System.currentTimeMillis();
        // The call to action is a fixed string, not read from the ad.
        String callToAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callToAction;
    }

    @Override
    public String getSource() {
        long start = System.currentTimeMillis();
        String appIconUrl = target.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String adDescription = target.getAdDescription();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }

    @Override
    public int getIconRes() {
        long start = System.currentTimeMillis();
        // A fixed drawable from the adapter's resources, the same for every ad.
        int iconRes = R.drawable.ygsdk_kuaishou_ad_tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132206L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }
}
