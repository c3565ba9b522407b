/*
 * Ad views are added invisible and then positioned by translation rather than by layout params.
 * Moving one therefore needs no new layout pass, and every child stays anchored at the top-left
 * with its offset applied on top.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layer over a web page that holds its feed ads (FeedAdManager): each ad view sits at the place of its slot in
 * the page, and follows the page as it scrolls.
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad view of the given width (the full width when 0), hidden until the page places it. */
    public void addAdView(int width, ViewGroup adView) {
        // A view can have only one parent, and addView would throw otherwise, so the ad is first
        // detached from any earlier ViewGroup.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView.setVisibility(View.INVISIBLE);
        // For example, width 300 gives a 300-pixel-wide view, while 0 or any negative width gives
        // MATCH_PARENT. The height always wraps the content.
        addView(adView, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdViewVisible(View adView, boolean visible) {
        if (adView != null) {
            adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Moves an ad view to its slot at (x, y) in this layer and shows or hides it (the page's action flag does not
     * change the layout).
     */
    public void updateAdViewLayout(View adView, int x, int y, boolean visible, boolean action) {
        // Null views, and views that belong to another parent, are ignored, so only views added
        // here are ever moved.
        if (adView == null || adView.getParent() != this) {
            return;
        }
        adView.setTranslationX(x);
        adView.setTranslationY(y);
        setAdViewVisible(adView, visible);
    }
}
