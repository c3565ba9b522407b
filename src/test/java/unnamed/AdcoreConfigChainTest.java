package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdcoreConfigChainTest {

    /** A position whose config request fails falls back to the config cached for it. */
    @Test
    public void positionConfigFallsBackToCachedConfigWhenTheRequestFails() throws Exception {
        PositionConfigBean cached = new PositionConfigBean();
        cached.setAdConfig(new ArrayList<>(Collections.singletonList(new PositionConfigBean.PositionConfigItem())));
        AdCacheManager4.cachePositionConfig("cfg-test-pos", cached);
        Result result = load("cfg-test-pos");
        assertSame(cached, result.config);
        assertTrue(cached.isLocalCacheConfig());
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
