/*
 * Callback receiving a success flag and an accompanying message.
 */
package unnamed;

public interface ResultCallback9 {
    void onResult(boolean result, String message);
}
