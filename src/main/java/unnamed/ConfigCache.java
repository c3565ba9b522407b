/*
 * Keeps one Catalog configuration in a soft-referenced memory cache backed by an MMKV store. In
 * that store, each section is saved as JSON under its own name, and a separate key holds the
 * joined list of names. setConfig puts the catalog in memory at once and writes it on a background
 * task through saveConfig. saveConfig saves each section, replaces the name list, stamps the sync
 * time and deletes entries whose names dropped out. getCachedConfig serves the memory copy and,
 * when it is missing or collected, rebuilds a catalog from the name list via loadConfig.
 * updateItem and saveItemAsync rewrite single sections without touching the name list.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地缓存管理器
 * <p></p>
 * 使用示例：
 * ConfigCache.setConfig(config);                    // 保存配置
 * Catalog config = ConfigCache.getCachedConfig(); // 获取配置
 * ConfigCache.updateItem(configItem);               // 更新单个配置项
 * ConfigCache.saveItemAsync(configItem);            // 异步保存配置项
 */
public class ConfigCache {

    /**
     * Name of the MMKV store that every read and write in this class opens through MMKVHelper.
     */
    public static final String storeName = StringDecoder.decode(new byte[]{},
            new byte[]{});               // store name

    /**
     * Only ever removed, at the start of each full save in saveConfig; nothing here writes it.
     */
    private static final String legacyKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Used only as the memoryCache key for the whole catalog, not as a storage key within this
     * class.
     */
    public static final String configKey = StringDecoder.decode(new byte[]{},
            new byte[]{});                  // 配置key

    /**
     * Written with the current time in milliseconds after each full save; it is not read here.
     */
    public static final String lastSyncKey = StringDecoder.decode(new byte[]{},
            new byte[]{});              // 上次同步时间

    /**
     * Holds the section names of the last full save joined by the separator string;
     * hasStoredConfig and loadConfig treat a non-empty value as the sign that stored data exists.
     */
    private static final String idListKey = StringDecoder.decode(new byte[]{},
            new byte[]{});                 // ID列表key

