/*
 * Checks what the Kuaishou initializer does with an AdConfig3. When the config carries a
 * third-source app id, doLoad fills the SDK's global config: the app id, the app name taken from
 * title, an empty key and no phone-state access. The initializer then reports ready. Without the
 * id it stays not ready. The last test fixes which ad levels the source blocks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.kwad.sdk.api.KsAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsourceKsInitTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void initKsSdkWithTheConfiguredAppId() {
        KsAdSdkInitializer initializer = new KsAdSdkInitializer();
        // The builder's title is what becomes the SDK's appName, as the asserts below show.
        initializer.doLoad(context, AdConfig3.builder().thirdSourceAppId("ks-app").title("Idiom").build());

        assertTrue(initializer.isReady());
        assertEquals("ks-app", KsAdSDK.getConfig().appId);
        assertEquals("Idiom", KsAdSDK.getConfig().appName);
        assertEquals("", KsAdSDK.getConfig().appKey);
        assertFalse(KsAdSDK.getConfig().customController.canUsePhoneState());
    }

    @Test
    public void withoutAppIdTheSdkIsNotInitialised() {
        KsAdSdkInitializer initializer = new KsAdSdkInitializer();
        // No thirdSourceAppId is set, so doLoad leaves the initializer not ready.
        initializer.doLoad(context, AdConfig3.builder().title("Idiom").build());

        assertFalse(initializer.isReady());
    }

    @Test
    public void splashAndRewardLevelsAreBlocked() {
        KsAdSdkInitializer initializer = new KsAdSdkInitializer();
        // Levels 1 and 2 are blocked and 3 is not. On an initializer that was never loaded,
        // canShow(0) is false.
        assertTrue(initializer.isBlocked(1));
        assertTrue(initializer.isBlocked(2));
        assertFalse(initializer.isBlocked(3));
        assertFalse(initializer.canShow(0));
    }
}
