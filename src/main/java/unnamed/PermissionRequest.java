/*
 * Two signals, one for permissions still needed and one for permissions granted.
 */
package unnamed;

/** Told by the main business whether the app must ask for permissions before it goes on. */
public interface PermissionRequest {
    void onPermissionNeeded();

    void onPermissionGranted();
}
