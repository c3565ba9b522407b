/*
 * Interface that extends LoadingCallback, whose implementers also supply their settings as an
 * AdCallback2.
 */
package unnamed;

public interface Configurable extends LoadingCallback {
    AdCallback2 getSettings();
}
