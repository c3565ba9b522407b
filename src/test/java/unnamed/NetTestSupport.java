/*
 * Test helpers built on the Robolectric main looper. `await` polls an `AtomicReference` until a
 * callback fills it, running queued main-thread work between checks. `provideAppInfo` builds an
 * `AppInfoProvider` as a dynamic proxy and writes it straight into `ServiceLocator`'s static
 * instance map through reflection. Call `provideAppInfo` before the code under test looks up the
 * service, because the map entry replaces whatever the start registered under that key and is
 * never restored here.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** Waits for a Volley answer while letting the main looper deliver it. */
final class NetTestSupport {

    private NetTestSupport() {
    }

    /**
     * Gives up after 15 seconds and then returns whatever the reference holds, so a timeout gives
     * the caller null rather than an exception. Each round idles the main looper so answers posted
     * to it are delivered, then sleeps 20 ms.
     */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ref.get();
    }

    /**
     * Puts an app-info service in the ServiceLocator as the app's start would: the token and IMEI the signer
     * reads; every other member answers its type's empty value.
     */
    @SuppressWarnings("unchecked")
    static void provideAppInfo(String token, String imei) throws Exception {
        // Only the four named methods answer real values. Every other member answers false for
        // boolean, 0 for int and null for any other return type.
        AppInfoProvider info = (AppInfoProvider) Proxy.newProxyInstance(AppInfoProvider.class.getClassLoader(),
                new Class<?>[]{AppInfoProvider.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getToken":
                            return token;
                        case "getImei":
                            return imei;
                        case "getApplication":
                        case "getContext":
                            return RuntimeEnvironment.getApplication();
                        default:
                            Class<?> type = method.getReturnType();
                            if (type == boolean.class) {
                                return false;
                            }
                            if (type == int.class) {
                                return 0;
                            }
                            return null;
                    }
                });
        // The map is keyed by the interface's canonical name, and the put overwrites the entry the
        // start made.
        Field field = ServiceLocator.class.getDeclaredField("instanceMap");
        field.setAccessible(true);
        ((Map<String, Object>) field.get(null)).put(AppInfoProvider.class.getCanonicalName(), info);
    }
}
