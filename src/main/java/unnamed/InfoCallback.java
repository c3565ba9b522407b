/*
 * A single-method callback that is handed one WebLaunchConfig value.
 */
package unnamed;

/**
 * Receives the status info that AdConfigManager.requestInfo fetches (or the cached/failed one).
 */
public interface InfoCallback {

    void onInfo(WebLaunchConfig info);
}
