package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {
    private final ExecutorService executor;

    public static TaskExecutor2 getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor2 taskExecutor2 = InstanceHolder.getInstance();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132339L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskExecutor2;
    }

    public TaskExecutor2() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static class InstanceHolder {
        private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

        private InstanceHolder() {}

        public static TaskExecutor2 getInstance() {
            long startTime = System.currentTimeMillis();
            TaskExecutor2 taskExecutor2 = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132338L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return taskExecutor2;
        }
    }

    public static void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        getInstance().post(task);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132339L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void post(Runnable task) {
        long startTime = System.currentTimeMillis();
        executor.execute(task);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132339L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
