/*
 * Checks that a reward reaches the page's component only when the network grants it. The first
 * test runs the whole served load through to the show. The second reaches the live loader by
 * reflection: ComponentManager.AdProvider's private components map, keyed by position id, then the
 * AdWrapper's private controller field, then the controller's RewardVideoAdController. It then
 * calls the network's reward callback by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** A reward ad's reward from the start: the network grants it, the load chain hands it to the page's component. */
@RunWith(RobolectricTestRunner.class)
public class AdcoreLoadRewardTest {

    /** From the start: a served CSJ reward position loads and shows; the network grants the reward; the page hears it. */
    @Test
    public void aRewardTheNetworkGrantsReachesThePage() throws Exception {
        // try-with-resources closes the server even when the assertion fails.
        try (AdServerHelper server = AdServerHelper.start()) {
            server.servePosition("reward_pos", AdSdkAdapter.class.getName(), 6, "csj-reward-r");
            assertEquals("[loaded, shown, rewarded]", AdsourceKinds.loadPosition(server, "reward_pos").toString());
        }
    }

    /** The network's answer "reward not valid" (CSJ's onRewardArrived) is not reported; a valid one is, once. */
    @Test
    public void aRewardNotGrantedIsNotReported() throws Exception {
        try (AdServerHelper server = AdServerHelper.start()) {
            server.servePosition("reward_no", AdSdkAdapter.class.getName(), 6, "csj-reward-n");
            // With false the helper leaves the ad loaded but not shown; the events so far are only
            // "loaded".
            List<String> events = AdsourceKinds.loadPosition(server, "reward_no", false);
            // the position's loaded network ad, as the page's component holds it
            Field components = ComponentManager.AdProvider.class.getDeclaredField("components");
            components.setAccessible(true);
            Object wrapper = ((Map<?, ?>) components.get(ComponentManager.getInstance().getAdProvider())).get("reward_no");
            Field controller = AdWrapper.class.getDeclaredField("controller");
            controller.setAccessible(true);
            RewardVideoAdController loader = (RewardVideoAdController) ((AdController) controller.get(wrapper)).getAdLoader();

            // An invalid reward adds no event, even after the main looper has run.
            loader.interactionListener.onRewardArrived(false, 0, new Bundle());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[loaded]", events.toString());

            loader.interactionListener.onRewardArrived(true, 0, new Bundle());
            // The second valid callback is dropped: exactly one "rewarded" is recorded.
            loader.interactionListener.onRewardArrived(true, 0, new Bundle());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[loaded, rewarded]", events.toString());
        }
    }
}
