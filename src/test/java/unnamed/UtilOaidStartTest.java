/*
 * Polls every 20 ms, for at most 5 s, until AdConfigManager's started field turns true during the
 * SDK start in the Robolectric application. It then checks IdentifierLoader's reported field. Both
 * fields are read by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The SDK's start asks for the device's OAID; the ad config waits for that answer. */
@RunWith(RobolectricTestRunner.class)
public class UtilOaidStartTest {

    @Test
    public void theStartsOaidAnswerLetsTheAdConfigLoad() throws Exception {
        // the MSA stand-in answers "not supported": the failure is reported and the config manager goes on
        Field started = AdConfigManager.class.getDeclaredField("started");
        started.setAccessible(true);
        long end = System.currentTimeMillis() + 5000;
        // The cast unboxes the field's value, so the field must hold a Boolean or a boolean.
        while (!(Boolean) started.get(AdConfigManager.getInstance()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(true, started.get(AdConfigManager.getInstance()));
        Field reported = IdentifierLoader.class.getDeclaredField("reported");
        reported.setAccessible(true);
        assertEquals(true, reported.get(IdentifierLoader.getInstance(SdkBootstrap.getAppContext())));
    }
}
