/*
 * Loads a native ad straight from the Kuaishou SDK and wraps it in KuaishouNativeAdAdapter with a
 * recorder callback. loadNativeAd initialises the SDK, asks its load manager for slot 1003 and
 * idles the main looper so the listener can fill the list. It returns the first ad. The test
 * attaches the adapter's view, calls showAd, lets delayed tasks run, clicks, and checks that
 * exactly show and click were recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A Kuaishou native ad from the SDK, shown through its view adapter: the view shows, show and click reach the caller. */
@RunWith(RobolectricTestRunner.class)
public class AdsourceKsNativeViewTest {

    private final List<String> events = new ArrayList<>();

    private final AdCallback2 callback = AdsourceKinds.recorder(events);

    private KsNativeAd loadNativeAd() {
        // The SDK must be initialised with an app id before its load manager is used.
        new KsAdSdkInitializer().doLoad(RuntimeEnvironment.getApplication(),
                AdConfig3.builder().thirdSourceAppId("ks-app").build());
        List<KsNativeAd> loaded = new ArrayList<>();
        // onError does nothing, so a failed load surfaces as an IndexOutOfBoundsException from
        // loaded.get(0).
        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(1003L).build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> adList) {
                loaded.addAll(adList);
            }
        });
        // The listener is called on the main looper, so without idling the list would still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        return loaded.get(0);
    }

    @Test
    public void nativeAdViewShowsAndReportsShowAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        KuaishouNativeAdAdapter adapter = new KuaishouNativeAdAdapter(loadNativeAd(), callback);

        View adView = adapter.getAdView();
        container.addView(adView);
        adapter.showAd(container, adView);
        // Runs 300 ms of delayed looper tasks after showAd, before the click, so the show event is
        // recorded first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        adView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(adView.isShown());
        assertEquals(List.of("shown", "clicked"), events);
        assertTrue(adapter.isReady());
    }
}
