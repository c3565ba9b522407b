/*
 * Exercises the stat-event path on a real Room database. PeriodicFlusher stores reported events,
 * sends them once twenty are waiting or after fifteen seconds, and keeps rows until a server
 * answer confirms them. EventTracker3 and EventTracker2 apply the filter list and the held flag
 * before storing. setUp swaps a dynamic proxy in for the registered AppInfoProvider, stops the
 * start's own queue, resets three singletons and empties the tables; tearDown puts the original
 * provider back. Sent batches land in a blocking queue, and because the writer works on its own
 * thread the helpers poll the table until the expected row count appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Stat events: stored in the stat database, sent in batches, kept until the server has them. */
@RunWith(RobolectricTestRunner.class)
public class StatsPipelineTest {

    /**
     * Every batch the flushers hand over; nextBatch takes them in arrival order, with a timeout.
     */
    private final BlockingQueue<JSONObject> sent = new LinkedBlockingQueue<>();
    /**
     * Returned by the proxy as getTagList; a test adds a tag here to have events with that tag
     * dropped.
     */
    private final List<String> filteredTags = new ArrayList<>();
    /**
     * Returned by the proxy as isVip; setting it to true holds reporting back.
     */
    private boolean held;
    /**
     * The provider that was registered before setUp replaced it, kept for tearDown. It is null if
     * none was registered, since Map.put returns the previous value.
     */
    private Object startInfo;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        Thread.sleep(500); // the start's own events (open_app) reach the database first
        Application app = RuntimeEnvironment.getApplication();
        // The proxy answers getContext and getApplication with the test application, and the three
        // test-controlled methods from fields read on each call, so later changes to held take
        // effect. Every other method gets false, 0 or null by return type, which keeps primitive
        // returns from failing on null unboxing.
        AppInfoProvider info = (AppInfoProvider) Proxy.newProxyInstance(AppInfoProvider.class.getClassLoader(),
                new Class<?>[]{AppInfoProvider.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext":
                        case "getApplication":
                            return app;
                        case "isVip":
                            return held;
                        case "getTagList":
                            return filteredTags;
                        default:
                            Class<?> type = method.getReturnType();
                            if (type == boolean.class) {
                                return false;
                            }
                            if (type == int.class) {
                                return 0;
                            }
                            return null;
                    }
                });
        // instanceMap is private and static, so reflection reaches the registry; the key is the
        // interface's canonical name, the same key tearDown restores.
        Field services = ServiceLocator.class.getDeclaredField("instanceMap");
        services.setAccessible(true);
        startInfo = ((Map<String, Object>) services.get(null)).put(AppInfoProvider.class.getCanonicalName(), info);
        // the start's own queue would take this test's rows on its 15-second flush
        Field startTracker = EventTracker3.class.getDeclaredField("delegate");
        startTracker.setAccessible(true);
        // The start's tracker sits in EventTracker3's private delegate field; stopping its queue
        // leaves this test's rows to the flushers each test creates.
        AbstractTracker.getEventQueue((AbstractTracker) startTracker.get(EventTracker3.getInstance(app))).stop();
        // Nulling the static instance fields makes the next getInstance or getDatabase call build
        // fresh objects, created after the proxy is in place.
        for (Class<?> singleton : new Class<?>[]{StatDatabaseHolder.class, EventTracker3.class, EventTracker2.class}) {
            Field field = singleton.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // Room forbids queries on the main thread, so clearAllTables runs through offMain; this
        // also removes the events the start stored.
        offMain(() -> {
            StatDatabaseHolder.getDatabase().clearAllTables();
            return null;
        });
    }

    /** The start's app-info service goes back for the tests that follow (its held flag is this test's). */
    @After
    @SuppressWarnings("unchecked")
    public void tearDown() throws Exception {
        Field services = ServiceLocator.class.getDeclaredField("instanceMap");
        services.setAccessible(true);
        ((Map<String, Object>) services.get(null)).put(AppInfoProvider.class.getCanonicalName(), startInfo);
    }

    private JSONArray nextBatch() throws Exception {
        // Waits up to 10 seconds for a batch. A null then fails the assertion with a message
        // instead of a NullPointerException on the next line.
        JSONObject batch = sent.poll(10, TimeUnit.SECONDS);
        assertTrue("a batch is sent", batch != null);
        return batch.getJSONArray("");
    }

    /** A usage tick that comes late (the device slept) counts nothing, yet the next minute is counted. */
    @Test
    public void usageTimeIsCountedAgainAfterALateTick() throws Exception {
        // The clock jumps six minutes in deep sleep before any tick runs, so the first tick comes
        // late and adds nothing. Idling 120 seconds runs later ticks, and the total must come to
        // exactly 60 seconds.
        UsageTimer timer = UsageTimer.getInstance();
        timer.start();
        ShadowSystemClock.simulateDeepSleep(Duration.ofMinutes(6));
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        // totalSeconds is private, so it is read by reflection.
        Field total = UsageTimer.class.getDeclaredField("totalSeconds");
        total.setAccessible(true);
        assertEquals(60L, total.get(timer));
        timer.stop();
    }

    /** Runs on a background thread, as Room allows no queries on the main thread. */
    private static <T> T offMain(Callable<T> task) throws Exception {
        // get rethrows a task failure wrapped in ExecutionException, and throws TimeoutException
        // after 10 seconds.
        return Executors.newSingleThreadExecutor().submit(task).get(10, TimeUnit.SECONDS);
    }

    private static List<String> storedSessionIds() throws Exception {
        // Selects one session_id per stored row, uploaded or not, so the list size is the row
        // count.
        return sessionIds("SELECT session_id FROM table_stat_event");
    }

    private static List<String> sessionIds(String sql) throws Exception {
        return offMain(() -> {
            List<String> ids = new ArrayList<>();
            StatDatabase db = StatDatabaseHolder.getDatabase();
            // Try-with-resources closes the cursor even if reading fails; column 0 is session_id,
            // the only selected column.
            try (Cursor cursor = db.query(sql, null)) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
            }
            return ids;
        });
    }

    /** The writer works on its own thread: waits until the table holds {@code count} rows. */
    private static List<String> awaitStored(int count) throws Exception {
        // Polls every 50 ms of real time, idling the main looper between reads so posted work
        // runs. After 10 seconds it returns whatever it last read, so the caller's assertion shows
        // the actual count.
        long end = System.currentTimeMillis() + 10000;
        List<String> ids = storedSessionIds();
        while (ids.size() != count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            ids = storedSessionIds();
        }
        return ids;
    }

    @Test
    public void reportedEventsAreStoredAndSentTogetherAfterFifteenSeconds() throws Exception {
        // sent::add is the send hook, so each batch is captured here instead of going to a server.
        PeriodicFlusher queue = new PeriodicFlusher(sent::add);
        queue.reportEvent("open_app", new JSONObject().put("page", "main"));
        queue.reportEvent("user_info", null);
        assertEquals(2, awaitStored(2).size());
        assertTrue("below the batch size nothing is sent at once", sent.isEmpty());

        // Advancing the paused main looper by 15 seconds fires the flusher's timer, which sends
        // both stored events as one batch.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);

        assertEquals(2, nextBatch().length());
    }

    @Test
    public void twentyEventsAreSentWithoutWaiting() throws Exception {
        PeriodicFlusher queue = new PeriodicFlusher(sent::add);
        // Twenty events reach the batch size, so they are sent without any looper advance and
        // nextBatch sees all of them.
        for (int i = 0; i < 20; i++) {
            queue.reportEvent("click", null);
        }
        assertEquals(20, nextBatch().length());
    }

    @Test
    public void eventsInFlightAreNotSentTwiceAndAfterAFailedSendTheyGoAgainAtTheNextStart() throws Exception {
        PeriodicFlusher queue = new PeriodicFlusher(sent::add);
        queue.reportEvent("open_app", null);
        // flush sends what is stored now. The second flush must skip the row already in flight and
        // carry only the new one.
        queue.flush();
        assertEquals(1, nextBatch().length());

        queue.reportEvent("click", null);
        queue.flush();
        assertEquals("only the new event", 1, nextBatch().length());

        // no answer came for either batch: both rows stay, and the next start sends them again
        assertEquals(2, storedSessionIds().size());
        // A new flusher stands for the next start; its construction alone resends the unconfirmed
        // rows, here both.
        new PeriodicFlusher(sent::add);
        assertEquals(2, nextBatch().length());
    }

    @Test
    public void eventsTheServerConfirmedAreRemovedAtTheNextStart() throws Exception {
        PeriodicFlusher queue = new PeriodicFlusher(sent::add);
        queue.reportEvent("open_app", null);
        queue.reportEvent("click", null);
        queue.flush();
        assertEquals(2, nextBatch().length());
        List<String> ids = storedSessionIds();

        // the answer names the first event only
        JSONObject answer = new JSONObject().put("", new JSONObject().put("",
                new JSONArray().put(new JSONObject().put("", ids.get(0)))));
        // recordObject receives an answer naming only the first row's session id.
        queue.recordObject(answer);
        // The row is marked on the writer thread, so the test polls for at most 10 seconds until a
        // row with uploaded = 1 appears.
        long end = System.currentTimeMillis() + 10000;
        while (sessionIds("SELECT session_id FROM table_stat_event WHERE uploaded = 1").isEmpty()
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }

        // At this next start the confirmed row is gone and the other is kept and resent. One id
        // remains, and a one-event batch goes out.
        new PeriodicFlusher(sent::add);
        assertEquals(Collections.singletonList(ids.get(1)), awaitStored(1));
        assertEquals("the unconfirmed one is sent again", 1, nextBatch().length());
    }

    @Test
    public void nothingIsSentWhileReportingIsHeld() throws Exception {
        // held is read through isVip on each call, so setting it before the flusher exists holds
        // every send from the start.
        held = true;
        PeriodicFlusher queue = new PeriodicFlusher(sent::add);
        queue.reportEvent("open_app", null);
        queue.flush();
        // While held, the event is still stored and only sending stops, which a one-second poll
        // that must come back empty confirms.
        assertEquals(1, awaitStored(1).size());
        assertTrue(sent.poll(1, TimeUnit.SECONDS) == null);
    }

    @Test
    public void eventTrackerDropsEventsOnTheFilterListAndStoresTheRest() throws Exception {
        // The tag is on the filter list before the tracker is created and init runs.
        filteredTags.add("ad_show");
        EventTracker3 tracker = EventTracker3.getInstance(RuntimeEnvironment.getApplication());
        tracker.init(new AdFactory2().createAd());

        tracker.reportEvent("ad_show", new JSONObject().put("code", 1));
        tracker.reportEvent("ad_click", new JSONObject().put("code", 1));

        // After the first row appears, a further 300 ms wait checks that the filtered event does
        // not arrive late.
        assertEquals(1, awaitStored(1).size());
        Thread.sleep(300);
        assertEquals(1, storedSessionIds().size());
    }

    @Test
    public void appEventsAreHeldWhileReportingIsHeldAndStoredWhenReleased() throws Exception {
        held = true;
        EventTracker2 tracker = EventTracker2.getInstance(RuntimeEnvironment.getApplication());
        // While held is true, the 300 ms wait after the dispatch shows nothing reaches the table.
        tracker.syncConfig();
        tracker.dispatchEvent("open_app", new JSONObject().put("code", 1));
        Thread.sleep(300);
        assertEquals(0, storedSessionIds().size());

        held = false;
        // With held cleared, flush2(false) lets the kept event through to the writer.
        tracker.flush2(false);

        assertEquals(1, awaitStored(1).size());
    }

    /** An event that meets the database locked by another connection, twice, is stored once the lock is gone. */
    @Test
    public void eventIsStoredOnceTheDatabaseLockedAtTwoTriesIsFree() throws Exception {
        StatDatabase db = StatDatabaseHolder.getDatabase();
        // Opens a second connection to the same database file. Its open transaction holds the
        // write lock, so the flusher's insert finds the database locked.
        SQLiteDatabase other = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath(db.getOpenHelper().getDatabaseName()).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING);
        other.beginTransaction();
        new PeriodicFlusher(sent::add).reportEvent("click", null);
        // each try waits out the lock (2.5 s real); the retries come 3 s and then 5 s later
        long release = System.currentTimeMillis() + 10000;
        // Each step advances Robolectric's clock by a second so delayed retries become due, then
        // sleeps 250 ms of real time. The loop ends as soon as a row is stored or after 80 steps.
        for (int step = 0; step < 80 && storedSessionIds().isEmpty(); step++) {
            // isOpen keeps the transaction from being ended a second time once the connection is
            // closed.
            if (other.isOpen() && System.currentTimeMillis() > release) {
                other.endTransaction();
                other.close();
            }
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            Thread.sleep(250);
        }
        assertEquals(1, storedSessionIds().size());
    }
}
