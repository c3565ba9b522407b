/*
 * Loads a native ad through WindNativeUnifiedAd for "sigmob-slot" and wraps it in SigmobNativeAd2
 * with a recorder callback. loadNativeAd idles the main looper so the load listener can fill the
 * list, then returns the first ad. The test sets up the media view, attaches the ad view, calls
 * showAd, lets delayed tasks run and clicks. It then checks that the ad view holds one shown child
 * and that exactly exposure and click were recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A Sigmob native ad from the SDK, shown through its view: its image shows, exposure and click reach the caller. */
@RunWith(RobolectricTestRunner.class)
public class AdsourceSigmobNativeViewTest {

    private final List<String> events = new ArrayList<>();

    private final AdCallback2 callback = AdsourceKinds.recorder(events);

    private WindNativeAdData loadNativeAd() {
        List<WindNativeAdData> loaded = new ArrayList<>();
        // The request names only the slot; its other two arguments are null.
        WindNativeUnifiedAd unifiedAd = new WindNativeUnifiedAd(new WindNativeAdRequest("sigmob-slot", null, null));
        unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<WindNativeAdData> ads, String placementId) {
                loaded.addAll(ads);
            }

            @Override
            public void onAdError(WindAdError error, String placementId) {
            }
        });
        unifiedAd.loadAd();
        // The listener is called from the main looper, so idling is needed before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return loaded.get(0);
    }

    @Test
    public void nativeAdImageShowsAndReportsExposureAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SigmobNativeAd2 nativeAd = new SigmobNativeAd2(loadNativeAd(), callback);

        // The media view is set up before the ad view is taken. The ad view then holds exactly one
        // child, which the asserts below check is shown.
        nativeAd.setupMediaView(activity);
        View adView = nativeAd.getAdView();
        container.addView(adView);
        nativeAd.showAd(container, adView);
        // 300 ms of looper time lets delayed tasks posted by showAd run before the click, so
        // "shown" comes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        adView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ((ViewGroup) adView).getChildCount());
        assertTrue(((ViewGroup) adView).getChildAt(0).isShown());
        assertEquals(List.of("shown", "clicked"), events);
    }
}
