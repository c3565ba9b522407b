package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

/** A shown ad reaches AdLoaderGroup's trackers: reward/full-screen shows are counted, the day's ARPU follows eCPM. */
@RunWith(RobolectricTestRunner.class)
public class StatsShowCounterTest {

    private static int showCount() throws Exception {
        Field sources = AdLoaderGroup.class.getDeclaredField("loaders");
        sources.setAccessible(true);
        for (Object source : (List<?>) sources.get(AdLoaderGroup.getInstance())) {
            if (source instanceof AdCounter) {
                Field count = AdCounter.class.getDeclaredField("count");
                count.setAccessible(true);
                return (Integer) count.get(source);
            }
        }
        throw new AssertionError("no AdCounter");
    }

    private static void shown(int adType, double ecpm) throws Exception {
        AdcoreLoadTest.FilledLoader loader = new AdcoreLoadTest.FilledLoader(new AdcoreLoadTest.Recorder());
        loader.getPositionItem().setAdType(adType);
        loader.setEcpm(ecpm);
        AdLoaderGroup.getInstance().onLoadFinished(loader);
        Thread.sleep(300); // the trackers run on the background pool
    }

    @Test
    public void rewardShowsAreCountedAndOthersAreNot() throws Exception {
        int before = showCount();
        shown(6, 10);
        assertEquals(before + 1, showCount());
        shown(2, 10);
        assertEquals(before + 1, showCount());
    }

    @Test
    public void theDaysArpuIsTheShownEcpmTimesOneHundredOverOneThousand() throws Exception {
        shown(6, 25);
        assertEquals(new BigDecimal("2.500"), RevenueTracker.getInstance().getCacheDayArpu());
    }
}
