/*
 * Routes every ad load request through one background thread and reports through a Boolean
 * callback whether the request was absorbed by existing work (true) or became the tracked load for
 * its unit id (false, which is also returned for an empty id). A running controller becomes the
 * primary in pendingRequests for its unit and gets a listener attached. Non-running controllers
 * for that unit are queued in the primary's list, and when the primary loads or fails they are
 * paused and the unit's entry is dropped. A non-running controller with no primary is tracked in
 * loadedKeys until its own load ends.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告数据加载管理器
 * 
 * 功能：
 * 1. 按广告单元ID对广告请求去重
 * 2. 将同一广告单元的请求合并到正在进行的请求上
 */
public class AdLoaderManager3 {

    /**
     * 广告加载监听器基类
     */
    public static class LoadListener extends TimingAdListener {
        public final AdController request;

        public LoadListener(AdController request) {
            this.request = request;
        }
    }

    /**
     * 加载请求键类
     */
    public static class LoaderKey {
        /**
         * Equality and hash come from this controller, so it must be set through setRequest before
         * the key enters any map or list; an unset key makes hashCode throw NullPointerException.
         */
        private AdController request;

        private LoaderKey() {
        }

        public static AdController setRequest(LoaderKey loaderKey, AdController request) {
            loaderKey.request = request;
            return request;
        }

