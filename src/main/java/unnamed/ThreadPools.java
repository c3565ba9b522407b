/*
 * Builds ThreadPoolExecutors whose threads are named by NamedThreadFactory and exit after 15 idle
 * seconds. The fixed pool has equal core and maximum sizes and an unbounded queue. The cached pool
 * has no core threads and hands each task straight to a thread.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    private static final int KEEP_ALIVE_SECONDS = 15;

    public static ThreadPoolExecutor newFixedPool(int i, String str) {
        // An unbounded queue means a fixed pool never grows past i threads, and submissions are
        // never rejected for lack of room.
        return newPool(i, new LinkedBlockingQueue<>(), str);
    }

    public static ThreadPoolExecutor newCachedPool(String str) {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 15L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(str));
    }

    public static ThreadPoolExecutor newPool(int i, LinkedBlockingQueue<Runnable> linkedBlockingQueue, String str) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 15L, TimeUnit.SECONDS, linkedBlockingQueue, new NamedThreadFactory(str));
        // Lets core threads time out, so an idle pool shrinks to zero threads after 15 seconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger POOL_COUNTER = new AtomicInteger(1);
        private final ThreadGroup threadGroup;
        private final String namePrefix;
        private final AtomicInteger threadNumber;

        public NamedThreadFactory(String str) {
            this.threadNumber = new AtomicInteger(1);
            this.threadGroup = Thread.currentThread().getThreadGroup();
            this.namePrefix = KeyUtils.toNamePrefix(str);
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // Threads are numbered per factory from 1, giving names such as prefix1, then prefix2.
            // A stack size of 0 leaves the choice to the VM.
            Thread thread = new Thread(this.threadGroup, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
            // Daemon status and priority are inherited from the creating thread, so both are reset
            // to non-daemon and normal priority.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }
}
