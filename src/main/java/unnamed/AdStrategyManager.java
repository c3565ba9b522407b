/*
 * Coordinates fetching ad strategy data and telling waiting code when it is ready, as one shared
 * instance reached through Holder. requestStrategy fetches the auto strategy through a
 * StrategyConfigRequester. Its success or failure moves state out of STATE_NONE and flushes the
 * ready callbacks that addReadyCallback queued meanwhile. requestStrategyList and
 * requestStrategyFile build a Catalog from a JSON or protobuf response, and the shared
 * AdStrategyCache resolves its ads asynchronously before the caller's listener sees it.
 * reportEvent, savePreference and loadPreference forward to a FileFetcher built on that same
 * cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean LOG_ENABLED = false;
    private final StrategyConfigRequester strategyStore = new StrategyConfigRequester(SdkBootstrap.getContext());
    /**
     * Ready callbacks waiting for the first load outcome; every access to the list is synchronized
     * on the list itself.
     */
    private final List<ValueCallback2<Boolean>> pendingCallbacks = new ArrayList<>();
    /**
     * Becomes STATE_LOADED on every successful strategy load, but becomes STATE_FAILED only from
     * STATE_NONE. A failure after a success therefore leaves it loaded, while a success after a
     * failure makes it loaded.
     */
    private int state = STATE_NONE;
    private final AdStrategyCache repository = AdStrategyCache.getInstance();
    private final FileFetcher client;

    public AdStrategyManager() {
        // 初始化客户端
        repository.setListener(this);
        client = new FileFetcher(repository);
    }

    /**
     * The instance lives in a nested class, so it is created on first use of Holder, and class
     * initialization makes that creation happen once even across threads.
     */
    public static final class Holder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private Holder() {}

        public static AdStrategyManager getInstance() {
            long startTime = System.currentTimeMillis();
            AdStrategyManager manager = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed  > 1712037131822L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }

    }

    /**
     * Static accessor for the cache field, used by the anonymous callback in reportEvent.
     */
    public static AdStrategyCache getRepository(AdStrategyManager manager) {
        long startTime = System.currentTimeMillis();
        AdStrategyCache cache = manager.repository;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

        /**
         * Returns the same instance as Holder.getInstance.
         */
        public static AdStrategyManager getInstance2() {
            long startTime = System.currentTimeMillis();
            AdStrategyManager manager = Holder.getInstance();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed  > 1712037131822L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }

    /**
     * The state is set before the loader is notified and before the flush. Code run from either
     * already sees isLoaded true, and a later addReadyCallback is answered at once with true.
     */
    private void onStrategyLoaded(LoadCallback<Catalog> loader, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        // 更新状态
        // 转换并通知加载结果
        state = STATE_LOADED;
        loader.onSuccess(AdStrategyConverter.parseResponse(response));
        // 通知所有等待回调
        flushCallbacks(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新所有待处理的回调
     *
     * @param result 加载结果
     */

    private void flushCallbacks(boolean result) {
        long startTime = System.currentTimeMillis();
        // Posting and clearing under one lock means each callback queued before this point is
        // posted once and then dropped. With two queued callbacks, two tasks are posted, each
        // receiving result, and the list ends empty.
        synchronized (pendingCallbacks) {
            // 检查是否有需要处理的回调
            if (pendingCallbacks.size() > 0) {
                Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            for (ValueCallback2<Boolean> callbackItem : pendingCallbacks) {
                // Each callback is posted to TaskExecutor3 rather than run here, so none of them
                // runs while the loop walks the list or the lock is held.
                TaskExecutor3.post(() -> {
                    long taskStart = System.currentTimeMillis();
                    callbackItem.onValue(result);
                    long taskElapsed = System.currentTimeMillis() - taskStart;
                    if (taskElapsed  > 1712037131823L){
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            pendingCallbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 策略加载失败处理
     */
    private void onStrategyLoadFailed(LoadCallback<Catalog> loadCallback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // The caller hears the error message first; then state is updated and queued callbacks
        // receive false.
        loadCallback.onFailure(error.getMessage());
        // 更新失败状态
        if (state == STATE_NONE) {
            state = STATE_FAILED;
        }
        flushCallbacks(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a catalog from the JSON strategy list. The sections array is parsed straight into
     * Catalog.Section objects, and the ads array goes to the cache. The cache's callback appends
     * the resolved ads and only then hands the catalog to the listener.
     */
    private void parseStrategies(RequestCallbacks.SuccessListener<Catalog> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // 创建广告目录
        Catalog catalog = new Catalog();
        ArrayList<Catalog.Section> list = new ArrayList<>();
        // The archive is set to this list before it is filled, so the catalog sees every later
        // addAll and ends with all sections followed by the resolved ads.
        catalog.setArchive(list);
        // 解析广告分组
        List<Catalog.Section> sections = JSON.parseArray(response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Catalog.Section.class);
        // 解析分组
        list.addAll(sections);
        // 需要解析的广告列表
        JSONArray needs = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 通知加载结果
        repository.parseAdsFromJson(needs, e -> {
            long callbackStart = System.currentTimeMillis();
            // 添加广告
            list.addAll(e);
            // The listener is optional; when it is null the ads are still merged into the catalog.
            if (callback != null) {
                callback.onResponse(catalog);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed  > 1712037131823L){
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a catalog from the protobuf strategy file. Sections are copied into a fresh list and
     * each one is recorded in the cache, then the catalog's converted archive is resolved into
     * ads.
     */
    private void handleStrategyFile(RequestCallbacks.SuccessListener<Catalog> callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse fileResponse) {
        long startTime = System.currentTimeMillis();
        Catalog catalog = AutoStrategyConverter.parseResponse(fileResponse);
        ArrayList<Catalog.Section> list = new ArrayList<>();
        ArrayList<Catalog.Section> sections = catalog.getSections();
        list.addAll(sections);

        for (Catalog.Section section1 : sections) {
            repository.recordGroup(section1);
        }

        repository.resolveAds(catalog.getArchive(), e -> {
            long callbackStart = System.currentTimeMillis();
            // 添加广告
            list.addAll(e);
            // Only here is the archive replaced, with the copied sections followed by the resolved
            // ads. With 2 sections and 3 resolved ads, it holds 5 entries, sections first.
            catalog.setArchive(list);
            if (callback != null) callback.onResponse(catalog);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed  > 1712037131823L){
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * File errors go straight to errorListener; they change no state and flush no ready callbacks.
     */
    public void requestStrategyFile(RequestCallbacks.SuccessListener<Catalog> callback, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        strategyStore.requestAutoStrategyFile(fileResponse -> handleStrategyFile(callback, fileResponse), errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only request whose outcome updates state and the ready callbacks; both of its branches
     * also notify loadCallback.
     */
    public void requestStrategy(LoadCallback<Catalog> loadCallback) {
        long startTime = System.currentTimeMillis();
        strategyStore.requestAutoStrategy(response -> onStrategyLoaded(loadCallback, response), e -> onStrategyLoadFailed(loadCallback, e));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131822L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告事件到客户端
     */
    public void reportEvent(String key, String value) {
        // Failure is ignored; on success the same key and value are applied to the cache.
        long startTime = System.currentTimeMillis();
        client.load(key, value, new LoadCallback<String>() {
            @Override
            public void onFailure(String message) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed  > 1712037131822L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String data) {
                long startTime = System.currentTimeMillis();
                // 应用策略
                AdStrategyCache cache = getRepository(AdStrategyManager.this);
                cache.applyStrategy(key, value);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed  > 1712037131822L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for both STATE_LOADED and STATE_FAILED, so it means an outcome has arrived, not that
     * loading succeeded.
     */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean loaded = state != STATE_NONE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * 保存键值对到客户端
     */
    public void savePreference(String key, String value) {
        long startTime = System.currentTimeMillis();
        client.prefetch(key, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从客户端获取值
     */
    public void loadPreference(String key, String value, LoadCallback<String> caller) {
        long startTime = System.currentTimeMillis();
        // The caller's callback is passed through unchanged, so unlike reportEvent nothing is
        // applied to the cache.
        client.load(key, value, caller);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加就绪回调
     */
    public void addReadyCallback(ValueCallback2<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // Once an outcome exists, the callback runs at once on the calling thread, receiving true
        // only for STATE_LOADED. Before that it is queued and later posted by flushCallbacks.
        if (state == STATE_NONE) {
            synchronized (pendingCallbacks) {
                Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(callback);
            }
        } else {
            callback.onValue(state == STATE_LOADED);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除就绪回调
     */
    public void removeReadyCallback(ValueCallback2<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            // Removing a callback that was never added or was already flushed leaves the list
            // unchanged.
            pendingCallbacks.remove(callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestStrategyList(RequestCallbacks.SuccessListener<Catalog> callback, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Like requestStrategyFile, failures here bypass the state and the ready callbacks.
        strategyStore.requestStrategy(cache -> parseStrategies(callback, cache), errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037131823L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
