/*
 * Tests the loader layer without a server. PlatformAdLoader and FilledLoader, a subclass that
 * fills at once, stand in for network loaders, and Recorder turns listener callbacks into strings.
 * Each test drives an AdLoader's load, show, markUsed or release and checks its state flags. Other
 * tests check the comparison rules of AdLoaderComparator and LoaderEntry, picking a cached loader
 * under a position's source id, and removing an observer from ObserverRegistry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdcoreLoadTest {

    /** 记录回调的监听 */
    static class Recorder extends TimingAdListener {
        /**
         * Holds loaded and failed in the order they arrived. Other callbacks go unrecorded.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String message) {
            events.add("failed");
        }
    }

    /** 立即填充的加载器，记录展示次数 */
    static class FilledLoader extends AdLoader {
        /**
         * Counts calls to showAd, so tests can see whether show reached the network step.
         */
        int shows;

        FilledLoader(Recorder recorder) {
            // Built with a default config item and no second argument, so every FilledLoader
            // compares alike.
            super(RuntimeEnvironment.getApplication(), null, new PositionConfigBean.PositionConfigItem(), recorder,
                    new LayoutState(), "pos2");
        }

        @Override
        public void requestAd() {
            // Fills within requestAd, so load() has finished by the time it returns.
            onLoadSuccess();
        }

        @Override
        public void showAd(Activity activity) {
            shows++;
        }

        @Override
        public AdSourceType getAdSourceType() {
            return AdSourceType.ERROR;
        }
    }

    /**
     * Its load fails straight away, as the first test shows.
     */
    private static PlatformAdLoader errorLoader(Recorder recorder) {
        return new PlatformAdLoader(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), recorder, new LayoutState(), "pos1");
    }

    /** 无法加载的广告源：失败立即报给调用方，并接着加载瀑布中的下一个 */
    @Test
    public void errorSourceReportsFailureAndLoadsNext() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        AdLoader a = errorLoader(first);
        AdLoader b = errorLoader(second);
        a.setNext(b);

        // a fails, reports to first and hands the load on to b, which fails and reports to second.
        // All of this happens before load returns.
        a.load();

        assertEquals(1, first.events.size());
        assertEquals("failed", first.events.get(0));
        assertTrue(a.isFailed());
        assertEquals(1, second.events.size());
        assertFalse(a.isLoaded());

        // 已结束的加载器不再重复加载与回调
        a.load();
        // A second load on a finished loader adds no callback.
        assertEquals(1, first.events.size());
    }

    /** 缓存的广告过期后不再展示，调用方收到失败；未过期的只展示一次 */
    @Test
    public void expiredAdIsNotShownAndAdShowsOnce() {
        Recorder recorder = new Recorder();
        FilledLoader fresh = new FilledLoader(recorder);
        fresh.load();
        assertTrue(fresh.isValid());
        fresh.show(null);
        fresh.show(null);
        // Of the two show calls, only the first reaches showAd.
        assertEquals(1, fresh.shows);

        Recorder old = new Recorder();
        FilledLoader stale = new FilledLoader(old);
        stale.load();
        // the cache time runs on the elapsed-realtime clock, as LoaderEntry files it
        ShadowSystemClock.advanceBy(Duration.ofMinutes(AdLoader.DEFAULT_EXPIRE_MINUTES + 1));
        assertTrue(stale.isExpired());
        stale.show(null);
        assertEquals(0, stale.shows);
        // The refused show of an expired ad is reported to the caller as failed, the last event
        // after loaded.
        assertEquals("failed", old.events.get(old.events.size() - 1));
    }

    /** 选中待展示（取出缓存、竞得时 markUsed）的广告仍能展示一次；展示后才算用掉 */
    @Test
    public void pickedAdStillShowsOnceAndIsConsumedAfterShow() {
        Recorder recorder = new Recorder();
        FilledLoader loader = new FilledLoader(recorder);
        loader.load();
        loader.markUsed();
        // markUsed only marks the ad as picked: it stays unconsumed and ready until a show.
        assertFalse(loader.isConsumed());
        assertTrue(loader.isReady());

        loader.show(null);
        assertEquals(1, loader.shows);
        assertTrue(loader.isConsumed());
        assertFalse(loader.isReady());
    }

    /** 重新加载前释放上一次的 SDK 对象：加载器不被销毁，仍可加载 */
    @Test
    public void releaseBeforeReloadKeepsTheLoaderUsable() {
        Recorder recorder = new Recorder();
        FilledLoader loader = new FilledLoader(recorder);
        // Release is called on a loader that never loaded. The test checks that this does not
        // destroy it.
        loader.release();
        assertFalse(loader.isDestroyed());
        loader.load();
        assertTrue(loader.isLoaded());
        assertEquals("loaded", recorder.events.get(0));
    }

    /** 同价的两个加载器比较相等（排序的比较约定） */
    @Test
    public void loadersOfEqualEcpmCompareEqual() {
        FilledLoader a = new FilledLoader(new Recorder());
        FilledLoader b = new FilledLoader(new Recorder());
        // The result is 0 in both orders, as a comparator needs for equal elements.
        assertEquals(0, new AdLoaderComparator().compare(a, b));
        assertEquals(0, new AdLoaderComparator().compare(b, a));
    }

    /** 缓存里同价的两个可用广告排序时一先一后（排序的比较约定） */
    @Test
    public void cachedEntriesOfEqualEcpmOrderOppositeWays() {
        LoaderEntry a = LoaderEntry.wrap(new FilledLoader(new Recorder()));
        LoaderEntry b = LoaderEntry.wrap(new FilledLoader(new Recorder()));
        // Holds when both results are 0 or when their signs are opposite. It fails if both entries
        // claim the same side.
        assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
    }

    /** 位置从缓存挑广告时，取到按本位置的键存进缓存的广告 */
    @Test
    public void positionPicksTheAdCachedUnderItsKey() {
        AdLoadManager position = new AdLoadManager(RuntimeEnvironment.getApplication(), new ContentHolder("pick_pos"));
        FilledLoader loader = new FilledLoader(new Recorder());
        loader.load();
        // Stores the loader in the secondary cache under the position's own source id.
        AdLoaderCache5.obtainSecondary().putLoader3(position.getSourceId(), loader);

        // pickBestLoader must return the same instance, not a copy.
        assertSame(loader, position.pickBestLoader(true, true));
    }

    @Test
    public void removedObserverLeavesTheNotifiersList() {
        ObserverRegistry notifier = new ObserverRegistry();
        java.util.Observer observer = (o, arg) -> { };
        notifier.addObserver(observer);
        notifier.deleteObserver(observer);
        // Once the only observer is deleted, the registry's list is empty.
        assertTrue(notifier.getObservers().isEmpty());
    }
}
