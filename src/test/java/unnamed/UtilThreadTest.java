/*
 * Robolectric tests for the threading helpers: posting work to the main looper, a background
 * executor, a dispatcher that falls back to a default after a delay, a periodic task, a
 * cancellable runner and a pausable stopwatch. Main-thread tests move time forward by hand with
 * shadowOf(...).idle or idleFor, so posted work runs only when the test lets the looper advance.
 * The assertions between those steps pin down what must already have run and in what order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilThreadTest {

    @Test
    public void mainThreadWorkRunsInPostedOrder() {
        List<String> ran = new ArrayList<>();
        TaskExecutor3.post(() -> ran.add("a"));
        MainThreadRunner.postDelayed(() -> ran.add("c"), 100L);
        // With false, runOnMainThread is expected to post rather than run at once, since nothing
        // has run at the check below. Trace: "a" and "b" are both due at once and run in posting
        // order, and "c" falls due at 100 ms, inside the 200 ms idled.
        ThreadUtils2.runOnMainThread(() -> ran.add("b"), false);
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList("a", "b", "c"), ran);
    }

    @Test
    public void executeOnMainRunsAtOnceOnlyWhenAllowed() {
        List<String> ran = new ArrayList<>();
        // The test itself runs on the main thread, so the one-argument execute runs "now" at once,
        // while the call with false waits in the queue until the looper idles.
        TaskExecutor3.execute(() -> ran.add("later"), false);
        TaskExecutor3.execute(() -> ran.add("now"));
        assertEquals(Collections.singletonList("now"), ran);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("now", "later"), ran);
    }

    @Test
    public void backgroundWorkRunsOffTheMainThreadInOrder() throws Exception {
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        // The latch waits for all three tasks for up to 5 s; the expected order 1, 2, 3 requires
        // the executor to run tasks in the order they were submitted.
        CountDownLatch done = new CountDownLatch(3);
        for (String name : new String[]{"1", "2", "3"}) {
            TaskExecutor.execute(() -> {
                threads.add(Thread.currentThread());
                ran.add(name);
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("1", "2", "3"), ran);
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void delayedDispatcherGivesTheDefaultOnlyWhenNoValueCameFirst() {
        List<String> got = new ArrayList<>();
        // The value arrives before the 1000 ms delay ends, so after 2 s only "value" has been
        // delivered and the default never is.
        new DelayedDispatcher<String>(got::add, 1000, "default").onValue("value");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Collections.singletonList("value"), got);

        got.clear();
        List<String> after = new ArrayList<>();
        // No value arrives here, so once 1000 ms pass the default is delivered and the
        // after-action runs.
        DelayedDispatcher<String> late = new DelayedDispatcher<>(got::add, 1000, "default");
        late.setAfterAction(() -> after.add("after"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Collections.singletonList("default"), got);
        assertEquals(Collections.singletonList("after"), after);
    }

    @Test
    public void periodicTaskResumedAfterCreateTicksOncePerInterval() {
        List<String> ran = new ArrayList<>();
        PeriodicTask task = new PeriodicTask() {
            @Override
            public void run() {
                ran.add("tick");
            }
        };
        task.setInterval(1000);
        task.onCreate();
        task.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Trace: with a 1000 ms interval, idling 2500 ms gives ticks at 0, 1000 and 2000 ms, so
        // the first tick must come right after onResume.
        assertEquals(3, ran.size());
        task.onDestroy();
    }

    @Test
    public void cancelledRunnerRunsNothing() {
        List<String> ran = new ArrayList<>();
        PeriodicTaskRunner runner = new PeriodicTaskRunner();
        runner.schedule(() -> ran.add("tick"), 100, 100);
        // Cancelling before the looper advances at all means neither the first run nor any repeat
        // ever fires within the second that follows.
        runner.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ran.isEmpty());
    }

    @Test
    public void stopwatchKeepsTheTimeUpToAPauseAndNotThePause() {
        List<Long> ticks = new ArrayList<>();
        // Trace: 1500 ms of running adds 1500 to the elapsed time; the next 5000 ms, spent paused,
        // add nothing. Resuming and then stopping with no time in between reports a last tick of
        // 1500.
        StopwatchTimer watch = new StopwatchTimer(60000, 1000) {
            @Override public void onTick(long elapsed) { ticks.add(elapsed); }
            @Override public void onFinish(long elapsed) { }
        };
        watch.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        watch.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1500L, watch.getElapsedTime());
        watch.resume();
        watch.stop();
        assertEquals(Long.valueOf(1500L), ticks.get(ticks.size() - 1));
    }
}
