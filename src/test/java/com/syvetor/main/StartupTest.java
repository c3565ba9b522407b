/*
 * Checks what app start leaves in place: the main business service routed through ARouter, the
 * init task's status and config, the main page fragment, channel checks, analytics super
 * properties and the events MainActivity takes from the bus. The tests work on process-wide
 * singletons (ComponentManager, PrefsManager, SensorsDataAPI, EventBus) and on the static
 * ChannelReader.channel. Those values outlive a single test, so a test that changes them restores
 * them in a finally block.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.idiom.R;
import com.syvetor.idiom.router.IdiomMainBusinessService;
import com.syvetor.web.WebFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdEventHandler;
import unnamed.ChannelReader;
import unnamed.ComponentConfig;
import unnamed.EventBus;
import unnamed.NetworkEventHandler;
import unnamed.PrefsManager;
import unnamed.PermissionEventHandler;
import unnamed.SettingsEventHandler;
import unnamed.StatusEvent;
import unnamed.ToastEventHandler;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void startRoutesTheMainBusinessServiceByItsPath() {
        // ComponentManager resolves the service at MAIN_BUSINESS_PATH, so this instance and the
        // route lookup below must be the same object.
        IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
        assertTrue(service instanceof IdiomMainBusinessService);
        // ARouter keeps one provider instance per route
        assertSame(service, ARouter.getInstance().build(ComponentManager.MAIN_BUSINESS_PATH).navigation());
    }

    @Test
    public void startRunsTheInitTask() {
        // The init task must have run during application start, before any test code; these values
        // are what that run leaves in the registry's config.
        assertTrue(ComponentManager.getInstance().getStatusComponent().isInitialized());
        ComponentConfig config = ComponentManager.getInstance().getComponentRegistry().getConfig();
        assertFalse(config.enabled);
        assertTrue(config.initFlags.getActive());
        assertTrue(config.initFlags.getSelected());
        assertTrue(config.initFlags.getExpanded());
        assertTrue(config.initFlags.getCollapsed());
        assertFalse(config.initFlags.getVisible());
    }

    @Test
    public void mainActivityShowsTheMainPageThatTheDefaultMainBusinessOpens() {
        // setup() takes the activity through resume, so the main fragment is already committed
        // into main_container when it is checked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the product id is the hidden one, so the framework's default main business opens the web page
        assertTrue(activity.getMainFragment() instanceof WebFragment);
        assertSame(activity.getMainFragment(), activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
    }

    @Test
    public void aMatchedProductChannelAsksForTheStaticPageWhoseHiddenRouteLeavesTheMainPage() {
        IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
        // The stored flag starts as false, which is why the channel is not matched before it is
        // set.
        assertFalse(service.isProductChannelMatched());
        // The flag lives in a singleton that outlives this test, so the finally block puts back
        // false for the other tests.
        PrefsManager.getInstance().setSpFlag(true);
        try {
            // every product id matches the hidden ones, so the stored flag decides
            assertTrue(service.isProductChannelMatched());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(activity.getMainFragment() instanceof WebFragment);
        } finally {
            PrefsManager.getInstance().setSpFlag(false);
        }
    }

    @Test
    public void sensorPropertiesBecomeSuperPropertiesOfEveryEvent() throws Exception {
        IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
        // Registers "business" as a super property, which SensorsDataAPI adds to every event
        // tracked afterwards.
        service.onSensorProperties(new JSONObject().put("business", "idiom"));
        SensorsDataAPI.sharedInstance().track("open", new JSONObject().put("page", "main"));
        // The tracked list is in call order, so its last entry is the "open" event just tracked;
        // its properties hold both the super property and its own "page".
        JSONObject last = SensorsDataAPI.sharedInstance().getTrackedEvents()
                .get(SensorsDataAPI.sharedInstance().getTrackedEvents().size() - 1);
        assertEquals("idiom", last.getJSONObject("properties").getString("business"));
        assertEquals("main", last.getJSONObject("properties").getString("page"));
    }

    @Test
    public void mainActivityTakesTheEventsItsIndexLists() {
        // The activity is created first so that its handlers are on the bus when the events are
        // posted; the test passes if no handler throws or finishes the activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus bus = EventBus.getInstance();
        bus.post(new SettingsEventHandler());
        bus.post(new StatusEvent(true));
        bus.post(new NetworkEventHandler());
        bus.post(new ToastEventHandler());
        bus.post(new AdEventHandler());
        bus.post(new PermissionEventHandler());
        assertFalse(activity.isFinishing());
    }
    @Test
    public void aChannelOffTheSpecialListIsNotSpecial() {
        // ChannelReader.channel is static, so it is reset to null in finally to keep the next test
        // from seeing this channel.
        ChannelReader.channel = "1001";
        try {
            // A channel off the list gives null, not false.
            assertNull(ComponentManager.getInstance().getMainBusinessService().isSpecialChannel());
        } finally {
            ChannelReader.channel = null;
        }
    }
    @Test
    public void privacyCallbackIsMadeOnceWhileTheFeatureIsOff() {
        IMainBusinessService service = ComponentManager.getInstance().getMainBusinessService();
        // Repeated calls must hand back the same callback instance.
        assertTrue(service.getPrivacyCallback() instanceof IdiomMainBusinessService.PrivacyCallback);
        assertSame(service.getPrivacyCallback(), service.getPrivacyCallback());
    }
}
