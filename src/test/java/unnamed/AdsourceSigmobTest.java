/*
 * Checks WindAdsInitializer. With both the fifth-source app id and key, doLoad starts the shared
 * WindAds with those values, denies phone-state and app-list use, and leaves an SDK token. Without
 * the key, the shared options object is left as it was. The last test fixes which ad levels Sigmob
 * blocks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsourceSigmobTest {

    @Test
    public void initialiseStartsSigmobWithTheConfiguredAppIdAndKey() {
        AdConfig3 config = AdConfig3.builder().fifthSourceAppId("sigmob-app").fifthSourceAppKey("sigmob-key").build();
        WindAdsInitializer initializer = new WindAdsInitializer();

        initializer.doLoad(RuntimeEnvironment.getApplication(), config);

        WindAdOptions options = WindAds.sharedAds().getOptions();
        assertEquals("sigmob-app", options.getAppId());
        assertEquals("sigmob-key", options.getAppKey());
        // The initializer hands back the configured key through getAppKey.
        assertEquals("sigmob-key", initializer.getAppKey());
        assertFalse(options.getCustomController().isCanUsePhoneState());
        assertFalse(options.getCustomController().isCanUseAppList());
        assertNotNull(WindAds.sharedAds().getSDKToken());
    }

    @Test
    public void initialiseWithoutAppKeyDoesNotStartSigmob() {
        // The options are taken before doLoad and compared by identity after. That shows the
        // shared SDK was not set up again.
        WindAdOptions before = WindAds.sharedAds().getOptions();
        AdConfig3 config = AdConfig3.builder().fifthSourceAppId("sigmob-app").build();

        new WindAdsInitializer().doLoad(RuntimeEnvironment.getApplication(), config);

        assertSame(before, WindAds.sharedAds().getOptions());
    }

    @Test
    public void formatsTwoAndThreeAreBlockedForSigmob() {
        WindAdsInitializer initializer = new WindAdsInitializer();
        // For Sigmob, levels 2 and 3 are blocked and 1 is not. Kuaishou blocks 1 and 2 instead.
        assertFalse(initializer.isBlocked(1));
        assertEquals(true, initializer.isBlocked(2));
        assertEquals(true, initializer.isBlocked(3));
    }
}
