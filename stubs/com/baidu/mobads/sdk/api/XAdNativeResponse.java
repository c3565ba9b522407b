// Stand-in for the Baidu Mobads SDK's XAdNativeResponse (the SDK's native ad): the SDK is not served on Maven Central.
// A plain video-style ad (style 37, shown in an XNativeView) named after its placement; registering its views makes it exposed once they are laid out,
// and a click on one of them is a click on the ad.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class XAdNativeResponse extends BaiduAd implements NativeResponse {

    private final int styleType;
    private boolean exposed;
    private boolean videoPreloaded;

    XAdNativeResponse(String placeId, int styleType) {
        super(placeId);
        this.styleType = styleType;
    }

    public void preloadVideoMaterial() {
        videoPreloaded = true;
    }

    public boolean isVideoPreloaded() {
        return videoPreloaded;
    }

    /**
     * A fixed 1 here, never the 2 of an app-download ad, whereas the Baidu SDK reports each ad's
     * own action type.
     */
    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public String getTitle() {
        return "Baidu ad " + placeId;
    }

    @Override
    public String getDesc() {
        return "A Baidu ad for placement " + placeId;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "Baidu";
    }

    @Override
    public int getStyleType() {
        return styleType;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        if (container != null && !exposed) {
            container.post(() -> {
                if (!exposed) {
                    exposed = true;
                    listener.onADExposed();
                }
            });
        }
    }

    @Override
    public void recordImpression(View view) {
        exposed = true;
    }
}
