/*
 * A process-wide singleton registered for activity lifecycle callbacks. putRule stores class-name
 * prefixes under a key and clears the clicked flag; every newly created activity whose class name
 * starts with a stored prefix sets the flag, and isClicked reads it. markSeen separately remembers
 * tag and description pairs, so a caller can tell a first showing from a repeat.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 激励视频展示期间观察打开的 Activity：展示时按广告登记规则（Activity 类名前缀），
 * 展示中打开了符合规则的页面即视为点击；同一广告的展示只记一次
 */
public class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

    private static volatile ActivityLifecycleTracker2 instance;

    private final Map<String, List<String>> rules = new ConcurrentHashMap<>();
    private final Set<String> seen = new HashSet<>();
    private volatile boolean clicked;

    public static ActivityLifecycleTracker2 getInstance() {
        if (instance == null) {
            synchronized (ActivityLifecycleTracker2.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleTracker2();
                    // If no application is available on the first call, the instance is created
                    // without callbacks, and later calls do not register it.
                    Application app = SdkBootstrap.getAppContext();
                    if (app != null) {
                        app.registerActivityLifecycleCallbacks(instance);
                    }
                }
            }
        }
        return instance;
    }

    /** 登记一个广告展示的规则 */
    public void putRule(String key, List<String> activityPrefixes) {
        // The flag is shared by all keys, so a new rule clears a click seen under another one.
        clicked = false;
        rules.put(key, activityPrefixes);
    }

    /** 移除规则；返回规则是否还在 */
    public boolean removeRule(String key) {
        // True when a rule existed under the key and has now been removed.
        return rules.remove(key) != null;
    }

    /** 记下一次展示；返回是否第一次 */
    public synchronized boolean markSeen(String tag, String description) {
        // The entry is tag and description joined: "reward" and "1" give "reward1", and a second
        // call with that pair returns false. Synchronized because HashSet is not thread-safe.
        return seen.add(tag + description);
    }

    public boolean isClicked() {
        return clicked;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        String name = activity.getClass().getName();
        for (List<String> prefixes : rules.values()) {
            if (prefixes == null) {
                continue;
            }
            for (String prefix : prefixes) {
                // Example: prefix "com.foo.ad" matches "com.foo.ad.Landing"; the first match ends
                // the scan.
                if (prefix != null && name.startsWith(prefix)) {
                    clicked = true;
                    return;
                }
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
