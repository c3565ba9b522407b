/*
 * Robolectric tests of the ad SDK's start and of the converters that turn server answers into
 * config objects. Some tests read state the application's start leaves behind, such as
 * SdkBootstrap and the config AdSdkManager builds. Others write JSON to the MMKV store and reset
 * AdSourceConfigManager, so the next AdConfig3 build reads the stored value. The converter tests
 * build protobuf answers and check field by field what ConfigConverter and AutoStrategyConverter
 * produce. The proxy test sets JVM system properties and clears them in finally, so tests that run
 * later see direct requests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdcoreConfigTest {

    /** The ad SDK is started from the program's start with its config. */
    @Test
    public void sdkStartsWithItsConfigAtAppStart() {
        // These hold only because the Robolectric application's start initialized the SDK; no test
        // in this class starts it.
        assertTrue(SdkBootstrap.isInitialized());
        assertSame(RuntimeEnvironment.getApplication(), SdkBootstrap.getAppContext());
        assertNotNull(SdkBootstrap.getConfig());
        assertNotNull(AdSourceConfigManager.getInstance());
    }

    /** The SDK's config is the one AdSdkManager builds from the components' configuration. */
    @Test
    public void sdkConfigIsBuiltByAdSdkManagerFromTheComponentConfig() {
        AdConfig3 config = SdkBootstrap.getConfig();
        // assertSame rather than equals: the test requires AdSdkManager to return the very
        // instance SdkBootstrap holds for the component registry's config.
        assertSame(AdSdkManager.getInstance().getConfig(
                ComponentManager.getInstance().getComponentRegistry().getConfig()), config);
        assertSame(EventReporter4.class, config.getMainTargetClass());
        // The config's blocked list must equal the list AdChannelUtils.getWhiteList returns.
        assertEquals(AdChannelUtils.getWhiteList(), config.getBlockedList());
        assertTrue(config.isEnabled());
        assertFalse(SdkBootstrap.isDebugEnabled());
        // the flags the start's FlagSet switches on pick their logs
        assertArrayEquals(new LogConfigE[]{LogConfigE.USER_TAG, LogConfigE.AD_LOAD, LogConfigE.HIGH_ECPM,
                LogConfigE.NET_REQUEST}, config.getLogConfigs());
    }

    /** A network id the server sent wins over the id the app was built with. */
    @Test
    public void serverSourceIdOverridesBuiltInId() {
        // One decoded value is used as the store name, the key and the platform field, so the
        // stored JSON lands where AdSourceConfigManager reads it.
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        MMKVHelper.getKvStore(hidden).encode(hidden,
                "[{\"platform\":\"" + hidden + "\",\"appId\":\"server-app\",\"appKey\":\"server-key\"}]");
        // reset comes after the write, so the following build reads the newly stored value and not
        // what the manager already holds.
        AdSourceConfigManager.reset();
        AdConfig3 config = AdConfig3.builder().firstSourceAppId("built-in").build();
        // The stored appId wins over the builder's firstSourceAppId value.
        assertEquals("server-app", config.getFirstSourceAppId());
    }

    /** A config copied through its builder keeps the app's product, id, key and switches. */
    @Test
    public void configCopiedThroughItsBuilderKeepsTheAppSettings() {
        AdConfig3 copy = AdConfig3.builder().productId("product-1").appId("app-1").appKey("key-1").testMode(true)
                .lazyInit(true).groupPackages(true).build().toBuilder().build();
        assertEquals("product-1 app-1 key-1", copy.getProductId() + " " + copy.getAppId() + " " + copy.getAppKey());
        assertTrue(copy.isTestMode() && copy.isLazyInit() && copy.getGroupPackages());
    }

    /** Without a server config the built-in id stays. */
    @Test
    public void builtInSourceIdStaysWithoutServerConfig() {
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The stored text is not JSON, so the manager finds no server ids and the builder's value
        // is kept.
        MMKVHelper.getKvStore(hidden).encode(hidden, "not json");
        AdSourceConfigManager.reset();
        AdConfig3 config = AdConfig3.builder().firstSourceAppId("built-in").build();
        assertEquals("built-in", config.getFirstSourceAppId());
    }

    /** Without a preset strategy in the assets a position gets no preset config. */
    @Test
    public void positionWithoutPresetGetsNoPresetConfig() {
        // The test assets hold no preset for splash, so the holder comes back with caching off and
        // a null config.
        PositionConfigHolder holder = DefaultAdManager.getInstance().loadAd("splash", 0);
        assertFalse(holder.cacheEnabled);
        assertNull(holder.getConfig());
    }

    /** The server's answer for a position becomes its config bean. */
    @Test
    public void positionConfigConvertedFromServerAnswer() {
        // One rule plus position-level fields, with a fill target of 0 to check how the converter
        // treats zero.
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder()
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("a1").setAdPlatform("p1").setAdType(2).setOutSort(3).setEcpm(12.5))
                .setAdPositionType(5).setModuleId(7).setFillAdTargetNum(0).setVrAdPosId("v1")
                .build();
        PositionConfigBean bean = ConfigConverter.toPositionConfigBean(resp);
        assertEquals(5, bean.getAdPositionType());
        // The integer module id 7 comes back as the string "7".
        assertEquals("7", bean.getModuleId());
        // A fill target of 0 in the answer is read back as 1.
        assertEquals(1, bean.getFillAdTargetNum());
        assertEquals("v1", bean.getVAdPosId());
        // The answer sets no bid flag, so isBidStrategy is false.
        assertFalse(bean.isBidStrategy());
        PositionConfigBean.PositionConfigItem item = bean.getAdConfig().get(0);
        assertEquals("a1", item.getAdId());
        // outSort 3 becomes priorityS, and the rule's ecpm 12.5 becomes thirdEcpm.
        assertEquals(3, item.getPriorityS());
        assertEquals(12.5, item.getThirdEcpm(), 0.0);
    }

    /** A fetched strategy file becomes a catalog: direct strategies as sections, download addresses as archive. */
    @Test
    public void strategyFileResponseBecomesCatalog() {
        AdAutoStrategyFileProto.AdAutoStrategyFileResponse response = AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addFlash(AdAutoStrategyFileProto.AdAutoStrategyConfig.newBuilder()
                        .setAutoStrategyId("st1").setAdPositionType(2)
                        .addAdAutoStrategyTables(AdAutoStrategyFileProto.AdAutoStrategyGroup.newBuilder()
                                .setAbscissa(4).setBidPriceHigh(30).setBidPriceLow(10).addAdPlatforms("p1")
                                .addAutoStrategyDetails(AdAutoStrategyFileProto.AdAutoStrategyItem.newBuilder()
                                        .setEcpmGapHigh(8).setEcpmGapLow(2).setOrdinate(3).setProbability(0.5f))))
                .addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder()
                        .setAutoStrategyId("st2").setAdPositionType(3).setUrl("file-url"))
                .build();
        // Each flash config becomes a section: its id is the name and its position type the index.
        // Each group becomes an item (abscissa as level, bidPriceHigh as weight, bidPriceLow as
        // count, platforms as tags), and each detail becomes a measure (ecpmGapHigh as width,
        // ecpmGapLow as height, ordinate as depth, probability as ratio).
        Catalog catalog = AutoStrategyConverter.parseResponse(response);
        Catalog.Section section = catalog.getSections().get(0);
        assertEquals("st1", section.getName());
        assertEquals(2, section.getIndex());
        Catalog.Item item = section.getItems().get(0);
        assertEquals(4, item.getLevel());
        assertEquals(30, item.getWeight());
        assertEquals(10, item.getCount());
        assertEquals("p1", item.getTags().get(0));
        Catalog.Measure measure = item.getMeasures().get(0);
        assertEquals(8, measure.getWidth());
        assertEquals(2, measure.getHeight());
        assertEquals(3, measure.getDepth());
        assertEquals(0.5, measure.getRatio(), 1e-6);
        // An address entry goes to the archive with its URL as title rather than to the sections.
        Catalog.Section address = catalog.getArchive().get(0);
        assertEquals("st2", address.getName());
        assertEquals("file-url", address.getTitle());
        // Items stay null because the converter does not fetch the address's file.
        assertNull(address.getItems());
    }

    /** The server's global config is applied with its risk eCPM and parallel counts. */
    @Test
    public void globalConfigConvertedFromServerAnswer() {
        GlobalConfigBeanPb.Resp resp = GlobalConfigBeanPb.Resp.newBuilder()
                .setRiskShowEcpm(GlobalConfigBeanPb.RiskShowVo.newBuilder().setRiskEcpm(88.5))
                .setWaterfallParallelNum(GlobalConfigBeanPb.WaterfallParallel.newBuilder()
                        .setCsjParallelNum(2).setBaiduParallelNum(3))
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder()
                        .setAdType("4").setExpireTime(30).setOverTime(0))
                .setWiPrice(1.5)
                .build();
        AdConfig2 config = ConfigConverter.toGlobalConfig(resp);
        // The risk eCPM is nested one level down, and the CSJ and Baidu parallel counts become
        // firstCount and secondCount.
        assertEquals(88.5, config.riskEcpm.riskEcpm, 0.0);
        assertEquals(2, config.slotCounts.firstCount);
        assertEquals(3, config.slotCounts.secondCount);
        // wiPrice 1.5 is stored as the string "1.5".
        assertEquals("1.5", config.winPrice);
        AdConfig2.ExpireConfig expire = config.positionAdTypeConfigs.get(0);
        assertEquals(4, expire.adType);
        assertEquals(30, expire.expireTime);
    }

    /** The status check flags requests that go out through a proxy (a non-empty result), and not direct ones. */
    @Test
    public void statusCheckFlagsAProxyOnly() {
        final String[] result = new String[1];
        // Cleared first, so a property left by an earlier test can't make the direct case look
        // proxied.
        System.clearProperty("http.proxyHost");
        // result is read right after this call with no waiting, so the test requires the callback
        // to run before requestConfig returns.
        ConfigLoader.getInstance().requestConfig(RuntimeEnvironment.getApplication(),
                (ResultCallback5<String>) value -> result[0] = value);
        // A direct request yields an empty result and adds nothing to the filtered items.
        assertEquals("", result[0]);
        assertTrue(ConfigLoader.getInstance().getFilteredItems().isEmpty());

        System.setProperty("http.proxyHost", "proxy.test");
        System.setProperty("http.proxyPort", "8888");
        try {
            ConfigLoader.getInstance().requestConfig(RuntimeEnvironment.getApplication(),
                    (ResultCallback5<String>) value -> result[0] = value);
            // Host and port are joined with a colon, and the same text is added to the filtered
            // items.
            assertEquals("proxy.test:8888", result[0]);
            assertTrue(ConfigLoader.getInstance().getFilteredItems().contains("proxy.test:8888"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** A hit built without an item, when no strategy matches, still describes its progress. */
    @Test
    public void defaultHitWithoutItemDescribesItself() {
        // Built with a strategy name that matches nothing, so region is null, yet describe still
        // starts with the 2.5 passed in.
        HitResolver.Hit hit = HitResolver.resolveOrDefault(1, "no-such-strategy", 0, 2.5, "p1");
        assertNull(hit.region);
        assertTrue(hit.describe().startsWith("2.5"));
    }
}
