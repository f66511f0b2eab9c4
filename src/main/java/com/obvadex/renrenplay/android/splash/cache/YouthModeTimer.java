/*
 * Limits youth-mode use. When youth mode is on, startTimer reads the time already used from
 * UserSessionManager, counts down the rest of a three-hour allowance, and then shows a dialog for
 * leaving youth mode. showDialog stops any running countdown and does nothing on the splash
 * screen. Otherwise it replaces any open dialog, on the main thread, with a new one on the given
 * activity, or on the current activity from ActivityStack. The instance holds one timer and one
 * dialog, each replaced rather than added to.
 */
package com.obvadex.renrenplay.android.splash.cache;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.chat.customrender.ChatStateHolder;
import com.obvadex.renrenplay.android.desktop.activitys.SplashActivity;
import com.obvadex.renrenplay.android.desktop.views.LeaveYouthModelDialog;
import com.obvadex.renrenplay.android.util.ActivityStack;

/**
 * Description：青少年模式倒计时流程
 */
public class YouthModeTimer {

    private static YouthModeTimer instance;
    private LeaveYouthModelDialog dialog;
    private CountDownTimer timer;
    /**
     * Three hours in milliseconds: 3 × 60 × 60 × 1000 = 10,800,000, which fits in an int.
     */
    public static final int DURATION_LIMIT = 3 * 60 * 60 * 1000;//青少年模式倒计时满3小时以后再提示

    public static YouthModeTimer getInstance() {
        if (instance == null) {
            instance = new YouthModeTimer();
        }
        return instance;
    }

    /**
     * 关闭计时
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        // The field is copied to a local before the null check and cleared after the cancel.
        Dialog currentDialog = dialog;
        if (currentDialog != null) {
            currentDialog.cancel();
            dialog = null;
        }
    }

    /**
     * 显示离开窗口
     */
    public void showDialog(Activity context) {
        cancelTimer();
        if (context != null && context instanceof SplashActivity) {
            //闪屏页不提醒
            return;
        }
        // Posted to the main handler so that the dialog is built and shown on the UI thread,
        // whichever thread called showDialog.
        PlayApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                try {
                    dialog = new LeaveYouthModelDialog(context == null ? ActivityStack.getInstance().getCurrentActivity() : context, 2);
                    dialog.show();
                } catch (Exception e) {
                    L.e("youthmode:", e.getMessage());
                }
            }
        });
    }

    /**
     * 开始计时
     *
     * @param context 当前上下文
     */
    public void startTimer(Activity context) {
        //非青少年模式则跳过
        L.e("youthmode:", "isOpen:" + ChatStateHolder.youthModeOn);
        if (!ChatStateHolder.youthModeOn) {
            return;
        }
        int usedDuration = UserSessionManager.getInstance().getYouthModeDuration();
        // usedDuration is taken as milliseconds already used. For example, 2 h used (7,200,000)
        // leaves 3,600,000 ms.
        int rest = DURATION_LIMIT - usedDuration;
        L.e("youthmode:", "useDuration:" + usedDuration + ",rest:" + rest);
        // Less than one second left counts as used up. For example, 10,799,500 ms used leaves 500
        // ms, so the dialog shows at once and no timer starts.
        if (rest < 1000) {
            showDialog(context);
        } else {
            cancelTimer();
            // Ticks once a minute, but only onFinish acts. cancelTimer runs first so that two
            // countdowns never run together.
            timer = new CountDownTimer(rest, 1000 * 60) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    L.e("youthmode:", "onFinish:");
                    showDialog(context);
                }
            }.start();
        }
    }
}