        public static AdController getRequest(LoaderKey loaderKey) {
            return loaderKey.request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoaderKey)) {
                return false;
            }
            LoaderKey loaderKey = (LoaderKey) obj;
            // Keys that wrap equal controllers are equal, so they share one slot in the per-unit
            // map.
            return request.equals(loaderKey.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    // 正在进行的请求：adUnitId -> (主请求, 合并请求集合)
    private final ConcurrentHashMap<String, ConcurrentHashMap<LoaderKey, CopyOnWriteArrayList<LoaderKey>>>
            pendingRequests = new ConcurrentHashMap<>();
    
    // 正在加载的广告ID集合
    private final CopyOnWriteArrayList<String> loadedKeys = new CopyOnWriteArrayList<>();
    
    // 单线程执行器
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 静态内部类获取单例
     */
    public static class InstanceHolder {
        /**
         * Built on the first getInstance call, when the holder class is initialised; JVM class
         * initialisation makes this one-time creation thread-safe.
         */
        private static final AdLoaderManager3 instance = new AdLoaderManager3();

        private InstanceHolder() {
        }

        public static AdLoaderManager3 get() {
            return instance;
        }
    }

    /**
     * 获取实例
     */
    public static AdLoaderManager3 getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 查找广告加载器
     */
    private List<LoaderKey> findLoaders(AdController request) {
        // Without a unit id there is no entry to find, so null is returned, just as for a unit
        // with no pending primary.
        String key = request.getAdUnitId();
        if (key == null) {
            return null;
        }

        if (pendingRequests.containsKey(key)) {
            ConcurrentHashMap<LoaderKey, CopyOnWriteArrayList<LoaderKey>> entry = pendingRequests.get(key);
            if (entry != null && !entry.isEmpty()) {
                // 获取第一个键
                Set<LoaderKey> keySet = entry.keySet();
                // execute only puts a key into an empty per-unit map, so the map holds at most one
                // primary, and this returns that primary's queue of merged requests.
                for (LoaderKey loaderKey : keySet) {
                    CopyOnWriteArrayList<LoaderKey> list = entry.get(loaderKey);
                    if (list != null) {
                        return list;
                    }
                }
            }
        }

        return null;
    }

    /**
     * 执行加载
     */
    private void execute(AdController adController, Callback2<Boolean> callback) {
        String adUnitId = adController.getAdUnitId();
        
        // 广告单元ID为空
        if (TextUtils.isEmpty(adUnitId)) {
            // Null and empty ids are both rejected before any key is built or any state changes.
            callback.onResult(false);
            return;
        }

        LoaderKey loaderKey = new LoaderKey();
        LoaderKey.setRequest(loaderKey, adController);

        if (adController.isRunningState()) {
            // 检查是否正在加载
            if (loadedKeys.contains(adUnitId)) {
                StringDecoder.decode(new byte[0], new byte[0]);
                String message = adController.getAdUnitId() + StringDecoder.decode(new byte[0], new byte[0]);
                // A non-running load for this unit is already tracked in loadedKeys, so this
                // running request is absorbed.
                callback.onResult(true);
                return;
            }

            ConcurrentHashMap<LoaderKey, CopyOnWriteArrayList<LoaderKey>> concurrentHashMap;
            if (pendingRequests.containsKey(adUnitId)) {
                concurrentHashMap = pendingRequests.get(adUnitId);
                if (concurrentHashMap == null) {
                    concurrentHashMap = new ConcurrentHashMap<>();
                }
            } else {
                concurrentHashMap = new ConcurrentHashMap<>();
                pendingRequests.put(adUnitId, concurrentHashMap);
            }

            // Any existing key is a running primary for this unit, so a second running request is
            // not started.
            if (!concurrentHashMap.isEmpty()) {
                // 已有数据正在加载
                callback.onResult(true);
                return;
            }

            // 开始加载
            concurrentHashMap.put(loaderKey, new CopyOnWriteArrayList());
            
            AdController actualController = LoaderKey.getRequest(loaderKey);
            actualController.addListener(new LoadListener(adController) {
                @Override
                public void onAdFailed(String errorMsg) {
                    StringDecoder.decode(new byte[0], new byte[0]);
                    String message = adController.getAdUnitId() + StringDecoder.decode(new byte[0], new byte[0]);
                    
                    // The queue is looked up by unit id when the load completes, so requests
                    // appended after the listener was attached are included; if no queue is found,
                    // the unit's entry is left in place.
                    List<LoaderKey> loaders = AdLoaderManager3.this.findLoaders(adController);
                    if (loaders == null) {
                        return;
                    }
                    
                    for (LoaderKey key : loaders) {
                        AdController ctrl = AdLoaderManager3.LoaderKey.getRequest(key);
                        // Each queued non-running controller is paused once the primary's load
                        // ends, and the loaded path below does the same, so the outcome makes no
                        // difference here.
                        ctrl.pause();
                    }
                    
                    // 移除加载中的请求
                    AdLoaderManager3.this.pendingRequests.remove(adController.getAdUnitId());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[0], new byte[0]);
                    String message = adController.getAdUnitId() + StringDecoder.decode(new byte[0], new byte[0]);
                    
                    List<LoaderKey> loaders = AdLoaderManager3.this.findLoaders(adController);
                    if (loaders == null) {
                        return;
                    }
                    
                    for (LoaderKey key : loaders) {
                        AdController ctrl = AdLoaderManager3.LoaderKey.getRequest(key);
                        ctrl.pause();
                    }
                    
                    // 移除加载中的请求
                    AdLoaderManager3.this.pendingRequests.remove(adController.getAdUnitId());
                }
            });
            
            // This request is now the unit's primary.
            callback.onResult(false);
            return;
        }

        // 非运行状态
        if (pendingRequests.containsKey(adUnitId)) {
            // With a primary in place, a non-running request joins that primary's queue and is
            // paused when the primary finishes.
            ConcurrentHashMap<LoaderKey, CopyOnWriteArrayList<LoaderKey>> entry = pendingRequests.get(adUnitId);
            if (entry != null && !entry.isEmpty()) {
                Set<LoaderKey> keySet = entry.keySet();
                for (LoaderKey key : keySet) {
                    CopyOnWriteArrayList<LoaderKey> list = entry.get(key);
                    if (list == null) {
                        list = new CopyOnWriteArrayList();
                        entry.put(key, list);
                    }
                    
                    list.add(loaderKey);
                    callback.onResult(true);
                    return;
                }
            }
        }

        AdController actualController = LoaderKey.getRequest(loaderKey);
        actualController.addListener(new LoadListener(adController) {
            @Override
            public void onAdFailed(String errorMsg) {
                // remove(Object) drops only a single occurrence, and this path can add the same id
                // more than once, so one finished load removes only one entry.
                AdLoaderManager3.this.loadedKeys.remove(adUnitId);
            }

            @Override
            public void onAdLoaded() {
                AdLoaderManager3.this.loadedKeys.remove(adUnitId);
            }
        });
        
        // While the id is listed, a running request for this unit reports true at the loadedKeys
        // check instead of becoming a primary.
        loadedKeys.add(adUnitId);
        callback.onResult(false);
    }

    /**
     * 加载广告
     */
    public void load(AdController adController, Callback2<Boolean> callback) {
        // execute calls never overlap, and the callback is invoked on the executor thread rather
        // than on the caller's thread.
        executor.execute(() -> execute(adController, callback));
    }
}
