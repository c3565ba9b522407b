/*
 * Declares the four lifecycle callbacks that implementers receive: onCreate, onResume, onPause and
 * onDestroy.
 */
package unnamed;

public interface Lifecycle2 {

    void onResume();

    void onPause();

    void onDestroy();

    void onCreate();
}
