/*
 * Holds an AdComponentParams and declares abstract load, show, lifecycle and info methods. The
 * concrete helpers map onto them: dismiss and cancel go to destroy, pause and resume to onPause
 * and onResume, refresh and start to load, and getResult to getAdInfo. Listener and activity are
 * stored in the params, so anything sharing the params sees them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * An ad of one position that a page (a web page, a feed, the dual loader, the reward flow) loads, shows and
 * dismisses; made by ComponentManager's ad provider from its params. AdWrapper does the work over an AdController.
 */
public abstract class AdComponent {

    /**
     * Set once in the constructor; the setters below change its contents, not the reference.
     */
    private final AdComponentParams params;

    public AdComponent(AdComponentParams params) {
        this.params = params;
    }

    public AdComponentParams getParams() {
        return params;
    }

    public void setListener(AdComponentListener listener) {
        params.setListener(listener);
    }

    /** The activity the ad shows in from now on. */
    public void setActivity(Activity activity) {
        params.setActivity(activity);
    }

    public abstract void load();

    public abstract void loadIfReady();

    public abstract boolean isReady();

    /**
     * loadWithConfig receives its own params, separate from the ones held here.
     */
    public abstract void loadWithConfig(Activity activity, AdComponentParams params);

    public abstract void show(Activity activity);

    public abstract void showInActivity(Activity activity);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void release();

    public abstract void destroy();

    /** The ad's position, state and source. */
    public abstract HistoryItem getAdInfo();

    /** Shows the ad in the activity of the params. */
    public void show() {
        Context context = params.getContext();
        // A params context that is not an Activity, such as the application, makes show receive
        // null.
        show(context instanceof Activity ? (Activity) context : null);
    }

    /** Takes the ad away. */
    public void dismiss() {
        destroy();
    }

    public void pause() {
        onPause();
    }

    public void resume() {
        onResume();
    }

    /** Nothing to do before a load; a component that needs it overrides this. */
    public void prepare() {
    }

    /** Nothing to do before a show; a component that needs it overrides this. */
    public void prepareShow() {
    }

    /** Loads a fresh ad into the position. */
    public void refresh() {
        load();
    }

    /** The shown ad as an item: its priority and its title. */
    public ItemInfo getItemInfo() {
        HistoryItem info = getAdInfo();
        // Null when there is no ad info; otherwise priority and title are taken from it.
        return info == null ? null : new ItemInfo(info.getPriority(), info.getTitle());
    }

    /** A request (the reward flow) starts by loading its ad. */
    public void start() {
        load();
    }

    public void cancel() {
        destroy();
    }

    /** What the request came to: the ad's record. */
    public HistoryItem getResult() {
        return getAdInfo();
    }
}
