/*
 * Runs a subclass's run() repeatedly on the main thread by posting a tick message to a Handler
 * bound to the main looper. Each handled tick runs the task and then posts the next tick after the
 * current interval. onCreate starts the chain, either at once or after the configured delay;
 * onPause and onDestroy remove the pending tick, and onResume restarts the chain after one
 * interval if no tick is pending. The handler reads the delay and interval fields through the
 * static accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public abstract class PeriodicTask implements Lifecycle2, Runnable
{
    public static final int DEFAULT_INTERVAL_MS = 10000;
    /**
     * Wait before the first tick, in ms; 0 posts the first tick at once. Every tick resets it to
     * 0.
     */
    private long delay;
    /**
     * Bound to the main looper, so ticks run on the main thread.
     */
    public Handler handler;
    private int interval;
    private boolean stopped;
    private static final int MSG_TICK = 1;

    /**
     * Sets the delay and returns it. The handler calls this with 0, so a later onCreate posts its
     * first tick without waiting.
     */
    public static long applyDelay(final PeriodicTask periodicTask, final long delay) {
        final long currentTimeMillis = System.currentTimeMillis();
        periodicTask.delay = delay;
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131508L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return delay;
    }

    public static int getInterval(final PeriodicTask periodicTask) {
        final long currentTimeMillis = System.currentTimeMillis();
        final int interval = periodicTask.interval;
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131508L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return interval;
    }

    public PeriodicTask() {
        this.interval = DEFAULT_INTERVAL_MS;
        this.delay = 0L;
        this.handler = new TaskHandler(Looper.getMainLooper());
    }

    /**
     * Starts the tick chain. With the default delay of 0, the first run happens as soon as the
     * main looper handles the message.
     */
    @Override
    public void onCreate() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (this.delay > 0L) {
            this.handler.sendEmptyMessageDelayed(MSG_TICK, this.delay);
            LogHelper.logInfo(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.delay);
        }
        else {
            this.handler.sendEmptyMessage(MSG_TICK);
        }
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131508L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Only the next onCreate reads this, because later ticks are scheduled by the interval.
     */
    public void setDelay(final long delay) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.delay = delay;
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131508L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onDestroy() {
        final long currentTimeMillis = System.currentTimeMillis();
        this.stopped = true;
        this.handler.removeMessages(MSG_TICK);
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131508L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Takes effect when the next tick is scheduled, and a pending tick keeps its time. Changing
     * 10000 to 5000 mid-wait leaves the current wait at 10 s, then ticks every 5 s.
     */
    public void setInterval(final int interval) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.interval = interval;
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131508L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onPause() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Removing the pending tick breaks the self-rescheduling chain, so nothing runs until
        // onResume.
        this.handler.removeMessages(MSG_TICK);
        LogHelper.logInfo(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131508L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onResume() {
        final long currentTimeMillis = System.currentTimeMillis();
        // This check stops a second chain, which would double the tick rate, e.g. when onResume
        // follows onCreate. The restart waits a full interval, not the initial delay.
        if (!this.handler.hasMessages(MSG_TICK)) {
            this.handler.sendEmptyMessageDelayed(MSG_TICK, (long)this.interval);
        }
        LogHelper.logInfo(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131508L) {
            System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * It is non-static so each tick reaches its own PeriodicTask's fields.
     */
    public final class TaskHandler extends Handler
    {
        private TaskHandler(@NonNull final Looper looper) {
            super(looper);
        }

        // runs the task, then schedules the next tick after the interval
        @Override
        public void handleMessage(@NonNull final Message message) {
            final long currentTimeMillis = System.currentTimeMillis();
            PeriodicTask.applyDelay(PeriodicTask.this, 0L);
            PeriodicTask.this.run();
            // The next tick is posted after run() returns, so ticks are the interval plus the run
            // time apart: 10000 ms plus a 200 ms run gives 10200 ms. If run() throws, no next tick
            // is posted.
            this.sendEmptyMessageDelayed(MSG_TICK, (long)PeriodicTask.getInterval(PeriodicTask.this));
            final long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1712037131507L) {
                System.out.println(String.valueOf(l) + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}
