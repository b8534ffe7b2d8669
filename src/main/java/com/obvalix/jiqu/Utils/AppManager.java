/*
 * Tracks activities in a static stack. addActiviity fills the stack, and an application lifecycle
 * callback, registered on the first add, prunes it. The getters read from the top: getActivity
 * returns the most recently added activity, NextActivity the one below it, and NextAtivitys the
 * one below that. The getAppmanager singleton carries no state of its own; all data lives in the
 * static stack.
 */
package com.obvalix.jiqu.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

public class AppManager {
    private static AppManager appManager;
    private static Stack<Activity> activities;

    public AppManager() {

    }

    public static AppManager getAppmanager() {
        if (appManager == null) {
            appManager = new AppManager();
        }

        return appManager;
    }

    public static void addActiviity(Activity activity) {
        // The stack and the lifecycle callback are created together, once, using the Application
        // of the first activity added. Later calls reuse both.
        if (activities == null) {
            activities = new Stack<Activity>();
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Removing destroyed activities keeps the top of the stack pointing at a live
                    // activity. Stack.remove drops only the first matching entry.
                    activities.remove(a);
                }
            });
        }
        // Nothing prevents duplicates: adding the same activity twice stores it twice.
        activities.add(activity);

    }

    /**
     * Throws NullPointerException before the first add, and NoSuchElementException once the stack
     * is empty.
     */
    public static Activity getActivity() {
        return activities.lastElement();
    }

    public static Activity NextActivity() {
        // With the stack [A, B, C], index size-2 = 1 gives B. The stack needs at least two
        // entries, or this throws ArrayIndexOutOfBoundsException.
        return activities.get(activities.size()-2);
    }

    public static Activity NextAtivitys(){
        // With the stack [A, B, C], index size-3 = 0 gives A. The stack needs at least three
        // entries, or this throws ArrayIndexOutOfBoundsException.
        return activities.get(activities.size()-3);
    }


}
