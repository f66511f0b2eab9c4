/*
 * Blocking youth-mode dialog with two modes. Mode 1 shows the night-time restriction text and
 * hides the add-time button, stops the youth-mode timer, and zeroes the stored duration and the
 * foreground start time. Any other mode shows the out-of-time text, stops the timer and shows the
 * add-time button. The leave and add-time buttons open InputYouthPwdDialog with type 1 or 2, and a
 * successful result closes this dialog too. The quit icon finishes every activity except the
 * desktop.
 */
package com.obvadex.renrenplay.android.desktop.views;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.splash.cache.YouthModeTimer;
import com.obvadex.renrenplay.android.util.ActivityLifecycleTracker;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ScreenUtils;

public class LeaveYouthModelDialog extends BaseDialog {

  @BindView(R.id.tv_leaveyouth_tip)
  TextView tv_leaveyouth_tip;

  @BindView(R.id.tv_leaveyouth_delay)
  TextView tv_leaveyouth_delay;

  private Activity activity;

  public LeaveYouthModelDialog(
      @NonNull Activity context, int mode) {
    super(context);
    activity = context;
    showMode(mode);
  }

  @Override
  public int getContentLayout() {
    return R.layout.dlg_leave_youth_model;
  }

  @Override
  protected void initData() {
    // Back presses and outside touches cannot dismiss the dialog, so the user has to pick one of
    // its buttons.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    Window window = getWindow();
    if (window != null) {
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.78);
      window.setAttributes(lp);
    }
  }

  @Override
  protected void initListener() {}

  @Override
  protected void initView(View dialogView) {}

  @OnClick({R.id.tv_leaveyouth_leave, R.id.tv_leaveyouth_delay, R.id.iv_leaveyouth_quit})
  public void onViewClicked(View view) {
    // Stays null only in the branches that return before it is used.
    InputYouthPwdDialog inputYouthPwdDialog = null;
    switch (view.getId()) {
      case R.id.tv_leaveyouth_leave:
        //本次离开青少年，弹出密码输入对话框
        inputYouthPwdDialog = new InputYouthPwdDialog(activity, 1);
        break;
      case R.id.tv_leaveyouth_delay:
        //添加时长，弹出密码输入对话框
        inputYouthPwdDialog =  new InputYouthPwdDialog(activity,2);
        break;
      case R.id.iv_leaveyouth_quit:
        //拒绝
        ActivityStack.getInstance().finishAllExceptDesktop();
        // Returns without opening a password dialog, so no listener is attached.
        return;
      default:
        return;
    }
    inputYouthPwdDialog.setResultListener(resultListener);
    inputYouthPwdDialog.show();
  }

  /**
   * Fires after either successful result, 1 or 2, and closes this dialog on top of the password
   * dialog that already closed itself.
   */
  private InputYouthPwdDialog.ResultListener resultListener = new InputYouthPwdDialog.ResultListener() {
    @Override
    public void onResult(int result) {
      //关闭退出青少年弹窗界面
      cancel();
    }
  };

  private void showMode(int mode) {

    if (mode == 1) { //夜间时段不可使用
      tv_leaveyouth_tip.setText("该帐号已开启青少年模式。\n在北京时间22点至次日6点不可使用APP。");
      tv_leaveyouth_delay.setVisibility(View.GONE);
      YouthModeTimer.getInstance().cancelTimer();
      UserSessionManager.getInstance().setYouthModeDuration(0);
      // Zero marks no foreground start, unlike the add-time success path, which sets the current
      // time.
      ActivityLifecycleTracker.foregroundStartTime = 0;
    } else {//今日时长已用尽，可加时长
      YouthModeTimer.getInstance().cancelTimer();
      tv_leaveyouth_tip.setText("您今日的使用时长已用尽。");
      tv_leaveyouth_delay.setVisibility(View.VISIBLE);
    }
  }
}
