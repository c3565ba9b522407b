/*
 * Adapts a TTNativeAd, held in the inherited target field, to the BaseAdView interface. Each
 * getter reads one SDK value and returns it, and several map to SDK fields under other names.
 * onRegisterClickViews binds views to the SDK and turns its click and show callbacks into
 * notifyClickedAsync and notifyLoadedAsync. onPrepare calls it itself when a reflective lookup on
 * BaseAdView fails. getImageUrls caches its list in the inherited extras field. Every method times
 * itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdWrapper extends BaseAdView<TTNativeAd> {
    /**
     * Stored as given by the constructor and exposed as a public field.
     */
    public AdLoader adLoader;

    public NativeAdWrapper(TTNativeAd nativeAd, AdCallback2 callback, AdLoader adLoader) {
        super(nativeAd, callback);
        this.adLoader = adLoader;
    }

    @Override
    public void onPrepare(@NonNull ViewGroup container, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean hasPriviteMethod = false;
        try {
            // getDeclaredMethod sees only methods declared on BaseAdView itself, not inherited
            // ones, and needs the exact (ViewGroup, List) parameter types; a miss throws
            // NoSuchMethodException, which leaves the flag false.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasPriviteMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Without the base class method, register the view for clicks directly
        if (!hasPriviteMethod) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The prepared view becomes the only click view, and container is passed on as
            // received.
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            onRegisterClickViews(container, arrayList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Delegates straight to the SDK each call; nothing is cached.
        View adView = ((TTNativeAd) this.target).getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built once: while extras is null, a new list is filled from the SDK image
        // list, and later calls return that same list even if the ad's images change. A null image
        // list yields an empty list, not null.
        if (this.extras == null) {
            this.extras = new ArrayList();
            List<TTImage> imageList = ((TTNativeAd) this.target).getImageList();
            if (imageList != null) {
                for (TTImage tTImage : imageList) {
                    this.extras.add(tTImage.getImageUrl());
                }
            }
        }
        List<String> list = this.extras;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        // The key comes from the SDK's media extra info map: the entry under a decoded key is cast
        // to JSONObject and a decoded field is read from it with optString.
        Map<String, Object> mediaExtraInfo = ((TTNativeAd) this.target).getMediaExtraInfo();
        // Stays empty when the map is null or the lookup fails.
        String str = "";
        if (mediaExtraInfo != null) {
            try {
                // A missing entry casts to null and throws NullPointerException on optString, and
                // an entry of another type throws ClassCastException; both are swallowed below, so
                // str keeps its empty value.
                str = ((JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the SDK's button text; TextUtils.isEmpty treats null and "" alike, so either
        // falls back to a decoded default and the result is never empty.
        String buttonText = this.target.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // The title reported to callers is the SDK's source string.
        String source = ((TTNativeAd) this.target).getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public void onRegisterClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // With no target or an empty or null click list, nothing is registered and only the timing
        // runs.
        if (this.target != null && clickViews != null && clickViews.size() > 0) {
            // With no container, the first click view is used if it is itself a ViewGroup,
            // otherwise its parent cast to ViewGroup; a view with no parent leaves container null.
            if (container == null) {
                ViewGroup parent;
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    parent = (ViewGroup) view;
                } else {
                    parent = view.getParent() != null ? (ViewGroup) view.getParent() : null;
                }
                container = parent;
            }
            // Separate copies are passed as the click list and the creative click list, so both
            // kinds of click come from the same views, and later edits to the caller's list do not
            // reach the SDK.
            ArrayList arrayList = new ArrayList(clickViews);
            ArrayList arrayList2 = new ArrayList(clickViews);
            // A fresh download listener is attached to the ad on every registration, before the
            // views are bound.
            this.target.setDownloadListener(new AppDownloadListener());
            ((TTNativeAd) this.target).registerViewForInteraction(container, arrayList, arrayList2, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View clickedView, TTNativeAd ad) {
                    long callbackStart = System.currentTimeMillis();
                    // A plain click and a creative click both end in notifyClickedAsync, so
                    // listeners of this wrapper cannot tell them apart.
                    NativeAdWrapper.this.notifyClickedAsync();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037131673L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View clickedView, TTNativeAd ad) {
                    long callbackStart = System.currentTimeMillis();
                    NativeAdWrapper.this.notifyClickedAsync();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037131673L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long callbackStart = System.currentTimeMillis();
                    // The SDK's show event is reported through notifyLoadedAsync, not through a
                    // separate show notification.
                    NativeAdWrapper.this.notifyLoadedAsync();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037131673L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // The value returned as the image URL is the SDK's title.
        String title = ((TTNativeAd) this.target).getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Interaction type 4 of the native ad
        boolean result = ((TTNativeAd) this.target).getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        // render calls destroy on the wrapped ad and ignores any exception it throws; the ad is
        // not drawn here.
        try {
            ((TTNativeAd) this.target).destroy();
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        // Returns the icon's image URL, or null when the SDK has no icon; each exit path does its
        // own timing.
        TTImage icon = ((TTNativeAd) this.target).getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131663L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // Passes the SDK description through unchanged, null included.
        String description = ((TTNativeAd) this.target).getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // The same drawable from the library's resources is returned for every ad.
        int ygsdk_csj_ad_tag = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygsdk_csj_ad_tag;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The call-to-action text is a fixed decoded string that does not depend on the wrapped
        // ad.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
