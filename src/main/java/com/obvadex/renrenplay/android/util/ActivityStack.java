/*
 * Keeps one shared record of the app's live activities, plus which one is resumed and which was
 * last paused. ActivityLifecycleTracker feeds it: push on create, remove on destroy,
 * onActivityPaused on pause and setCurrentActivity on resume. Between a pause and the next resume,
 * therefore, no activity is current. Other classes read the current activity to open screens or
 * ask for permissions on it, or finish activities in bulk.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {

    /**
     * Activities in creation order; each stays here from its create callback until its destroy
     * callback.
     */
    private Deque<Activity> activities = new ArrayDeque<Activity>();

    //当前正在显示的Activity
    private Activity resumedActivity = null;

    //当前失去焦点的Activity
    private Activity pausedActivity = null;

    private ActivityStack(){
    }

    private static ActivityStack instance;

    /**
     * Created lazily with no locking. The shown callers reach it from lifecycle callbacks, a
     * broadcast receiver and a main-thread handler.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Finishes every tracked activity, then empties the deque at once, so their later destroy
     * callbacks find nothing to remove.
     */
    public void finishAll() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            activity.finish();
        }
        activities.clear();
    }

    /**
     * The desktop activity is sent to the back with its task rather than finished, and it stays in
     * the deque. Every other activity is finished and removed through the iterator, which is
     * allowed while iterating.
     */
    public void finishAllExceptDesktop() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null) {
                if (activity instanceof DesktopActivity) {
                    activity.moveTaskToBack(true);
                } else {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }

    public Deque<Activity> getActivities() {
        return activities;
    }

    public Activity getCurrentActivity() {
        return resumedActivity;
    }

    public Activity getPausedActivity() {
        return pausedActivity;
    }

    /**
     * 判断某个Activity是否是当前显示的Activity
     *
     * @param act
     * @return
     */
    public boolean isCurrent(Activity act) {
        return resumedActivity == act;
    }

    /**
     * 判断某个界面是否在前台
     *
     * @param context
     * @param className 某个界面名称
     */
    public boolean isTopActivity(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) asks only for the top task, and its top activity's class name is the
        // one compared.
        List<ActivityManager.RunningTaskInfo> list = am
                .getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;

            // A short name such as "chat.activitys.ChatActivity" gets the app package prefixed, so
            // short and full names both match.
            if (!className.contains("com.obvadex.renrenplay.android.")) {
                className = "com.obvadex.renrenplay.android." + className;
            }
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        // Clearing the paused reference when that activity is destroyed keeps a destroyed activity
        // from being returned by getPausedActivity.
        if (null != pausedActivity && pausedActivity == activity) {
            pausedActivity = null;
        }
        activities.remove(activity);
    }

    public void onActivityPaused(Activity activity) {
        // Until the next resume, getCurrentActivity returns null. The tracker reads that as the
        // app having left the foreground if a stop follows.
        resumedActivity = null;
        pausedActivity = activity;
    }

    public void setCurrentActivity(Activity activity) {
        this.resumedActivity = activity;
    }
}
