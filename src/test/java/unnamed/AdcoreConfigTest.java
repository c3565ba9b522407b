package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdcoreConfigTest {

    /** The ad SDK is started from the program's start with its config. */
    @Test
    public void sdkStartsWithItsConfigAtAppStart() {
        assertTrue(SdkBootstrap.isInitialized());
        assertSame(RuntimeEnvironment.getApplication(), SdkBootstrap.getAppContext());
        assertNotNull(SdkBootstrap.getConfig());
        assertNotNull(AdSourceConfigManager.getInstance());
    }

    /** A network id the server sent wins over the id the app was built with. */
    @Test
    public void serverSourceIdOverridesBuiltInId() {
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        MMKVHelper.getKvStore(hidden).encode(hidden,
                "[{\"platform\":\"" + hidden + "\",\"appId\":\"server-app\",\"appKey\":\"server-key\"}]");
        AdSourceConfigManager.reset();
        AdConfig3 config = AdConfig3.builder().firstSourceAppId("built-in").build();
        assertEquals("server-app", config.getFirstSourceAppId());
    }

    /** Without a server config the built-in id stays. */
    @Test
    public void builtInSourceIdStaysWithoutServerConfig() {
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        MMKVHelper.getKvStore(hidden).encode(hidden, "not json");
        AdSourceConfigManager.reset();
        AdConfig3 config = AdConfig3.builder().firstSourceAppId("built-in").build();
        assertEquals("built-in", config.getFirstSourceAppId());
    }

    /** Without a preset strategy in the assets a position gets no preset config. */
    @Test
    public void positionWithoutPresetGetsNoPresetConfig() {
        PositionConfigHolder holder = DefaultAdManager.getInstance().loadAd("splash", 0);
        assertFalse(holder.cacheEnabled);
        assertNull(holder.getConfig());
    }

    /** The server's answer for a position becomes its config bean. */
    @Test
    public void positionConfigConvertedFromServerAnswer() {
        AdConfigProto.AdConfigResp resp = AdConfigProto.AdConfigResp.newBuilder()
                .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId("a1").setAdPlatform("p1").setAdType(2).setOutSort(3).setEcpm(12.5))
                .setAdPositionType(5).setModuleId(7).setFillAdTargetNum(0).setVrAdPosId("v1")
                .build();
        PositionConfigBean bean = ConfigConverter.toPositionConfigBean(resp);
        assertEquals(5, bean.getAdPositionType());
        assertEquals("7", bean.getModuleId());
        assertEquals(1, bean.getFillAdTargetNum());
        assertEquals("v1", bean.getVAdPosId());
        assertFalse(bean.isBidStrategy());
        PositionConfigBean.PositionConfigItem item = bean.getAdConfig().get(0);
        assertEquals("a1", item.getAdId());
        assertEquals(3, item.getPriorityS());
        assertEquals(12.5, item.getThirdEcpm(), 0.0);
    }
}
