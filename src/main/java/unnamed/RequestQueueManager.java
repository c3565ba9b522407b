/*
 * Creates and hands out Volley request queues and a shared background thread pool. Two queues are
 * built lazily behind class-level locks and then reused. The default queue comes from createQueue,
 * with networkThreads dispatchers and response delivery through SERIAL_EXECUTOR, and the cached
 * queue comes from createCachedQueue with a dispatcher count derived from the CPU count. Both
 * queues use a DiskCache under the app cache directory and a NetworkAdapter wrapping OkHttpStack2.
 * SerialExecutor feeds its tasks into THREAD_POOL one at a time, so work it receives never
 * overlaps.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueueManager {

    /**
     * Created on first use inside getDefaultQueue and read or written only under the class lock
     * that method holds.
     */
    private static RequestQueue defaultQueue;
    private static RequestQueue cachedQueue;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int MIN_POOL_SIZE = 1;
    /**
     * For example, with 4 processors the pool keeps 5 core threads and can grow to 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * Each thread gets a name built from a decoded prefix and a counter starting at 1.
     * getAndIncrement keeps the numbers distinct even when threads are created concurrently.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    /**
     * The queue is bounded at 128. ThreadPoolExecutor adds threads beyond the core size only once
     * the queue is full, and when the queue is full and all MAX_POOL_SIZE threads are busy,
     * execute throws RejectedExecutionException under the default policy.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>(128);

    /**
     * One shared instance, so ordering applies across every caller that uses it, including the
     * default queue's response delivery.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * Idle threads above the core count are ended after one second.
     */
    private static final Executor THREAD_POOL = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            1,
            TimeUnit.SECONDS,
            WORK_QUEUE,
            THREAD_FACTORY);
    /**
     * Sets the dispatcher count passed to createQueue when the default queue is first built.
     */
    private static int networkThreads = 3;

    private RequestQueueManager() {

    }

    public static Executor getThreadPool() {
        long startTime = System.currentTimeMillis();
        Executor executor = THREAD_POOL;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    /**
     * maxConcurrent is min(6, max(MAX_POOL_SIZE, 4)), so it always falls between 4 and 6. With 1
     * processor MAX_POOL_SIZE is 3, giving 4; with 4 processors it is 9, giving 6.
     */
    private static RequestQueue createCachedQueue(Context context) {
        long startTime = System.currentTimeMillis();
        NetworkAdapter network = new NetworkAdapter(new OkHttpStack2());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        RequestQueue requestQueue;
        int maxConcurrent = Math.min(6, Math.max(MAX_POOL_SIZE, 4));
        requestQueue = new RequestQueue(new DiskCache(cacheDir), network, maxConcurrent);
        requestQueue.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    // Deletes the marker file if present, otherwise creates it, on a background task.
    private static void resetMarkerFile(File cacheDir) {
        long startTime = System.currentTimeMillis();
        // The existence check and the delete or create run inside the task, so the caller returns
        // before any disk I/O. A failure to create the file is only printed.
        TaskExecutor3.execute(() -> {
            long taskStartTime = System.currentTimeMillis();
            File marker = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (marker.exists()) {
                marker.delete();
            } else {
                try {
                    marker.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1712037132316L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first caller's context creates and starts the queue. Later calls return the same
     * instance and ignore their context. This method shares the class lock with getCachedQueue.
     */
    public synchronized static RequestQueue getDefaultQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (defaultQueue == null) {
            defaultQueue = createQueue(context, networkThreads);
        }
        RequestQueue queue = defaultQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Lazy singleton like getDefaultQueue, guarded by the same class lock, so the two queues are
     * never created at the same time.
     */
    public synchronized static RequestQueue getCachedQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedQueue == null) {
            cachedQueue = createCachedQueue(context);
        }
        RequestQueue queue = cachedQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Unlike the two getters, this method builds a new, already started queue on each call and
     * keeps no reference to it, so the caller owns it. Responses go through an
     * ExecutorResponseDelivery built on SERIAL_EXECUTOR.
     */
    public static RequestQueue createQueue(Context context, int threadPoolSize) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkAdapter network = new NetworkAdapter(new OkHttpStack2());
        RequestQueue requestQueue;
        requestQueue = new RequestQueue(
                new DiskCache(cacheDir),
                network,
                threadPoolSize,
                new ExecutorResponseDelivery(SERIAL_EXECUTOR));
        // start launches Volley's cache and network dispatchers. Requests added to a queue that
        // was never started would wait forever.
        requestQueue.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestQueue;
    }

    // Runs submitted tasks one after another on the shared thread pool.
    public static class SerialExecutor implements Executor {
        /**
         * Holds the wrapped tasks waiting their turn, in first-in first-out order. In the shown
         * code it is used only inside the synchronized scheduleNext and execute.
         */
        public final ArrayDeque<Runnable> tasks =
                new ArrayDeque<Runnable>();
        /**
         * The task most recently handed to the pool. When it is null nothing is running, so the
         * next execute call must start the chain.
         */
        public Runnable active;

        private SerialExecutor() {
        }

        /**
         * Takes the next waiting task and submits it to the shared pool. When no task is waiting,
         * active becomes null, marking the executor idle.
         */
        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            if ((active = tasks.poll()) != null) {
                getThreadPool().execute(active);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long startTime = System.currentTimeMillis();
            // The command is wrapped so that scheduleNext runs in a finally block. The next task
            // therefore starts even if the command throws, and the exception still reaches the
            // pool thread afterwards.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                        long runElapsed = System.currentTimeMillis() - runStartTime;
                        if (runElapsed > 1712037132316L) {
                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Tasks are started only from idle. For example, A arrives while idle and starts at
            // once; B arrives while A runs and waits in tasks; when A finishes, its finally block
            // polls B and submits it.
            if (active == null) {
                scheduleNext();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
