/*
 * Tracks how many activities are started across the application to detect moves between foreground
 * and background, and reacts to each move. Nothing happens until registerLifecycleMonitor attaches
 * the callbacks to the Application. When the started count rises from zero, it resumes usage
 * tracking, may route to another screen if the app stayed in the background longer than a stored
 * interval, and posts the repeating tick task. When the count falls to zero, it records the
 * background time, stops usage tracking, may schedule delayed work from stored preferences and
 * reports the background state. Creation, resume and destroy events are also forwarded to
 * ActivityTracker3.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppForegroundMonitor {
    /**
     * The instance is created when SingletonHolder is first loaded, so both getInstance methods
     * return the same object.
     */
    private static final AppForegroundMonitor INSTANCE = AppForegroundMonitor.SingletonHolder.getInstance();
    /**
     * Count of activities between onActivityStarted and onActivityStopped; the steps from 0 to 1
     * and from 1 to 0 mark the foreground and background transitions.
     */
    private int activeActivityCount;
    private long lastForegroundTime = System.currentTimeMillis();
    /**
     * A value of -1 means there is no pending background period to check. It is set when the app
     * goes to the background and cleared by the next foreground start or by a MainActivity
     * creation.
     */
    private long backgroundTime = -1;

    /**
     * Grows by 10 on each tick and is never reset here.
     */
    private int tickCount = 0;
    /**
     * Local class names that isExcludedActivity treats as excluded; the list is filled once, when
     * the class loads.
     */
    private static final List<String> whitelistedActivities = new ArrayList<>();

    static {
        whitelistedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelistedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelistedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelistedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelistedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelistedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelistedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private Runnable pendingStartTask = () -> {
    };


    /**
     * onTick posts this same task again, so once it is posted it repeats every 10 seconds.
     */
    private Runnable tickTask = () -> {
        onTick();
    };

    // Counts elapsed seconds and reschedules itself every 10 seconds
    private void onTick() {
        tickCount += 10;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;
        MainThreadRunner.postDelayed(tickTask, 10000L);
    }

    private AppForegroundMonitor() {
    }

    /**
     * Each call registers another callback object, so this must run only once for the counts to
     * stay correct.
     */
    public void registerLifecycleMonitor(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String activityName = activity.getLocalClassName();
                // Only activities whose local class name contains one of two substrings are
                // forwarded, and the provider's ignored activity name is skipped.
                if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ){
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getActivityProvider().getIgnoredActivityName(), activityName)){
                        return;
                    }
                    ActivityTracker3.getInstance().onActivityCreated(activity, bundle);
                }
                // A freshly created main screen discards any pending background time, so the
                // return-navigation check below does not fire for it.
                if (activity instanceof MainActivity) {
                    backgroundTime = -1;
                    if (!PrefsManager.getInstance().isFlagEnabled()) {
                        AppBootstrap.getInstance().start();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                activeActivityCount++;
                if (activeActivityCount == 1) {
                    UsageTracker.getInstance().resume();
                    lastForegroundTime = System.currentTimeMillis();
                    if (backgroundTime != -1) {
                        String tag1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isExcludedActivity(activity);
                        if (!isExcludedActivity(activity)) {
                            // The stored interval is in seconds. For example, a stored value of 30
                            // gives 30000 ms, and 45 s in the background gives 45000 > 30000, so
                            // navigation is considered. A negative result falls back to
                            // AppConfig2.configLong01.
                            long memoryInt = PrefsManager.getInstance().getMemoryInt() * 1000L;
                            if(memoryInt < 0) memoryInt = AppConfig2.configLong01;
                            if ((lastForegroundTime - backgroundTime) > memoryInt
                                    && PrefsManager.getInstance().isEnabledByDefault() && PrefsManager.getInstance().isFlagEnabled()) {
                                String tag3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                String msg3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if(!ComponentManager.Companion.getInstance().getAppStateProvider().isNavigationBlocked()) {
                                    // withTransition(0, 0) opens the route without animation,
                                    // starting from the activity that was just started.
                                    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .withTransition(0, 0)
                                            .navigation(activity);
                                }

                            }
                        }
                        // This runs even when the activity is excluded or no navigation happens,
                        // so each background period is checked at most once.
                        backgroundTime = -1;
                    }
                    // Cancels the delayed task that may have been scheduled when the app went to
                    // the background.
                    MainThreadRunner.removeCallbacks(pendingStartTask);
                    MainThreadRunner.post(tickTask);
                    // Excluded activities do not report the foreground state to the provider.
                    if (!isExcludedActivity(activity)) {
                        ComponentManager.Companion.getInstance().getAppStateProvider().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Unlike creation, resume events are forwarded for every activity without
                // filtering.
                ActivityTracker3.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                activeActivityCount--;
                if (activeActivityCount == 0) {
                    UsageTracker.getInstance().stopTicking();
                    backgroundTime = System.currentTimeMillis();
                    PrefsHelper adPrefs = PrefsHelper.getAdPrefs(AppUtils4.getApplication());
                    boolean isLoaded = adPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int timeWaitForStart = adPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    String tag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaded + timeWaitForStart;
                    // Delayed work is scheduled only when the flag is not loaded, the switch is
                    // off and the wait is positive. The wait is in seconds, so a stored 5 becomes
                    // 5000 ms.
                    if (!isLoaded && !PrefsManager.getInstance().isSwitchEnabled() && timeWaitForStart > 0) {
                        MainThreadRunner.runDelayed(pendingStartTask, timeWaitForStart * 1000);
                        MainThreadRunner.postDelayed(tickTask, 10000L);
                    }
                    // The background state is reported whichever activity stopped last, while
                    // foreground reporting skips excluded activities.
                    ComponentManager.Companion.getInstance().getAppStateProvider().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityTracker3.getInstance().onActivityDestroyed(activity);
            }
        });
    }

    public static class SingletonHolder {
        private static final AppForegroundMonitor INSTANCE = new AppForegroundMonitor();

        private SingletonHolder() {
        }

        public static AppForegroundMonitor getInstance() {
            return INSTANCE;
        }
    }

    public static AppForegroundMonitor getInstance() {
        return INSTANCE;
    }


    /**
     * Returns true for listed local class names. Otherwise, if the full class name contains
     * AppConfig2.configValue57, it calls a static method taking an Activity on the class named by
     * AppConfig2.configValue54 and uses its boolean result. Any reflection failure gives false.
     */
    private boolean isExcludedActivity(Activity activity){
        if (whitelistedActivities.contains(activity.getLocalClassName())){
            return true;
        }else {
            if (activity.getClass().getName().contains(AppConfig2.configValue57)){
                try {
                    Class<?> clazz = Class.forName(AppConfig2.configValue54);
                    Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);

                    return (boolean) method.invoke(null, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }else {
                return false;
            }
        }
    }

}
