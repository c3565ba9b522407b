/*
 * Runs a cache check periodically on one background thread and keeps the latest result as a map
 * from position type to loader entry. init must come first: it creates the manager, whose callback
 * swaps in each new map, and the executor. start then schedules the check, stop cancels it, and
 * release ends the thread and clears the map. After release, start does nothing until init runs
 * again.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.AdCacheManager2;
import unnamed.LoaderEntry;
import unnamed.ResultCallback7;

/**
 * 定时检查未展示的高价缓存广告，供回收展示
 */
public class AdCacheMonitor {

    /** 检查间隔（分钟） */
    public static final long CHECK_INTERVAL_MINUTES = 1;

    private AdCacheManager2 cacheManager;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> task;
    /**
     * Swapped as a whole by the manager's callback rather than changed in place. volatile makes
     * other threads see the newest map.
     */
    private volatile HashMap<Integer, LoaderEntry> cachedAds = new HashMap<>();

    public void init() {
        cacheManager = new AdCacheManager2(map -> cachedAds = map);
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public void start() {
        // Before init the executor is null. A task that is already scheduled makes a second start
        // a no-op.
        if (executor == null || task != null) {
            return;
        }
        // The first check runs at once. Each later check starts one minute after the previous one
        // finishes, so a slow check pushes the next one back.
        task = executor.scheduleWithFixedDelay(() -> cacheManager.refreshCache(), 0, CHECK_INTERVAL_MINUTES, TimeUnit.MINUTES);
    }

    public void stop() {
        if (task != null) {
            // false lets a check that is already running finish.
            task.cancel(false);
            task = null;
        }
    }

    public void release() {
        stop();
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        cachedAds = new HashMap<>();
    }

    /** 最近一次检查到的缓存广告，按广告位类型 */
    public HashMap<Integer, LoaderEntry> getCachedAds() {
        return cachedAds;
    }

    /** 取一个广告位类型的缓存广告 */
    public void fetchAd(int positionType, ResultCallback7 callback) {
        if (cacheManager != null) {
            cacheManager.fetchAd(positionType, callback);
        }
    }
}
