/*
 * Builds ad loaders and loader plugins by reflection from class entries that AdSourceManager
 * returns. createAdLoader looks up the entry for an existing AbstractAdLoader, instantiates its
 * valueClass as an AdLoaderCreator and hands it all the arguments to build the AdLoader.
 * createPlugin looks up the entry for a string key and instantiates its targetClass as an
 * AbstractAdLoader. A missing entry or a failed instantiation gives null rather than an exception,
 * so callers must null-check both results.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory8 {
    /**
     * Returns null and logs a warning carrying the ad unit id when no entry exists or its class
     * cannot be turned into an AdLoaderCreator; the other arguments are passed through to the
     * creator unchanged.
     */
    public static AdLoader createAdLoader(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adListener, LayoutState layoutState, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCreator adLoaderCreator = null;
        // The log tag is built before any lookup so the warning at the end can use it;
        // String.valueOf turns a null str into the text "null" instead of throwing.
        String concat = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(String.valueOf(str)).concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty id lets the warning be built even when abstractAdLoader is null.
        String adUnitId = abstractAdLoader != null ? abstractAdLoader.getAdUnitId() : "";
        // The lookup is keyed by the loader object itself, while createPlugin keys by a string.
        CacheEntryInfo entry = AdSourceManager.getEntry(abstractAdLoader);
        if (entry != null) {
            adLoaderCreator = instantiateLoader(entry.valueClass);
        }
        // A null creator here means either no entry or a failed instantiation; both fall through
        // to the warning.
        if (adLoaderCreator != null) {
            AdLoader createAdLoader = adLoaderCreator.createLoader(context, abstractAdLoader, positionConfigItem, adListener, layoutState, str);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > ((long) 1712037131951L)) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return createAdLoader;
        }
        Logger5.warn(concat, StringDecoder.decode(new byte[]{}, new byte[]{}).concat(String.valueOf(adUnitId)).concat(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > ((long) 1712037131951L)) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Uses the no-argument constructor through Class.newInstance; any Exception, including a
     * ClassCastException for a class that is not an AdLoaderCreator or a NullPointerException for
     * a null class, is swallowed and gives null.
     */
    private static AdLoaderCreator instantiateLoader(Class<?> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            AdLoaderCreator adLoaderCreator = (AdLoaderCreator) cls.newInstance();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > ((long) 1712037131951L)) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCreator;
        } catch (Exception unused) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > ((long) 1712037131951L)) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Returns null when the key has no entry; otherwise the result of instantiatePlugin, which may
     * still be null.
     */
    public static AbstractAdLoader createPlugin(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        CacheEntryInfo entry = AdSourceManager.getEntry(str);
        if (entry != null) {
            AbstractAdLoader instantiatePlugin = instantiatePlugin(entry.targetClass);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > ((long) 1712037131951L)) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instantiatePlugin;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > ((long) 1712037131951L)) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null class or a failed construction gives null; construction exceptions are dropped
     * without logging.
     */
    private static AbstractAdLoader instantiatePlugin(Class<?> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        AbstractAdLoader abstractAdLoader = null;
        if (cls != null) {
            try {
                abstractAdLoader = (AbstractAdLoader) cls.newInstance();
            } catch (Exception unused) {
            }
        }
        // The info log runs only on success, because it needs the instance's ad unit id.
        if (abstractAdLoader != null) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}).concat(String.valueOf(abstractAdLoader.getAdUnitId())).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(String.valueOf(abstractAdLoader)));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037131951L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abstractAdLoader;
    }
}
