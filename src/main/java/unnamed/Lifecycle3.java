/*
 * Declares an activity query plus pause and resume callbacks for implementers.
 */
package unnamed;

public interface Lifecycle3 {


    boolean isActive();

    void onPause();

    void onResume();

}
