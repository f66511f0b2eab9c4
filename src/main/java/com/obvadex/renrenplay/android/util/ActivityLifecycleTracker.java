/*
 * Listens to every activity's lifecycle to keep ActivityStack current, attach the floating view to
 * most screens, and time foreground use for youth mode. onActivityResumed detects a return to the
 * foreground when the resume counter is zero and some activity was known before. onActivityStopped
 * detects going to the background when no activity is marked current after the stop. The
 * foreground start time set on entry is subtracted on exit, and the difference is added to the
 * stored youth-mode duration.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.room.activitys.ChangeVRItemActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomFriendListActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomGameSettingActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomMainActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomSettingActivity;
import com.obvadex.renrenplay.android.room.activitys.VoiceRoomVoteSettingActivity;
import com.obvadex.renrenplay.android.splash.cache.YouthModeTimer;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Milliseconds when the current youth-mode foreground stretch began. 0 means no stretch is
     * being timed, and the stop handler checks for that before adding any duration.
     */
    public static long foregroundStartTime = 0l;
    /**
     * 前后台切换计数器
     */
    private int activityCount = 0;

    private void ignoreActivity(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().push(activity);
        // Opening the desktop screen starts a stretch directly. A first launch never passes the
        // foreground check in onActivityResumed, because that check needs an earlier current or
        // paused activity.
        if (activity instanceof DesktopActivity) {
            //判断isActive
            if (ChatStateHolder.youthModeOn) {
                foregroundStartTime = System.currentTimeMillis();
                YouthModeTimer.getInstance().startTimer(activity);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityStack.getInstance().onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Activity pausedActivity = ActivityStack.getInstance().getPausedActivity();
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        // Set once the state from before this resume has been read, and before the pending toast
        // below, which is shown on the current activity.
        ActivityStack.getInstance().setCurrentActivity(activity);
        // Example: with the app in the background, activityCount is 0 and the last paused activity
        // is still recorded, so resuming any activity counts as entering the foreground. On a cold
        // start both references are null and the block is skipped.
        if (activityCount == 0 && (pausedActivity != null || currentActivity != null)) {
            L.e("youthmode:", "进入前台");
            //判断isActive
            if (ChatStateHolder.youthModeOn) {
                foregroundStartTime = System.currentTimeMillis();
                YouthModeTimer.getInstance().startTimer(activity);
            }

            // Reads the paused activity again. If the last screen left was the voice room, it is
            // started again on top of whatever activity resumed.
            Activity top = ActivityStack.getInstance().getPausedActivity();
            if (top != null && top instanceof VoiceRoomMainActivity) {
                Intent intent = new Intent(activity, VoiceRoomMainActivity.class);
                activity.startActivity(intent);
            }
            // A toast message saved while the app was away is shown once on return, then cleared
            // so it does not show again.
            if (!TextUtils.isEmpty(ToastUtils.lastMessage)) {
                ToastUtils.showLongToast(ToastUtils.lastMessage);
                ToastUtils.lastMessage = "";
            }

        }
        // Incremented after the foreground check, so the check sees the count from before this
        // resume.
        activityCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Voice room screens and their settings screens get no floating view; every other started
        // activity has one attached.
        if (!(activity instanceof VoiceRoomMainActivity)
                && !(activity instanceof VoiceRoomSettingActivity)
                && !(activity instanceof ChangeVRItemActivity)
                && !(activity instanceof VoiceRoomVoteSettingActivity)
                && !(activity instanceof VoiceRoomGameSettingActivity)
                && !(activity instanceof VoiceRoomFriendListActivity)
        ) {
            FloatViewManager.getInstance().attach(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The floating view is taken off each stopped activity, matching the attach in
        // onActivityStarted.
        FloatViewManager.getInstance().removeFromActivity(activity);
        activityCount--;
        // Current is null here when the last pause was not followed by another resume, so no
        // screen of the app is showing. The counter is then forced to 0, so the next resume counts
        // as entering the foreground.
        if (ActivityStack.getInstance().getCurrentActivity() == null) {
            activityCount = 0;
            L.e("youthmode:", "退到后台");
            YouthModeTimer.getInstance().cancelTimer();
            //判断isActive
            if (ChatStateHolder.youthModeOn) {
                // Example: a stretch started at 1,000,000 ms and stopped at 1,060,000 ms gives
                // 60000, which is added to the stored total. An int holds up to about 24.8 days of
                // milliseconds.
                int duration = (int) (System.currentTimeMillis() - foregroundStartTime);
                L.e("youthmode:", "duration:" + duration);
                // Nothing is added when no stretch was started (start time 0) or when the clock
                // reads earlier than the start.
                if (duration > 0 && foregroundStartTime > 0) {
                    int allduration = UserSessionManager.getInstance().getYouthModeDuration() + duration;
                    L.e("youthmode:", "allduration:" + allduration);
                    UserSessionManager.getInstance().setYouthModeDuration(allduration);
                }
            }
            // Cleared so the next stop adds nothing until a new stretch starts.
            foregroundStartTime = 0L;
        }
    }
}
