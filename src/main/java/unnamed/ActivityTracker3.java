/*
 * Keeps an ordered list of the app's live activities by listening to lifecycle callbacks on one
 * shared instance, appending each activity when it is created and dropping it when it is
 * destroyed. After init registers that instance on the Application, callers can read the newest
 * tracked activity or finish every tracked activity and end the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * 栈管理
 */
public final class ActivityTracker3 implements
        Application.ActivityLifecycleCallbacks {
    /**
     * Ordered oldest first: creation appends to the tail, so the tail is the most recently created
     * activity that is still alive.
     */
    private LinkedList<Activity> activityStack = new LinkedList<Activity>();
    private static ActivityTracker3 INSTANCE = new ActivityTracker3();

    private Context appContext;

    public static ActivityTracker3 getInstance() {
        return INSTANCE;
    }

    public void exitApp() {
        while (!activityStack.isEmpty()) {
            // pop takes from the head, so activities are finished oldest first; their later
            // onActivityDestroyed calls find nothing left to remove.
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Until this runs, no activity is tracked and getContext returns null.
     */
    public void init(Context appContext) {
        ((Application) appContext.getApplicationContext()).registerActivityLifecycleCallbacks(getInstance());
        this.appContext = appContext.getApplicationContext();
    }


    public Activity getTopActivity() {
     Activity activity = null;
         if (!activityStack.isEmpty()) {
            activity = activityStack.getLast();
       }
       return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The contains check keeps each activity in the list at most once, even if the callback is
        // registered more than once.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
    }
}
