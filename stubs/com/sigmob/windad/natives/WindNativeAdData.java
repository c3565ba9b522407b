// Stand-in for the Sigmob ad SDK's WindNativeAdData (com.sigmob.windad.natives): the SDK is not served on Maven
// Central. A plain image ad: its texts come from the placement, its image is a solid block, the views bound to it
// report exposure and clicks.
package com.sigmob.windad.natives;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.List;

public class WindNativeAdData {

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(WindAdError error);
    }

    /** 1: video; 2, 3: image. */
    private static final int PATTERN_IMAGE = 2;

    private final String placementId;

    WindNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Ad " + placementId;
    }

    public String getDesc() {
        return "Ad " + placementId;
    }

    public String getCTAText() {
        return "Open";
    }

    public String getIconUrl() {
        return "";
    }

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                       View dislikeView, NativeADEventListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                });
            }
        }
        // Exposure is reported as soon as the views are bound, while the SDK reports it only once
        // the ad is seen on screen.
        if (listener != null) {
            listener.onAdExposed();
        }
    }

    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
        for (ImageView imageView : imageViews) {
            imageView.setBackgroundColor(Color.DKGRAY);
            imageView.setMinimumHeight(200);
        }
    }

    /**
     * Reports load and start without putting any player in mediaContainer; the SDK plays the video
     * there.
     */
    public void bindMediaView(ViewGroup mediaContainer, NativeADMediaListener listener) {
        if (listener != null) {
            listener.onVideoLoad();
            listener.onVideoStart();
        }
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void destroy() {
    }
}
