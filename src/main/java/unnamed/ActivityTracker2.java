/*
 * Listens to Activity lifecycle callbacks to keep a weak reference to the Activity most recently
 * created, started or resumed, and counts started Activities. It posts a foreground event when the
 * count rises to 1 and a background event when it falls to 0. The reference is static, so
 * getCurrentActivity works without an instance, while the counter and the optional SessionTracker
 * belong to the registered instance. The tracker exists only when the config names a secondary
 * target class, and it is told about creations, starts and stops along with the current count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * Activity生命周期追踪器
 *
 */
public final class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak so a tracked Activity can still be garbage-collected; shared by every instance of this
     * class.
     */
    private static WeakReference<Activity> currentRef;
    /**
     * Number of Activities between onActivityStarted and onActivityStopped; for example, A started
     * (1), B started (2), A stopped (1) keeps the app in the foreground.
     */
    private int startedCount;
    private final SessionTracker reporter;
    private boolean isFirstLaunch = true;
    
    public ActivityTracker2(AdConfig3 config) {
        // A null config or a null or empty target class leaves reporter null, and every callback
        // checks for that before using it.
        String targetClass = config == null ? null : config.getSecondaryTargetClass();
        this.reporter = TextUtils.isEmpty(targetClass) 
            ? null 
            : new SessionTracker(targetClass);
    }
    
    /**
     * 获取当前Activity
     * 
     */
    public static Activity getCurrentActivity() {
        long start = System.currentTimeMillis();
        Activity activity = null;
        if (currentRef != null) {
            // Can still be null when currentRef is set, because the Activity was collected or the
            // reference was cleared on destroy.
            activity = currentRef.get();
        }
        
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return activity;
    }
    
    /**
     * 跟踪Activity
     * 
     */
    private void trackActivity(Activity activity) {
        long start = System.currentTimeMillis();
        
        // Clearing a reference to a different Activity makes the next check see null and install a
        // fresh reference; tracking the same Activity again keeps the existing one.
        if (currentRef != null && currentRef.get() != activity) {
            currentRef.clear();
        }
        
        if (currentRef == null || currentRef.get() == null) {
            currentRef = new WeakReference<>(activity);
        }
        
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    
    /**
     * Activity创建回调
     * 
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + activity.getLocalClassName());
        
        // Tracking on create as well as on start and resume makes a new Activity current before it
        // is visible.
        trackActivity(activity);
        
        if (reporter != null) {
            reporter.onTargetActivityEntered(activity);
        }
        
        if (isFirstLaunch) {
            isFirstLaunch = false;
        }
        
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    
    /**
     * Activity销毁回调
     * 
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        // Clears only when the destroyed Activity is the tracked one, so destroying a background
        // Activity keeps the current reference.
        if (currentRef != null && currentRef.get() == activity) {
            currentRef.clear();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    
    /**
     * Activity暂停回调
     * 
     */
    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    
    /**
     * Activity恢复回调
     * 
     */
    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + activity.getLocalClassName());
        
        trackActivity(activity);
        
        // Runs on every resume, after the current reference has been updated to this Activity.
        StandardManager.checkStandard(activity);
        
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    
    /**
     * Activity保存实例状态回调
     * 
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    
    /**
     * Activity开始回调
     * 
     */
    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + activity.getLocalClassName());
        
        trackActivity(activity);
        
        // Incremented before the check so the first visible Activity sees exactly 1.
        startedCount++;
        
        // The foreground work runs only on the 0 to 1 transition: daily refresh scheduling, an
        // IntValueHolder(1) event, then AppLaunchHandler.onAppForeground, in that order.
        if (startedCount == 1) {
            AdStateManager.getInstance().scheduleDailyRefresh();
            
            // 发送应用前台事件
            EventBus.getInstance().post(new IntValueHolder(1));
            
            ServiceLocator.get(AppLaunchHandler.class).onAppForeground();
        }
        
        if (reporter != null) {
            // Receives the count after incrementing, so the tracker sees 1 for the first started
            // Activity.
            reporter.onActivityStarted(activity, startedCount);
        }
        
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
    
    /**
     * Activity停止回调
     * 
     */
    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        
        // Decremented before the check so the last stop sees 0 and posts IntValueHolder(2).
        startedCount--;
        
        if (startedCount == 0) {
            // 发送应用后台事件
            EventBus.getInstance().post(new IntValueHolder(2));
        }
        
        if (reporter != null) {
            // Receives the decremented count, so 0 here means no Activity remains started.
            reporter.onActivityClosed(activity, startedCount);
        }
        
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037132010L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
