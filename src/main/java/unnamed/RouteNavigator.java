/*
 * Wraps ARouter page navigation for the app. Both navigate methods skip empty uris and send lost
 * routes to an analytics event. When building or navigating throws, they post a toast to the UI
 * thread: the exception message in debug builds, otherwise a fixed text. Fragments can be looked
 * up by path, and a fixed page can be opened with a url and title.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路由跳转
 */
public class RouteNavigator {

    public static void navigate(String uri, final Context context) {
        DebugConfig.isDebug();
        // A null or empty uri ends the call before ARouter is used.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        try {
            // Navigation starts from the given context. Only a lost route has an effect, which is
            // reporting it through trackRoute.
            ARouter.getInstance().build(Uri.parse(uri)).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    RouteNavigator.trackRoute(postcard);
                }
            });
        } catch (final Exception e) {
            // Exceptions are caught, printed and turned into a toast, so they never reach the
            // caller.
            e.printStackTrace();
            if (DebugConfig.isDebug()) {
                // The toast is posted through MainThreadRunner because Android toasts must be
                // shown on the UI thread.
                MainThreadRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    public static void navigateWithAnimation(String uri, Activity activity, int enterAnim, int exitAnim) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        try {

            // Same flow as navigate, but withTransition applies the enter and exit animation
            // resources for this activity.
            ARouter.getInstance().build(Uri.parse(uri)).withTransition(enterAnim, exitAnim).navigation(activity, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    RouteNavigator.trackRoute(postcard);
                }


                @Override
                public void onArrival(Postcard postcard) {
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            // The toast uses the application context taken from the activity.
            final Context context = activity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                MainThreadRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Sends a Sensors Analytics event only in non-debug builds and only when the postcard has a
     * uri. The event carries the uri string and one fixed property.
     */
    private static void sendRouteTrack(Postcard postcard) {
        Uri uri = postcard.getUri();
        if (!DebugConfig.isDebug() && uri != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                // A JSON build failure is printed and the event is dropped.
                e.printStackTrace();
            }
        }

    }

    /**
     * Public entry that the NavCallback handlers use to report a lost route.
     */
    public static void trackRoute(Postcard postcard) {
        RouteNavigator.sendRouteTrack(postcard);
    }

    /**
     * The cast throws ClassCastException if the route at path returns an object that is not a
     * Fragment.
     */
    public static Fragment getFragment(String path) {
        return (Fragment) ARouter.getInstance()
                .build(path)
                .navigation();
    }

    /**
     * Opens a fixed route with the url, a boolean extra set to true and the title. No context is
     * passed to navigation().
     */
    public static void openPage(String title, String url) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), url).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), title).navigation();
    }
}
