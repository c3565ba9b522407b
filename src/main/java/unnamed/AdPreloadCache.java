/*
 * Keeps a per-content-string cache of loaded ad loaders, each stamped with its load time and
 * counted stale once it is older than a shared expiry window (45 minutes by default). Requests go
 * through preload, which skips keys that are fresh or already in flight, starts at most five loads
 * at once, and queues the rest. Each finished load, success or failure, frees its pending slot,
 * starts one queued request and may trigger a refresh of stale entries. Loaders and times sit in
 * concurrent maps, while the pending set is guarded by a read-write lock, and one shared instance
 * comes from getInstance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadCache {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile, so a thread that skips the synchronized block in getInstance still sees a fully
     * built instance.
     */
    private static volatile AdPreloadCache instance;
    /**
     * Static and read by isStale and preloadExpired on every call; the default is 2,700,000 ms.
     */
    private static long expiryMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Starts at zero, so the first preloadExpired call always passes its time check.
     */
    private volatile long lastRefreshTime;
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Epoch millis at which each key finished loading; a key with no entry counts as stale.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * In-flight requests, matched by content string rather than holder identity; its size is what
     * maxPending caps.
     */
    private volatile Set<ContentHolder> pendingRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Unbounded FIFO of requests that arrived while five loads were in flight; drained one item
     * per finished load.
     */
    private Queue<ContentHolder> queue = new LinkedBlockingQueue<>();
    private static final int maxPending = 5;

    private AdPreloadCache() {}

    public static AdPreloadCache getInstance() {
        long timer = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdPreloadCache.class) {
                    // Second check inside the lock, so two threads that both saw null create only
                    // one instance.
                    if (instance == null) {
                        instance = new AdPreloadCache();
                    }
                }
            }
            return instance;
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes effect at once for every key, including already cached ones; 10 gives 600,000 ms, and
     * 0 makes every entry stale because the age check uses >=.
     */
    public void setExpiryMinutes(int minutes) {
        long timer = System.currentTimeMillis();
        try {
            expiryMillis = TimeUnit.MINUTES.toMillis(minutes);
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null or empty list does nothing; a repeated string is skipped by preload because its first
     * copy is already pending or cached.
     */
    public void preloadAll(Activity context, List<String> content) {
        long timer = System.currentTimeMillis();
        try {
            if (content == null || content.isEmpty())
                return;
            for (String one : content) {
                preloadAd(context, new ContentHolder(one));
            }
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Compares by reference, so if a newer loader has replaced the caller's under this key, the
     * newer one is kept; the load time is left in place.
     */
    public void removeLoader(String key, AdLoader loader) {
        long timer = System.currentTimeMillis();
        try {
            if (loaders.get(key) == loader) {
                loaders.remove(key);
            }
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Hands out only a fresh loader and removes it, so the next preload for the key loads again; a
     * stale or missing entry gives null and stays in the map.
     */
    public AdLoader takeLoader(String key) {
        long timer = System.currentTimeMillis();
        try {
            if (key == null) {
                return null;
            } else if (getLoader(key) != null) {
                return loaders.remove(key);
            } else {
                return null;
            }
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Once nothing is pending or queued, reloads every cached entry that is missing or stale.
    private void preloadExpired() {
        long timer = System.currentTimeMillis();
        try {
            long now = System.currentTimeMillis();
            // Runs at most once per expiry window and only when no load is in flight or queued;
            // with a 45-minute window and a refresh 30 minutes ago it returns at once.
            if (now - lastRefreshTime < expiryMillis || pendingRequests.size() != 0 || queue.size() != 0) {
                return;
            }

            AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the loop, so preloadExpired calls reached from load callbacks during the
            // loop stop at the time check.
            lastRefreshTime = now;

            // A key removed by another thread meanwhile yields null here and at the second lookup,
            // so only entries still present are reloaded.
            for (String key : loaders.keySet()) {
                if (loaders.get(key) == null || isStale(key)) {
                    // Reloads need a foreground activity; without one nothing reloads, yet
                    // lastRefreshTime has already moved forward.
                    Activity topActivity = SdkBootstrap.getTopActivity();
                    if (topActivity != null) {
                        AdLoader loader = loaders.get(key);
                        if (loader != null) {
                            preloadAd(topActivity, loader.getContentHolder());
                        }
                    }
                }
            }
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * An age equal to the window already counts as stale: loaded at t with 45 minutes, it is stale
     * at exactly t + 2,700,000.
     */
    private boolean isStale(String key) {
        long timer = System.currentTimeMillis();
        try {
            Long preloadTime = loadTimes.get(key);
            return preloadTime == null || System.currentTimeMillis() - preloadTime >= expiryMillis;
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Plain preloads pass false, so the load's LayoutState is not enabled.
     */
    public void preloadAd(Activity context, ContentHolder holder) {
        long timer = System.currentTimeMillis();
        try {
            preload(context, holder, false);
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Polls only when an activity is available, so without one the item stays queued; an item with
     * empty content is dropped.
     */
    private void processQueue() {
        long timer = System.currentTimeMillis();
        try {
            Activity context = SdkBootstrap.getTopActivity();
            if (context != null) {
                ContentHolder item = queue.poll();
                if (item != null) {
                    if (!TextUtils.isEmpty(item.getContent()))
                        preloadAd(context, item);
                }
            }
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Checks run in order: usable context, fresh cache hit, same key already pending, free slot,
     * then a new load.
     */
    public void preload(Activity context, ContentHolder holder, boolean showOrLoad) {
        long timer = System.currentTimeMillis();
        try {
            if (context == null || context.getApplicationContext() == null) {
                AdLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // The holder and its content must be non-null, since ConcurrentHashMap rejects null
            // keys.
            String key = holder.getContent();
            if (loaders.get(key) != null && !isStale(key)) {
                AdLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                return;
            }

            if (isPending(holder)) {
                AdLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                return;
            }

            // With five loads in flight the sixth request is queued and retried later through
            // processQueue.
            if (pendingRequests.size() >= maxPending) {
                enqueue(holder);
                AdLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                return;
            }

            AdLogger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

            LayoutState layoutState = new LayoutState();
            layoutState.setLoading(true);
            layoutState.setEnabled(showOrLoad);
            AdLoadManager loadTask = new AdLoadManager(context, holder, layoutState);
            loadTask.startLoading(new TimingAdListener() {
                @Override
                public void onAdLoaded() {
                    long timer = System.currentTimeMillis();
                    try {
                        AdLoader loader = loadTask.getActiveLoader();
                        if (loader != null) {
                            // Caches the loader that getLoadedLoader returns, not the active
                            // loader itself.
                            loaders.put(key, loader.getLoadedLoader());
                            // Expiry counts from when the load finished, not from when it was
                            // requested.
                            loadTimes.put(key, System.currentTimeMillis());
                            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                            // The pending slot is freed first so the queued request started by
                            // processQueue finds room, and preloadExpired runs last since it only
                            // proceeds once nothing is pending or queued.
                            removePendingByKey(key);
                            processQueue();
                            preloadExpired();
                        }
                    } finally {
                        if (System.currentTimeMillis() - timer > 1712037131810L) {
                            System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    long timer = System.currentTimeMillis();
                    try {
                        // Nothing is cached on failure, so a key that never loaded is not in
                        // loaders and preloadExpired never retries it; only a later preload or
                        // queue entry does.
                        removePendingByKey(key);
                        processQueue();
                        AdLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                        preloadExpired();
                    } finally {
                        if (System.currentTimeMillis() - timer > 1712037131810L) {
                            System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Registered after the listener is attached but before the load starts, so a callback
            // fired during logAndLoad finds the entry to remove.
            addPending(holder);
            loadTask.logAndLoad();
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Unlike takeLoader this leaves the entry in place; a stale loader is reported as null but not
     * evicted.
     */
    public AdLoader getLoader(String key) {
        long timer = System.currentTimeMillis();
        try {
            AdLoader adLoader = loaders.get(key);
            if (adLoader == null || isStale(key)) {
                return null;
            } else {
                return adLoader;
            }
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void addPending(ContentHolder holder) {
        long timer = System.currentTimeMillis();
        try {
            lock.writeLock().lock();
            try {
                // The lock gives the plain HashSet exclusive access while it is changed.
                pendingRequests.add(holder);
            } finally {
                lock.writeLock().unlock();
            }
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void removePendingByKey(String key) {
        long timer = System.currentTimeMillis();
        try {
            lock.writeLock().lock();
            try {
                List<ContentHolder> toRemove = new ArrayList<>();
                // Matches are collected first and removed afterwards, because removing from a
                // HashSet while iterating it throws ConcurrentModificationException; every holder
                // with the same content is cleared.
                for (ContentHolder pending : pendingRequests) {
                    if (pending.getContent().equals(key)) {
                        toRemove.add(pending);
                    }
                }
                pendingRequests.removeAll(toRemove);
            } finally {
                lock.writeLock().unlock();
            }
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isPending(ContentHolder holder) {
        long timer = System.currentTimeMillis();
        try {
            // The read lock lets several threads check at once while keeping writers out during
            // the scan.
            lock.readLock().lock();
            try {
                for (ContentHolder pending : pendingRequests) {
                    if (pending.getContent().equals(holder.getContent())) {
                        return true;
                    }
                }
                return false;
            } finally {
                lock.readLock().unlock();
            }
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void enqueue(ContentHolder holder) {
        long timer = System.currentTimeMillis();
        try {
            // The queue is unbounded, so add does not fail; a repeated content string may be
            // queued twice and is filtered later in preload.
            queue.add(holder);
        } finally {
            if (System.currentTimeMillis() - timer > 1712037131810L) {
                System.out.println((System.currentTimeMillis() - timer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
