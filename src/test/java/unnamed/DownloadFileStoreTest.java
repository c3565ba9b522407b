/*
 * Tests the program's own copies of FileDownloader internals: a dual store that keeps a model in
 * memory and later writes it to the database, a dispatcher that hands snapshots to a receiver from
 * other threads, a service proxy that is never bound, and a queue set that configures and starts
 * tasks. FileDownloader.setup runs before each test so the library has the application context.
 * Database writes and snapshot delivery happen on other threads, so the tests poll the database or
 * wait on a latch instead of asserting at once. Queue-set tests drive DownloadTask2 through
 * dynamic proxies that log each setting and capture each finish callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The code's copies of FileDownloader internals: the remit store, the snapshot flows and the service proxy. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFileStoreTest {

    @Before
    public void setUp() {
        FileDownloader.setup(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls DbCache up to 100 times with a 20 ms sleep (about 2 s in all), because the store
     * writes to the database on another thread; returns null if the model never appears.
     */
    private static FileDownloadModel findInDb(int id) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            FileDownloadModel model = new DbCache().findModel(id);
            if (model != null) {
                return model;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void startedTaskReachesTheDatabaseAndLaterWritesFollowIt() throws Exception {
        SyncingDualCache store = new SyncingDualCache();
        FileDownloadModel model = new FileDownloadModel();
        model.setId(7);
        model.setUrl("http://127.0.0.1/a.apk");
        model.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.apk").getPath(), false);
        store.insertModel(model);
        assertNotNull(store.findModel(7));
        // Right after insertModel the model is only in the store's memory; the database does not
        // see it yet.
        assertNull(new DbCache().findModel(7));

        store.deleteTaskData(7);
        // Moving the Robolectric clock ahead 3 s lets the store's delayed sync run, and findInDb
        // then waits for the write to land.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        assertNotNull(findInDb(7));

        // Once the model is in the database, a later write is read back from DbCache at once, with
        // no polling.
        store.updateTotalBytes(7, 100L);
        assertEquals(100L, new DbCache().findModel(7).getSoFar());
    }

    @Test
    public void snapshotsOfOneTaskArriveInOrder() throws Exception {
        final List<String> got = new ArrayList<>();
        // 20 deliveries expected: 10 steps for each of the two task ids.
        final CountDownLatch latch = new CountDownLatch(20);
        MessageDispatcher dispatcher = new MessageDispatcher(3, new MessageSnapshotFlow.MessageReceiver() {
            @Override
            public void receive(MessageSnapshot snapshot) {
                // The receiver can be called from several threads, so every add to got is made
                // under its lock.
                synchronized (got) {
                    got.add(snapshot.getId() + ":" + snapshot.getLargeSofarBytes());
                }
                latch.countDown();
            }
        });
        // The two tasks' snapshots are interleaved, each carrying its step (0 to 9) as its bytes
        // so far.
        for (int step = 0; step < 10; step++) {
            dispatcher.dispatch(SnapshotFactory.createForError(1, step, new RuntimeException()));
            dispatcher.dispatch(SnapshotFactory.createForError(2, step, new RuntimeException()));
        }
        // Delivery runs on other threads; the latch waits up to 5 s for all 20.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        for (int id = 1; id <= 2; id++) {
            long last = -1;
            for (String entry : got) {
                if (entry.startsWith(id + ":")) {
                    // substring(2) skips the "1:" or "2:" prefix, which works because both ids are
                    // one digit; for example "2:7" gives 7.
                    long step = Long.parseLong(entry.substring(2));
                    // Steps must strictly rise within one task, while the two tasks may mix in any
                    // order.
                    assertTrue(got.toString(), step > last);
                    last = step;
                }
            }
            // A last step of 9 shows the final snapshot of each task arrived.
            assertEquals(9, last);
        }
    }

    @Test
    public void proxyRefusesRequestsWhileTheServiceIsNotBound() {
        DownloadServiceProxy proxy = new DownloadServiceProxy();
        assertFalse(proxy.isConnected());
        // While unbound, every call answers with its default: false for start and pause, and 0 for
        // status and bytes.
        assertFalse(proxy.startTask("http://127.0.0.1/a.apk", "/tmp/a.apk", false, 0, 0, 0, false, null, false));
        assertFalse(proxy.pause(1));
        assertEquals(0, proxy.getStatus(1));
        assertEquals(0L, proxy.getSoFarBytes(1));
    }

    /** A task as the queue set drives it: records its settings and starts, finishing when told. */
    private static DownloadTask2 task(final int id, final TaskListener listener, final List<String> log,
                                      final List<DownloadTask2.TaskCallback> finish) {
        // The one-slot array lets the handler return the proxy itself from fluent setters; it is
        // filled before any call can reach the handler.
        final DownloadTask2[] self = new DownloadTask2[1];
        self[0] = (DownloadTask2) Proxy.newProxyInstance(DownloadTask2.class.getClassLoader(),
                new Class<?>[]{DownloadTask2.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        switch (method.getName()) {
                            case "getListener":
                                return listener;
                            case "getId":
                            // getId and start both return the id, and only start also adds to the
                            // log.
                            case "start":
                                if (method.getName().equals("start")) {
                                    log.add("start " + id);
                                }
                                return id;
                            case "setStateCallback":
                                // The callback the queue set passes is kept so the test can finish
                                // the task by calling it.
                                finish.add((DownloadTask2.TaskCallback) args[0]);
                                return self[0];
                            case "setPriority":
                                log.add("priority " + id + "=" + args[0]);
                                return self[0];
                            case "setProgressInterval":
                            case "setRetryTimes":
                            case "setForceReDownload":
                            case "setAutoRetry":
                                log.add(method.getName() + " " + id + "=" + args[0]);
                                return self[0];
                            default:
                                // Any other call that returns an object hands back the proxy, so
                                // chained calls keep working.
                                return method.getReturnType().isPrimitive() ? null : self[0];
                        }
                    }
                });
        return self[0];
    }

    @Test
    public void serialBatchStartsEachTaskWhenThePreviousFinishes() {
        TaskListener target = new NoOpTaskListener();
        List<String> log = new ArrayList<>();
        List<DownloadTask2.TaskCallback> finish1 = new ArrayList<>();
        List<DownloadTask2.TaskCallback> finish2 = new ArrayList<>();
        DownloadTask2 first = task(1, target, log, finish1);
        DownloadTask2 second = task(2, target, log, finish2);

        new DownloadQueueSet(target).setSerialTasks(first, second).setPriority(3).applySettings();
        // Priority reaches both tasks in order, but a serial batch starts only the first.
        assertEquals(Arrays.asList("priority 1=3", "priority 2=3", "start 1"), log);

        // Calling the first task's latest callback, as a finished task would, makes the set start
        // the second.
        finish1.get(finish1.size() - 1).onTaskResult(first);
        assertEquals("start 2", log.get(log.size() - 1));
    }

    /** The queue set's progress step, force-replace, auto-retry and retry times reach each task as the same settings. */
    @Test
    public void queueSetGivesEachTaskItsSettings() {
        TaskListener target = new NoOpTaskListener();
        List<String> log = new ArrayList<>();
        // This task never needs to finish, so its callbacks go to a list that is never read.
        DownloadTask2 only = task(1, target, log, new ArrayList<DownloadTask2.TaskCallback>());

        new DownloadQueueSet(target).setSerialTasks(only).setMinProgressStep(5).setForceReplace(true).setAutoRetry(true)
                .setRetryTimes(2).applySettings();
        // The log shows the order applySettings uses: progress step, force re-download, auto
        // retry, retry times, then start.
        assertEquals(Arrays.asList("setProgressInterval 1=5", "setForceReDownload 1=true", "setAutoRetry 1=true",
                "setRetryTimes 1=2", "start 1"), log);
    }
}
