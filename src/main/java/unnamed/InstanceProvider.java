/*
 * Lazily builds one process-wide EventReporter. getInstance uses double-checked locking on the
 * volatile field, and createInstance chooses the implementation from the AppInfoProvider obtained
 * through ServiceLocator. Both methods time themselves and print only when the elapsed
 * milliseconds exceed a fixed large threshold.
 */
package unnamed;

/**
 * EventReporter 的实例提供类
 */
public class InstanceProvider {
    private static volatile EventReporter instance;

    private static void createInstance() {
        long tt = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = ServiceLocator.getService(AppInfoProvider.class);
        // Uses ClickEventTracker when logging is enabled, when no class is configured, or when
        // reflective construction throws. Otherwise the configured class needs an accessible
        // no-argument constructor.
        if (appInfoProvider.isLogEnabled() || appInfoProvider.getActivityClass() == null) {
            instance = new ClickEventTracker();
        } else {
            Class<? extends EventReporter> cls = appInfoProvider.getActivityClass();
            try {
                instance = cls.newInstance();
            } catch (Exception e) {
                instance = new ClickEventTracker();
            }
        }
        long tt3= System.currentTimeMillis();
        long tt2 = tt3 - tt;
        if(tt2 > 1712037131483L){
            System.out.println(tt2+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取全局唯一的 EventReporter 实例
     */
    public static EventReporter getInstance() {
        long tt = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter.class) {
                // A failure is rethrown after the timing check. If it happens before instance is
                // assigned, the field stays null and a later call tries again.
                try {
                    if (instance == null) {
                        createInstance();
                    }
                } catch (Throwable e) {
                    long tt3 = System.currentTimeMillis();
                    long tt2 = tt3 - tt;
                    if(tt2>1712037131483L){
                        System.out.println(tt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long tt3 = System.currentTimeMillis();
        long tt2 = tt3 - tt;
        if(tt2>1712037131483L){
            System.out.println(tt2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
}
