/*
 * Caches ad strategy sections per name and fills in the ones that have no items yet. resolveAds
 * and parseAdsFromJson take sections, either as objects or as a JSON array, and look each one up
 * by name in the catalog from AdCacheManager4. They attach any cached items and pass the full list
 * to the callback right away. Sections without items then go to preloadAds, which asks the
 * AdStrategyManager listener to load each one; on success, applyStrategy reads that name's
 * protobuf strategy file and saves the converted section. A latch lets a background task wait up
 * to 30 seconds and log how many loads are still pending.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single shared instance, reached through getInstance. setListener must be called before
 * resolveAds or parseAdsFromJson queue any loads, and before applyStrategy, because those paths
 * dereference listener without a null check.
 */
public class AdStrategyCache {
    /**
     * Passed as the root directory name to FileUtils3.getExternalOrInternalDir when getCacheFile
     * builds a path.
     */
    private static final String rootDirName = null;
    /**
     * Subdirectory under that root that holds one strategy file per section name; see
     * getCacheFile.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final Context appContext;
    /**
     * Loader used by preloadAds to fetch missing sections and by applyStrategy as a fallback when
     * no usable strategy file exists; it stays null until setListener runs.
     */
    private AdStrategyManager listener;
    private static AdStrategyCache instance;

    private AdStrategyCache(Context context) {
        appContext = context;
    }

