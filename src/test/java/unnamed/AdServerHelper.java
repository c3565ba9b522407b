/*
 * Builds a fake ad server. start() binds a MockWebServer to a loopback port, routes every request
 * to answer() and publishes the base URL through DeviceInfoBuilder.SERVER_PROPERTY. The fluent
 * serve methods only record answers in fields that answer() reads on the server's dispatcher
 * thread, hence the concurrent maps and volatile fields. answer() tries, in order, the pool JSON,
 * the preload JSON, stored files, a position's protobuf config, the strategy file or global
 * config, then the catch-all answer. close() clears the property, wipes the stored network ids and
 * shuts the server down.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The ad SDK's server on 127.0.0.1 for a test: starts mockwebserver, points the SDK's addresses at it
 * ({@link DeviceInfoBuilder#SERVER_PROPERTY}) and answers a position's config request (AdConfigClient's
 * protobuf AdConfigRequest) with the config given by {@link #servePosition}, in the envelope ProtobufRequest
 * unwraps; the global config and the auto-strategy file likewise once served. Every other request is answered 404.
 * Close it in the test's end.
 * <p>A network's source name is the key it registers under in AdSourceManager: its plugin class name while
 * the labels are hidden (CSJ AdSdkAdapter, GDT GdtSdkInitializer, KS KsAdSdkInitializer, Baidu AdSdkInitializer,
 * Sigmob WindAdsInitializer).
 */
public final class AdServerHelper implements Closeable {

