/*
 * Delivers events one at a time on a background thread: onEvent packs each target and event into a
 * pooled message, queues it, and submits this runner to the EventBus executor only when no run is
 * active. run hands each message to deliver and exits once the queue stays empty after a timed
 * wait and a locked recheck.
 */
package unnamed;

import java.util.logging.Level;

public final class EventQueueRunner implements Runnable, AdEventListener2 {
    private final LinkedTaskQueue queue;
    private final EventBus executorProvider;
    private volatile boolean running;

    public EventQueueRunner(EventBus executorProvider) {
        this.executorProvider = executorProvider;
        this.queue = new LinkedTaskQueue();
    }

    @Override
    public void onEvent(TargetRecord record, Object event) {
        RecycledMessage message = RecycledMessage.obtain(record, event);
        synchronized (this) {
            queue.enqueue(message);
            if (!running) {
                running = true;
                executorProvider.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                // Waits with a timeout of 1000 so a short gap between events does not end the run.
                RecycledMessage message = queue.pollWithTimeout(1000);
                if (message == null) {
                    // The final empty check and clearing running share onEvent's lock, so an event
                    // queued after the timed poll is either picked up here or makes onEvent
                    // schedule a new run.
                    synchronized (this) {
                        message = queue.poll();
                        if (message == null) {
                            running = false;
                            return; // Cease looping
                        }
                    }
                }
                executorProvider.deliver(message);
            }
        } catch (InterruptedException e) {
            executorProvider.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            running = false;
        }
    }
}
