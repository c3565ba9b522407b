/*
 * Thread-safe singly linked FIFO of RecycledMessage nodes chained through their next field.
 * enqueue appends at tail and wakes any waiting thread. poll removes the head without blocking,
 * and pollWithTimeout waits once for an item before polling.
 */
package unnamed;

public final class LinkedTaskQueue {
    /**
     * Invariant: head and tail are both null when the queue is empty and both set otherwise.
     */
    private RecycledMessage head;
    private RecycledMessage tail;

    public synchronized void enqueue(RecycledMessage message) {
        if (message != null) {
            RecycledMessage recycledMessage = tail;
            if (recycledMessage != null) {
                recycledMessage.next = message;
                tail = message;
            } else if (head != null) {
                throw new IllegalStateException("Head present, but no tail");
            } else {
                tail = message;
                head = message;
            }
            // Wakes threads blocked in pollWithTimeout's wait.
            notifyAll();
        } else {
            throw new NullPointerException("null cannot be enqueued");
        }
    }

    public synchronized RecycledMessage poll() {
        RecycledMessage recycledMessage;
        recycledMessage = head;
        // Taking the last node also clears tail, so the next enqueue goes through the empty-queue
        // branch.
        if (recycledMessage != null && (head = recycledMessage.next) == null) {
            tail = null;
        }
        return recycledMessage;
    }

    public synchronized RecycledMessage pollWithTimeout(int timeout) throws InterruptedException {
        // Waits only once, so a timeout or another thread taking the item first makes it return
        // null. Per Object.wait, a timeout of 0 waits with no limit.
        if (head == null) {
            wait(timeout);
        }
        return poll();
    }
}
