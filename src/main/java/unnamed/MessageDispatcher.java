/*
 * Routes download message snapshots to a fixed set of single-thread workers so that every snapshot
 * of a task id goes to the same worker, in posting order, while that task still has snapshots
 * queued. A worker's taskIds list, guarded by the shared flows lock, gains one entry per posted
 * snapshot and loses one after each delivery; once a task's entries are gone, its next snapshot
 * may go to another worker.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MessageDispatcher {

    private final MessageSnapshotFlow.MessageReceiver callback;
    private final List<FlowWorker> flows;

    public MessageDispatcher(int flows, MessageSnapshotFlow.MessageReceiver callback) {
        this.callback = callback;
        this.flows = new ArrayList<>();
        for (int i = 0; i < flows; i++) {
            this.flows.add(new FlowWorker(i));
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        FlowWorker targetFlow = null;
        try {
            synchronized (flows) {
                // 通过任务id找到对应的FlowWorker
                final int hashValue = snapshot.getId();
                for (FlowWorker worker : flows) {
                    if (worker.taskIds.contains(hashValue)) {
                        targetFlow = worker;
                        break;
                    }
                }
                // No worker holds the id: take an empty worker, else the one with the fewest
                // entries; sizes 2, 1, 3 pick the second worker.
                if (targetFlow == null) {
                    // 找到其中数量最少的FlowWorker
                    int maxFlow = 0;
                    for (FlowWorker worker : flows) {
                        if (worker.taskIds.size() <= 0) {
                            targetFlow = worker;
                            break;
                        } else {
                            if (maxFlow == 0 || worker.taskIds.size() < maxFlow) {
                                maxFlow = worker.taskIds.size();
                                targetFlow = worker;
                            }
                        }
                    }
                }
                targetFlow.addTaskId(hashValue);
            }
        } finally {
            // Posting happens after the lock is released.
            targetFlow.post(snapshot);
        }
    }

    public class FlowWorker {
        private final List<Integer> taskIds;
        private final Executor executor;

        public FlowWorker(int index) {
            taskIds = new ArrayList<>();
            executor = ThreadPools.newFixedPool(1, "Flow-" + index);
        }

        public void post(final MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.receive(snapshot);
                    synchronized (flows) {
                        // The cast selects remove(Object), dropping one occurrence of the id
                        // rather than removing by index.
                        taskIds.remove((Integer) snapshot.getId());
                    }
                }
            });
        }

        public void addTaskId(int id) {
            taskIds.add(id);
        }
    }

}
