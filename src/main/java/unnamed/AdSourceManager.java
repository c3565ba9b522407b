/*
 * Keeps one process-wide registry of ad loaders keyed by string, built once from an AdConfig3
 * through initialize and then reached through getInstance. Construction offers each known network
 * to tryLoadSource with its config values. A network is skipped when any of those values is empty;
 * otherwise a loader is made by AdLoaderFactory8, or a NamedAdSource placeholder when the factory
 * returns null. loadFromConfig later adds networks listed by AdSourceConfigManager. Loaders start
 * lazily: getSource creates one for a key with a registered CacheEntryInfo, and initSource or
 * fetchSource run its load under a lock on the key.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {

    /**
     * Plugin classes by key; loadFromConfig takes the loadSource path only for keys found here,
     * and loadSource throws for any key missing from it.
     */
    private static final Map<String, Class<? extends AbstractAdLoader>> sourceClasses = new HashMap<>();
    /**
     * Filled by registerEntry and read by both getEntry overloads and getSource; being static, it
     * is shared across instances and outlives the singleton.
     */
    private static final Map<String, CacheEntryInfo> sourceEntries = new HashMap<>();

    /**
     * Loaders by key; isRealSource and getSource store them under the requested key, while
     * loadSource and registerSourceClass store them under the loader's own getAdUnitId.
     */
    private Map<String, AbstractAdLoader> sources;
    /**
     * Keys that initAll walks once, starting each listed loader that is neither ready nor expired.
     */
    private final String [] pendingKeys = {};
    /**
     * Set at the end of initAll's first pass so that later calls return at once.
     */
    private boolean initialized = false;
    private AdConfig3 config;

    /**
     * Upper-cased keys of the ad sources that were loaded.
     */
    private Set<String> loadedKeys;

    private static AdSourceManager instance;
    /**
     * Double-checked creation: only the first call's config is used, and later calls return the
     * existing instance and ignore their argument.
     */
    public static AdSourceManager initialize(AdConfig3 config) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        return instance;
    }

    public static AdSourceManager getInstance() {
        if (instance == null) {
            // Callers must run initialize before getInstance, or this RuntimeException with a
            // decoded message is thrown.
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private AdSourceManager(AdConfig3 config) {
        this.config = config;
        // Must exist before registerSources runs, since tryLoadSource adds accepted keys to it.
        this.loadedKeys = new HashSet<>();

        registerSources();
    }

    /**
     * Clears or creates the loader map, then offers each network its decoded key with the config
     * values it needs. With two values, both must be present, so the last network is dropped when
     * getHintText() is empty even if getResolvedLinkName() is set.
     */
    private void registerSources() {
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }
        // Building ad source
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedSubtitle());
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedAppId());
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedSlotId());
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDownloadUrl(), config.getResolvedSplashUrl());
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedImageUrl());

        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedPosId(), config.getResolvedRewardName());
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedCommonName());
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSdkVersion());
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedDefaultTitle());
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedCacheKey(), config.getResolvedDescription());
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedDefaultLabel());

        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedPackage());
        // Both the key and the value here are decoded constants, so this network does not depend
        // on the config.
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUserAgent());

        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedLabel());
        tryLoadSource(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getResolvedLinkName(), config.getHintText());

        // initAll runs only when canLoad holds: a bootstrap config exists and AdConfigManager
        // reports its cache as not valid.
        if (canLoad()) {
            initAll();
        }
    }

    private boolean canLoad() {
        if (SdkBootstrap.getConfig() == null) {
            return false;
        }
        boolean cache = AdConfigManager.getInstance().isCacheValid();
        return !cache;
    }

    /**
     * Only in debug builds, compares the statically loaded target's code with the one built at
     * runtime and throws when the static one is lower; a null static target passes. Returns true
     * whenever it does not throw, so it acts as an assertion rather than a filter.
     */
    private boolean checkVersion(String key) {
        if (SdkBootstrap.isDebugEnabled()) {
            AdRegistry.AdTarget staticTarget = AdRegistry.loadTarget(key);
            AdRegistry.AdTarget dynamicTarget = AdRegistry.buildTarget(key);
            if (staticTarget != null && staticTarget.getTargetCode() < dynamicTarget.getTargetCode()) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + dynamicTarget.getTargetName());
            }
        }
        return true;
    }

    /** Registers the source for {@code key} when none of {@code aids} is empty; returns whether a real source was found */
    private boolean tryLoadSource(String key, String...  aids) {
        // anyEmpty is false for an empty varargs list, so a call with no values still registers,
        // as when loadFromConfig finds no appId, appKey or appSecret.
        if (!anyEmpty(aids)) {
            // isRealSource stores the loader in sources even when it is a placeholder; only real
            // loaders reach loadedKeys.
            boolean real = isRealSource(key);
            if (real && checkVersion(key)) {
                loadedKeys.add(key.toUpperCase());
            }
            return real;
        }
        return false;
    }
    /**
     * Instantiates the registered class reflectively and stores it under its own getAdUnitId
     * rather than under key. A failed newInstance is only logged, leaving nothing stored, and an
     * empty value only logs a warning.
     */
    private void loadSource(String key, String... aids) {
        Class<? extends AbstractAdLoader> clazz = sourceClasses.get(key);
        if (clazz == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!anyEmpty(aids)) {
            AbstractAdLoader source = null;
            try {
                source = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                Logger5.warn(null,clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (source != null) {
                sources.put(source.getAdUnitId(), source);
                loadedKeys.add(key.toUpperCase());
                Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getClass().getSimpleName());
            }
        } else {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers {@code entry} under its label, or, where the label is hidden (empty), under the name of its
     * plugin class, so that every network's entry stands on its own.
     */
    public static void registerEntry(CacheEntryInfo entry) {
        // A null entry, or one with neither a label nor a targetClass, gives an empty key and is
        // ignored; a later entry with the same key replaces the earlier one.
        String key = entry == null ? null : entryKey(entry);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        sourceEntries.put(key, entry);
    }

    private static String entryKey(CacheEntryInfo entry) {
        if (!TextUtils.isEmpty(entry.label)) {
            return entry.label;
        }
        return entry.targetClass == null ? null : entry.targetClass.getName();
    }

    /** The entry whose plugin class {@code plugin} is (the registry's key when its label is hidden). */
    @Nullable
    public static CacheEntryInfo getEntry(AbstractAdLoader plugin) {
        if (plugin == null) {
            return null;
        }
        // Tries the loader's ad-unit id first, then its class name, matching the two key forms
        // entryKey produces.
        CacheEntryInfo entry = sourceEntries.get(plugin.getAdUnitId());
        return entry != null ? entry : sourceEntries.get(plugin.getClass().getName());
    }

    /**
     * Same creation step as loadSource but without the empty-value check or logging; a failed
     * instantiation is only printed.
     */
    private void registerSourceClass(String key, Class<? extends AbstractAdLoader> clazz) {
        AbstractAdLoader source = null;
        try {
            source = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (source != null) {
            sources.put(source.getAdUnitId(), source);
            loadedKeys.add(key.toUpperCase());
        }
    }

    /**
     * Overwrites any loader already stored under key. createSource returns NamedAdSource only when
     * the factory has no plugin, so true means the factory knew the key.
     */
    private boolean isRealSource(String key) {
        AbstractAdLoader au = createSource(key);
        sources.put(key, au);

        return !(au instanceof NamedAdSource);
    }

    /**
     * True when at least one item is null or empty; a null or zero-length array counts as none, so
     * anyEmpty() is false while anyEmpty("a", "") is true.
     */
    private boolean anyEmpty(String... items) {
        if (items == null || items.length == 0) {
            return false;
        }
        boolean any = false;
        for (String item : items) {
            if (TextUtils.isEmpty(item)) {
                any = true;
                break;
            }
        }
        return any;
    }

    /**
     * Skips keys already in loadedKeys or with a null config. It collects the non-empty appId,
     * appKey and appSecret in that order and registers under config.platform. A config with only
     * appKey set gives a one-element array.
     */
    public void loadFromConfig() {
        Map<String, AdSourceIDConfig> sources = AdSourceConfigManager.getInstance().getConfigs();

        for (String key : sources.keySet()) {
            AdSourceIDConfig config = sources.get(key);

            if (loadedKeys.contains(key) || config == null) {
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            List<String> aids = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                aids.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                aids.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                aids.add(config.appSecret);
            }

            String[] ad = aids.toArray(new String[0]);
            if (SdkBootstrap.isDebugEnabled()) {
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + config.toString());
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + ad.length);
            }
            if (sourceClasses.containsKey(key)) {
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadSource(config.platform, ad);
            } else {
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                tryLoadSource(config.platform, ad);
            }
        }
    }
    /**
     * Passes status to every stored loader, placeholders included; if sources was never created it
     * logs and returns.
     */
    public void applyToAll(boolean status) {
        if (sources == null) {
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (AbstractAdLoader source : sources.values()) {
            source.reportStatus(status);
        }
    }

    public void initSource(String key) {
        AbstractAdLoader source = getSource(key);
        // Readiness is checked again inside the lock before doLoad; unlike initAll, expired
        // loaders are not skipped. getSource calls this for each loader it creates.
        if (source != null && !source.isReady()) {
            synchronized (key) {
                if (!source.isReady()) {
                    source.doLoad(SdkBootstrap.getAppContext(), SdkBootstrap.getConfig());
                }
            }
        }
    }

    public void initAll() {
        if (initialized) {
            return;
        }
        for (String key : pendingKeys) {
            AbstractAdLoader source = getSource(key);

            if (source != null && !source.isReady()) {
                synchronized (key) {
                    if (!source.isReady() && !source.isExpired()) {
                        source.doLoad(SdkBootstrap.getAppContext(), SdkBootstrap.getConfig());
                    }
                }
            }
        }
        initialized = true;
    }
    /**
     * Fails with a decoded message when no loader exists and succeeds at once when it is already
     * ready. Otherwise it starts load and forwards the result through notifyCallback, so the
     * callback may run now or later, depending on load.
     */
    public void fetchSource(String key, ResultCallback9 callback) {
        AbstractAdLoader adSource = getSource(key);
        if (adSource == null) {
            invokeCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!adSource.isReady()) {
            synchronized (key) {
                if (!adSource.isReady()) {
                    adSource.load(SdkBootstrap.getAppContext(), SdkBootstrap.getConfig(), new AbstractAdLoader.ResultCallback() {
                        @Override
                        public void onResult(boolean success, String message) {
                            notifyCallback(AdSourceManager.this, callback, success, message);
                        }
                    });
                } else {
                    invokeCallback(callback, true, "");
                }
            }
        } else {
            invokeCallback(callback, true, "");
        }
    }

    /**
     * Static bridge that lets the anonymous callback reach the private invokeCallback.
     */
    public static void notifyCallback(AdSourceManager manager, ResultCallback9 callback, boolean success, String message) {
        manager.invokeCallback(callback, success, message);
    }

    private void invokeCallback(ResultCallback9 callback, boolean success, String message) {
        // A null callback is allowed; the result is then dropped.
        if (callback == null) {
            return;
        }
        callback.onResult(success, message);
    }

    @Nullable
    public static CacheEntryInfo getEntry(String plugin) {
        return sourceEntries.get(plugin);
    }

    public AbstractAdLoader getSource(String key) {
        // registerSources and initAll name the networks by their labels, which are hidden (initAll's list is
        // emptied); a network registered under its plugin class name (registerEntry) gets its source, and its
        // SDK started, when a position names it
        if (!sources.containsKey(key) && key != null && getEntry(key) != null) {
            sources.put(key, createSource(key));
            initSource(key);
        }
        // Null for a key that has neither a stored loader nor a registered entry.
        return sources.get(key);
    }

    public List<AbstractAdLoader> getSources() {
        // Returns a new list, so callers may change it without touching the registry; the loaders
        // themselves are shared.
        return new ArrayList<>(sources.values());
    }

    /**
     * When AdLoaderFactory8 has no plugin for key, logs an error and returns a NamedAdSource built
     * from the key, which isRealSource treats as not real.
     */
    public AbstractAdLoader createSource(String key) {
        AbstractAdLoader adLoader = AdLoaderFactory8.createPlugin(key);
        if (adLoader != null) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        } else {
            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoader = new NamedAdSource(key);
        }
        return adLoader;
    }

    public Set<String> getLoadedKeys() {
        // Read-only view backed by the live set, so it shows keys added later.
        return Collections.unmodifiableSet(loadedKeys);
    }
}
