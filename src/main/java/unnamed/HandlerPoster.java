/*
 * Queues events from any thread and delivers them through eventBus on this handler's looper
 * thread. onEvent adds a RecycledMessage to the queue and sends one empty message only when no
 * drain is pending. handleMessage then drains the queue in batches capped by
 * maxMillisInsideHandleMessage, and posts itself again when the time runs out. handlerActive,
 * guarded by this object's lock, records that a drain message is in flight, so at most one is
 * queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

/**
 * 在指定Looper线程上投递事件
 */
public class HandlerPoster extends Handler implements AdEventListener2 {

    private final LinkedTaskQueue queue;
    private final int maxMillisInsideHandleMessage;
    private final EventBus eventBus;
    private boolean handlerActive;

    public HandlerPoster(EventBus eventBus, Looper looper, int maxMillisInsideHandleMessage) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInsideHandleMessage = maxMillisInsideHandleMessage;
        queue = new LinkedTaskQueue();
    }

    @Override
    public void onEvent(TargetRecord record, Object event) {
        RecycledMessage message = RecycledMessage.obtain(record, event);
        synchronized (this) {
            queue.enqueue(message);
            if (!handlerActive) {
                handlerActive = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                RecycledMessage message = queue.poll();
                if (message == null) {
                    synchronized (this) {
                        // Polls again under the lock. An event enqueued after the unlocked empty
                        // poll, while handlerActive was still true and so sent no message, is
                        // picked up here and not stranded.
                        message = queue.poll();
                        if (message == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                eventBus.deliver(message);
                // Once a batch runs past the budget, a fresh message is posted and the method
                // returns, so other looper work can run between batches.
                if (SystemClock.uptimeMillis() - started >= maxMillisInsideHandleMessage) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // handlerActive stays true only when a new message was posted. An exception from
            // deliver therefore clears it, and the next onEvent sends a message again.
            handlerActive = rescheduled;
        }
    }
}
