/*
 * Holds what an ad component is built with; every setter overwrites one field, and several setters
 * share a field. The context field keeps whichever of setContext, setActivity or setPackageName
 * ran last, and adUnitId likewise keeps the later of setAdId and setPositionId, so only the last
 * call counts.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What an ad component is made with: the page's context, the ad position (its unit id), the container the ad
 * shows in, the banner views the page hands in, and the listener of its events.
 */
public class AdComponentParams {

    private Context context;
    private String adUnitId;
    private ViewGroup container;
    /** The banner views a page hands in; none of the callers hands any in yet. */
    private BannerConfig viewProvider;
    /**
     * LayoutState's visible, which AdLoadManager reads as a full-screen ad that takes nothing from the high-eCPM pool;
     * no page sets it, and AdWrapper's guarded copy leaves LayoutState's own default (false) where a page says nothing.
     */
    private boolean visible;
    private boolean autoShow;
    private String tag;
    private String delay;
    private AdComponentListener listener;

    /**
     * Returns null until one of the three context setters has run.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The page's activity is the component's context. */
    public void setActivity(Context activity) {
        this.context = activity;
    }

    /** RewardAdController hands the application in as the component's context. */
    public void setPackageName(Context application) {
        this.context = application;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Alias of setAdId: both write adUnitId, which getAdUnitId returns.
     */
    public void setPositionId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public BannerConfig getViewProvider() {
        return viewProvider;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    /**
     * Returns null until setListener is called, so callers reading it must allow for that.
     */
    public AdComponentListener getListener() {
        return listener;
    }

    public void setListener(AdComponentListener listener) {
        this.listener = listener;
    }
}
