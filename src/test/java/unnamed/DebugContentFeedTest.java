/*
 * Checks InfoLoaderManager's channel loading. loadInfo takes a LoadRequest for a channel and page
 * and hands the article list to a callback, which has run by the time the main looper is drained.
 * A loader is kept per channel only when its load succeeds. The callback returns
 * UnitResult.INSTANCE, and results collects every call so each test can prove it ran exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugContentFeedTest {

    /** A channel's page of news comes from the Baidu content API and reaches the callback; the loader is kept. */
    @Test
    public void loadsPageForChannel() {
        List<List<String>> results = new ArrayList<>();
        InfoLoaderManager.getInstance().loadInfo(RuntimeEnvironment.getApplication(), new LoadRequest("1022", 0), articles -> {
            results.add(articles);
            return UnitResult.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        // A page holds 20 articles.
        assertEquals(20, results.get(0).size());
        assertTrue(results.get(0).get(0).startsWith("News 1022-1-"));
        assertNotNull(InfoLoaderManager.getInstance().getLoader("1022"));
    }

    /** A failed load reports null and keeps no loader for the channel. */
    @Test
    public void failedLoadReportsError() {
        List<List<String>> results = new ArrayList<>();
        InfoLoaderManager.getInstance().loadInfo(RuntimeEnvironment.getApplication(), new LoadRequest("recommend", 0), articles -> {
            results.add(articles);
            return UnitResult.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        // A failure comes as a single call with null, not an empty list.
        assertNull(results.get(0));
        assertNull(InfoLoaderManager.getInstance().getLoader("recommend"));
    }
}
