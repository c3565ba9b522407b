/*
 * Process-wide singleton that wraps FileDownloader's service connection and foreground
 * notification, plus a holding queue. Tasks are added with addToQueue; enqueue then pulls every
 * task whose listener is the given one, in insertion order, and starts them all at once or one
 * after another. The queue list is the only shared state, guarded by its own lock.
 */
package unnamed;

import android.app.Notification;

import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下载调度：服务是否就绪、前台通知、就绪后执行交给 FileDownloader；
 * 排队的 DownloadTask2 按监听器成批启动，串行时一个完成再启动下一个
 */
public class DownloadDispatcher {

    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();

    private final List<DownloadTask2> queue = new ArrayList<>();

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    public boolean isServiceReady() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    public void showNotification(int id, Notification notification) {
        FileDownloader.getImpl().startForeground(id, notification);
    }

    public void runWhenReady(Runnable runnable) {
        FileDownloader.getImpl().bindService(runnable);
    }

    public void addToQueue(DownloadTask2 task) {
        synchronized (queue) {
            queue.add(task);
        }
    }

    public void enqueue(TaskListener target, boolean serial) {
        List<DownloadTask2> tasks = new ArrayList<>();
        synchronized (queue) {
            Iterator<DownloadTask2> iterator = queue.iterator();
            while (iterator.hasNext()) {
                DownloadTask2 task = iterator.next();
                // Identity match, so an equal but distinct listener object selects nothing.
                if (task.getListener() == target) {
                    tasks.add(task);
                    iterator.remove();
                }
            }
        }
        // Tasks are started after the lock is released, so starting them never holds up
        // addToQueue.
        if (serial) {
            startFrom(tasks, 0);
        } else {
            for (DownloadTask2 task : tasks) {
                task.start();
            }
        }
    }

    /**
     * Chains through each task's state callback: with tasks A, B and C, A starts now, B when A
     * reports its result, and C after B; if a task never reports, the tasks after it never start.
     */
    private void startFrom(final List<DownloadTask2> tasks, final int index) {
        if (index >= tasks.size()) {
            return;
        }
        DownloadTask2 task = tasks.get(index);
        task.setStateCallback(new DownloadTask2.TaskCallback() {
            @Override
            public void onTaskResult(DownloadTask2 finished) {
                startFrom(tasks, index + 1);
            }
        });
        task.start();
    }
}
