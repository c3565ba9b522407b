/*
 * Loads an ad position through `AdsourceKinds` using the start's registrations, then reads the
 * stat database directly. It checks that the load produced stored ad events and that every stored
 * one meets `AdBlockFilter`'s rule. Reads poll for up to ten seconds, because events reach the
 * database on other threads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The ad events of a position loaded from the start go through the report rules into the stat database. */
@RunWith(RobolectricTestRunner.class)
public class StatsAdEventStartTest {

    /** The ad events' names are hidden (""): AdBlockFilter drops such an event unless it carries a code or its flag. */
    private static List<JSONObject> storedAdEvents() throws Exception {
        // Each read runs on a new single-thread executor and waits at most ten seconds, keeping
        // the Room query off the test thread. Each row's `content` column is parsed as JSON.
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<JSONObject> rows = new ArrayList<>();
            try (Cursor cursor = StatDatabaseHolder.getDatabase().query(
                    "SELECT content FROM table_stat_event WHERE event_name = ''", null)) {
                while (cursor.moveToNext()) {
                    rows.add(new JSONObject(cursor.getString(0)));
                }
            }
            return rows;
        }).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void adEventsOfAPositionLoadedFromTheStartAreFilteredAndStored() throws Exception {
        // The load must report loaded and then shown before the database is checked.
        assertEquals("[loaded, shown]", AdsourceKinds.loadThroughPosition(AdSdkAdapter.class.getName(), 3).toString());
        long end = System.currentTimeMillis() + 10000;
        // Polls every 50 ms for up to ten seconds; an empty result after that fails the next
        // assertion.
        while (storedAdEvents().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        List<JSONObject> stored = storedAdEvents();
        assertFalse("the load's ad events are stored", stored.isEmpty());
        for (JSONObject event : stored) {
            // Each stored row must carry a nonzero code or a true flag, the two ways the filter
            // lets such an event through.
            assertTrue(event.toString(), event.optInt("") != 0 || event.optBoolean(""));
        }
    }
}
