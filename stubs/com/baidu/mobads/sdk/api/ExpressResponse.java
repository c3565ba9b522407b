// Stand-in for the Baidu Mobads SDK's ExpressResponse (an ad the SDK renders itself): the SDK is not served on
// Maven Central. render() builds a plain view with the ad's title; it is exposed once shown, and a click on it
// is a click on the ad.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ExpressResponse extends BaiduAd {

    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdClick();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    private final Context context;
    private ExpressInteractionListener listener;
    private View adView;

    ExpressResponse(Context context, String placeId) {
        super(placeId);
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TextView view = new TextView(context);
        view.setText("Baidu ad " + placeId);
        view.setMinHeight(200);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adView = view;
        if (listener != null) {
            listener.onAdRenderSuccess(view, 0, 0);
        }
    }

    public boolean isAdAvailable() {
        return adView != null;
    }

    public View getExpressAdView() {
        return adView;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }
}
