/*
 * Keeps one shared SingletonReporter, created lazily with double-checked locking on a volatile
 * field. The constructor ignores its context, so the context passed to getInstance has no effect
 * beyond the first call that creates the instance. logEvent and flush do nothing with their input
 * beyond timing their own run, and the class is marked deprecated.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class SingletonReporter {

    /**
     * Volatile lets a thread that sees a non-null instance outside the lock also see it fully
     * constructed.
     */
    private static volatile SingletonReporter instance;

    private SingletonReporter(Context context) {
    }

    public static SingletonReporter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock keeps two racing threads from both constructing one.
        if (instance == null) {
            // Anything thrown while taking the lock or constructing is rethrown unchanged after
            // the timing check.
            try {
                synchronized (SingletonReporter.class) {
                    if (instance == null) {
                        instance = new SingletonReporter(context);
                    }
                }
            } catch (Throwable e) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1712037131830L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                throw e;
            }
        }
        SingletonReporter result = instance;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131830L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    public void logEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131830L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void flush() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131830L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
