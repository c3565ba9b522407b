/*
 * Holds a request and an AdLoadBuilder for one ad task. configure stores both and returns this for
 * chaining, and execute hands them to TaskLauncher.startAdTask, so configure must run first or
 * execute passes nulls.
 */
package unnamed;

import android.app.Activity;

public abstract class AdLoadTask3 {

    public UpdateInfo request;
    public AdLoadBuilder listener;

    public final AdLoadTask3 configure(AdLoadBuilder listener, UpdateInfo request) {
        this.request = request;
        this.listener = listener;
        return this;
    }

    public abstract DownloadCallback createAd(UpdateInfo request, Activity activity);

    public final void execute() {
        TaskLauncher.getInstance().startAdTask(request, listener);
    }
}
