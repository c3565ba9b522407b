/*
 * Delivers DownloadCallback2 callbacks through one shared instance and picks the route by callback
 * state. Running callbacks are called on the caller's thread, alive ones on a pool created with
 * five threads, and the rest on the main looper. When batching is on (drainDelayMs above zero),
 * non-sync callbacks wait in a queue and move in groups of at most batchSize into the pending
 * list, which travels in a delayed MSG_DRAIN message. After a group runs, drain is called for the
 * next group, so 12 queued callbacks with batchSize 5 run as groups of 5, 5 and 2, about 10 ms
 * apart.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskBatcher {
    private static final Executor blockExecutor = ThreadPools.newFixedPool(5, "BlockCompleted");
    public static int drainDelayMs = 10;
    public static int batchSize = 5;
    public static final int THREAD_COUNT = 5;
    public static final int DEFAULT_BATCH_SIZE = 10;
    public static final int MSG_DELIVER_SINGLE = 1;
    public static final int MSG_DRAIN = 2;
    private final Object lock = new Object();
    /**
     * Holds the group in flight, and while it is non-empty drain does nothing, so only one group
     * is scheduled at a time.
     */
    private final ArrayList<DownloadCallback2> pending = new ArrayList<>();
    private final Handler handler;
    private final LinkedBlockingQueue<DownloadCallback2> queue;

    public static void triggerDrain(TaskBatcher batcher) {
        batcher.drain();
    }

    private static boolean tryRunImmediately(final DownloadCallback2 callback) {
        if (callback.isAlive()) {
            blockExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onRetry();
                }
            });
            return true;
        }
        return false;
    }

    private void drain() {
        int i;
        synchronized (this.lock) {
            if (!this.pending.isEmpty()) {
                return;
            }
            if (this.queue.isEmpty()) {
                return;
            }
            i = 0;
            boolean batching = isBatchingEnabled();
            if (!batching) {
                // When batching is off, the whole queue moves at once and the message goes out
                // with no delay.
                this.queue.drainTo(this.pending);
            } else {
                int delay = this.drainDelayMs;
                int size = Math.min(this.queue.size(), this.batchSize);
                for (int index = 0; index < size; index++) {
                    // size is capped at the queue length and the lock is held, so remove always
                    // finds an element.
                    this.pending.add(this.queue.remove());
                }
                i = delay;
            }
        }
        // Sent outside the lock, and the same list object is passed along, which runBatch clears
        // once the group has run.
        this.handler.sendMessageDelayed(this.handler.obtainMessage(MSG_DRAIN, this.pending), i);
    }

    public static boolean isBatchingEnabled() {
        return drainDelayMs > 0;
    }

    private void enqueue(DownloadCallback2 callback) {
        synchronized (this.lock) {
            // Queue changes happen under the lock, so drain's empty checks and removals see a
            // consistent queue.
            this.queue.offer(callback);
        }
        drain();
    }

    private TaskBatcher() {
        this.queue = new LinkedBlockingQueue<>();
        this.handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    }

    public static TaskBatcher getInstance() {
        return InstanceHolder.get();
    }

    public static boolean tryRunNow(DownloadCallback2 callback) {
        return tryRunImmediately(callback);
    }

    private void sendToHandler(DownloadCallback2 callback) {
        this.handler.sendMessage(this.handler.obtainMessage(MSG_DELIVER_SINGLE, callback));
    }

    public void post(DownloadCallback2 callback) {
        dispatch(callback, false);
    }

    public void dispatch(DownloadCallback2 callback, boolean sync) {
        // A callback that is already running gets onRetry directly on the calling thread.
        if (callback.isRunning()) {
            callback.onRetry();
        } else if (tryRunImmediately(callback)) {
        } else {
            // When batching is off, anything still queued is posted one by one first, so it is not
            // left behind the new callback.
            if (!isBatchingEnabled() && !this.queue.isEmpty()) {
                synchronized (this.lock) {
                    if (!this.queue.isEmpty()) {
                        Iterator it = this.queue.iterator();
                        while (it.hasNext()) {
                            sendToHandler((DownloadCallback2) it.next());
                        }
                    }
                    this.queue.clear();
                }
            }
            // A sync call, or any call with batching off, skips the queue and posts a single
            // MSG_DELIVER_SINGLE message.
            if (isBatchingEnabled() && !sync) {
                enqueue(callback);
            } else {
                sendToHandler(callback);
            }
        }
    }

    /**
     * The holder creates the instance, with its main-looper handler, on the first getInstance
     * call.
     */
    public static final class InstanceHolder {
        private static final TaskBatcher INSTANCE = new TaskBatcher();

        private InstanceHolder() {
        }

        public static TaskBatcher get() {
            return INSTANCE;
        }
    }

    public static class MessageCallback implements Handler.Callback {
        private MessageCallback() {
        }

        @Override
        public boolean handleMessage(Message message) {
            int i = message.what;
            if (i == MSG_DELIVER_SINGLE) {
                ((DownloadCallback2) message.obj).onRetry();
            } else if (i == MSG_DRAIN) {
                // The batch runs first, then drain schedules the next group, and an empty queue
                // ends the chain.
                runBatch((ArrayList) message.obj);
                TaskBatcher.triggerDrain(TaskBatcher.getInstance());
            }
            return true;
        }

        private void runBatch(ArrayList<DownloadCallback2> arrayList) {
            Iterator<DownloadCallback2> it = arrayList.iterator();
            while (it.hasNext()) {
                DownloadCallback2 next = it.next();
                // Alive callbacks go to the pool, and the rest run here on the main thread.
                if (!TaskBatcher.tryRunNow(next)) {
                    next.onRetry();
                }
            }
            arrayList.clear();
        }
    }
}
