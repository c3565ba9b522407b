/*
 * Declares two callback interfaces: one for a timer's start, tick, end and reset events, and one
 * that reads and reports a speed value.
 */
package unnamed;

public interface TimerCallbacks {
    interface TimerCallback {
        void reset();

        void end(long time);

        void start(long time);

        void onTick(long millisUntilFinished);
    }

    interface SpeedCallback {
        int getSpeed();

        void onSpeedChanged(int second);
    }
}
