/*
 * Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves.
 * The stack of live activities, each known by the page (fragment class) it hosts.
 */
package com.cn.ql.frame.mgr;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private final List<Class<?>> pages = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity, Class<?> page) {
        activities.add(activity);
        pages.add(page);
    }

    public void removeActivity(Activity activity) {
        int i = activities.indexOf(activity);
        if (i >= 0) {
            activities.remove(i);
            pages.remove(i);
        }
    }

    /** Finishes every activity above the top-most one hosting the page, and keeps that one. */
    public void finishActivityToFragment(Class<?> page) {
        int i = pages.lastIndexOf(page);
        if (i < 0) {
            return;
        }
        for (int j = activities.size() - 1; j > i; j--) {
            activities.get(j).finish();
        }
    }

    /** Finishes every activity hosting the page. */
    public void finishActivityFragment(Class<?> page) {
        for (int j = activities.size() - 1; j >= 0; j--) {
            if (pages.get(j) == page) {
                activities.get(j).finish();
            }
        }
    }

    public void AppExit() {
        for (int j = activities.size() - 1; j >= 0; j--) {
            activities.get(j).finish();
        }
    }
}
