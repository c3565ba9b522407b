// Stand-in for the Tencent GDT ad SDK's NativeUnifiedAD: the SDK is not served on Maven Central.
// loadData(n) answers with n plain one-image ads made from the request; bindAdToView() reports the exposure
// and the clicks on the views handed in.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.AbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeUnifiedAD {

    private final Context context;
    private final String posId;
    private final String token;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    public void loadData(final int count) {
        final AdError error = GDTAdSdk.checkLoad(posId);
        GDTAdSdk.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new PlainData(posId, token));
            }
            listener.onADLoaded(ads);
        });
    }

    private static class PlainData extends AbstractAD implements NativeUnifiedADData {

        private NativeADEventListener eventListener;
        private boolean exposed;

        PlainData(String posId, String token) {
            super(posId, token);
        }

        @Override
        public String getTitle() {
            return posId;
        }

        @Override
        public String getDesc() {
            return posId;
        }

        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String getImgUrl() {
            return "";
        }

        @Override
        public List<String> getImgList() {
            return Collections.emptyList();
        }

        /**
         * Every ad here has one image and empty URLs, whereas GDT ads come in the patterns the
         * interface lists and carry real image URLs.
         */
        @Override
        public int getAdPatternType() {
            return 4;
        }

        @Override
        public boolean isAppAd() {
            return false;
        }

        @Override
        public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
            return null;
        }

        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams adLogoParams, List<View> clickViews) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> {
                        if (eventListener != null) {
                            eventListener.onADClicked();
                        }
                    });
                }
            }
            GDTAdSdk.post(() -> {
                if (!exposed && eventListener != null) {
                    exposed = true;
                    eventListener.onADExposed();
                }
            });
        }

        /**
         * No video plays here: a plain view goes in and only init and ready are reported, while
         * the GDT SDK plays the video and reports its start, completion and the rest.
         */
        @Override
        public void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener) {
            mediaView.removeAllViews();
            mediaView.addView(GDTAdSdk.plainAdView(mediaView.getContext(), posId));
            listener.onVideoInit();
            listener.onVideoReady();
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            this.eventListener = listener;
        }

        @Override
        public void resume() {
        }

        @Override
        public void destroy() {
            eventListener = null;
        }
    }
}
