package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** The ad SDK's start asks the ad server (on 127.0.0.1 before the app starts) for its global config and strategies. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the strategy's start first: a later start may leave its request running
public class AdcoreConfigStartTest {

    private static AdServerHelper adServer;

    @BeforeClass
    public static void startServer() throws Exception {
        // an earlier test's app may have stopped before its strategy request failed: the SDK in this JVM would
        // still take it as running and ask no more
        java.lang.reflect.Field fetching = AdConfigManager2.class.getDeclaredField("fetching");
        fetching.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) fetching.get(AdConfigManager2.getInstance())).set(false);
        adServer = AdServerHelper.start();
        adServer.serveGlobalConfig(GlobalConfigBeanPb.Resp.newBuilder()
                        .setProjectId("project-7").setWiPrice(1.5)
                        .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder()
                                .setAdType("4").setExpireTime(30).setOverTime(5))
                        // ads of position type 9 are kept one minute (30 unless the config says)
                        .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder()
                                .setAdType("9").setExpireTime(1).setOverTime(5000))
                        .setAdReqFreqConfigDto(GlobalConfigBeanPb.AdReqFreqConfigDto.newBuilder()
                                .addUnusedSharePoolPositionList("shared_pos"))
                        .build())
                .serveStrategyFile(AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                        .addFlash(AdAutoStrategyFileProto.AdAutoStrategyConfig.newBuilder()
                                .setAutoStrategyId("st-start").setAdPositionType(2)
                                .addAdAutoStrategyTables(AdAutoStrategyFileProto.AdAutoStrategyGroup.newBuilder()
                                        .setAbscissa(1).setBidPriceHigh(30).addAdPlatforms("p1")))
                        // the strategies of two auto-strategy positions: CSJ's sources priced 0 to 100, and 0 to 5
                        .addFlash(autoStrategy("st-auto", 100)).addFlash(autoStrategy("st-low", 5))
                        // a strategy given by its address: its file is downloaded
                        .addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder().setAutoStrategyId("st-file")
                                .setAdPositionType(3).setUrl(adServer.server.url("/st-file").toString()))
                        .build())
                .serveFile("/st-file", AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("st-file")
                        .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder().setAbscissa(4))
                        .build().toByteArray())
                // both served one CSJ source at eCPM 10
                .serveAutoStrategyPosition("auto_pos", AdSdkAdapter.class.getName(), 6, "csj-auto-1", "st-auto")
                .serveAutoStrategyPosition("auto_low_pos", AdSdkAdapter.class.getName(), 6, "csj-auto-2", "st-low")
                .serveWaterfall("expiry_pos", AdSdkAdapter.class.getName(), 6, new String[]{"csj-exp-30"}, 30)
                .enableCache("expiry_pos").typePosition("expiry_pos", 9);
    }

    private static AdAutoStrategyFileProto.AdAutoStrategyConfig.Builder autoStrategy(String id, double ecpmHigh) {
        return AdAutoStrategyFileProto.AdAutoStrategyConfig.newBuilder().setAutoStrategyId(id)
                .addAdAutoStrategyTables(AdAutoStrategyFileProto.AdAutoStrategyGroup.newBuilder().setBidPriceHigh(30)
                        .addAdPlatforms(AdSdkAdapter.class.getName())
                        .addAutoStrategyDetails(AdAutoStrategyFileProto.AdAutoStrategyItem.newBuilder().setEcpmGapHigh(ecpmHigh)));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        adServer.close();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The global config the server answers at start is applied: expiry per ad type, shared positions, prices. */
    @Test
    public void startRefreshesAndAppliesTheGlobalConfig() throws Exception {
        AdConfigManager2 global = AdConfigManager2.getInstance();
        waitFor(() -> "project-7".equals(global.getToken()));
        assertEquals("project-7", global.getToken());
        assertEquals(30, global.getPositionConfig(4).expireTime);
        assertEquals(5, global.getPositionConfig(4).overTime);
        assertTrue(global.isAllowed("shared_pos"));
        assertFalse(global.isAllowed("other_pos"));
        assertEquals(0, global.getWeight().compareTo(new java.math.BigDecimal("1.5")));
    }

    /**
     * The global config's expiry for a position type retires a cached ad: a first page's load caches the 30 ad of a
     * type-9 position; two minutes later (past the config's one minute) a second page shows its own 10 ad.
     */
    @Test
    public void startGlobalConfigsExpiryRetiresACachedAd() throws Exception {
        waitFor(() -> AdConfigManager2.getInstance().getPositionConfig(9).expireTime == 1);
        adServer.bidCacheOff().storeNetworkAppId("csj-app");
        List<String> events = new CopyOnWriteArrayList<>();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdComponent second = AdsourceKinds.showOnASecondPage(activity, "expiry_pos", events, () -> {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(2));
            adServer.serveWaterfall("expiry_pos", AdSdkAdapter.class.getName(), 6, new String[]{"csj-exp-10"}, 10)
                    .enableCache("expiry_pos").typePosition("expiry_pos", 9);
        });
        assertEquals("[loaded, loaded, shown, rewarded]", events.toString());
        assertEquals(10.0, second.getAdInfo().getEcpm(), 0);
    }

    /** The strategy file the server answers at start is kept as the SDK's strategy catalog, its addresses downloaded. */
    @Test
    public void startFetchesAndCachesTheAutoStrategy() throws Exception {
        // forget what an earlier start kept in memory (the start's answer is delivered once the test idles the looper);
        // what the store gives back under the hidden keys has no direct strategies
        ConfigCache.clear();
        waitFor(() -> AdCacheManager4.loadAdStats() != null && AdCacheManager4.loadAdStats().getSections() != null);
        Catalog.Section strategy = AdCacheManager4.loadAdStats().getSections().get(0);
        assertEquals("st-start", strategy.getName());
        assertEquals(2, strategy.getIndex());
        // the downloaded file fills the strategy given by its address
        Catalog.Section downloaded = AdCacheManager4.loadAdStats().getArchive().stream()
                .filter(section -> "st-file".equals(section.getName())).findFirst().get();
        waitFor(() -> downloaded.getItems() != null);
        assertEquals(4, downloaded.getItems().get(0).getLevel());
    }

    /** A strategy file whose address answers with an error is reported as failed, and no file is kept for it. */
    @Test
    public void startStrategyFileAnsweredWithAnErrorIsNotKept() throws Exception {
        List<String> results = new CopyOnWriteArrayList<>();
        try (okhttp3.mockwebserver.MockWebServer files = new okhttp3.mockwebserver.MockWebServer()) {
            files.enqueue(new okhttp3.mockwebserver.MockResponse().setResponseCode(404).setBody("not found"));
            files.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            AdStrategyManager.getInstance2().loadPreference("st-missing", files.url("/st-missing").toString(),
                    new LoadCallback<String>() {
                        @Override
                        public void onFailure(String error) {
                            results.add("failed");
                        }

                        @Override
                        public void onSuccess(String path) {
                            results.add("loaded");
                        }
                    });
            waitFor(() -> !results.isEmpty());
        }
        assertEquals("[failed]", results.toString());
        assertEquals(null, AdStrategyCache.getInstance().getReadableCacheFile("st-missing"));
    }

    /**
     * The ad events the page hears loading {@code positionId} from the start, once a strategy catalog is in (run after
     * startFetchesAndCachesTheAutoStrategy, the one this class serves).
     */
    private static List<String> loadFromTheStart(String positionId) throws Exception {
        adServer.storeNetworkAppId("csj-app");
        waitFor(() -> AdCacheManager4.loadAdStats() != null);
        List<String> events = new CopyOnWriteArrayList<>();
        AdComponentParams params = new AdComponentParams();
        params.setActivity(Robolectric.buildActivity(MainActivity.class).setup().get());
        params.setAdId(positionId);
        ComponentManager.getInstance().getAdProvider().createAd(params, new AdComponentListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onError(String message) {
                events.add("error");
            }
        }).load();
        waitFor(() -> !events.isEmpty());
        return events;
    }

    /** A position run by an auto-strategy loads its source through the strategy the start fetched. */
    @Test
    public void startStrategyLoadsAnAutoStrategyPositionsSource() throws Exception {
        assertEquals("[loaded]", loadFromTheStart("auto_pos").toString());
    }

    /** A source whose price is outside every range of its position's strategy is not loaded. */
    @Test
    public void startStrategySkipsASourcePricedOutsideItsRanges() throws Exception {
        assertEquals("[error]", loadFromTheStart("auto_low_pos").toString());
    }

    /**
     * A strategy catalog that is kept (as the app config's is) stores each strategy under its name, where the next
     * start's catalog reads it back (run after the start's tests: the catalog in memory is this one then).
     */
    @Test
    public void strategyCatalogKeptStoresEachStrategy() throws Exception {
        Catalog.Item range = new Catalog.Item();
        range.setLevel(7);
        Catalog.Section strategy = new Catalog.Section();
        strategy.setName("st-kept");
        strategy.setItems(new java.util.ArrayList<>(java.util.Arrays.asList(range)));
        Catalog catalog = new Catalog();
        catalog.setArchive(new java.util.ArrayList<>(java.util.Arrays.asList(strategy)));
        ConfigCache.setConfig(catalog);
        com.tencent.mmkv.MMKV store = MMKVHelper.getKvStore(ConfigCache.storeName);
        waitFor(() -> store.decodeString("st-kept") != null);
        assertEquals(7, com.alibaba.fastjson.JSON.parseObject(store.decodeString("st-kept"), Catalog.Section.class)
                .getItems().get(0).getLevel());
    }
}
