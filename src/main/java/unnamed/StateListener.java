/*
 * Listener told of refresh requests and of changes in loading state.
 */
package unnamed;

public interface StateListener {

    void onRefresh();

    void onLoadingChanged(boolean isLoading);
}
