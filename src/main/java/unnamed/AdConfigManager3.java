/*
 * Resolves ad-position configuration for an ad SDK and loads related server data, reporting
 * results through callbacks. The singleton either takes a preset config from DefaultAdManager or
 * requests one through AdConfigClient. A successful response goes through applyLocalFallback,
 * which may swap in a cached config, and then through deliverConfig, which stamps position-level
 * fields onto every item before the caller's target is notified. Request errors go through
 * handleRequestError, which may fall back to a cached or default config before reporting an error
 * code built by buildErrorInfo. Three further loaders fetch product-to-position mappings, preload
 * defaults and high-eCPM pool configs, parsing JSON with fastjson and answering through a
 * LoadCallback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances come only from getInstance, because the constructor is private, so every caller shares
 * one request client and the state built in the constructor.
 */
public class AdConfigManager3 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context appContext;
    /**
     * Issues all four kinds of network request made by this class. It is built once from the
     * application context and kept for the life of the singleton.
     */
    private final AdConfigClient requestClient;
    private final BottomAdPoolConfigLoader stateStore;
    /**
     * Must stay volatile so the unsynchronized first check in getInstance cannot see a partly
     * constructed instance.
     */
    private static volatile AdConfigManager3 instance;

    private AdConfigManager3(Context context) {
        // The application context is kept instead of the one passed in, so the long-lived
        // singleton holds no reference to an Activity or other short-lived context.
        appContext = context.getApplicationContext();
        requestClient = new AdConfigClient(appContext);
        stateStore = new BottomAdPoolConfigLoader();
    }

    /**
     * A static entry point to the private isNetworkNeeded, taking the manager explicitly. The
     * anonymous callback in applyLocalFallback calls it with AdConfigManager3.this to decide
     * between saving and caching a delivered config.
     */
    public static boolean checkNeedNetwork(AdConfigManager3 manager, Options options, PositionConfigBean posConf) {
        long function_call_param = System.currentTimeMillis();
        boolean requiresNetwork = manager.isNetworkNeeded(options, posConf);

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131827L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return requiresNetwork;
    }

    /**
     * Double-checked locking: only the first call that finds no instance builds one, and later
     * calls ignore their context argument. For example, if an Activity context is passed first,
     * its application context is what the singleton keeps.
     */
    public static AdConfigManager3 getInstance(Context context) {
        long function_call_param = System.currentTimeMillis();
        if(instance == null) {
            synchronized(AdConfigManager3.class) {
                if(instance == null) {
                    instance = new AdConfigManager3(context);
                }
            }
        }

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131826L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return instance;
    }

    /**
     * Maps a Volley error to a pair of error code and detail text. By default the code is -500 and
     * the detail is the error's simple class name, a separator and its message; a null message is
     * concatenated as "null". A YGServerError gets a prefix and the server's own code. A
     * ParseError keeps -500 and appends its stack frames. A TimeoutError becomes code 500 with
     * fixed text. A NoConnectionError keeps -500 with fixed text. Any other type keeps the default
     * text with code -1.
     */
    private Pair<Integer, String> buildErrorInfo(VolleyError e) {
        long function_call_param = System.currentTimeMillis();
        int errorCode = -500;
        String type = e.getClass().getSimpleName();
        String error = e.getMessage();
        String errorDetail = type + StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
        if (e instanceof YGServerError) {
            errorDetail = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDetail;
            errorCode = ((YGServerError) e).getErrorCode();
        } else if (e instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each frame is appended after its own separator, so the detail for a parse error
            // grows with the depth of its stack trace.
            for (StackTraceElement element : e.getStackTrace()) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(element.toString());
            }
            errorDetail += sb.toString();
        } else if (e instanceof TimeoutError) {
            errorCode = 500;
            errorDetail = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (e instanceof NoConnectionError) {
            errorDetail = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errorCode = -1;
        }
        Pair<Integer, String> result = new Pair<>(errorCode, errorDetail);

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131826L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Copies position-level identity, strategy and limit fields from positionConfig onto each item
     * in place, so every item can be used on its own later. The product and position ids are
     * passed in rather than read from the bean: deliverConfig passes the options key and name,
     * while fillPoolConfigs passes a null product id and the pool id. A null list leaves
     * everything unchanged.
     */
    private void applyBeanToItems(String productId,String positionId, PositionConfigBean positionConfig, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long function_call_param = System.currentTimeMillis();
        if (items == null) {

            long function_call_duration = System.currentTimeMillis() - function_call_param;

            if (function_call_duration >  1712037131826L)
            {
                System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        for(PositionConfigBean.PositionConfigItem adConfig : items) {
            adConfig.setVAdPosId(positionConfig.getVAdPosId());
            adConfig.setVadPosName(positionConfig.getVadPosName());
            adConfig.setAdProductID(productId);
            adConfig.setAdPositionID(positionId);
            adConfig.setStgId(positionConfig.getStgId());
            adConfig.setStgName(positionConfig.getStgName());
            adConfig.setCrowdId(positionConfig.getCrowdId());
            adConfig.setModuleId(positionConfig.getModuleId());
            adConfig.setModuleName(positionConfig.getModuleName());
            adConfig.setCpAdPosId(positionConfig.getCpAdPosId());
            adConfig.setAdPosName(positionConfig.getAdPosName());
            adConfig.setAdPositionType(positionConfig.getAdPositionType());
            adConfig.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
            // The bean's show limit is stored on the item as its maximum show count; the two names
            // differ but carry the same value.
            adConfig.setMaxShowCount(positionConfig.getShowLimit());
            adConfig.setEcpmLimit(positionConfig.getEcpmLimit());
            adConfig.setMuted(positionConfig.getMuted());
            adConfig.setIp(positionConfig.getIp());
            adConfig.setAutoStrategyId(positionConfig.getAutoStrategyId());
            adConfig.setAutoStrategyType(positionConfig.getAutoStrategyType());
            adConfig.setBidStrategyType(positionConfig.getBidStrategyType());
            adConfig.setUsePresetCache(positionConfig.isUsePresetCache());
            adConfig.setUseLocalStgReason(positionConfig.getUseLocalStgReason());
        }

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131826L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns false as soon as any of three local sources applies: a preset strategy flagged by
     * isUsePreStg, a bid strategy when the options carry no values, or the preset cache flag.
     * Example: with only bid strategy set and an empty values list the result is false; with
     * values holding one entry and no other flag set it stays true. Only the first two cases are
     * logged.
     */
    private boolean isNetworkNeeded(Options options, PositionConfigBean posConf) {
        long function_call_param = System.currentTimeMillis();
        boolean requiresNetwork = true;
        // A null values list and an empty one are treated the same, so callers need not supply an
        // empty list.
        boolean isLocalBidStrategy = posConf.isBidStrategy() && (options.getValues() == null || options.getValues().size() == 0);
        boolean isLocalAlg = posConf.isUsePreStg();
        boolean bidLocalCache = posConf.isUsePresetCache();
        if (isLocalAlg || isLocalBidStrategy || bidLocalCache) {
            requiresNetwork = false;
        }
        if (Logger5.isEnabled() && !requiresNetwork) {
            if (isLocalAlg) {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isLocalBidStrategy) {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131826L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return requiresNetwork;
    }

    /**
     * Handles a failed position-config request. For a NoConnectionError, or when options are
     * enabled, no fallback is attempted. For disabled options it tries the cached config first and
     * then the default config. A found config is marked as local, given a reason built from the
     * error code and detail, delivered and cached again; otherwise the target, if present,
     * receives onError with the code and detail.
     */
    private void handleRequestError(Options options, VolleyError error) {
        long function_call_param = System.currentTimeMillis();
        PositionConfigBean configBean = null;
        // Without a connection no local config is used; the error goes straight to the callback
        if (!(error instanceof NoConnectionError)) {
            if (!options.isEnabled()) {
                configBean = AdCacheManager4.getPositionConfig(options.getName());
                if (configBean == null) {
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    // The default lookup passes a count of zero, unlike loadPositionConfig, which
                    // passes options.getCount().
                    configBean = DefaultAdManager.getInstance().loadAd(options.getName(), 0).getConfig();
                    if (configBean == null) {
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // For enabled options the error is only logged here. configBean stays null, so the
                // target is told about the error below.
                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);

            }
        }
        // Built in every case, because the fallback reason string also embeds the code and detail.
        Pair<Integer, String> errorInfo = buildErrorInfo(error);
        if (configBean != null) {
            configBean.setLocalCacheConfig(true);
            // Example: a timeout gives a reason made of 500, the separator and the timeout text.
            String useLocalStgReason = errorInfo.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second;
            configBean.setUseLocalStgReason(useLocalStgReason);
            // Delivered straight to the caller's target, not through the wrapping callback from
            // applyLocalFallback, so the save-or-cache choice there does not run; the config is
            // cached explicitly on the next line instead. Delivering first means the cached bean
            // already has its ip and items filled in.
            deliverConfig(options, options.getTarget(), configBean);
            AdCacheManager4.cachePositionConfig(options.getName(), configBean);
        } else if (options.getTarget() != null) {
            options.getTarget().onError(errorInfo.first, errorInfo.second);
        }

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131827L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Pool configs arrive without separate position ids, so the pool id stands in as both the cp
     * and the virtual position id, and the pool name as the position name. These setters must run
     * before applyBeanToItems, because that method reads those same fields from the bean and
     * copies them to every item. A null list is skipped.
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        long function_call_param = System.currentTimeMillis();
        if (poolConfigs != null) {
            for (PositionConfigBean poolConfig : poolConfigs) {
                poolConfig.setCpAdPosId(poolConfig.getAdPoolId());
                poolConfig.setVAdPosId(poolConfig.getAdPoolId());
                poolConfig.setAdPosName(poolConfig.getAdPoolName());
                applyBeanToItems(null, poolConfig.getAdPoolId(), poolConfig, poolConfig.getAdConfig());
                applyBeanToItems(null, poolConfig.getAdPoolId(), poolConfig, poolConfig.getBidConfigs());
            }
        }

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131827L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Finishes a position config and hands it to the listener. A bean using an algorithm strategy
     * triggers AdRequestStateStore.requestAdConfig first, even when there is no listener. A null
     * listener ends the call. A null or empty bean becomes onError with code -1. Otherwise the ip
     * is defaulted, items are stamped with the options key and name, and onSuccess receives the
     * same bean.
     */
    private void deliverConfig(Options options, AdLoadCallback successListener, PositionConfigBean bean) {
        long function_call_param = System.currentTimeMillis();
        if (bean != null && bean.isAlgStrategy()) {
            AdRequestStateStore.getInstance().requestAdConfig();
        }
        if (successListener == null) {

            long function_call_duration = System.currentTimeMillis() - function_call_param;

            if (function_call_duration >  1712037131826L)
            {
                System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (bean == null || bean.isEmpty()) {
            successListener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long function_call_duration = System.currentTimeMillis() - function_call_param;

            if (function_call_duration >  1712037131826L)
            {
                System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // This must happen before the items are filled, because applyBeanToItems copies getIp onto
        // every item.
        if (TextUtils.isEmpty(bean.getIp())) {
            bean.setIp(AdConfigManager2.getInstance().getConfigTag());
        }
        applyBeanToItems(options.getKey(), options.getName(), bean, bean.getAdConfig());
        applyBeanToItems(options.getKey(), options.getName(), bean, bean.getBidConfigs());
        successListener.onSuccess(bean);

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131826L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * The response is turned back into a string and parsed by fastjson into the bean type. Each of
     * the four pool lists is normalized by fillPoolConfigs. When parsing yields null, onSuccess
     * still runs, with null, and nothing is normalized, so the listener must check for null.
     */
    private void parseHighEcpmResponse(LoadCallback<HighEcpmPositionConfigBean> successListener, JSONObject response) {
        long function_call_param = System.currentTimeMillis();
        HighEcpmPositionConfigBean data = com.alibaba.fastjson.JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (data != null) {
            fillPoolConfigs(data.poolConfigs);
            fillPoolConfigs(data.errorPoolConfigs);
            fillPoolConfigs(data.bottomAdPoolConfigs);
            fillPoolConfigs(data.errorBottomAdPoolConfigs);
        }
        successListener.onSuccess(data);

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131827L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Handles a successful response, or the preset config passed in directly by
     * loadPositionConfig. It records the position as requested and marks the given config as not
     * coming from the local cache. When that config asks for a preset strategy, a cached config
     * for the same name takes its place if one exists. The result is delivered through a wrapping
     * callback that persists it before forwarding to the caller's target. A null posConfig ends in
     * onError with code -1 via deliverConfig.
     */
    private void applyLocalFallback(Options options, PositionConfigBean posConfig) {
        long function_call_param = System.currentTimeMillis();
        AdCacheManager4.addRequestedPosition(options.getName());
        PositionConfigBean fallback = null;
        PositionConfigBean configBean = posConfig;
        if (configBean != null) {
            // Only the given config is reset here; a cached fallback chosen below keeps whatever
            // local-cache flag it already had.
            configBean.setLocalCacheConfig(false);
            if (configBean.isUsePreStg()) {
                Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getName());
                fallback = AdCacheManager4.getPositionConfig(options.getName());
                if (fallback != null) {
                    if (SdkBootstrap.isDebug()) {
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(fallback));
                    }
                    fallback.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            }
        }
        AdLoadCallback successListener = new AdLoadCallback() {
            @Override
            public void onSuccess(PositionConfigBean result) {
                long function_call_param = System.currentTimeMillis();
                if (result != null) {
                    // The check runs on the delivered bean, which may be the cached fallback. When
                    // a network request is still needed the bean is stored with
                    // savePositionConfig; when a local source covers it, cachePositionConfig is
                    // used instead.
                    if (checkNeedNetwork(AdConfigManager3.this, options, result)) {
                        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdCacheManager4.savePositionConfig(options.getName(), result);
                    } else {
                        AdCacheManager4.cachePositionConfig(options.getName(), result);
                    }
                }
                if (options.getTarget() != null) {
                    options.getTarget().onSuccess(result);
                }

                long function_call_duration = System.currentTimeMillis() - function_call_param;

                if (function_call_duration >  1712037131826L)
                {
                    System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }


            }

            @Override
            public void onError(int error, String message) {
                long function_call_param = System.currentTimeMillis();
                if (options.getTarget() != null) {
                    options.getTarget().onError(error, message);
                }

                long function_call_duration = System.currentTimeMillis() - function_call_param;

                if (function_call_duration >  1712037131826L)
                {
                    System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }


            }
        };
        // The cached fallback wins whenever it was found, otherwise the config as given is
        // delivered.
        deliverConfig(options, successListener, fallback != null ? fallback : configBean);

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131827L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Requests the product-to-position mappings and parses the array stored under one key of the
     * response into beans. A missing array and a network error both end in onFailure with null, so
     * the listener cannot tell the two apart.
     */
    public void loadAdProdMappings(LoadCallback<List<AdProdID2PosAdIDBean>> successListener) {
        long function_call_param = System.currentTimeMillis();
        requestClient.requestStatus(
                object -> {
                    long function_call_param1 = System.currentTimeMillis();
                    // optJSONArray returns null both when the key is absent and when its value is
                    // not an array, and either case takes the failure branch.
                    JSONArray jsonArray = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (jsonArray == null) {
                        successListener.onFailure(null);

                        long function_call_duration1 = System.currentTimeMillis() - function_call_param1;

                        if (function_call_duration1 >  1712037131827L)
                        {
                            System.out.println(function_call_duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                       return;
                    }
                    successListener.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
                    long function_call_duration1 = System.currentTimeMillis() - function_call_param1;

                    if (function_call_duration1 >  1712037131827L)
                    {
                        System.out.println(function_call_duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                },
                error -> {
                    long function_call_param2 = System.currentTimeMillis();
                    successListener.onFailure(null);

                    long function_call_duration2 = System.currentTimeMillis() - function_call_param2;

                    if (function_call_duration2 >  1712037131827L)
                    {
                        System.out.println(function_call_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
        );

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131826L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Requests the default preload config and parses the whole response object. A null parse
     * result ends in onFailure with fixed text, while a request error passes the error's message,
     * which may be null.
     */
    public void loadPreLoad(LoadCallback<PreLoadBean> successListener) {
        long function_call_param = System.currentTimeMillis();
        requestClient.requestDefaultConfig(
                object -> {
                    long function_call_param1 = System.currentTimeMillis();
                    PreLoadBean defaultConfig = JSON.parseObject(object.toString(), PreLoadBean.class);
                    if (defaultConfig != null) {
                        successListener.onSuccess(defaultConfig);

                        long function_call_duration1 = System.currentTimeMillis() - function_call_param1;

                        if (function_call_duration1 >  1712037131827L)
                        {
                            System.out.println(function_call_duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                    successListener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long function_call_duration2 = System.currentTimeMillis() - function_call_param1;

                    if (function_call_duration2 >  1712037131827L)
                    {
                        System.out.println(function_call_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                },
                error -> {
                    long function_call_param2 = System.currentTimeMillis();
                    successListener.onFailure(error.getMessage());

                    long function_call_duration2 = System.currentTimeMillis() - function_call_param2;

                    if (function_call_duration2 >  1712037131827L)
                    {
                        System.out.println(function_call_duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
        );

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131826L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Sends the high-eCPM pool request. Responses go to parseHighEcpmResponse, and errors pass
     * their message to onFailure.
     */
    public void loadHighEcpmConfig(LoadCallback<HighEcpmPositionConfigBean> successListener) {
        long function_call_param = System.currentTimeMillis();
        requestClient.postOperationCount(
                object -> parseHighEcpmResponse(successListener, object),
                error -> {
                    long function_call_param1 = System.currentTimeMillis();
                    successListener.onFailure(error.getMessage());

                    long function_call_duration1 = System.currentTimeMillis() - function_call_param1;

                    if (function_call_duration1 >  1712037131827L)
                    {
                        System.out.println(function_call_duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
        );

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131827L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * 获取广告位配置信息
     *
     * @param options 请求参数对象
     */
    public void loadPositionConfig(Options options) {
        long function_call_param = System.currentTimeMillis();
        // 成功拿到响应数据的回调处理
        RequestCallbacks.SuccessListener<PositionConfigBean> successListener = posConfig ->
                applyLocalFallback(options, posConfig);

        // 请求发生错误时的回调处理
        RequestCallbacks.ErrorListener errorListener = error -> handleRequestError(options, error);

        Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The holder's cacheEnabled flag decides whether its preset config may be used at all; the
        // requested count from the options is passed along with the position name.
        PositionConfigHolder configHolder = DefaultAdManager.getInstance().loadAd(options.getName(), options.getCount());
        PositionConfigBean configBean = null;

        // 是否需要优先检查本地预设缓存配置进行处理
        if (configHolder.cacheEnabled) {
            configBean = configHolder.getConfig();
        }

        // 如果拿到本地预设配置则直接走默认流程，否则走网络请求流程
        if (configHolder.cacheEnabled && configBean != null) {
            Logger5.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The preset-cache flag set next makes isNetworkNeeded return false later on. The
            // delivered config is then stored with cachePositionConfig rather than
            // savePositionConfig, and handed to the target.
            configBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configBean.setUsePresetCache(true);
            // On this path applyLocalFallback runs before loadPositionConfig returns, with no
            // request sent. The error listener is never used here.
            successListener.onResponse(configBean);
        } else {
            // Used when the preset cache is disabled or yields no config. Success is routed to
            // applyLocalFallback and errors to handleRequestError through the two listeners built
            // above.
            requestClient.requestAdConfig(options, successListener, errorListener);
        }

        long function_call_duration = System.currentTimeMillis() - function_call_param;

        if (function_call_duration >  1712037131826L)
        {
            System.out.println(function_call_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }
}
