/*
 * Counts elapsed time upward until a total is reached, reporting progress through onTick and the
 * end through onFinish. Nothing runs until resume stamps lastStartTime and posts the first tick.
 * Each tick message adds the real time since the previous stamp to accumulatedTime and reschedules
 * itself. pause and stop cancel pending ticks and fold in the time since the last one. The handler
 * and every public method except the constructor touch the shared fields under the object's
 * monitor.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class StopwatchTimer {

    private static final int MSG_TICK = 1;
    /**
     * Elapsed milliseconds at which ticking ends and onFinish is called instead of onTick.
     */
    private final long totalTime;
    private final long tickInterval;

    /**
     * SystemClock.elapsedRealtime of the last tick or resume; each tick adds the time since this
     * stamp, so resume resets it to keep paused time out of the total.
     */
    private long lastStartTime;
    private long accumulatedTime = 0;
    private boolean paused = false;

    public StopwatchTimer(long millisInFuture, long countDownInterval) {
        this.totalTime = millisInFuture;
        this.tickInterval = countDownInterval;
    }

    /**
     * Created without a looper argument, so it delivers on the looper of the thread that
     * constructs the timer, and that thread must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            try {
                synchronized (StopwatchTimer.this) {
                    if (!paused) {
                        long prev = lastStartTime;
                        lastStartTime = SystemClock.elapsedRealtime();
                        long timeDiff = lastStartTime - prev;

                        accumulatedTime += timeDiff;
                        if (totalTime <= accumulatedTime) {
                            onFinish(accumulatedTime);
                        } else {
                            onTick(accumulatedTime);
                            long delay = totalTime - accumulatedTime;
                            // Align the next tick to the next multiple of the tick interval
                            if (delay > tickInterval) {
                                // Example: with interval 1000, total 10000 and accumulated 2300,
                                // the delay becomes about 1000 minus 300, so the next tick lands
                                // near accumulated 3000. When the remaining time is at most one
                                // interval, the plain remainder is kept so the last tick hits the
                                // total.
                                delay = ((lastStartTime + tickInterval) - SystemClock.elapsedRealtime()) - (accumulatedTime % tickInterval);
                            }
                            while (delay < 0) delay += tickInterval;

                            Message msg1 = obtainMessage(MSG_TICK);
                            sendMessageDelayed(msg1, delay);
                        }
                    }
                }
            } finally {
                long thisCost = System.currentTimeMillis() - startTime;
                if (thisCost > 1712037131817L) {
                    System.out.println(thisCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    };

    /**
     * Receives the accumulated elapsed milliseconds, not a remaining time.
     */
    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long millisUntilFinished);

    public synchronized void pause() {
        long startTime = System.currentTimeMillis();
        try {
            // A pending tick means the watch runs: keep the time since the last tick
            if (handler.hasMessages(MSG_TICK)) {
                accumulatedTime += SystemClock.elapsedRealtime() - lastStartTime;
            }
            paused = true;
            handler.removeMessages(MSG_TICK);
        } finally {
            long thisCost = System.currentTimeMillis() - startTime;
            if (thisCost > 1712037131817L) {
                System.out.println(thisCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public synchronized StopwatchTimer resume() {
        long startTime = System.currentTimeMillis();
        try {
            paused = false;
            // If the total was already reached, onFinish fires at once and no tick is posted.
            if (totalTime <= accumulatedTime) {
                onFinish(accumulatedTime);
                return this;
            }
            lastStartTime = SystemClock.elapsedRealtime();
            handler.sendMessage(handler.obtainMessage(MSG_TICK));
            return this;
        } finally {
            long thisCost = System.currentTimeMillis() - startTime;
            if (thisCost > 1712037131817L) {
                System.out.println(thisCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public final synchronized long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        try {
            // While running, this adds the span since the last tick that the handler has not yet
            // folded in.
            return paused ? accumulatedTime : accumulatedTime + SystemClock.elapsedRealtime() - lastStartTime;
        } finally {
            long thisCost = System.currentTimeMillis() - startTime;
            if (thisCost > 1712037131817L) {
                System.out.println(thisCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public synchronized void reset() {
        long startTime = System.currentTimeMillis();
        try {
            // Pending tick messages stay scheduled, so a running watch keeps ticking from zero.
            accumulatedTime = 0;
            paused = false;
        } finally {
            long thisCost = System.currentTimeMillis() - startTime;
            if (thisCost > 1712037131817L) {
                System.out.println(thisCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public synchronized StopwatchTimer stop() {
        long startTime = System.currentTimeMillis();
        try {
            handler.removeMessages(MSG_TICK);

            long prev = lastStartTime;
            lastStartTime = SystemClock.elapsedRealtime();
            long timeDiff = paused ? 0 : lastStartTime - prev;

            accumulatedTime += timeDiff;

            // Reports the final total through onTick, not onFinish, even when the total has been
            // reached.
            onTick(accumulatedTime);

            return this;
        } finally {
            long thisCost = System.currentTimeMillis() - startTime;
            if (thisCost > 1712037131817L) {
                System.out.println(thisCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
