/*
 * Keeps an ordered list of live activities and a pointer to the current one, maintained mostly by
 * lifecycle callbacks: creation appends, resume sets current, destruction removes. The finish
 * helpers take an activity off the list before calling finish, so the later destroy callback's
 * removal finds nothing to do. Bulk finishes walk a copy of the list, because each finish changes
 * it. One shared instance comes from getInstance.
 */
package net.talritor.lib_base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, fed by the activity lifecycle callbacks that BaseApp registers.
 * currentActivity is the one last resumed (base activities also set it); null before any.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppManager instance;

    /**
     * Ordered by creation, oldest first; the top is the last element, and addActivity keeps each
     * activity in it at most once.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    private Activity currentActivity;

    private AppManager() {
    }

    public static AppManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Class<? extends Activity> currentActivityClass() {
        return currentActivity == null ? null : currentActivity.getClass();
    }

    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
        if (currentActivity == activity) {
            // The current activity falls back to the new top, or to null when the list is empty:
            // with [A, B] and B current, removing B makes A current.
            currentActivity = activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
        }
    }

    public boolean isActivityExist(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Only an exact class match counts, so a subclass doesn't; an activity already
            // finishing counts as gone.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes the top activity.
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.get(activityStack.size() - 1));
        }
    }

    public void finishActivity(Activity activity) {
        removeActivity(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity of the class.
     */
    public void finishActivity(Class<?> cls) {
        // Walks a copy, since finishActivity removes from activityStack while the loop runs.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass() == cls) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Goes back to the topmost activity of the class, finishing every activity above it.
     */
    public void toClass(Class<?> cls) {
        int index = -1;
        // Searches from the top down so the topmost match wins: with [A, B, A, C] and cls A, index
        // is 2 and only C is finished.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass() == cls) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        // subList is copied first, because removing from the list would invalidate the view.
        for (Activity activity : new ArrayList<>(activityStack.subList(index + 1, activityStack.size()))) {
            finishActivity(activity);
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
    }

    /**
     * Finishes every activity and ends the process.
     */
    public void AppExit(Context context) {
        finishAllActivity();
        System.exit(0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only creation adds, and resume never reorders, so the top is the newest live activity,
        // not always the current one.
        addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // After going back to an earlier activity, current points at it while the list order stays
        // unchanged.
        currentActivity = activity;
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
        // Also removes activities that were finished by other means, not only through this class.
        removeActivity(activity);
    }
}
