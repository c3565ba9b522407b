/*
 * Verifies the start-up side effects of launching the app under Robolectric and how the foreground
 * state reacts when `MainActivity` goes to the background and comes back. The setup zeroes
 * `AppForegroundMonitor`'s private activity count. Where `AppBootstrap` still holds an earlier
 * test's `Application`, it also registers the monitor on this test's one, so only this test's
 * lifecycle calls are counted. The two return tests write preferences and app state that outlive
 * them, and the last restores the memory time in `finally`.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.android.arouter.exception.HandlerException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.umeng.commonsdk.UMConfigure;
import com.syvetor.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StartupForegroundTest {

    @Before
    public void noActivityOfAnEarlierTestIsCounted() throws Exception {
        // the monitor is a process singleton; activities of earlier tests in this JVM never stopped
        Field count = AppForegroundMonitor.class.getDeclaredField("activeActivityCount");
        count.setAccessible(true);
        // The foreground assertions below assume that only this test's activities are counted.
        count.setInt(AppForegroundMonitor.getInstance(), 0);
        // AppBootstrap keeps the process's first Application: in a later test, watch this test's one
        Field application = AppBootstrap.class.getDeclaredField("application");
        application.setAccessible(true);
        // Registration happens only when the stored `Application` differs, leaving the first
        // test's one as the start set it up.
        if (application.get(AppBootstrap.getInstance()) != RuntimeEnvironment.getApplication()) {
            AppForegroundMonitor.getInstance().registerLifecycleMonitor(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void startRegistersTheRegistriesServices() {
        assertTrue(ServiceLocator.getService(AdSdkApi.class) instanceof AppStartupTask);
        assertTrue(ServiceLocator.getService(ModelContract.class) instanceof ModelImpl);
        assertTrue(ServiceLocator.getService(AdConfigService.class) instanceof AdRequestManager);
    }

    @Test
    public void launchStartsTheAdSdkAndCountsTheAppOpen() {
        assertTrue(SdkBootstrap.isInitialized());
        assertTrue(ComponentManager.getInstance().getStatisticsProvider().getOpenCount() > 0);
        // the statistics: Umeng pre-initialised by init and initialised by the launch (the user agreed by default),
        // Sensors told who the user is
        assertTrue(UMConfigure.isPreInitialized());
        assertTrue(UMConfigure.isInitialized());
        assertNotNull(SensorsDataAPI.sharedInstance().getDistinctId());
        // The SDK provider's launch parameters name `MainActivity` as their target activity.
        assertEquals(MainActivity.class,
                ComponentManager.getInstance().getSdkProvider().getLaunchParams().targetActivity);
    }

    @Test
    public void comingBackWithinTheMemoryTimeStaysOnThePage() {
        // unset, the memory time is 30 s; the user has agreed and the app state lets it jump
        PrefsManager.getInstance().setFlagTrue();
        ComponentManager.getInstance().getAppStateProvider().setNavigationBlocked(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Stopping the only counted activity puts the app in the background. Restarting at once
        // stays within the memory time, so the activity is simply resumed.
        controller.pause().stop();
        assertFalse(ComponentManager.getInstance().getAppStateProvider().isForeground());
        controller.restart().resume();
        assertTrue(ComponentManager.getInstance().getAppStateProvider().isForeground());
    }

    @Test
    public void comingBackAfterTheMemoryTimeOpensTheStartRoute() throws Exception {
        // With a memory time of 0, any time spent in the background, here at least the 5 ms sleep,
        // exceeds it.
        PrefsManager.getInstance().setMemoryInt(0);
        // the user has agreed and the app state lets it jump (earlier tests in this JVM may have left other values)
        PrefsManager.getInstance().setFlagTrue();
        ComponentManager.getInstance().getAppStateProvider().setNavigationBlocked(false);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            controller.pause().stop();
            Thread.sleep(5);
            try {
                // The start route is opened during `restart`, so the exception surfaces from this
                // call; reaching `fail` means no jump was attempted.
                controller.restart();
                fail("the start route is opened");
            } catch (HandlerException hiddenRoute) {
                // the start route's path is a hidden string (empty here): ARouter refuses it as it builds the jump
            }
        } finally {
            // Written back in `finally` so later tests in this JVM do not start with a zero memory
            // time.
            PrefsManager.getInstance().setMemoryInt(-1);
        }
    }
}
