/*
 * Creates, caches and drives ad components keyed by an id read from caller JSON, and reports each
 * listener event back to the caller as a JSON string carrying that id and a numeric status. loadAd
 * builds one component per id with a listener and stores it in adLoaders. It also marks the id
 * unloaded until the listener's onLoaded flips loadedState to true, and showAdFromJson refuses to
 * show until then. runAfterLoad queues one Runnable per id on the main thread, which the listener
 * runs on a fallback item result and drops once the ad shows. The static showing flag and
 * last-show time are shared by every instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLoaderManager {

    private static final String logTag = DecodeUtils.decode(new byte[]{}, new byte[]{});
    /**
     * Updated only when an ad closes while the static showing flag is set; read back through
     * getLastShowTime.
     */
    private static long lastShowTime = 0;
    private Activity activity;
    private HashMap<String, AdComponent> adLoaders = new HashMap<>();
    /**
     * Static, so one flag covers ads from all instances; set true in onAdShown and cleared on
     * close or on a non-fallback item result.
     */
    private static boolean adShowing;
    /**
     * Per id, false from each loadAd call until that id's onLoaded fires; showAdFromJson requires
     * true.
     */
    private HashMap<String, Boolean> loadedState = new HashMap<>();
    /**
     * At most one action per id; a later runAfterLoad for the same id replaces the earlier one.
     */
    private HashMap<String, Runnable> pendingActions = new HashMap<>();
    /**
     * Checked only by the main-thread steps registerPendingAction and showAd; loading and listener
     * events carry on after destroy.
     */
    private boolean destroyed;

    public AdLoaderManager(Activity activity) {
        this.activity = activity;
    }

    public void destroy() {
        this.destroyed = true;
    }

    /**
     * Returns null when json is null; otherwise it reuses the component cached for the id or
     * creates one. When the id is already cached, the listener built by the first call stays
     * attached, so events keep going to that first callback and result object.
     */
    public AdComponent loadAd(final JSONObject json, final ResultCallback11 callback) throws JSONException {
        if (json == null || adLoaders == null) return null;
        final String datumId = json.optString(DecodeUtils.decode(new byte[]{}, new byte[]{}));
        AdComponent loader = null;
        // One result object is shared by all events of this listener, so keys put by an earlier
        // event, such as the name from onItemResult, remain in later messages.
        final JSONObject result = new JSONObject();
        result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), datumId);
        loader = adLoaders.get(datumId);
        loadedState.put(datumId, false);
        if (loader == null) {
            AdComponentParams params = new AdComponentParams();
            params.setActivity(activity);
            params.setAdId(datumId);
            AdComponentListener listener = new AdComponentListener() {

                @Override
                public void onAdShown() {
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    // The pending action is removed without being run once the ad shows; it runs
                    // only from onItemResult.
                    Runnable runnable = pendingActions.get(datumId);
                    if (runnable != null) {
                        pendingActions.remove(datumId);
                    }
                    try {
                        // Status 4 is sent on show; the other callbacks send 1 loaded, 2 error, 3
                        // load failed, 5 item result, 6 closed, 7 rewarded, 8 skipped, 9 cancelled
                        // and 10 timeout.
                        result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), 4);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    setAdShowing(true);

                    // Tracking runs only when the config value starts with the decoded prefix, and
                    // each call looks the component up again in adLoaders by id.
                    if (AppConstants.configValue33.startsWith(DecodeUtils.decode(new byte[]{}, new byte[]{}))) {
                        // 埋点统计
                        SensorsMustangAD.Companion.getInstance().trackAdShow(adLoaders.get(datumId));
                        SensorsMustangAD.Companion.getInstance().trackAdImpression(adLoaders.get(datumId));
                        SensorsMustangAD.Companion.getInstance().trackAdShowWithId(adLoaders.get(datumId), datumId);
                    }
                }

                @Override
                public void onLoadFailed() {
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), 3);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onItemResult(ItemInfo error) {
                    super.onItemResult(error);
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    // An item whose index equals the configured fallback code runs and clears the
                    // pending action without reporting; any other index reports status 5 with the
                    // item's name and clears the showing flag.
                    if (error.getIndex() == ComponentManager.Companion.getInstance().getAdConfig().getFallbackErrorCode()) {
                        Runnable runnable = pendingActions.get(datumId);
                        if (runnable != null) {
                            runnable.run();
                            pendingActions.remove(datumId);
                        }
                    } else {
                        try {
                            result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), 5);
                            result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), error.getName());
                            callback.onResult(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setAdShowing(false);
                    }
                }

                @Override
                public void onAdCancelled() {
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), 9);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String message) {
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    String msg = DecodeUtils.decode(new byte[]{}, new byte[]{}) + message;
                    try {
                        result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), 2);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), 6);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The last-show time is stamped only if this close ends a showing ad, so a
                    // close after a non-fallback item result, which already cleared the flag,
                    // leaves the time unchanged.
                    if (isAdShowing()) {
                        setAdShowing(false);
                        setLastShowTime(System.currentTimeMillis());
                    }
                }

                @Override
                public void onAdSkipped() {
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), 8);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdRewarded() {
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), 7);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdTimeout() {
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), 10);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoaded() {
                    // Set before reporting, so a caller reacting to status 1 already passes the
                    // showAdFromJson check.
                    loadedState.put(datumId, true);
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    DecodeUtils.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(DecodeUtils.decode(new byte[]{}, new byte[]{}), 1);
                        callback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // Type 1 with both screen fractions present takes the JSON-driven path; a missing
            // fraction, read as the -1 default, falls through to the generic createAd path.
            int type = json.optInt(DecodeUtils.decode(new byte[]{}, new byte[]{}), -1);
            if (type == 1) {
                double percentX = json.optDouble(DecodeUtils.decode(new byte[]{}, new byte[]{}), -1);
                double percentY = json.optDouble(DecodeUtils.decode(new byte[]{}, new byte[]{}), -1);
                if (percentX != -1 && percentY != -1) {
                    // The bounds are the screen size scaled by the fractions, e.g. 0.5 and 0.25 on
                    // a 1080 by 1920 screen give right 540 and bottom 480.
                    FrameLayout container = new FrameLayout(activity);
                    container.setLeft(0);
                    container.setRight((int) (ScreenUtils.getScreenWidth() * percentX));
                    container.setTop(0);
                    container.setBottom((int) (ScreenUtils.getScreenHeight() * percentY));
                    params.setContainer(container);
                    loader = ComponentManager.Companion.getInstance().getAdProvider().createAdFromJson(activity, json, listener);
                    String logMessage = DecodeUtils.decode(new byte[]{}, new byte[]{}) + datumId;

                    adLoaders.put(datumId, loader);
                    // Returns the new component without calling load on it, whereas the generic
                    // path below falls through to load.
                    return loader;
                }
            }

            loader = ComponentManager.Companion.getInstance().getAdProvider().createAd(params, listener);
            String logMessage = DecodeUtils.decode(new byte[]{}, new byte[]{}) + datumId;

            adLoaders.put(datumId, loader);
        }
        // Reached for both a cached and a freshly created generic component, so calling loadAd
        // again for a cached id reloads it.
        loader.load();
        return loader;
    }

    /**
     * Shows the cached component without checking loadedState; returns false for null json, an
     * empty id or an id with no component.
     */
    public boolean showCachedAd(JSONObject json) {
        if (json == null) return false;
        final String datumId = json.optString(DecodeUtils.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(datumId)) return false;
        final AdComponent loader = adLoaders.get(datumId);
        if (loader != null) {
            loader.show();
            DecodeUtils.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Does nothing for an unknown id; registration is posted to the main thread, so the action may
     * not be stored yet when this returns.
     */
    public void runAfterLoad(JSONObject json, final Runnable runnable) {
        if (json == null) return;
        if (adLoaders == null) return;
        final String datumId = json.optString(DecodeUtils.decode(new byte[]{}, new byte[]{}));
        final AdComponent loader = adLoaders.get(datumId);
        if (loader != null) {
            MainThreadRunner.runOnMainThread(() -> registerPendingAction(datumId, runnable, loader), false);
        }
    }

    private void registerPendingAction(String datumId, Runnable runnable, AdComponent loader) {
        if (destroyed) return;
        pendingActions.put(datumId, runnable);
        // Also rebinds the component to the manager's activity.
        loader.setActivity(activity);
    }

    /**
     * Dismisses the cached component for the id; returns false for null json, an empty id or an id
     * with no component.
     */
    public boolean dismissAd(JSONObject json) {
        if (json == null) return false;
        final String datumId = json.optString(DecodeUtils.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(datumId)) return false;
        final AdComponent loader = adLoaders.get(datumId);
        if (loader != null) {
            loader.dismiss();
            DecodeUtils.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }

    /**
     * Skips ids that are uncached or whose latest load has not reported onLoaded; the show itself
     * is posted to the main thread.
     */
    public void showAdFromJson(final JSONObject json) throws JSONException {
        if (adLoaders == null) return;
        final String datumId = json.optString(DecodeUtils.decode(new byte[]{}, new byte[]{}));
        final int type = json.optInt(DecodeUtils.decode(new byte[]{}, new byte[]{}));
        final AdComponent loader = adLoaders.get(datumId);
        if (loader == null || !Boolean.TRUE.equals(loadedState.get(datumId))) return;
        MainThreadRunner.runOnMainThread(() -> {
            showAd(type, json, loader);
        }, false);
    }

    private void showAd(int type, final JSONObject json, AdComponent loader) {
        if (destroyed) return;
        // The manager's own activity is used only when no top activity is available.
        Activity showActivity = activity;
        // 优先使用当前栈顶页面
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            showActivity = topActivity;
        }
        // Type 1 components are shown through the provider with the original json; others show
        // themselves on the chosen activity.
        if (type == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(showActivity, json, loader);
        } else {
            loader.show(showActivity);
        }
    }

    public static boolean isAdShowing() {
        return adShowing;
    }

    public static boolean setAdShowing(boolean adShowing) {
        AdLoaderManager.adShowing = adShowing;
        return adShowing;
    }

    public static long getLastShowTime() {
        return lastShowTime;
    }

    public static long setLastShowTime(long time) {
        lastShowTime = time;
        return lastShowTime;
    }
}
