/*
 * Listener that adds a result callback to the inherited AdCallback2 callbacks.
 */
package unnamed;

public interface AdLifecycleListener extends AdCallback2 {

    void onResult(Object result);

}
