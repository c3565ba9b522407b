/*
 * Keeps a two-stage registry of AppContextProvider implementations keyed by string. register
 * records a class under a name. init then creates each recorded class with its no-argument
 * constructor, calls its init with the Application, and stores it. getService finds an instance by
 * the requested class's canonical name, so a provider is found only if it was registered under
 * exactly that name and only after init. init does nothing once any instance is stored, so classes
 * registered after that are never created.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {

    /**
     * Holds the registered classes by name until init creates them.
     */
    private static final Map<String, Class<?>> classMap = new HashMap<>();

    private static final Map<String, AppContextProvider> instanceMap = new HashMap<>();

    @Nullable
    public static <T extends AppContextProvider> T getService(Class<T> clazz) {
        long start = System.currentTimeMillis();
        // Looks up by canonical name, so a lookup by a class registered under any other string
        // returns null.
        Object object = instanceMap.get(clazz.getCanonicalName());
        T service;
        if (object != null) {
            service = (T) object;
        } else {
            service = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return service;
    }

    /**
     * 注册Provider
     *
     * @param name     类名
     * @param provider AppContextProvider的class
     */
    public static void register(String name, Class<?> provider) {
        long start = System.currentTimeMillis();
        // Registering the same name again replaces the earlier class.
        classMap.put(name, provider);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化已注册的Provider
     *
     * @param application Application对象
     */
    public static void init(Application application) {
        long start = System.currentTimeMillis();
        // Returns early once any provider has been created. If an earlier init created none, a
        // later call tries all registered classes again.
        if (!instanceMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037132327L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, Class<?>> entry : classMap.entrySet()) {
            String name = entry.getKey();
            Class<?> clazz = entry.getValue();
            AppContextProvider instance = null;
            try {
                // Needs an accessible no-argument constructor. A class that cannot be created, or
                // does not implement AppContextProvider, is logged and skipped.
                instance = (AppContextProvider) clazz.newInstance();
            } catch (Exception e) {
                Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (instance != null) {
                // init runs before the instance is stored. If it throws, the exception leaves this
                // method and later classes stay uncreated.
                instance.init(application);
                instanceMap.put(name, instance);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132327L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
