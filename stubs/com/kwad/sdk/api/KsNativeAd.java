// Stand-in for the Kuaishou ad SDK's KsNativeAd (com.kwad.sdk.api): the SDK is not served on Maven Central.
// The ad's texts come from the slot it answers; registered views report clicks, the first registration the show.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd extends KsPlainAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }

    private boolean shown;

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    /**
     * The texts, icon, interaction type and image list below are fixed values built from the slot
     * id, not taken from an ad the SDK loaded.
     */
    public String getAdDescription() {
        return "Ad " + scene.getPosId();
    }

    public String getAdSource() {
        return "Kuaishou";
    }

    public String getAppName() {
        return "App " + scene.getPosId();
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getActionDescription() {
        return "Open";
    }

    /** 1: opens a page; 2: downloads an app. */
    public int getInteractionType() {
        return 1;
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public View getVideoView(Context context, KsVideoPlayConfig config) {
        return plainView(context);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, this);
                }
            });
        }
        if (listener != null && !shown) {
            shown = true;
            listener.onAdShow(this);
        }
    }
}
