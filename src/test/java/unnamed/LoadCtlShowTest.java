/*
 * Checks how the ad position's show layers answer a show request under Robolectric: AdEmptyNode
 * with a cached, an expired or no ad, WaterfallAdShower and AdShowController with nothing loaded,
 * and the waterfall's choice between two loaded ads by eCPM. FilledLoader fills at once and counts
 * showAd calls, and Recorder collects every code the layer under test reports through onSizeReady.
 * settings builds the Settings2 that each layer takes from a position id string, and each test
 * uses its own id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** 广告位各层（空节点、瀑布、展示控制器）的展示与错误码 */
@RunWith(RobolectricTestRunner.class)
public class LoadCtlShowTest {

    /** 记录层报给调用方的错误码 */
    static class Recorder extends TimingAdListener {
        /**
         * Codes in the order they were reported; tests read the first or the last.
         */
        final List<Integer> codes = new ArrayList<>();

        @Override
        public void onSizeReady(CodeLabel label) {
            codes.add(label.getCode());
        }
    }

    /** 立即填充的加载器，记录展示次数 */
    static class FilledLoader extends AdLoader {
        int shows;

        FilledLoader() {
            this(null);
        }

        FilledLoader(AbstractAdLoader source) {
            // Each loader gets its own new listener, state and the fixed position id, so only the
            // layer under test reports into a test's Recorder.
            super(RuntimeEnvironment.getApplication(), source, new PositionConfigBean.PositionConfigItem(),
                    new TimingAdListener(), new LayoutState(), "ctl-pos");
        }

        @Override
        public void requestAd() {
            // Reports success synchronously, so load() leaves the loader filled before the test
            // continues.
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

    private static Settings2 settings(String positionId, Recorder recorder) {
        Settings2 settings = new Settings2();
        // The positionId names the ContentHolder and also fills description, title and token.
        settings.setConnection(new AdLoadManager(RuntimeEnvironment.getApplication(), new ContentHolder(positionId)));
        settings.setDescription(positionId);
        settings.setTitle(positionId);
        settings.setToken(positionId);
        settings.setCallback(recorder);
        settings.setContext(RuntimeEnvironment.getApplication());
        settings.setSource(new LayoutState());
        settings.setLabel("stg");
        settings.setLevel(1);
        return settings;
    }

    /** 缓存的广告由空节点展示一次 */
    @Test
    public void emptyNodeShowsItsCachedAd() {
        Recorder recorder = new Recorder();
        FilledLoader loader = new FilledLoader();
        loader.load();
        AdEmptyNode node = AdEmptyNode.create(settings("ctl-pos", recorder), loader);
        node.onLoaderReady(loader);

        node.showAd(null, 0);

        assertEquals(1, loader.shows);
        assertTrue(recorder.codes.isEmpty());
    }

    /** 过期的缓存广告不展示，调用方收到 503 */
    @Test
    public void emptyNodeDropsExpiredAdWith503() {
        Recorder recorder = new Recorder();
        FilledLoader loader = new FilledLoader();
        loader.load();
        AdEmptyNode node = AdEmptyNode.create(settings("ctl-old", recorder), loader);
        node.onLoaderReady(loader);
        // Moves the shadow clock one minute past the default expiry, so the cached ad counts as
        // expired when it is shown.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(AdLoader.DEFAULT_EXPIRE_MINUTES + 1));

        node.showAd(null, 0);

        assertEquals(0, loader.shows);
        assertEquals(Integer.valueOf(503), recorder.codes.get(recorder.codes.size() - 1));
    }

    /** 没有填充的空节点报 -500 */
    @Test
    public void unfilledEmptyNodeReportsMinus500() {
        Recorder recorder = new Recorder();
        FilledLoader loader = new FilledLoader();
        AdEmptyNode node = AdEmptyNode.create(settings("ctl-none", recorder), loader);

        // load() was never called, so the node has nothing to show.
        node.showAd(null, 0);

        assertEquals(0, loader.shows);
        assertEquals(Integer.valueOf(-500), recorder.codes.get(0));
    }

    /** 瀑布层与缓存中都没有广告时，调用方收到 500 */
    @Test
    public void waterfallWithoutAnyAdReports500() {
        Recorder recorder = new Recorder();
        WaterfallAdShower shower = new WaterfallAdShower(settings("ctl-fall", recorder));

        shower.showAd(null, 0);

        // Exactly one code must be reported, and it must be 500.
        assertEquals(1, recorder.codes.size());
        assertEquals(Integer.valueOf(500), recorder.codes.get(0));
    }

    /** 展示控制器没有可展示的广告时，调用方收到 500 */
    @Test
    public void showControllerWithoutFillReports500() {
        Recorder recorder = new Recorder();
        AdShowController controller = new AdShowController(settings("ctl-show", recorder));

        controller.showAd(null, 0);

        assertEquals(Integer.valueOf(500), recorder.codes.get(recorder.codes.size() - 1));
    }

    /** 瀑布层已选的高价广告不被之后填充的低价广告换下 */
    @Test
    public void waterfallKeepsTheBetterPaidAdAsCurrent() {
        Settings2 settings = settings("ctl-price", new Recorder());
        // 位置存放广告所用的键，如位置的配置所设
        settings.getConnection().adTypeName = "ctl-price";
        WaterfallAdShower shower = new WaterfallAdShower(settings);
        FilledLoader better = new FilledLoader(new NamedAdSource("ctl"));
        better.setEcpm(30d);
        better.load();
        FilledLoader cheaper = new FilledLoader(new NamedAdSource("ctl"));
        cheaper.setEcpm(10d);
        cheaper.load();

        // The better ad is offered first; the cheaper one that follows, eCPM 10 against 30, must
        // not replace it as currentLoader.
        shower.offerLoader(better);
        shower.offerLoader(cheaper);

        assertSame(better, shower.currentLoader);
    }
}
