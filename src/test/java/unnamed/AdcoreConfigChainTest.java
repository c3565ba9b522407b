package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.syvetor.main.MainActivity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdcoreConfigChainTest {

    /** From the page: a position whose config request fails (the server doesn't serve it) loads through its cached config. */
    @Test
    public void positionConfigFallsBackToCachedConfigWhenTheRequestFails() throws Exception {
        PositionConfigBean cached = new PositionConfigBean();
        PositionConfigBean.PositionConfigItem csj = AdsourceKinds.item(6);
        csj.setAdPlatform(AdSdkAdapter.class.getName());
        cached.setAdConfig(new ArrayList<>(Collections.singletonList(csj)));
        AdCacheManager4.cachePositionConfig("cfg-test-pos", cached);
        List<String> events = new CopyOnWriteArrayList<>();
        try (AdServerHelper adServer = AdServerHelper.start()) {
            adServer.storeNetworkAppId("csj-app");
            AdsourceKinds.component(Robolectric.buildActivity(MainActivity.class).setup().get(), "cfg-test-pos", events).load();
            AdsourceKinds.waitFor(() -> !events.isEmpty());
        }
        assertEquals("[loaded]", events.toString());
        assertTrue(cached.isLocalCacheConfig());
    }

    /** A position's config the ad server answers is kept: once the server can't be asked, the kept one is used. */
    @Test
    public void servedPositionConfigIsKeptForWhenTheRequestFails() throws Exception {
        PositionConfigBean served;
        try (AdServerHelper adServer = AdServerHelper.start()) {
            adServer.servePosition("cfg-served-pos", "net", 6, "code-1");
            served = load("cfg-served-pos").config;
        }
        assertEquals("code-1", served.getAdConfig().get(0).getAdId());
        assertFalse(served.isLocalCacheConfig());
        PositionConfigBean kept = load("cfg-served-pos").config;
        assertEquals("code-1", kept.getAdConfig().get(0).getAdId());
        assertTrue(kept.isLocalCacheConfig());
    }

    /** Without a connection to the server the kept config is not used: the error goes to the caller. */
    @Test
    public void unreachableServerGivesTheErrorEvenWithAKeptConfig() throws Exception {
        PositionConfigBean kept = new PositionConfigBean();
        kept.setAdConfig(new ArrayList<>(Collections.singletonList(new PositionConfigBean.PositionConfigItem())));
        AdCacheManager4.cachePositionConfig("cfg-noconn-pos", kept);
        System.setProperty(DeviceInfoBuilder.SERVER_PROPERTY, "http://127.0.0.1:1/");
        try {
            Result result = load("cfg-noconn-pos");
            assertNull(result.config);
        } finally {
            System.clearProperty(DeviceInfoBuilder.SERVER_PROPERTY);
        }
    }

    /** Twelve hours after the last global config answer, a position's request check asks for it again. */
    @Test
    public void globalConfigIsAskedAgainTwelveHoursLater() throws Exception {
        AdConfigManager2 global = AdConfigManager2.getInstance();
        try (AdServerHelper adServer = AdServerHelper.start()) {
            adServer.serveGlobalConfig(com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb.Resp.newBuilder()
                    .setProjectId("project-12h").build());
            // the start's request (no server then) has failed; each round is twelve hours later
            for (int i = 0; i < 50 && !"project-12h".equals(global.getToken()); i++) {
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(13));
                global.shouldRequestPosition("cfg-any-pos");
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals("project-12h", global.getToken());
    }

    /** A placement rule (this device's user group, within its first days) keeps the page's ad from loading. */
    @Test
    public void placementRuleKeepsAServedPositionFromLoading() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        try (AdServerHelper adServer = AdServerHelper.start()) {
            adServer.servePosition("limited_pos", AdSdkAdapter.class.getName(), 6, "csj-limited").storeNetworkAppId("csj-app");
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a3");
            // the rule's hidden separators are "": "35" reads as 3 days, 5 launches; "3" is the group of an id ending in 3;
            // a rule without a user group before it is passed over
            AdFrequencyController.getInstance().updateRules("[{\"adPlacement\":\"other_pos\",\"dayAndTimes\":\"35\"},"
                    + "{\"adPlacement\":\"limited_pos\",\"dayAndTimes\":\"35\",\"userGroup\":\"3\"}]");
            AdsourceKinds.component(Robolectric.buildActivity(MainActivity.class).setup().get(), "limited_pos", events)
                    .loadIfReady();
            for (int i = 0; i < 100 && events.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals("[error]", events.toString());
        // a rule whose days have passed (0 days) no longer limits the position
        AdFrequencyController.getInstance().updateRules(
                "[{\"adPlacement\":\"limited_pos\",\"dayAndTimes\":\"05\",\"userGroup\":\"3\"}]");
        assertFalse(AdFrequencyController.getInstance().canShow("limited_pos"));
    }

    /** Without a preset, an answer or a cached config, the position's load ends in the error callback. */
    @Test
    public void positionConfigWithoutAnyFallbackEndsInError() throws Exception {
        Result result = load("cfg-test-unknown");
        assertNull(result.config);
        assertTrue(result.errorCode != 0 || result.errorMessage != null);
    }

    /** The app's info provider answers the device values from the device, not by asking itself again. */
    @Test
    public void appInfoProviderAnswersDeviceValuesWithoutLooping() {
        AppInfoProvider info = new SdkBridgeImpl();
        assertNotNull(info.getCommonParams());
        assertEquals(android.os.Build.VERSION.RELEASE, info.getOsVersion());
        assertEquals(DeviceInfoUtils.getVersionName(RuntimeEnvironment.getApplication()), info.getAppVersionName());
        assertFalse(info.isLoggedIn());
    }

    /** Without a network the status request answers at once with the "no network" code. */
    @Test
    public void statusRequestWithoutNetworkAnswersNoNetwork() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        List<AdPositionConfig2> answers = new ArrayList<>();
        AdConfigManager.getInstance().getInfoAsync(answers::add, true);
        assertEquals(1, answers.size());
        assertEquals(-1, answers.get(0).statusCode);
    }

    private static final class Result {
        PositionConfigBean config;
        int errorCode;
        String errorMessage;
        boolean done;
    }

    private Result load(String positionId) throws Exception {
        Result result = new Result();
        AdConfigManager3.getInstance(RuntimeEnvironment.getApplication()).loadPositionConfig(Options.newBuilder()
                .withName(positionId)
                .withTarget(new AdLoadCallback() {
                    @Override
                    public void onSuccess(PositionConfigBean positionConfigBean) {
                        result.config = positionConfigBean;
                        result.done = true;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        result.errorCode = code;
                        result.errorMessage = msg;
                        result.done = true;
                    }
                })
                .build());
        for (int i = 0; i < 100 && !result.done; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the load answered", result.done);
        return result;
    }
}