    /**
     * Builds the instance on the first call from SdkBootstrap's app context and returns that same
     * object on every later call; the check and the assignment are not synchronized.
     */
    public static AdStrategyCache getInstance() {
        long startTime = java.lang.System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(SdkBootstrap.getAppContext());
        }
        AdStrategyCache adStrategyCache = instance;
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        // Prints the elapsed time only when it exceeds this fixed limit; every method and callback
        // in this class ends with the same check.
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategyCache;
    }

    /**
     * Returns the items of the first section whose name equals largeName, searching the catalog's
     * archive before its sections, so an archive entry takes precedence over a section with the
     * same name. It returns null when the catalog is null or no name matches, and it can also
     * return an empty or null list when the matching section has no items. largeName must be
     * non-null, because equals is called on it.
     */
    private ArrayList<Catalog.Item> findCachedAds(Catalog catalog, String
            largeName) {
        long startTime = java.lang.System.currentTimeMillis();
        if (catalog == null) {
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // An archive that is null or empty is skipped, and the search moves on to the sections
        // list.
        if (catalog.getArchive() != null && catalog.getArchive().size() > 0) {
            for (Catalog.Section section : catalog.getArchive()) {
                if (largeName.equals(section.getName())) {
                    ArrayList<Catalog.Item> items =
                            section.getItems();
                    long elapsed = java.lang.System.currentTimeMillis() - startTime;
                    if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                        java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return items;
                }
            }
        }
        if (catalog.getSections() != null && catalog.getSections().size() > 0) {
            for (Catalog.Section section : catalog.getSections()) {
                if (largeName.equals(section.getName())) {
                    ArrayList<Catalog.Item> items =
                            section.getItems();
                    long elapsed = java.lang.System.currentTimeMillis() - startTime;
                    if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                        java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return items;
                }
            }
        }
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No match in either list; callers treat this null the same as an empty list, except for
        // which message they log.
        return null;
    }

    /**
     * Adds each section in unCached to sections and starts a load for each one that still has no
     * items. The method does not block: it returns as soon as the loads are requested and the
     * waiting task is scheduled. For example, with three uncached sections where one already has
     * items, the latch starts at 3, that one counts down at once, and the other two count down
     * when their callbacks fire.
     */
    private void preloadAds(List<Catalog.Section> sections,
                            List<Catalog.Section> unCached) {
        long startTime = java.lang.System.currentTimeMillis();
        // With nothing to load, no latch or background task is created.
        if (unCached.size() == 0) {
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Counts down once per section, whether it already has items or its load finishes
        final CountDownLatch latch = new CountDownLatch(unCached.size());
        // Taken before the loop so that the logged wait time also covers the time spent issuing
        // the load requests.
        final long waitStart = System.currentTimeMillis();
        for (Catalog.Section section : unCached) {
            final String tag = section.getTitle();
            final String largeName = section.getName();
            // resolveAds and parseAdsFromJson already put these sections into this list and passed
            // it to the callback, so this appends them to that same list a second time.
            sections.add(section);
            // A section that already has items needs no load, but it still has to release its
            // latch slot, or the waiting task would run the full 30 seconds.
            if (section.getItems() != null && section.getItems().size() > 0) {
                latch.countDown();
                continue;
            }
            // The section name and title are captured as final locals so the anonymous callback
            // can pass them on to applyStrategy.
            listener.loadPreference(largeName,
                    tag,
                    new LoadCallback() {
                        // A failed load only releases its latch slot; the cache is left unchanged.
                        @Override
                        public void onFailure(String msg) {
                            long startTime = java.lang.System.currentTimeMillis();
                            latch.countDown();
                            long elapsed = java.lang.System.currentTimeMillis() - startTime;
                            if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The loaded value is cast to String and passed on, but applyContent never
                        // reads it; the result comes from the cache file that applyStrategy reads.
                        @Override
                        public void onSuccess(Object extra) {
                            long startTime = java.lang.System.currentTimeMillis();
                            applyContent((String) extra);
                            long elapsed = System.currentTimeMillis() -
                                    startTime;
                            if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Counts down before applyStrategy runs, so the waiting task can finish
                        // before the strategy file has been read and saved.
                        public void applyContent(String content) {
                            long startTime = java.lang.System.currentTimeMillis();
                            latch.countDown();
                            applyStrategy(largeName, tag);
                            long elapsed =
                                    java.lang.System.currentTimeMillis() - startTime;
                            if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        // Waits up to 30 seconds for all loads and logs the outcome
        TaskExecutor3.runInBackground(() -> {
            // Runs off the calling thread so that preloadAds itself never waits on the latch.
            long taskStartTime = java.lang.System.currentTimeMillis();
            try {
                // Returns true if every section counted down within 30 seconds and false on
                // timeout; the remaining count is included in the log line below.
                boolean result = latch.await(30,
                        TimeUnit.SECONDS);
                // Picks one of two log texts depending on whether the wait finished or timed out.
                String text = result ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                long waitElapsed = System.currentTimeMillis() - waitStart;
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                text + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                waitElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long elapsed =
                    java.lang.System.currentTimeMillis() - taskStartTime;
            if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the result of File.delete when the file exists. It returns false for a null file, a
     * file that does not exist, or a delete that throws; the exception is logged with the file's
     * absolute path.
     */
    public boolean deleteFile(File file) {
        long startTime = java.lang.System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                boolean result = file.delete();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                    java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                Logger5.warn(null,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                file.getAbsoluteFile());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Saves the section through AdCacheManager4's async variant, whereas applyStrategy uses the
     * blocking save.
     */
    public void recordGroup(Catalog.Section section) {
        long startTime = java.lang.System.currentTimeMillis();
        // Hands the section off without waiting for the save to finish.
        AdCacheManager4.saveAdStatsRecordAsync(section);
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the cached strategy for largeName and stores it as a section titled with tag. If the
     * file is missing, unreadable, fails to parse, or has no strategy tables, it instead calls
     * listener.savePreference with the same name and tag.
     */
    public void applyStrategy(String largeName, String
            tag) {
        long startTime = java.lang.System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        // Read or parse errors are printed and then treated like a missing strategy, so they do
        // not stop the fallback below.
        try {
            strategy = readStrategy(largeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null ||
                strategy.getAdAutoStrategyTablesList().size() <= 0) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                            largeName);
            listener.savePreference(largeName, tag);
        } else {
            // Converts the protobuf into a catalog section; the title is set after conversion so
            // the stored record carries the caller's tag.
            Catalog.Section section = AdStrategyConverter.toStrategy(strategy);
            section.setTitle(tag);
            AdCacheManager4.saveAdStatsRecord(section);
        }
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(AdStrategyManager
                                    strategyLoader) {
        long startTime = java.lang.System.currentTimeMillis();
        this.listener = strategyLoader;
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the path of largeName's strategy file inside the cache subdirectory. The file itself
     * may not exist, but the parent directories are created if missing, so a caller can write to
     * the result directly.
     */
    public File getCacheFile(String largeName) {
        long startTime = java.lang.System.currentTimeMillis();
        File externalCacheDir = FileUtils3.getExternalOrInternalDir(this.appContext,
                rootDirName);
        File parent = new File(externalCacheDir, cacheDirName);
        if (!parent.exists()) {
            parent.mkdirs();
        }
        // largeName is used directly as the file name, so each section name maps to exactly one
        // file.
        File child = new File(parent, largeName);
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return child;
    }

    /**
     * Must run on a worker thread, because it loads the catalog and may start loads synchronously.
     * Null or empty input yields an empty list when a callback is given. For example, for groups
     * [A, B] where the archive holds A with two items and nothing matches B, A receives those
     * items and the callback gets [A, B]. B is then sent to preloadAds.
     */
    @WorkerThread
    public void resolveAds(ArrayList<Catalog.Section> groups,
                           final ResultCallback5<List<Catalog.Section>> callback) {
        long startTime = java.lang.System.currentTimeMillis();
        if (groups == null || groups.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final List<Catalog.Section> unCached =
                new ArrayList<>();
        final List<Catalog.Section> cached = new
                ArrayList<>();
        final Catalog catalog =
                AdCacheManager4.loadAdStats();
        // The sections passed in are changed in place: matching ones receive their cached items
        // through setItems.
        for (int i = 0; i < groups.size(); i++) {
            final Catalog.Section section = groups.get(i);
            final String largeName =
                    section.getName();
            ArrayList<Catalog.Item> cachedAds = findCachedAds(catalog,
                    largeName);
            if (cachedAds != null && cachedAds.size() > 0) {
                section.setItems(cachedAds);
                cached.add(section);
            } else {
                // The two branches only log different messages, one for a name not found and one
                // for a name found with no items; both then queue the section.
                if (cachedAds == null) {
                    Logger5.debugChunked(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    section.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger5.debugChunked(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            section.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // An uncached section goes into both lists, so the callback still receives it,
                // with no items, in its original position.
                unCached.add(section);
                cached.add(section);
            }
        }
        // Called for both cached and uncached sections before any load starts; later loads update
        // storage, not this list. This call has no null check, unlike the empty-input branch.
        callback.onResult(cached);
        if (unCached.size() > 0) {
            preloadAds(cached, unCached);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the whole file as an AdAutoStrategy protobuf. The stream is closed by
     * try-with-resources, and I/O or parse errors are passed to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File
                                                                        cacheFile) throws Exception {
        long startTime = java.lang.System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy;
        try (FileInputStream input = new FileInputStream(cacheFile)) {
            strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Returns null when the cache file for largeName does not exist or cannot be read; otherwise
     * it returns the parsed strategy, and parse errors are thrown.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String largeName) throws Exception {
        long startTime = java.lang.System.currentTimeMillis();
        File file = getCacheFile(largeName);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy strategy = parseStrategyFile(file);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Behaves like resolveAds, but builds each section from a JSON array element. For null or
     * empty input it passes null to the callback, where resolveAds passes an empty list.
     */
    @WorkerThread
    public void parseAdsFromJson(JSONArray section,
                                 final ResultCallback5<List<Catalog.Section>> callback) {
        long startTime = java.lang.System.currentTimeMillis();
        if (section == null || section.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final List<Catalog.Section> unCached = new ArrayList<>();
        final List<Catalog.Section> cached = new ArrayList<>();
        final Catalog catalog =
                AdCacheManager4.loadAdStats();
        for (int i = 0; i < section.length(); i++) {
            // Each element is expected to be a JSON object; it is serialized back to text so that
            // fastjson can bind it to Catalog.Section.
            JSONObject sectionJson = section.optJSONObject(i);
            final Catalog.Section group =
                    JSON.parseObject(sectionJson.toString(), Catalog.Section.class);
            final String largeName =
                    group.getName();
            ArrayList<Catalog.Item> cachedAds = findCachedAds(catalog,
                    largeName);
            // The condition is the reverse of resolveAds's, but the outcome is the same: no items
            // means the section is logged and queued for loading.
            if (cachedAds == null || cachedAds.size() <= 0) {
                if (cachedAds == null) {
                    Logger5.debugChunked(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    group.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger5.debugChunked(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            group.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                unCached.add(group);
                cached.add(group);
            } else {
                group.setItems(cachedAds);
                cached.add(group);
            }
        }
        // Like resolveAds, this hands over the list before any missing section has been loaded.
        callback.onResult(cached);
        if (unCached.size() > 0) {
            preloadAds(cached, unCached);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as getCacheFile, but returns null unless the file exists and can be read; the
     * cache directory may still be created as a side effect.
     */
    public File getReadableCacheFile(String largeName) {
        long startTime = java.lang.System.currentTimeMillis();
        File file = getCacheFile(largeName);
        if (file.exists() && file.canRead()) {
            long elapsed = java.lang.System.currentTimeMillis() - startTime;
            if (elapsed > java.lang.Long.parseLong("1712037131820")) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        long elapsed = java.lang.System.currentTimeMillis() - startTime;
        if (elapsed > java.lang.Long.parseLong("1712037131820")) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
