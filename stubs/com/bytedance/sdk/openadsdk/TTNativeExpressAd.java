// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which is not served on Maven Central.
// An express (SDK-rendered) ad: render() builds its plain view; showing and clicking it are reported.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * In the Pangle SDK this type is an interface; this stub makes it a class built on PlainAd.
 */
public class TTNativeExpressAd extends PlainAd {
    private final int type;
    private View expressView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean canInterruptVideoPlay;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot, int type) {
        super(context, slot);
        this.type = type;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and the callback is only stored, so this stub never shows a dislike
     * dialog or calls the callback.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * Kept but never read in this stub.
     */
    public void setCanInterruptVideoPlay(boolean can) {
        this.canInterruptVideoPlay = can;
    }

    public void render() {
        if (expressView == null) {
            expressView = PlainAdViews.block(context, title());
            expressView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, type);
                }
            });
            expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow(v, type);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (listener instanceof AdInteractionListener) {
                        ((AdInteractionListener) listener).onAdDismiss();
                    }
                }
            });
        }
        final View view = expressView;
        PlainAdViews.MAIN.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
        });
    }

    public View getExpressAdView() {
        return expressView;
    }

    /** Shows the interstitial over the activity; tapping it closes it. */
    public void showInteractionExpressAd(Activity activity) {
        if (expressView == null) {
            render();
        }
        final View view = expressView;
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, type);
            }
            PlainAdViews.detach(v);
        });
        PlainAdViews.detach(view);
        PlainAdViews.content(activity).addView(view);
    }

    public void destroy() {
        PlainAdViews.detach(expressView);
        expressView = null;
    }
}
