/*
 * Keeps a stack of live activities: onActivityCreated pushes each new one, and onActivityDestroyed
 * removes it wherever it sits. As a result, currentActivity gives the most recently created
 * activity that is still alive. Nothing is recorded until the object is registered as the
 * application's lifecycle callbacks, and the other callbacks do nothing.
 */
package com.sw.clothingstore.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Activity 栈管理，MyApplication 注册后记录所有存活的 Activity
 */
public class ActivityManagerUtil implements Application.ActivityLifecycleCallbacks {

    private static ActivityManagerUtil sInstance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActivityManagerUtil() {
    }

    /**
     * Created on the first call, without locking.
     */
    public static ActivityManagerUtil getAppManager() {
        if (sInstance == null) {
            sInstance = new ActivityManagerUtil();
        }
        return sInstance;
    }

    /**
     * 最后创建且仍存活的 Activity，没有时为 null
     */
    public Activity currentActivity() {
        // For example, if A and then B are created and B is destroyed, this returns A.
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityStack.add(activity);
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
        // Removes the entry for this activity from any position, so destroying one below the top
        // keeps the others in creation order.
        mActivityStack.remove(activity);
    }
}
