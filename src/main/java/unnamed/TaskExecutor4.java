/*
 * A process-wide cached thread pool behind a lazily created singleton. post and execute hand each
 * runnable to the pool, which reuses idle threads or starts new ones without a limit.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 内部维护的通用线程池，默认缓存线程池
 */
public class TaskExecutor4 {

    public static void post(Runnable runnable) {
        getInstance().execute(runnable);
    }

    public static TaskExecutor4 getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Built once, when the holder class first initializes on the first getInstance call.
         */
        private final static TaskExecutor4 INSTANCE = new TaskExecutor4();

        private InstanceHolder() {
        }

        public static TaskExecutor4 getInstance() {
            return INSTANCE;
        }
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    private final ExecutorService executor;

    private TaskExecutor4() {
        executor = Executors.newCachedThreadPool();
    }
}
