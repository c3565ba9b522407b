/*
 * Wraps one AdLoadManager and passes its ad events on to listeners. The manager is built with an
 * anonymous LoadingCallback. For each event it forwards, it first calls the single listener held
 * in the iterator field, if one is set, and then every listener added through addListener. start
 * and stop flip the guard flag read by isRunningState and hand this controller to
 * AdLoaderManager3; when that reports false, the controller posts reloadAds or logAndLoad on the
 * manager. The other public methods delegate to the manager, and the three static accessors let
 * the inner callbacks reach the private fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {
    /**
     * Created once in the full constructor and never replaced; every delegating method and every
     * event dispatch goes through it.
     */
    private final AdLoadManager adLoadManager;
    /**
     * Listeners added by addListener, notified after the single listener. Being copy-on-write,
     * each dispatch loop walks a snapshot, so a listener added during a callback is first called
     * on the next event and no ConcurrentModificationException occurs. A listener added twice is
     * called twice.
     */
    private final List<LoadingCallback> liveEventBus;
    /**
     * Set true by start and false by stop before AdLoaderManager3 is asked anything, so it
     * reflects the call made, not its outcome.
     */
    private boolean guard;
    /**
     * The one replaceable listener, set by the constructor or setListener; it may be null, which
     * is why every dispatch checks it first.
     */
    private LoadingCallback iterator;

    /**
     * Uses a fresh LayoutState and no single listener; events still reach listeners given later
     * through setListener or addListener.
     */
    public AdController(Context context, @NonNull ContentHolder listener) {
        this(context, listener, new LayoutState(), null);
    }

    public AdController(Context context, @NonNull ContentHolder container, LayoutState config) {
        this(context, container, config, null);
    }

    /**
     * The list and listener are assigned before the manager is built, so a callback fired while
     * the manager is still being constructed already finds them in place.
     */
    public AdController(Context context, @NonNull ContentHolder container, LayoutState config, LoadingCallback listener) {
        this.liveEventBus = new CopyOnWriteArrayList();
        this.guard = false;
        this.iterator = listener;
        // Every forwarding method below keeps the same order: the single listener first, if
        // non-null, then each added listener in insertion order. No call is guarded, so an
        // exception from one listener stops delivery to the ones after it.
        this.adLoadManager = new AdLoadManager(context, container, config, new LoadingCallback() {
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = AdController.cornerMarker(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdController.adCallback(AdController.this) != null) {
                    AdController.adCallback(AdController.this).onAdLoaded();
                }

                Iterator callbackIterator = AdController.adResultListener(AdController.this).iterator();

                while (callbackIterator.hasNext()) {
                    AdCallback2 callback = (AdCallback2) callbackIterator.next();
                    callback.onAdLoaded();
                }

            }

            public void onAdImpression() {
                if (AdController.adCallback(AdController.this) != null) {
                    AdController.adCallback(AdController.this).onAdImpression();
                }

                Iterator callbackIterator = AdController.adResultListener(AdController.this).iterator();

                while (callbackIterator.hasNext()) {
                    AdCallback2 callback = (AdCallback2) callbackIterator.next();
                    callback.onAdImpression();
                }

            }

            @Override
            public void onAdReward() {
                if (AdController.adCallback(AdController.this) != null) {
                    AdController.adCallback(AdController.this).onAdReward();
                }

                Iterator callbackIterator = AdController.adResultListener(AdController.this).iterator();

                while (callbackIterator.hasNext()) {
                    AdCallback2 callback = (AdCallback2) callbackIterator.next();
                    callback.onAdReward();
                }

            }

            public void onAdClicked() {
                if (AdController.adCallback(AdController.this) != null) {
                    AdController.adCallback(AdController.this).onAdClicked();
                }

                Iterator callbackIterator = AdController.adResultListener(AdController.this).iterator();

                while (callbackIterator.hasNext()) {
                    AdCallback2 callback = (AdCallback2) callbackIterator.next();
                    callback.onAdClicked();
                }

            }

            @Override
            public void onAdClosed() {
                if (AdController.adCallback(AdController.this) != null) {
                    AdController.adCallback(AdController.this).onAdClosed();
                }

                Iterator callbackIterator = AdController.adResultListener(AdController.this).iterator();

                while (callbackIterator.hasNext()) {
                    AdCallback2 callback = (AdCallback2) callbackIterator.next();
                    callback.onAdClosed();
                }

            }

            // Left empty, so loading-complete and size-updated events stop here and reach no
            // listener of this controller.
            @Override
            public void onLoadingComplete(EmptyHolder event) {

            }

            @Override
            public void onSizeUpdated(CodeLabel size) {

            }

            // The size object reported by the manager is handed on as-is to the single listener
            // and to each added one.
            @Override
            public void onSizeReady(CodeLabel adSize) {
                if (AdController.adCallback(AdController.this) != null) {
                    AdController.adCallback(AdController.this).onSizeReady(adSize);
                }

                Iterator listenerIterator = AdController.adResultListener(AdController.this).iterator();

                while (listenerIterator.hasNext()) {
                    LoadingCallback adListener = (LoadingCallback) listenerIterator.next();
                    adListener.onSizeReady(adSize);
                }
            }

            public void onAdRendered() {
                if (AdController.adCallback(AdController.this) != null) {
                    AdController.adCallback(AdController.this).onAdRendered();
                }

                Iterator callbackIterator = AdController.adResultListener(AdController.this).iterator();

                while (callbackIterator.hasNext()) {
                    AdCallback2 callback = (AdCallback2) callbackIterator.next();
                    callback.onAdRendered();
                }

            }

            // the network granted the reward (the loaders' onAdExpired): handed on like the other events
            public void onAdExpired() {
                if (AdController.adCallback(AdController.this) != null) {
                    AdController.adCallback(AdController.this).onAdExpired();
                }

                Iterator callbackIterator = AdController.adResultListener(AdController.this).iterator();

                while (callbackIterator.hasNext()) {
                    AdCallback2 callback = (AdCallback2) callbackIterator.next();
                    callback.onAdExpired();
                }
            }

            public void onAdShown() {
                if (AdController.adCallback(AdController.this) != null) {
                    AdController.adCallback(AdController.this).onAdShown();
                }

                Iterator callbackIterator = AdController.adResultListener(AdController.this).iterator();

                while (callbackIterator.hasNext()) {
                    AdCallback2 callback = (AdCallback2) callbackIterator.next();
                    callback.onAdShown();
                }

            }

            // The error code from the manager reaches every listener unchanged; this callback does
            // not retry or reload on its own.
            public void onAdFailed(String errorCode) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = AdController.cornerMarker(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdController.adCallback(AdController.this) != null) {
                    AdController.adCallback(AdController.this).onAdFailed(errorCode);
                }

                Iterator callbackIterator = AdController.adResultListener(AdController.this).iterator();

                while (callbackIterator.hasNext()) {
                    AdCallback2 callback = (AdCallback2) callbackIterator.next();
                    callback.onAdFailed(errorCode);
                }

            }

            public void onSkippedVideo() {
                if (AdController.adCallback(AdController.this) != null) {
                    AdController.adCallback(AdController.this).onSkippedVideo();
                }

                Iterator callbackIterator = AdController.adResultListener(AdController.this).iterator();

                while (callbackIterator.hasNext()) {
                    AdCallback2 callback = (AdCallback2) callbackIterator.next();
                    callback.onSkippedVideo();
                }

            }
        });
    }

    /**
     * The result of load arrives later through the callback. On true nothing more is done; on
     * false, the manager's reloadAds is posted through MainThreadRunner rather than called
     * directly from the callback.
     */
    public void start() {
        this.guard = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyMessage = this.adLoadManager.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoaderManager3.getInstance().load(this, new Callback2<Boolean>() {
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = AdController.cornerMarker(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = AdController.cornerMarker(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The method reference evaluates cornerMarker at once, binding this
                    // controller's manager before the task is posted.
                    MainThreadRunner.post(AdController.cornerMarker(AdController.this)::reloadAds);
                }

            }
        });
    }

    /**
     * Same sequence as start with the flag cleared, but a false result posts logAndLoad instead of
     * reloadAds. The flag is cleared before the result is known, so isRunningState reports stopped
     * even if the request then fails.
     */
    public void stop() {
        this.guard = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyMessage = this.adLoadManager.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoaderManager3.getInstance().load(this, new Callback2<Boolean>() {
            public void onResult(Boolean result) {
                if (result) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = AdController.cornerMarker(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = AdController.cornerMarker(AdController.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    MainThreadRunner.post(AdController.cornerMarker(AdController.this)::logAndLoad);
                }

            }
        });
    }

    /**
     * Static accessors used by the anonymous callbacks to read private fields; they return the
     * field references themselves, so changes made through them act on this controller.
     */
    public static AdLoadManager cornerMarker(AdController controller) {
        return controller.adLoadManager;
    }

    /**
     * Returned as a raw List, so the dispatch loops cast each element themselves.
     */
    public static List adResultListener(AdController controller) {
        return controller.liveEventBus;
    }

    public static LoadingCallback adCallback(AdController controller) {
        return controller.iterator;
    }

    /**
     * Delegates to showCurrentAd on the manager; none of the lifecycle methods here touch guard or
     * the listeners.
     */
    public void release() {
        this.adLoadManager.showCurrentAd();
    }

    public void destroy() {
        this.adLoadManager.isLoadingNow();
    }

    public void show(Activity activity) {
        this.adLoadManager.showAdDefault(activity);
    }

    public void resume() {
        this.adLoadManager.reportDebugState();
    }

    public AdInfo2 getAdInfo() {
        return this.adLoadManager.getAdInfo3();
    }

    public String getAdUnitId() {
        return this.adLoadManager.getPositionKey();
    }

    /**
     * Replaces the single listener from the next event on; passing null leaves only the added
     * listeners, and the list is not touched.
     */
    public void setListener(LoadingCallback adListener) {
        this.iterator = adListener;
    }

    public void pause() {
        this.adLoadManager.logAndLoad();
    }

    /**
     * Forwards the activity and config to the manager's requestAd; getAdConfig later reports
     * whatever getConfigProvider returns.
     */
    public void loadWithConfig(Activity activity, LayoutState adConfig) {
        this.adLoadManager.requestAd(activity, adConfig);
    }

    public LayoutState getAdConfig() {
        return this.adLoadManager.getConfigProvider();
    }

    public AdLoader getAdLoader() {
        return this.adLoadManager.getActiveLoader();
    }

    public void onDestroyView() {
        this.adLoadManager.handleAdClosed();
    }

    /**
     * Reflects only the last start or stop call, not whether an ad is loaded or shown.
     */
    public boolean isRunningState() {
        return this.guard;
    }

    /**
     * Passes -1 as the second argument to showAd3, unlike show, which goes through showAdDefault.
     */
    public void showInActivity(Activity activity) {
        this.adLoadManager.showAd3(activity, -1);
    }

    /**
     * Appends with no duplicate or null check; a null entry would throw at the next dispatch when
     * its method is called.
     */
    public void addListener(LoadingCallback adListener) {
        this.liveEventBus.add(adListener);
    }
}