    /**
     * Values are held by SoftReference, so the garbage collector may drop the catalog under memory
     * pressure and readers must treat a cleared reference like a miss. A concurrent map is used
     * because setConfig, clear and getCachedConfig may be called from different threads.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>(); // 缓存

    /**
     * 删除过期的配置项
     */
    private static void removeStaleKeys(MMKV defaultKV, String oldId, String newId) throws Exception {
        // Compares the previous name list with the new one and, for each old name absent from the
        // new list, deletes its stored JSON and the matching AdStrategyCache file. For old names
        // a, b, c and new names a, c, only b is removed. Elapsed time is printed only past a fixed
        // threshold, here and in the methods below.
        long st = System.currentTimeMillis();
        // With no previous list, as on a first save, there is nothing to prune.
        if (TextUtils.isEmpty(oldId)) {
            long et = System.currentTimeMillis() - st;
            if (et > 1712037131987L) {
                System.out.println(et + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        String[] ro = oldId.split(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String[] rn = newId.split(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Nested scan, so the cost grows with old count times new count; names are compared
        // exactly.
        for (String old : ro) {
            boolean isExist = false;
            for (String n : rn) {
                if (old.equals(n)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                defaultKV.remove(old);
                AdStrategyCache queue = AdStrategyCache.getInstance();
                queue.deleteFile(queue.getReadableCacheFile(old));
            }
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1712037131987L) {
            System.out.println(et + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 保存单个配置项
     */
    @WorkerThread
    private static void saveItem(MMKV defaultKV, Catalog.Section item) {
        // Serializes the section with fastjson and stores it under its name, so two sections with
        // the same name overwrite each other and the later write wins.
        long st = System.currentTimeMillis();
        String json = JSON.toJSONString(item);
        defaultKV.encode(item.getName(), json);
        long et = System.currentTimeMillis() - st;
        if (et > 1712037131987L) {
            System.out.println(et + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 清除内存中的配置，下次从存储重新读取
     */
    public static void clear() {
        // Storage is untouched; the next getCachedConfig call reloads from MMKV through
        // loadConfig.
        memoryCache.clear();
    }

    /**
     * 获取缓存的配置
     */
    public static Catalog getCachedConfig() {
        long st = System.currentTimeMillis();
        // A missing entry and a reference cleared by the collector both give null here and fall
        // through to loading.
        SoftReference<Object> ref = memoryCache.get(configKey);
        Object value = ref != null ? ref.get() : null;
        if (value instanceof Catalog) {
            Catalog group = (Catalog) value;
            long et = System.currentTimeMillis() - st;
            if (et > 1712037131987L) {
                System.out.println(et + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return group;
        }
        // loadConfig returns null when no name list is stored; null is not cached, so each later
        // call reads storage again.
        Catalog group = loadConfig();
        if (group != null) {
            memoryCache.put(configKey, new SoftReference<>(group));
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1712037131987L) {
            System.out.println(et + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return group;
    }

    /**
     * 保存配置
     */
    @WorkerThread
    private static void saveConfig(Catalog config) {
        long st = System.currentTimeMillis();
        if (config == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1712037131987L) {
                System.out.println(et + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        MMKV defaultKV = MMKVHelper.getKvStore(storeName);
        // The legacy entry is dropped before any section is written.
        defaultKV.remove(legacyKey);
        StringBuilder itemId = new StringBuilder();
        // Sections come first, then archive entries, in one list; the stored name list follows
        // this order.
        List<Catalog.Section> allItems = new ArrayList<>();
        if (config.getSections() != null) {
            allItems.addAll(config.getSections());
        }
        if (config.getArchive() != null) {
            allItems.addAll(config.getArchive());
        }
        try {
            for (int i = 0; i < allItems.size(); i++) {
                saveItem(defaultKV, allItems.get(i));
                itemId.append(allItems.get(i).getName());
                // The separator goes between names only, so sections a, b, c give a, separator, b,
                // separator, c with none at the end.
                if (i != allItems.size() - 1) {
                    itemId.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            String id = itemId.toString();
            // The previous list must be read before it is overwritten, since removeStaleKeys needs
            // both lists to find dropped names.
            String oldId = defaultKV.decodeString(idListKey);
            defaultKV.encode(idListKey, id);
            defaultKV.encode(lastSyncKey, System.currentTimeMillis());
            removeStaleKeys(defaultKV, oldId, id);
            AdLogger.debugChunked(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + id);
        } catch (Exception e) {
            // The name list is written only after the loop. A failure mid-loop therefore leaves
            // earlier sections written while the name list keeps its old value.
            e.printStackTrace();
            AdLogger.warn(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + e);
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1712037131987L) {
            System.out.println(et + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 是否存在缓存
     */
    public static boolean hasStoredConfig() {
        long st = System.currentTimeMillis();
        String json = null;
        try {
            MMKV defaultKV = MMKVHelper.getKvStore(storeName);
            // Only the name list is checked; the section entries it names may still be absent.
            json = defaultKV.decodeString(idListKey, null);
            boolean b = !TextUtils.isEmpty(json);
            long et = System.currentTimeMillis() - st;
            if (et > 1712037131987L) {
                System.out.println(et + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return b;
        } catch (Exception e) {
            // On failure, json holds whatever was read before the exception, possibly null, and
            // the method answers false.
            ErrorInfo info = new ErrorInfo();
            info.resultInfo = json;
            info.errorType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AdCapRecorder.recordError(info);
            long et = System.currentTimeMillis() - st;
            if (et > 1712037131987L) {
                System.out.println(et + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 加载配置
     */
    private static Catalog loadConfig() {
        long st = System.currentTimeMillis();

        MMKV defaultKV = MMKVHelper.getKvStore(storeName);
        long st_other = System.currentTimeMillis();
        Catalog group = null;
        try {
            String itemId = defaultKV.decodeString(idListKey);
            String[] idList = null;
            if (!TextUtils.isEmpty(itemId)) {
                idList = itemId.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // Returning here still runs the finally block, so the load time is logged even when
            // nothing is stored.
            if (idList == null || idList.length == 0) {
                return null;
            }

            // Each loaded section goes into the archive list, including ones saved from
            // getSections, so the rebuilt catalog has no separate sections.
            group = new Catalog();
            ArrayList<Catalog.Section> items = new ArrayList<>();
            group.setArchive(items);
            for (String name : idList) {
                String json = defaultKV.decodeString(name);
                // Names whose entry is missing or empty are skipped, so the catalog can hold fewer
                // sections than the name list.
                if (!TextUtils.isEmpty(json)) {
                    items.add(JSON.parseObject(json, Catalog.Section.class));
                }
            }
        } catch (Exception e) {
            // a partially loaded group is still returned
            ErrorInfo info = new ErrorInfo();
            info.resultInfo = e.getMessage();
            info.errorType = StringDecoder.decode(new byte[]{-39, -74, -121, -41, -65, -81, -35, -66, -100, -44, -69, -112, -43, -66, -90, -34, -104, -81, -47, -92, -108},
                    new byte[]{});
            AdCapRecorder.recordError(info);
        } finally {
            AdLogger.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (System.currentTimeMillis() - st_other));
            long et = System.currentTimeMillis() - st;
            if (et > 1712037131987L) {
                System.out.println(et + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        return group;
    }

    /**
     * 更新单个配置项
     */
    public static void updateItem(final Catalog.Section item) {
        long st = System.currentTimeMillis();
        // May load from storage if the memory copy is gone or was never set.
        Catalog group = getCachedConfig();
        // A HashSet merges sections and archive entries that are equal under Section's equals, so
        // such a section is handled once.
        Set<Catalog.Section> group_items = new HashSet<>();
        if (group != null) {
            if (group.getSections() != null) {
                group_items.addAll(group.getSections());
            }
            if (group.getArchive() != null) {
                group_items.addAll(group.getArchive());
            }
        }

        if (group_items.size() > 0) {
            for (final Catalog.Section ci : group_items) {
                // Each section whose name matches is updated, not just the first; with no match
                // nothing is saved or logged.
                if (item.getName().equals(ci.getName())) {
                    // Items are set on the cached object itself, so later getCachedConfig calls
                    // see the change at once while the write to MMKV follows on a background task.
                    ci.setItems(item.getItems());
                    TaskExecutor.execute(() -> {
                        long laSt = System.currentTimeMillis();
                        saveItem(MMKVHelper.getKvStore(storeName), ci);
                        long laEt = System.currentTimeMillis() - laSt;
                        if (laEt > 1712037131987L) {
                            System.out.println(laEt + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    });

                    AdLogger.debugChunked(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + ci.getName() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + item.getItems().size());
                }
            }
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1712037131987L) {
            System.out.println(et + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 异步保存指定模块到缓存
     */
    public static void saveItemAsync(final Catalog.Section item) {
        long st = System.currentTimeMillis();
        // Writes only the section's own entry, leaving the name list and the memory cache
        // unchanged. A section with a new name is therefore not found by loadConfig until a full
        // save lists it.
        TaskExecutor.execute(() -> {
            long laSt = System.currentTimeMillis();
            saveItem(MMKVHelper.getKvStore(storeName), item);
            long laEt = System.currentTimeMillis() - laSt;
            if (laEt > 1712037131987L) {
                System.out.println(laEt + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
        // Logs right away, before the background write has necessarily finished.
        AdLogger.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + item.getName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + item.getItems().size());
        long et = System.currentTimeMillis() - st;
        if (et > 1712037131987L) {
            System.out.println(et + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 更新内存缓存和本地缓存
     */
    public static void setConfig(final Catalog config) {
        long st = System.currentTimeMillis();
        // A catalog with a missing or empty archive is ignored even when it has sections, so
        // neither memory nor storage changes.
        if (config == null || config.getArchive() == null || config.getArchive().isEmpty()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1712037131987L) {
                System.out.println(et + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Memory is updated before the background save runs, so readers get the new catalog at
        // once even if the save later fails.
        memoryCache.put(configKey, new SoftReference<>(config));
        TaskExecutor.execute(() -> {
            long laSt = System.currentTimeMillis();
            saveConfig(config);
            long laEt = System.currentTimeMillis() - laSt;
            if (laEt > 1712037131987L) {
                System.out.println(laEt + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
        long et = System.currentTimeMillis() - st;
        if (et > 1712037131987L) {
            System.out.println(et + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
