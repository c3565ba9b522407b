/*
 * Relays each NetworkCallback event to the callback supplied by the attached AdLoadBuilder,
 * turning any exception thrown by that callback into an onError call. attach must run first:
 * before it every event is dropped, and onResult fails on the missing host and reports that
 * failure through onError. After relaying a result, onResult also hands it to the host's loader
 * config and shows a dialog, choosing between an activity-bound dialog and the config's own one.
 */
package unnamed;

import android.app.Activity;

final public class ForwardingListener implements NetworkCallback {

    private AdLoadBuilder host;
    private NetworkCallback delegate;

    /**
     * The delegate is read once here, so a later change in the host's options is not seen until
     * attach runs again.
     */
    public void attach(AdLoadBuilder host) {
        this.host = host;
        this.delegate = host.getAdClassOptions(); 
    }

    @Override
    public void onStart2() {
        try {
            if (delegate != null) {
                delegate.onStart2();
            }
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

    /**
     * Ends the error chain: a failure inside the delegate's own onError is only printed, never
     * rethrown or rerouted, which keeps the other methods' catch blocks from recursing.
     */
    @Override
    public void onError(Throwable throwable) {
        try {
            if (delegate != null) {
                delegate.onError(throwable);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        try {
            if (delegate != null) {
                delegate.onFinish();
            }
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

    @Override
    public void onCancel() {
        try {
            if (delegate != null) {
                delegate.onCancel();
            }
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

    @Override
    public void onSuccess(UpdateInfo info) {
        try {
            if (delegate != null) {
                delegate.onSuccess(info);
            }
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

    @Override
    public void onResult(UpdateInfo info) {
        try {
            // 回调
            if (delegate != null) {
                delegate.onResult(info);
            }
            // 处理
            DialogController3 loaderConfig = host.getLoaderConfig();

            loaderConfig.bind(host);
            loaderConfig.setListener(info);
            Activity topActivity = ActivityTracker3.getInstance().getTopActivity();

            // The activity-bound dialog is used only when the top activity is alive and the host's
            // tracker matches this result; in every other case the config shows its dialog itself.
            if (MainThreadHelper.isActivityAlive(topActivity)) {
                if (host.getAdTracker().matches(info)) {
                    DialogHelper.showDialog(loaderConfig.createDialog(topActivity));
                    return;
                }
            }
            loaderConfig.showDialog();
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }
}
