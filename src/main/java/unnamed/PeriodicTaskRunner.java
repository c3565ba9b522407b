/*
 * Runs a Runnable repeatedly on a Handler message queue, with a first delay and then a fixed
 * interval. schedule stores the task and timings and calls start. If a stored preference says the
 * task has never run, start posts MSG_PREPARE; otherwise it posts MSG_WAIT, so later instances
 * skip the first delay and wait one interval. Either message leads to a chain of MSG_TICK
 * messages, each running the task and posting the next one. cancel clears the queue and marks the
 * runner stopped so that start can post again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * <pre>
 *     desc   : 周期性
 * </pre>
 */
public class PeriodicTaskRunner {

    /**
     * Must be non-null before any MSG_TICK fires, because the tick handler calls run on it without
     * a check.
     */
    private Runnable task;

     // 第一次延迟时间
    private long initialDelay;

    /**
     * Milliseconds between runs; it is read each time a tick is posted, so a new value from
     * schedule applies to the next post.
     */
    private long interval;

    private static final int MSG_START = 0;
    private static final int MSG_PREPARE = 1;
    private static final int MSG_WAIT = 2;
    private static final int MSG_TICK = 3;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this runner; on a
     * thread without a Looper, construction throws.
     */
    private Handler handler = new TaskHandler();

    private PrefsStore prefs;

    /**
     * Becomes true after the first tick or runTask, and is also written to prefs so it survives
     * new instances.
     */
    private boolean running;

    /**
     * Starts true so the first start posts a message; start then sets it false so that repeated
     * calls do not begin a second tick chain.
     */
    private boolean stopped = true;

    public PeriodicTaskRunner() {
        prefs = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restores whether the task has ever run, defaulting to false on a fresh install.
        running = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public class TaskHandler extends Handler {
        private TaskHandler() {}

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            switch (msg.what) {
                // Removing pending ticks first ensures this path leaves one chain, whose first
                // tick comes after one interval.
                case MSG_START:
                    // 第一次往message queue 发送消息并延迟
                    handler.removeMessages(MSG_TICK);
                    handler.sendEmptyMessageDelayed(MSG_TICK, getInterval());
                    break;

                case MSG_PREPARE:
                    final Message newMsg = Message.obtain();
                    newMsg.what = MSG_TICK;
                    // arg1 carries the first delay so the tick can tell the first run apart; the
                    // check only matches when the delay fits in an int.
                    newMsg.arg1 = (int) getInitialDelay();

                    handler.sendMessageDelayed(newMsg, getInitialDelay());
                    break;

                case MSG_WAIT:
                    // Used once the task has run before: no first delay, and the first tick comes
                    // after one interval.
                    handler.sendEmptyMessageDelayed(MSG_TICK, getInterval());
                    break;

                case MSG_TICK:
                    // 执行真正的任务
                    getTask().run();

                    // 首次执行的消息在 arg1 中带有初次延迟时间
                    if (msg.arg1 == getInitialDelay()) {
                        markRunning();
                    }

                    // Each tick posts the next one, so the chain continues until cancel empties
                    // the queue.
                    handler.sendEmptyMessageDelayed(MSG_TICK, getInterval());
                    break;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131809L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Persisting the flag makes every later start, even in a new instance, post MSG_WAIT instead
     * of MSG_PREPARE.
     */
    private void markRunning() {
        long startTime = System.currentTimeMillis();
        running = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Runnable getTask() {
        long startTime = System.currentTimeMillis();
        Runnable result = task;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void cancel() {
        long startTime = System.currentTimeMillis();
        // A null token removes every pending message and callback on this handler, including the
        // MSG_TICK that keeps the chain going.
        handler.removeCallbacksAndMessages(null);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Setting stopped allows the next start to post a fresh chain.
        stopped = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *
     * @param task 要执行的任务
     * @param initialDelay 初次执行 延迟时间
     * @param interval 重复执行间隔
     */
    public void schedule(Runnable task, long initialDelay, long interval) {
        long startTime = System.currentTimeMillis();
        this.task = task;
        this.initialDelay = initialDelay;
        this.interval = interval;

        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private long getInitialDelay() {
        long startTime = System.currentTimeMillis();
        long result = initialDelay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private long getInterval() {
        long startTime = System.currentTimeMillis();
        long result = interval;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void start() {
        long startTime = System.currentTimeMillis();
        // When already started, start only logs and clears stopped, so no second chain is queued.
        if (stopped) {
            if (!running) {
                handler.sendEmptyMessage(MSG_PREPARE);
            } else {
                handler.sendEmptyMessage(MSG_WAIT);
            }
        }

        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        stopped = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runTask() {
        long startTime = System.currentTimeMillis();
        // Cancelling first drops any pending tick. The task then runs synchronously on the
        // caller's thread, and stopped stays true, so nothing repeats until start is called.
        cancel();
        task.run();
        if (!running) markRunning();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131809L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
