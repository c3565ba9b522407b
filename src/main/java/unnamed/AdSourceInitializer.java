/*
 * Base androidx.startup initializer: at app start, create builds a registration entry from the two
 * classes the subclass supplies and hands it to AdSourceManager. Subclasses only pass their class
 * pair to the constructor; the entry's type code and labels are fixed here. It declares no
 * dependencies, so the startup library does not need to run any other initializer before this one.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

/**
 * androidx.startup：启动时把一个广告源（初始化插件与加载器工厂）登记到 AdSourceManager，与 SigmobInitializer 相同
 */
public abstract class AdSourceInitializer implements Initializer<Boolean> {

    /**
     * These are the classes the subclass passes in, copied unchanged into every registration
     * entry.
     */
    private final Class<?> targetClass;
    private final Class<?> valueClass;

    protected AdSourceInitializer(Class<?> targetClass, Class<?> valueClass) {
        this.targetClass = targetClass;
        this.valueClass = valueClass;
    }

    @Override
    @NonNull
    public Boolean create(@NonNull Context context) {
        CacheEntryInfo adSourceInfo = new CacheEntryInfo();
        adSourceInfo.label = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.targetClass = targetClass;
        adSourceInfo.valueClass = valueClass;
        // Every subclass gets the same type code, so entries from different sources differ only by
        // their classes.
        adSourceInfo.type = 30002;
        adSourceInfo.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdSourceManager.registerEntry(adSourceInfo);
        // The startup library caches this result for the initializer; it carries no other meaning
        // here.
        return Boolean.TRUE;
    }

    @Override
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
