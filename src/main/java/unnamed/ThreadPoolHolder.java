/*
 * Holds a lazily built, process-wide thread pool. getInstance returns one ThreadPoolHolder,
 * getThreadPool builds one ThreadPoolWrapper sized from the CPU count, and the wrapper builds its
 * ThreadPoolExecutor only on the first execute. All threads come from one static factory that
 * numbers them. Each lazy step uses double-checked or synchronized creation, so concurrent first
 * calls build a single object.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理类 - 提供自定义配置的线程池和线程工厂
 * 单例模式
 */
public class ThreadPoolHolder {
    private volatile ThreadPoolHolder.ThreadPoolWrapper threadPool;
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Shared by every thread this factory makes, so thread names carry one count, starting at
        // 1, across all pools.
        private final AtomicInteger threadCounter = new AtomicInteger(1);
        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            long l = System.currentTimeMillis();
            Thread thread =
                    new Thread(runnable, StringDecoder.decode(new byte[0], new byte[0]) + threadCounter.getAndIncrement());
            long t = System.currentTimeMillis() - l;
            if (t > 1712037132339L) {
                System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return thread;
        }
    };

    public static ThreadFactory getThreadFactory() {
        long l = System.currentTimeMillis();
        ThreadFactory threadFactory1 = threadFactory;
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132339L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return threadFactory1;
    }

    /**
     * A private monitor that guards creation of threadPool, separate from the class lock that
     * getInstance uses.
     */
    private final Byte[] lock = {};
    private static volatile ThreadPoolHolder instance = null;

    private ThreadPoolHolder() {

    }

    public static ThreadPoolHolder getInstance() {
        long l = System.currentTimeMillis();
        // Double-checked locking: the volatile field makes the fully built holder visible to
        // threads that skip the synchronized block.
        if (instance == null) {
            synchronized (ThreadPoolHolder.class) {
                if (instance == null) {
                    instance = new ThreadPoolHolder();
                }
            }
        }
        ThreadPoolHolder instance2 = instance;
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132339L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return instance2;
    }

    public ThreadPoolWrapper getThreadPool() {
        long l = System.currentTimeMillis();
        if (threadPool == null) {
            synchronized (lock) {
                if (threadPool == null) {
                    int cpuCount = DeviceInfoUtils.getCpuCount();
                    // Sized from the CPU count: with 4 CPUs the pool gets 5 core threads, a
                    // maximum of 9 threads, and a 30000 ms keep-alive for threads above the core.
                    threadPool = new ThreadPoolWrapper(cpuCount + 1, (cpuCount * 2) + 1, 30000L);
                }
            }
        }
        ThreadPoolWrapper threadPool2 = threadPool;
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132339L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return threadPool2;
    }

    public static class ThreadPoolWrapper {
        private volatile ThreadPoolExecutor coreThreadPool;
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        public ThreadPoolWrapper(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        public synchronized void removeTask(Runnable runnable) {
            long l = System.currentTimeMillis();
            // Only tasks still waiting in the queue can be removed; if the executor has not been
            // built yet, or is shut down or terminated, nothing happens.
            if (runnable != null && coreThreadPool != null && !coreThreadPool.isShutdown() && !coreThreadPool.isTerminated()) {
                coreThreadPool.remove(runnable);
            }
            long t = System.currentTimeMillis() - l;
            if (t > 1712037132339L) {
                System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }

        public synchronized void execute(Runnable runnable) {
            long l = System.currentTimeMillis();
            if (coreThreadPool == null) {
                // Built on the first execute, guarded by this method's synchronized lock.
                // ThreadPoolExecutor fills the core threads first, then queues up to 128 tasks,
                // then adds threads up to the maximum; past that, DiscardOldestPolicy drops the
                // oldest queued task to admit the new one.
                coreThreadPool = new ThreadPoolExecutor(this.corePoolSize, maxPoolSize, keepAliveTime,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(128), getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            coreThreadPool.execute(runnable);
            long t = System.currentTimeMillis() - l;
            if (t > 1712037132339L) {
                System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }
}
