package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StartupForegroundTest {

    @Before
    public void noActivityOfAnEarlierTestIsCounted() throws Exception {
        // the monitor is a process singleton; activities of earlier tests in this JVM never stopped
        Field count = AppForegroundMonitor.class.getDeclaredField("activeActivityCount");
        count.setAccessible(true);
        count.setInt(AppForegroundMonitor.getInstance(), 0);
    }

    @Test
    public void launchStartsTheAdSdkAndCountsTheAppOpen() {
        assertTrue(SdkBootstrap.isInitialized());
        assertTrue(ComponentManager.getInstance().getStatisticsProvider().getOpenCount() > 0);
        assertEquals(MainActivity.class,
                ComponentManager.getInstance().getSdkProvider().getLaunchParams().targetActivity);
    }

    @Test
    public void comingBackAfterTheMemoryTimeOpensTheStartRoute() throws Exception {
        PrefsManager.getInstance().setMemoryInt(0);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            controller.pause().stop();
            Thread.sleep(5);
            try {
                controller.restart();
                fail("the start route is opened");
            } catch (HandlerException hiddenRoute) {
                // the start route's path is a hidden string (empty here): ARouter refuses it as it builds the jump
            }
        } finally {
            PrefsManager.getInstance().setMemoryInt(-1);
        }
    }
}
