/*
 * Process-wide registry of activities. BaseActivity adds each one on creation, and AppExit
 * finishes every one still held and empties the stack. Nothing else removes entries.
 */
package com.lorvinor.praisevote.common;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void AppExit(Context context) {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
