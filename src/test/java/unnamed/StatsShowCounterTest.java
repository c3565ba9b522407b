/*
 * Checks the trackers inside `AdLoaderGroup`'s singleton: `AdCounter` counts shows, and
 * `AdRevenueStats` sums revenue; both are read by reflection from the group's private `loaders`
 * list. One test runs the whole path from the start with an `AdServerHelper` server and
 * `MainActivity`. The others feed `onLoadFinished` a filled loader with a chosen ad type and eCPM,
 * then wait 300 ms. The trackers are process-wide, so each test compares against the value it read
 * before acting rather than against a fixed number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** A shown ad reaches AdLoaderGroup's trackers: reward/full-screen shows are counted, revenue and ARPU follow its eCPM. */
@RunWith(RobolectricTestRunner.class)
public class StatsShowCounterTest {

    /** Hidden keys all read as "": another test's value in the shared slot would be read as the trackers' state. */
    @Before
    public void clearSharedSlot() {
        // Clears the whole MMKV instance under that id, so no earlier test's values remain for the
        // trackers to read.
        MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{})).clearAll();
    }

    /**
     * Unboxes `AdCounter`'s private `count`; a missing tracker fails through `trackerField`'s
     * `AssertionError`.
     */
    private static int showCount() throws Exception {
        return (Integer) trackerField(AdCounter.class, "count");
    }

    /** The value of {@code field} in AdLoaderGroup's tracker of class {@code type}. */
    private static Object trackerField(Class<?> type, String field) throws Exception {
        // The first list element that is an instance of `type` is read, so a subclass would match
        // as well.
        Field sources = AdLoaderGroup.class.getDeclaredField("loaders");
        sources.setAccessible(true);
        for (Object source : (List<?>) sources.get(AdLoaderGroup.getInstance())) {
            if (type.isInstance(source)) {
                Field value = type.getDeclaredField(field);
                value.setAccessible(true);
                return value.get(source);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void shown(int adType, double ecpm) throws Exception {
        // The loader records into a fresh `Recorder`; only its position's ad type and its eCPM are
        // set here.
        AdcoreLoadTest.FilledLoader loader = new AdcoreLoadTest.FilledLoader(new AdcoreLoadTest.Recorder());
        loader.getPositionItem().setAdType(adType);
        loader.setEcpm(ecpm);
        AdLoaderGroup.getInstance().onLoadFinished(loader);
        Thread.sleep(300); // the trackers run on the background pool
    }

    /**
     * From the start: the page's ad component loads, shows and clicks a reward ad the ad server configures at eCPM 10.
     * The show is counted, the day's ARPU follows the configured price (the network gives none), the count and price
     * go up to the server; the click reaches the page only.
     */
    @Test
    public void aRewardAdShownFromTheStartIsCountedAndItsRevenueReachesTheArpu() throws Exception {
        // Read before the activity starts, because showing the ad raises the count by one.
        int before = showCount();
        List<String> events = new CopyOnWriteArrayList<>();
        List<String> uploads = new ArrayList<>();
        try (AdServerHelper server = AdServerHelper.start()) {
            // The mock server hands out `stats_pos` for the `AdSdkAdapter` network, and the
            // network's app id is stored before `MainActivity` starts.
            server.servePosition("stats_pos", AdSdkAdapter.class.getName(), 6, "csj-reward").storeNetworkAppId("csj-app");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AdComponentParams params = new AdComponentParams();
            params.setActivity(activity);
            params.setAdId("stats_pos");
            AdComponent ad = ComponentManager.getInstance().getAdProvider().createAd(params, new AdComponentListener() {
                @Override public void onAdLoaded() { events.add("loaded"); }
                @Override public void onError(String message) { events.add("error"); }
                @Override public void onAdShowed() { events.add("shown"); }
                @Override public void onAdClicked() { events.add("clicked"); }
            });
            ad.load();
            // Each wait blocks until one more listener event arrives: loaded, then shown after
            // `show`, then clicked after the tap.
            AdsourceKinds.waitFor(() -> !events.isEmpty());
            ad.show(activity);
            AdsourceKinds.waitFor(() -> events.size() > 1);
            // The shown ad's view under the content root carries the `csj_close` tag, and clicking
            // its first child is reported as the ad click.
            ViewGroup screen = ((ViewGroup) activity.findViewById(android.R.id.content)).findViewWithTag("csj_close");
            screen.getChildAt(0).performClick();
            AdsourceKinds.waitFor(() -> events.size() > 2);
            RecordedRequest request;
            // Drains every request the server received, stopping once none arrives within two
            // seconds, and keeps each body as text.
            while ((request = server.server.takeRequest(2, TimeUnit.SECONDS)) != null) {
                uploads.add(request.getBody().readUtf8());
            }
        }
        assertEquals("[loaded, shown, clicked]", events.toString());
        assertEquals(before + 1, showCount());
        assertEquals(new BigDecimal("1.000"), RevenueTracker.getInstance().getCacheDayArpu());
        // the trackers' values under hidden names: the show count and the shown ad's price (the ARPU goes up only on
        // the first recorded day, which RevenueTracker reads under a hidden key that other trackers share here)
        assertTrue(uploads.toString(), uploads.containsAll(Arrays.asList("{\"\":{\"\":\"" + (before + 1) + "\"}}",
                "{\"\":{\"\":\"10.0\"}}")));
    }


    @Test
    public void onlyRewardAndFullScreenShowsAreCounted() throws Exception {
        int before = showCount();
        // Type 2 lies outside the counted kinds, so the count stays where it was.
        shown(2, 10);
        assertEquals(before, showCount());
    }

    /** AdRevenueStats adds a show's revenue only within a day of the user's time (AdConfigManager sets it). */
    @Test
    public void revenueAddsUpOnlyWithinADayOfTheUsersTime() throws Exception {
        UserService user = ServiceLocator.getService(UserService.class);
        // A login time of now puts the show within a day of the user's time, so 10 is added.
        // `compareTo` is used because `BigDecimal.equals` also compares scale.
        user.setLastLoginTime(System.currentTimeMillis());
        try {
            BigDecimal before = revenue();
            shown(6, 10);
            assertEquals(0, before.add(BigDecimal.TEN).compareTo(revenue()));
        } finally {
            // A login time of 1 ms after the epoch is far more than a day back, so the next show
            // adds nothing.
            user.setLastLoginTime(1);
        }
        BigDecimal before = revenue();
        shown(6, 10);
        assertEquals(before, revenue());
    }

    private static BigDecimal revenue() throws Exception {
        // `AdRevenueStats`'s private running total, read from the group's instance.
        return (BigDecimal) trackerField(AdRevenueStats.class, "accumulativeRevenue");
    }
}
