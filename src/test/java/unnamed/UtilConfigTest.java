/*
 * Runs three independent checks against shared singletons under Robolectric: the ConfigManager
 * flag round trip, PrefsManager's date-based expiry and AppLog's framed output through a
 * LogPrinter. setUp registers an external storage directory and initialises AppContextHolder with
 * the test application before each test; storeDay depends on that context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilConfigTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir(app.getFilesDir().getAbsolutePath() + "/external");
        AppContextHolder.init(app);
    }

    private void storeDay(long millis) {
        PrefsHelper prefs = PrefsHelper.getInstance(AppContextHolder.getContext());
        // A millis of 0 stores an empty value instead of a formatted date. commit2 persists it
        // before isExpiredByDate reads it back.
        prefs.putString("", millis == 0 ? "" : DateUtil.formatDate(new Date(millis)));
        prefs.commit2();
    }

    @Test
    public void configFlagIsStoredAndReadBack() {
        ConfigManager.getInstance().setBoolFlag(false);
        assertFalse(ConfigManager.getInstance().isFlagEnabled());
        ConfigManager.getInstance().setFlagTrue();
        assertTrue(ConfigManager.getInstance().isFlagEnabled());
    }

    @Test
    public void storedDateExpiresAfter55Days() {
        long now = System.currentTimeMillis();
        // A date 60 days old counts as expired and one 10 days old does not, so the limit lies
        // between the two. A stored empty value also counts as expired.
        storeDay(now - TimeUnit.DAYS.toMillis(60));
        assertTrue(PrefsManager.getInstance().isExpiredByDate());
        storeDay(now - TimeUnit.DAYS.toMillis(10));
        assertFalse(PrefsManager.getInstance().isExpiredByDate());
        storeDay(0);
        assertTrue(PrefsManager.getInstance().isExpiredByDate());
    }

    @Test
    public void appLogPrintsFramedLinesThroughItsPrinterOnlyWhenItAccepts() {
        AppLog.clearLogNodes();
        // The overridden canHandle makes output depend on DebugConfig.isDebug(). The empty log
        // asserted next shows that it returns false in this run.
        AppLog.setPrinter(new LogPrinter(ComponentHolder.builder().showThreadInfo(false).methodCount(0).tag("Frame").build()) {
            @Override
            public boolean canHandle(int priority, String tag) {
                return DebugConfig.isDebug();
            }
        });
        AppLog.logMessage("hidden %s", "x");
        assertTrue(ShadowLog.getLogsForTag("Frame").isEmpty());

        AppLog.clearLogNodes();
        AppLog.setPrinter(new LogPrinter(ComponentHolder.builder().showThreadInfo(false).methodCount(0).tag("Frame").build()));
        AppLog.logMessage("hello %s", "x");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Frame");
        // showThreadInfo(false) and methodCount(0) leave only the message line between the top and
        // bottom frame lines, so the formatted message is the middle line, prefixed with "│ ".
        assertEquals(3, logs.size());
        assertEquals(Log.DEBUG, logs.get(1).type);
        assertEquals("│ hello x", logs.get(1).msg);
    }
}
