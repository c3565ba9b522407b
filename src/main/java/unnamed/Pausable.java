/*
 * Lets a caller pause and resume an object and start or stop its ticking.
 */
package unnamed;

public interface Pausable {

    void resume();

    void startTicking();

    void pause();

    void stopTicking();
}
