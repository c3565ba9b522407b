package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start's preload (PreLoadManager.preLoadAll): the server's preload list, each position loaded into the SDK's cache. */
@RunWith(RobolectricTestRunner.class)
public class AdcorePreloadTest {

    private static AdServerHelper adServer;

    /** Up before the application starts: its onCreate asks for the preload list. */
    @BeforeClass
    public static void startServer() throws Exception {
        adServer = AdServerHelper.start().servePreload("pre_pos")
                .servePosition("pre_pos", AdSdkAdapter.class.getName(), 6, "csj-reward-9");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        adServer.close();
    }

    @Test
    public void startPreloadsTheServedPositionIntoTheCache() throws Exception {
        adServer.storeNetworkAppId("csj-app");
        long end = System.currentTimeMillis() + 15000;
        while (AdLoaderCache5.obtainQuaternary().findLoader("pre_pos") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        AdLoader cached = AdLoaderCache5.obtainQuaternary().findLoader("pre_pos");
        assertTrue(cached != null && cached.isLoaded());
    }
}
