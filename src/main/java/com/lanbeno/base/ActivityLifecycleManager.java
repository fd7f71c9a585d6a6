/*
 * Keeps a process-wide list of live activities. Once init registers the shared instance with the
 * Application, each activity is added when it is created and removed when it is destroyed, so
 * finishAllActivities can close whatever is still open. Activities created before init are never
 * in the list.
 */
package com.lanbeno.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 记录打开中的 Activity
 */
public final class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();

    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Finishes every open activity except those of the given classes.
     */
    public void finishAllActivities(Class<?>... except) {
        List<Class<?>> keep = Arrays.asList(except);
        // Iterates over a copy so the list can change during the loop without a
        // ConcurrentModificationException. Classes are matched exactly, so a subclass of an
        // excepted class is still finished, and an empty except finishes every tracked activity.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!keep.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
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
        mActivities.remove(activity);
    }
}