    /**
     * Public so that tests can take the requests the server recorded.
     */
    public final MockWebServer server = new MockWebServer();
    /**
     * Maps a position id to its served config. addWaterfallSource, enableCache and typePosition
     * rebuild an entry that servePosition, serveWaterfall or serveBiddingPosition must already
     * have made; on an absent entry positions.get returns null and toBuilder throws.
     */
    private final Map<String, AdConfigProto.AdConfigResp> positions = new ConcurrentHashMap<>();
    /**
     * The catch-all answer for a POST: a String body, or a protobuf message that answer() wraps in
     * the envelope.
     */
    private volatile Object otherAnswer;
    private volatile com.google.protobuf.MessageLite globalConfig;
    private volatile com.google.protobuf.MessageLite strategyFile;
    /**
     * Maps an exact request path to its raw response body.
     */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public static AdServerHelper start() throws IOException {
        AdServerHelper helper = new AdServerHelper();
        helper.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return helper.answer(request);
            }
        });
        // Port 0 picks any free port; url("/") then carries the real port, with a trailing slash,
        // into the property.
        helper.server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(DeviceInfoBuilder.SERVER_PROPERTY, helper.server.url("/").toString());
        return helper;
    }

    /** Serves {@code positionId} one waterfall source: network {@code sourceName}, its ad type and code id. */
    public AdServerHelper servePosition(String positionId, String sourceName, int adType, String codeId) {
        // The map key, not the name fields set here, is what answer() matches against the
        // request's position; every single source is priced 10.
        AdConfigProto.AdConfigResp.AdRuleConfig source = AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                .setAdId(codeId).setAdPlatform(sourceName).setAdType(adType).setEcpm(10).build();
        positions.put(positionId, AdConfigProto.AdConfigResp.newBuilder().addConfigs(source)
                .setAdPosName(positionId).setCpAdPosId(positionId).build());
        return this;
    }

    /**
     * Serves {@code positionId} a waterfall of network {@code sourceName}'s ad type: one source per code id, priced
     * by {@code ecpms} in the same order.
     */
    public AdServerHelper serveWaterfall(String positionId, String sourceName, int adType, String[] codeIds, double... ecpms) {
        AdConfigProto.AdConfigResp.Builder config = AdConfigProto.AdConfigResp.newBuilder()
                .setAdPosName(positionId).setCpAdPosId(positionId);
        // codeIds and ecpms are paired by index, so ecpms needs at least as many entries or the
        // loop throws. outSort numbers the sources from 1 in the given order: codeIds {a, b} with
        // ecpms 30, 20 give a at sort 1 priced 30 and b at sort 2 priced 20.
        for (int i = 0; i < codeIds.length; i++) {
            config.addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder().setAdId(codeIds[i])
                    .setAdPlatform(sourceName).setAdType(adType).setEcpm(ecpms[i]).setOutSort(i + 1).build());
        }
        positions.put(positionId, config.build());
        return this;
    }

    /** Adds to the config served for {@code positionId} a waterfall source of network {@code sourceName}, priced {@code ecpm}. */
    public AdServerHelper addWaterfallSource(String positionId, String sourceName, int adType, String codeId, double ecpm) {
        // Appends to the existing config without an out-sort, unlike the sources serveWaterfall
        // adds.
        positions.put(positionId, positions.get(positionId).toBuilder().addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig
                .newBuilder().setAdId(codeId).setAdPlatform(sourceName).setAdType(adType).setEcpm(ecpm)).build());
        return this;
    }

    /** Turns on the cache of loaded ads (support_cache_status) in the config served for {@code positionId}. */
    public AdServerHelper enableCache(String positionId) {
        positions.put(positionId, positions.get(positionId).toBuilder().setSupportCacheStatus(true).build());
        return this;
    }

    /**
     * Turns the bid cache off again, as a new process has it: a bidding position's config turns it on for the process
     * (AdConfigManager2.requestRefresh), so an earlier test's start in this JVM leaves it on, and then the caches keep
     * their unbid ads for bidding instead of handing them to a waterfall's show.
     */
    public AdServerHelper bidCacheOff() throws ReflectiveOperationException {
        // Only the refreshRequested field of the AdConfigManager2 singleton is reset; the rest of
        // its state is left as it is.
        java.lang.reflect.Field requested = AdConfigManager2.class.getDeclaredField("refreshRequested");
        requested.setAccessible(true);
        requested.set(AdConfigManager2.getInstance(), false);
        return this;
    }

    /** Gives the config served for {@code positionId} ad position type {@code type}: the key of the high-eCPM pool it draws on. */
    public AdServerHelper typePosition(String positionId, int type) {
        positions.put(positionId, positions.get(positionId).toBuilder().setAdPositionType(type).build());
        return this;
    }

    /**
     * Answers the high-eCPM pool config request (AdConfigClient.postOperationCount: a JSON POST of the operation
     * count under its hidden key) with one pool of ad position type {@code type}, to be kept at {@code minCount} ads of
     * network {@code sourceName}'s ad type {@code adType}, code id {@code codeId}, priced 50.
     */
    public AdServerHelper servePool(String poolId, int type, int minCount, String sourceName, int adType, String codeId) {
        // The pool's single source carries its price as thirdEcpm, fixed at 50, and the pool item
        // lists id, name, position type, minimum cache count and an adConfig array holding that
        // source.
        com.alibaba.fastjson.JSONObject source = new com.alibaba.fastjson.JSONObject().fluentPut("adId", codeId)
                .fluentPut("adPlatform", sourceName).fluentPut("adType", adType).fluentPut("thirdEcpm", 50);
        com.alibaba.fastjson.JSONObject item = new com.alibaba.fastjson.JSONObject().fluentPut("adPoolId", poolId)
                .fluentPut("adPoolName", poolId).fluentPut("adPositionType", type).fluentPut("minCacheCount", minCount)
                .fluentPut("adConfig", new com.alibaba.fastjson.JSONArray().fluentAdd(source));
        // pool is one string, so only the last servePool call is answered.
        pool = new com.alibaba.fastjson.JSONObject()
                .fluentPut("poolConfigs", new com.alibaba.fastjson.JSONArray().fluentAdd(item)).toJSONString();
        return this;
    }

    /**
     * When set, answer() returns it for JSON requests whose body starts the way the
     * operation-count POST does.
     */
    private volatile String pool;

    /** Serves {@code positionId} bidding sources (the config's bid list): network {@code sourceName}, its ad type, one source per code id. */
    public AdServerHelper serveBiddingPosition(String positionId, String sourceName, int adType, String... codeIds) {
        // The sources go into the bid list instead of the waterfall configs, each priced 10.
        AdConfigProto.AdConfigResp.Builder config = AdConfigProto.AdConfigResp.newBuilder();
        for (String codeId : codeIds) {
            config.addBidConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                    .setAdId(codeId).setAdPlatform(sourceName).setAdType(adType).setEcpm(10));
        }
        positions.put(positionId, config.setAdPosName(positionId).setCpAdPosId(positionId).build());
        return this;
    }

    /**
     * Answers every POST that no other answer takes (a network's bid request) with {@code data}: a protobuf message in
     * the envelope, or a JSON text as it is.
     */
    public AdServerHelper answerOthersWith(Object data) {
        otherAnswer = data;
        return this;
    }

    /**
     * Stores the networks' ids as the SDK keeps them from an earlier config answer (AdCacheManager4's source-id
     * store, read by AdConfig3's id getters under the network's key, hidden here): every network gets
     * {@code appId} as its id and key, which its SDK needs to start. Once AdSourceConfigManager holds them the stored
     * list goes: its key is hidden (""), so the bid records, revenue and show stats read that slot as theirs.
     */
    public AdServerHelper storeNetworkAppId(String appId) throws Exception {
        com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig ids =
                new com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig();
        ids.platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        ids.appId = appId;
        ids.appKey = appId;
        // networkBidType is copied as it stands when this runs, so set it first; null leaves the
        // bid type unset.
        ids.bidType = networkBidType;
        // The ids go in as a one-element JSON list, the form storeIds writes into the store.
        storeIds(com.alibaba.fastjson.JSON.toJSONString(java.util.Collections.singletonList(ids)));
        return this;
    }

    /** The networks' bid type that {@link #storeNetworkAppId} stores with the ids (AdConfigManager2.getBidType); unset, none. */
    public Integer networkBidType;

    /**
     * Reads the store name and entry key from AdCacheManager4's static fields and writes the JSON
     * there. AdSourceConfigManager.reset() then loads it, and the entry is overwritten with an
     * empty string, so later readers of that slot find no list. close() passes an empty string to
     * do the same reset with no ids.
     */
    private static void storeIds(String json) throws Exception {
        java.lang.reflect.Field store = AdCacheManager4.class.getDeclaredField("adStoreId");
        java.lang.reflect.Field key = AdCacheManager4.class.getDeclaredField("sourceIdConfigKey");
        store.setAccessible(true);
        key.setAccessible(true);
        MMKVHelper.getKvStore((String) store.get(null)).encode((String) key.get(null), json);
        // reset() has to run between the two writes, since it is the step that reads the stored
        // list; after the second write only AdSourceConfigManager's loaded copy still holds the
        // ids.
        AdSourceConfigManager.reset();
        MMKVHelper.getKvStore((String) store.get(null)).encode((String) key.get(null), "");
    }

    /** As above, the source's native ads shown in the template of {@code adStyle}. */
    public AdServerHelper servePosition(String positionId, String sourceName, int adType, String codeId, int adStyle) {
        AdConfigProto.AdConfigResp.AdRuleConfig source = AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                .setAdId(codeId).setAdPlatform(sourceName).setAdType(adType).setEcpm(10).setAdStyle(adStyle).build();
        positions.put(positionId, AdConfigProto.AdConfigResp.newBuilder().addConfigs(source)
                .setAdPosName(positionId).setCpAdPosId(positionId).build());
        return this;
    }

    /** As {@link #servePosition}, the position run by the auto-strategy {@code strategyId}, which prices its sources. */
    public AdServerHelper serveAutoStrategyPosition(String positionId, String sourceName, int adType, String codeId, String strategyId) {
        // Builds the plain single-source config first, then rebuilds it with the strategy id
        // added.
        servePosition(positionId, sourceName, adType, codeId);
        positions.put(positionId, positions.get(positionId).toBuilder().setAutoStrategyId(strategyId).build());
        return this;
    }

    /** Answers the global ad config request (GlobalConfigLoader: a POST that asks no served position) with {@code config}. */
    public AdServerHelper serveGlobalConfig(GlobalConfigBeanPb.Resp config) {
        globalConfig = config;
        return this;
    }

    /** Answers the auto-strategy file request (StrategyConfigRequester's GET) with {@code file}. */
    public AdServerHelper serveStrategyFile(AdAutoStrategyFileProto.AdAutoStrategyFileResponse file) {
        strategyFile = file;
        return this;
    }

    /** Answers a download of {@code path} (a strategy file's address) with {@code body} as it is. */
    public AdServerHelper serveFile(String path, byte[] body) {
        files.put(path, body);
        return this;
    }

    /**
     * Answers the SDK's JSON config request (AdConfigClient.requestDefaultConfig, read as PreLoadBean) with the
     * positions to preload; serve each position's config with {@link #servePosition} too.
     */
    public AdServerHelper servePreload(String... positionIds) {
        // Each preloaded position is listed only by id; the load queue size is fixed at 3.
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        for (String id : positionIds) {
            list.add(new com.alibaba.fastjson.JSONObject().fluentPut("adPosId", id));
        }
        preload = new com.alibaba.fastjson.JSONObject().fluentPut("adLoadQueueSize", 3).fluentPut("positionList", list)
                .toJSONString();
        return this;
    }

    private volatile String preload;

    private MockResponse answer(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        // The pool is checked first: a JSON request whose body starts like the operation-count
        // POST gets the pool. clone() reads a copy, so the recorded body stays readable for later
        // checks.
        if (pool != null && type != null && type.contains("json") && request.getBody().clone().readUtf8().startsWith("{\"\":")) {
            return new MockResponse().setBody(pool);
        }
        // Any other JSON request, including a pool request while no pool is set, gets the preload
        // list once servePreload has been called.
        if (preload != null && type != null && type.contains("json")) {
            return new MockResponse().setBody(preload);
        }
        // Files are matched on the exact path as recorded, query string included.
        if (files.containsKey(request.getPath())) {
            return new MockResponse().setBody(new Buffer().write(files.get(request.getPath())));
        }
        com.google.protobuf.MessageLite config = null;
        try {
            // A body that does not parse as an AdConfigRequest throws and leaves config null; one
            // that parses but names no served position also gets null from the map.
            config = positions.get(AdConfigProto.AdConfigRequest.parseFrom(request.getBody().clone().readByteArray())
                    .getPosition());
        } catch (Exception notAConfigRequest) {
            // another of the SDK's requests
        }
        if (config == null) {
            // Falls back by method: a GET gets the strategy file, anything else the global config,
            // and either may still be unset.
            config = "GET".equals(request.getMethod()) ? strategyFile : globalConfig;
        }
        // otherAnswer is used only for non-GET requests that found no config. A GET without a
        // strategy file stays null and ends in 404, and so does a POST when neither a global
        // config nor otherAnswer is set.
        Object data = config != null || "GET".equals(request.getMethod()) ? config : otherAnswer;
        if (data == null) {
            return new MockResponse().setResponseCode(404);
        }
        // String answers are sent as they are, without the envelope.
        if (data instanceof String) {
            return new MockResponse().setBody((String) data);
        }
        // Protobuf answers are wrapped: the message's bytes become the envelope's data field,
        // which the SDK's request unwraps.
        NetProtobuf.Response envelope = NetProtobuf.Response.newBuilder()
                .setData(((com.google.protobuf.MessageLite) data).toByteString()).build();
        return new MockResponse().setBody(new Buffer().write(envelope.toByteArray()));
    }

    @Override
    public void close() throws IOException {
        // The address is cleared before the ids are wiped and the server shut down, so nothing
        // started later points at the closed port. A storeIds failure surfaces as an IOException,
        // as Closeable allows.
        System.clearProperty(DeviceInfoBuilder.SERVER_PROPERTY);
        try {
            storeIds("");
        } catch (Exception e) {
            throw new IOException(e);
        }
        server.shutdown();
    }
}
