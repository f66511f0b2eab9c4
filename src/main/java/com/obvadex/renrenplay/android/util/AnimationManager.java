/*
 * Maps a named screen-transition style to a pair of enter and exit animation resources and applies
 * the pair to an activity. getTransitionAnimIds picks the pair for opening or closing, and
 * applyTransition hands it to overridePendingTransition. Also builds an endless spinning
 * animation.
 */
package com.obvadex.renrenplay.android.util;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.obvadex.renrenplay.android.R;

public class AnimationManager {

    private static final String TAG = "AnimationManager";

    public enum TransitionType {
        SYSTEM_DEFAULT,//系统默认
        RENREN_DEFAULT,//人人常规跳转
        RENREN_DEFAULT_BACK,       //人人常规返回
        PICTURE_SHOW,    //图片全屏查看
        PUBLISHER_SHOW   //发布页面
    }

    /**
     * Returns {enter, exit} resource ids. SYSTEM_DEFAULT leaves both at 0, which
     * overridePendingTransition takes as no custom animation.
     */
    public static int[] getTransitionAnimIds(boolean isOpen, TransitionType transitionType) {
        int[] animIds = new int[]{0, 0};
        switch (transitionType) {
            case SYSTEM_DEFAULT:
                break;
            case RENREN_DEFAULT:
                if (isOpen) {
                    animIds[0] = R.anim.v4_right_enter;
                    animIds[1] = R.anim.v4_left_exit;
                } else {
                    animIds[0] = R.anim.v4_left_enter;
                    animIds[1] = R.anim.v4_right_exit;
                }
                break;
            // The back style is the normal style with open and close swapped: opening enters from
            // the left, and closing enters from the right.
            case RENREN_DEFAULT_BACK:
                if (isOpen) {
                    animIds[0] = R.anim.v4_left_enter;
                    animIds[1] = R.anim.v4_right_exit;
                } else {
                    animIds[0] = R.anim.v4_right_enter;
                    animIds[1] = R.anim.v4_left_exit;
                }
                break;
            // The picture style grows the new screen from the center while the old one holds
            // still, and reverses that on close.
            case PICTURE_SHOW:
                if (isOpen) {
                    animIds[0] = R.anim.center_scale_in;
                    animIds[1] = R.anim.still_when_up;
                } else {
                    animIds[0] = R.anim.still_when_down;
                    animIds[1] = R.anim.center_scale_out;
                }
                break;
            // The publisher style rolls the new screen up over a still one, and rolls it down on
            // close.
            case PUBLISHER_SHOW:
                if (isOpen) {
                    animIds[0] = R.anim.roll_up;
                    animIds[1] = R.anim.still_when_up;
                } else {
                    animIds[0] = R.anim.still_when_down;
                    animIds[1] = R.anim.roll_down;
                }
                break;
        }
        return animIds;
    }

    /**
     * 创造360度旋转动画
     */
    public static Animation createRotateAnimation() {
        // 旋转动画效果 以自身中心点为圆心旋转
        Animation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);// 动画持续时间
        animation.setInterpolator(new LinearInterpolator());// 不停顿的旋转 匀速的意思
        // At 1000 ms per turn, it makes one full turn per second until cancelled.
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    public static void applyTransition(Activity activity, boolean isOpen, TransitionType transitionType) {
        if (activity == null) {
            return;
        }
        int[] animIds = getTransitionAnimIds(isOpen, transitionType);
        if (animIds == null || animIds.length != 2) {
            return;
        }
        // The override applies only when called right after startActivity or finish.
        activity.overridePendingTransition(animIds[0], animIds[1]);
    }
}
