/*
 * Verifies the preloads the application starts once per process. The server is set up in
 * @BeforeClass, so the application's onCreate, which asks for the preload list, already finds it.
 * The test first waits for pre_pos in the secondary cache, then for the type-7 pool to fill in the
 * primary cache. It then shows pool_page ads, which must take the pool's 50 ads. Everything sits
 * in one test with a static server, because the preload runs only once per process.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The start's preload (PreLoadManager.preLoadAll): the server's preload list, each position loaded into the SDK's
 * cache; then the high-eCPM pool (HighEcpmCacheManager.startLoad) filled to its minimum. The process starts both
 * once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdcorePreloadTest {

    private static AdServerHelper adServer;

    /** Up before the application starts: its onCreate asks for the preload list. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Chained set-up: a preload list naming pre_pos, pre_pos's reward source, pool "pool_7" of
        // type 7 with minimum 2, and pool_page typed 7 so its page loads draw on that pool.
        adServer = AdServerHelper.start().bidCacheOff().servePreload("pre_pos")
                .servePosition("pre_pos", AdSdkAdapter.class.getName(), 6, "csj-reward-9")
                .servePool("pool_7", 7, 2, GdtSdkInitializer.class.getName(), 6, "1006")
                .servePosition("pool_page", AdSdkAdapter.class.getName(), 6, "csj-reward-8").typePosition("pool_page", 7);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        adServer.close();
    }


    /** The pool's ads of position type 7 not yet shown, as the primary cache holds them. */
    private static List<AdLoader> pooled() {
        List<AdLoader> ads = new ArrayList<>();
        // getSources may return null while nothing is filed under type 7, hence the fallback to an
        // empty set.
        Set<LoaderEntry> entries = AdLoaderCache5.obtainPrimary().getSources("7", false);
        for (LoaderEntry entry : entries != null ? entries : Collections.<LoaderEntry>emptySet()) {
            // Only loaded ads not yet consumed count as available; a shown ad is consumed and
            // drops out.
            if (entry.loader.isLoaded() && !entry.loader.isConsumed()) {
                ads.add(entry.loader);
            }
        }
        return ads;
    }

    /**
     * The preload's AdLoadManager is neither a pool (flag 64) nor a banner load, so its ad is filed in the secondary
     * cache under the position id, where the preload's own check (loadNextPosition) and the show look. Read as filed:
     * findLoader/hasLoader pass over an unbid ad once a bidding position has turned the bid cache on. Then the
     * high-eCPM pool is filled to its minimum of 2 (a pool short after a load loads again), and pages of the pool's
     * type show the pool's 50 ads over their own 10 ones; the page that finds the pool empty asks it to load again
     * (AdLoadManager.loadAdFromSources: a page's ad is not full-screen unless the page says so). One test: the
     * process preloads once.
     */
    @Test
    public void startPreloadsThePositionAndKeepsTheHighEcpmPoolAtItsMinimum() throws Exception {
        adServer.storeNetworkAppId("csj-app");
        // Waits for the key to appear, then checks that the filed loader really loaded.
        AdsourceKinds.waitFor(() -> AdLoaderCache5.obtainSecondary().getSourcesByKey("pre_pos") != null);
        Set<LoaderEntry> cached = AdLoaderCache5.obtainSecondary().getSourcesByKey("pre_pos");
        assertTrue(cached != null && cached.iterator().next().loader.isLoaded());

        AdsourceKinds.waitFor(() -> pooled().size() >= 2);
        // At this point the pool holds its minimum of 2 and no more.
        assertEquals(2, pooled().size());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each page show takes one pool ad (2, then 1, then 0), and each yields the pool's eCPM of
        // 50 rather than the page's own 10.
        assertEquals(50.0, pageShows(activity, false), 0);
        assertEquals(1, pooled().size());
        assertEquals(50.0, pageShows(activity, false), 0);
        assertEquals(0, pooled().size());
        // a page that finds the pool empty has it loaded again to its minimum, and its show takes the pool's ad
        assertEquals(50.0, pageShows(activity, true), 0);
        // The pool was refilled to 2 and the show took one, leaving 1.
        assertEquals(1, pooled().size());
    }

    /** A page's ad of the pool's type loads and shows (after the pool is back at its minimum if asked); its eCPM. */
    private static double pageShows(MainActivity activity, boolean refilled) throws Exception {
        // the pool's config was kept under the hidden key, the slot the show's revenue tracker and the pool's own
        // config check read: empty it again
        adServer.storeNetworkAppId("csj-app");
        List<String> events = new CopyOnWriteArrayList<>();
        AdComponent page = AdsourceKinds.component(activity, "pool_page", events);
        page.load();
        // When refilled is set, it also waits for the pool to be back at 2, so the show takes a
        // pool ad.
        AdsourceKinds.waitFor(() -> !events.isEmpty() && (!refilled || pooled().size() >= 2));
        page.show(activity);
        AdsourceKinds.waitFor(() -> events.size() > 2);
        assertEquals("[loaded, shown, rewarded]", events.toString());
        // the pool's ad (a GDT reward video) was made with the app's context: it shows all the same, over the top
        // activity (where the page's ads show), and a click closes it
        ViewGroup content = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
        // The pool ad's view is the last child of the top activity's content view; clicking it
        // yields "clicked" and then "closed".
        content.getChildAt(content.getChildCount() - 1).performClick();
        AdsourceKinds.waitFor(() -> events.size() > 4);
        assertEquals("[loaded, shown, rewarded, clicked, closed]", events.toString());
        // The eCPM of the ad actually shown, 50 when a pool ad was taken.
        return page.getAdInfo().getEcpm();
    }
}
