package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.IdiomApplication;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.GzipSource;
import okio.Okio;

/** The app's own events from the start: reported, stored in the stat database, sent in a batch to the stat server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StatsStartTest.SignedInApp.class)
public class StatsStartTest {

    /** The app started by a user who signed in before. */
    public static class SignedInApp extends IdiomApplication {
        @Override
        public void onCreate() {
            ComponentManager.getInstance().getAppInfoProvider().setUserId("user-1");
            try {
                // this app's own (fresh) preferences, not those another test's app left in the singleton
                Field prefs = PrefsHelper.class.getDeclaredField("instance");
                prefs.setAccessible(true);
                prefs.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            super.onCreate();
        }
    }

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(DeviceInfoBuilder.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(DeviceInfoBuilder.SERVER_PROPERTY);
        ComponentManager.getInstance().getAppInfoProvider().setUserId(null);
        server.shutdown();
    }

    private static List<String> stored(String column) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<String> values = new ArrayList<>();
            try (Cursor cursor = StatDatabaseHolder.getDatabase().query(
                    "SELECT " + column + " FROM table_stat_event", null)) {
                while (cursor.moveToNext()) {
                    values.add(cursor.getString(0));
                }
            }
            return values;
        }).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void openAppAndUserInfoAreStoredAndSentInABatch() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 10000;
        while (!stored("event_name").contains("user_info") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        List<String> names = stored("event_name");
        assertTrue(names.toString(), names.contains("open_app") && names.contains("user_info"));

        // what the app does when it goes to the background (EventTracker3's lifecycle callback)
        EventTracker3.getInstance(SdkBootstrap.getAppContext()).flush();

        RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("a batch is sent", sent);
        assertEquals("POST", sent.getMethod());
        JSONObject batch = new JSONObject(Okio.buffer(new GzipSource(sent.getBody())).readUtf8());
        assertTrue(batch.getJSONObject("").getJSONArray("").length() >= 2);
        // the server failed: the events stay to be sent again
        Thread.sleep(500);
        assertTrue(stored("event_name").containsAll(names));
    }
}
