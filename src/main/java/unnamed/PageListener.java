/*
 * Receives the current countdown as an int whenever it changes.
 */
package unnamed;

/**
 * 倒计时变化的监听
 */
public interface PageListener {
    void updateCountdown(int countdown);
}
