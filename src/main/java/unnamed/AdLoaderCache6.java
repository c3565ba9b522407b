/*
 * Exposes the AdLoaderCache5 loader store under public methods that each build a namespaced key
 * and delegate to an inherited method. Each method prepends a decoded prefix to the caller's
 * position string, so entries live under their own namespace in the shared loaderMap. Each method
 * also times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 * The lookups differ only in the AdConfig flags they pass to getBestLoader or getBestLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache6 extends AdLoaderCache5 implements AdLoaderCache4 {

    /**
     * The no-argument constructor appends a decoded suffix to the inherited logTag, while the
     * String constructor leaves naming to the superclass.
     */
    public AdLoaderCache6() {
        logTag += StringCipher.decode(new byte[]{}, new byte[]{});
    }

    public AdLoaderCache6(String str) {
        super(str);
    }

    @Override
    public String getPositionKey(String str) {
        // The start time feeds the threshold check before the return.
        long startTime = System.currentTimeMillis();
        String key = StringCipher.decode(new byte[]{}, new byte[]{}) + str;
        StringBuilder sb = new StringBuilder(StringCipher.decode(new byte[]{}, new byte[]{}));
        // The set is read directly from loaderMap under the prefixed key, so a missing key leaves
        // only the decoded header in the result.
        ConcurrentSkipListSet<LoaderEntry> entries = loaderMap.get(key);
        if (entries != null) {
            sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            // One source-info string is appended per entry, each followed by a decoded separator,
            // in the set's sort order.
            for (LoaderEntry loaderEntry : entries) {
                sb.append(loaderEntry.loader.getSourceInfo());
                sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        String string = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed-time print runs only when the call took longer than this constant.
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public int getLoaderCount(String str, boolean z) {
        long startTime = System.currentTimeMillis();
        int count = countLoaders(StringCipher.decode(new byte[]{}, new byte[]{}) + str, z);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public void putLoader4(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Despite the put-like name, this removes the given loader from the prefixed key's set.
        removeLoader(StringCipher.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachChild(String str, AdLoaderCache2 source) {
        long startTime = System.currentTimeMillis();
        // The source cache is queried with the raw string, since its getSourcesByKey applies its
        // own prefix. The result is then stored under this cache's prefixed key.
        putEntries(StringCipher.decode(new byte[]{}, new byte[]{}) + str, source.getSourcesByKey(str));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String str) {
        long startTime = System.currentTimeMillis();
        // Plain lookup: debug off, no fallback loader, no auto-load, and preload left at the
        // builder's default.
        AdLoader loader = getBestLoader(AdConfig.Builder.create(StringCipher.decode(new byte[]{}, new byte[]{}) + str).setDebug(false).setLoader(null).setAutoLoad(false).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public boolean hasLoader(String str) {
        long startTime = System.currentTimeMillis();
        boolean result = hasLoaderFor(StringCipher.decode(new byte[]{}, new byte[]{}) + str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean z) {
        long startTime = System.currentTimeMillis();
        // Unlike getLoader, this asks getBestLoaders for all candidates. It turns on debug and
        // preload, clears the tag and label, and passes the caller's fallback loader and auto-load
        // flag.
        AdLoader[] loaders = getBestLoaders(AdConfig.Builder.create(StringCipher.decode(new byte[]{}, new byte[]{}) + str).setDebug(true).setTag(null).setLabel(null).setLoader(adLoader).setAutoLoad(z).setPreload(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader createLoader(String str, String str2, int i) {
        long startTime = System.currentTimeMillis();
        // Looks up a loader by ad id within the prefixed position. The int is passed through
        // unchanged.
        AdLoader loader = findLoaderByAdId(StringCipher.decode(new byte[]{}, new byte[]{}) + str, str2, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void removeLoader(String str) {
        long startTime = System.currentTimeMillis();
        // Clears every entry stored under the prefixed key.
        clearKey(StringCipher.decode(new byte[]{}, new byte[]{}) + str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<LoaderEntry> getSources(String str, boolean z) {
        long startTime = System.currentTimeMillis();
        Set<LoaderEntry> entries = getEntries(StringCipher.decode(new byte[]{}, new byte[]{}) + str, z);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void onCacheEmpty(int i) {
        long startTime = System.currentTimeMillis();
        // Only positive ids trigger a log line and an ad request. The id is sent as a string with
        // an empty second argument; zero and negative ids do nothing.
        if (i > 0) {
            Logger5.debugChunked(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + i + StringCipher.decode(new byte[]{}, new byte[]{}));
            HighEcpmCacheManager.getInstance().requestAd(String.valueOf(i), "");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void replaceLoader(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The loader is marked cached before insertion, so anything reading the set sees it
        // already flagged.
        adLoader.markCached();
        addLoader(StringCipher.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The raw string is passed on because replaceLoader adds the prefix itself; prefixing here
        // would apply it twice.
        replaceLoader(str, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getOrPutLoader(String str, @Nullable AdLoader adLoader, boolean z, boolean z2) {
        long startTime = System.currentTimeMillis();
        // The most general lookup: the caller controls the fallback loader, auto-load and preload,
        // with debug on.
        AdLoader result = getBestLoader(AdConfig.Builder.create(StringCipher.decode(new byte[]{}, new byte[]{}) + str).setDebug(true).setLoader(adLoader).setAutoLoad(z).setPreload(z2).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<LoaderEntry> getSourcesByKey(String str) {
        long startTime = System.currentTimeMillis();
        Set<LoaderEntry> setForKey = getSetForKey(StringCipher.decode(new byte[]{}, new byte[]{}) + str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return setForKey;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSortedSources() {
        long startTime = System.currentTimeMillis();
        // Returns every per-key set, not just prefixed ones, through a raw Collection.
        Collection allSets = getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    @Override
    public AdLoader pollLoader(String str, boolean z) {
        long startTime = System.currentTimeMillis();
        // Same as getLoader, except debug is on and the caller chooses preload.
        AdLoader loader = getBestLoader(AdConfig.Builder.create(StringCipher.decode(new byte[]{}, new byte[]{}) + str).setDebug(true).setLoader(null).setAutoLoad(false).setPreload(z).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131985L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
