// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which is not served on Maven Central.
// The stand-in's splash: a full block with the title and a skip word; skipping closes it (close type 1), and a
// click-eye listener then gets the small view to show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

class PlainSplashAd extends PlainAd implements CSJSplashAd {
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private View splashView;

    PlainSplashAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    @Override
    public int[] getSplashClickEyeSizeToDp() {
        // Always null in this stub, so callers always take the path for a splash whose click-eye
        // size the server did not send.
        return null;
    }

    @Override
    public View getSplashView() {
        if (splashView == null) {
            splashView = PlainAdViews.screen(context, title(), v -> {
                if (listener != null) {
                    listener.onSplashAdClick(PlainSplashAd.this);
                }
            }, v -> close(1));
        }
        return splashView;
    }

    private void close(int closeType) {
        PlainAdViews.detach(splashView);
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeReadyToShow(this);
        }
    }

    @Override
    public void showSplashView(ViewGroup container) {
        View view = getSplashView();
        PlainAdViews.detach(view);
        container.addView(view);
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
    }

    @Override
    public void showSplashClickEyeView(ViewGroup container) {
        View small = PlainAdViews.screen(context, title(), v -> {
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeClick();
            }
        }, null);
        small.findViewWithTag("csj_close_button").setOnClickListener(v -> {
            PlainAdViews.detach(small);
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeClose();
            }
        });
        container.addView(small, new ViewGroup.LayoutParams(240, 400));
    }
}
