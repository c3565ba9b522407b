/*
 * Hands events to an EventBus executor. onEvent wraps each target and event in a RecycledMessage,
 * queues it and schedules this runnable. Each run then takes one queued message and hands it to
 * the dispatcher's deliver method.
 */
package unnamed;

public class EventPoster implements Runnable, AdEventListener2 {

    private final EventBus dispatcher;
    private final LinkedTaskQueue queue;

    public EventPoster(EventBus eventDispatcher) {
        dispatcher = eventDispatcher;
        queue = new LinkedTaskQueue();
    }

    @Override
    public void onEvent(TargetRecord targetRecord, Object event) {
        RecycledMessage message = RecycledMessage.obtain(targetRecord, event);
        queue.enqueue(message);
        // Schedules one run per queued message, which keeps the number of executions matched to
        // the number of queued messages.
        dispatcher.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        RecycledMessage pendingPost = queue.poll();
        if (pendingPost == null) {
            // A run that finds the queue empty throws IllegalStateException on the executor thread
            // instead of delivering nothing.
            throw new IllegalStateException("No pending post available");
        }
        dispatcher.deliver(pendingPost);
    }
}
