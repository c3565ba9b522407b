/*
 * Checks Logger5's on/off switch, its splitting of long messages and its tag filter, reading
 * output back through ShadowLog. AdLogger and LogUtil reach logcat only once
 * Logger5.setEnabled(true) has been called. tearDown switches logging off and clears the disabled
 * tags, because both are static state that later tests would inherit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.talratra.guang.base.log.LogConfigE;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilLogTest {

    @After
    public void tearDown() {
        Logger5.setEnabled(false);
        LogTagFilter.getInstance().setDisabledTags(null);
    }

    @Test
    public void logCallsReachLogcatOnlyWhenLoggingIsOn() {
        AdLogger.info("Splash", "off");
        assertTrue(ShadowLog.getLogsForTag("Splash").isEmpty());

        Logger5.setEnabled(true);
        AdLogger.info("Splash", "on");
        LogUtil.warn("Splash", "warned");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Splash");
        // Only "on" and "warned" arrive; the "off" call made while logging was disabled is
        // dropped.
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("on", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
    }

    @Test
    public void longMessagesAreSplitIntoChunksOf4000() {
        Logger5.setEnabled(true);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 9000; i++) {
            sb.append('x');
        }
        Logger5.debug("Chunk", sb.toString());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Chunk");
        // 9000 characters split into 4000, 4000 and 1000, giving three log entries.
        assertEquals(3, logs.size());
        assertEquals(4000, logs.get(0).msg.length());
        assertEquals(1000, logs.get(2).msg.length());
    }

    @Test
    public void filteredTagsStayQuietUntilTheirFilterIsLifted() {
        Logger5.setEnabled(true);
        String tag = "x_" + LogConfigE.AD_LOAD.getValue();
        Logger5.info(tag, "filtered");
        // A tag containing AD_LOAD's value prints nothing by default, and it prints once AD_LOAD
        // is passed to setDisabledTags.
        assertTrue(ShadowLog.getLogsForTag(tag).isEmpty());

        LogTagFilter.getInstance().setDisabledTags(new LogConfigE[]{LogConfigE.AD_LOAD});
        Logger5.info(tag, "shown");
        assertEquals(1, ShadowLog.getLogsForTag(tag).size());
    }
}
