/*
 * Pauses and resumes an ImageLoader as a list scrolls, then forwards each scroll event to an
 * optional wrapped listener. Returning to idle always resumes loading. A touch scroll or fling
 * pauses loading only when the matching constructor flag is true.
 */
package unnamed;

import android.widget.AbsListView;

public class ScrollTriggerListener implements AbsListView.OnScrollListener {
    /**
     * Null when the three-argument constructor is used. In that case events are not forwarded
     * anywhere.
     */
    private final AbsListView.OnScrollListener scrollCallback;
    private ImageLoader listener;
    private final boolean triggerOnFling;
    private final boolean triggerOnTouchScroll;

    /**
     * triggerOnTouchScroll and triggerOnFling each decide whether that kind of scrolling pauses
     * the loader.
     */
    public ScrollTriggerListener(ImageLoader listener, boolean triggerOnTouchScroll, boolean triggerOnFling) {
        this(listener, triggerOnTouchScroll, triggerOnFling, null);
    }

    public ScrollTriggerListener(ImageLoader listener, boolean triggerOnTouchScroll, boolean triggerOnFling, AbsListView.OnScrollListener customListener) {
        this.listener = listener;
        this.triggerOnTouchScroll = triggerOnTouchScroll;
        this.triggerOnFling = triggerOnFling;
        this.scrollCallback = customListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Resumes on every idle state, even if nothing was paused before.
            case SCROLL_STATE_IDLE:
                this.listener.resumeLoading();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                if (this.triggerOnTouchScroll) {
                    this.listener.pauseLoading();
                    break;
                }
                break;
            case SCROLL_STATE_FLING:
                if (this.triggerOnFling) {
                    this.listener.pauseLoading();
                    break;
                }
                break;
        }
        // The wrapped listener is called after the pause or resume call, for every state,
        // including states not handled above.
        AbsListView.OnScrollListener onScrollListener = this.scrollCallback;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll positions play no part in pausing; they are only passed through.
        AbsListView.OnScrollListener onScrollListener = this.scrollCallback;
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
