/*
 * Password dialog in the youth-mode flow. When the VerifyCodeView reports a finished code, the
 * code goes to one of two RoomApi calls picked by type: 1 turns youth mode off, and any other
 * value adds usage time. On success it updates UserSessionManager, closes itself and reports 1 or
 * 2 to the ResultListener, and the unlock path also restarts the app. The cancel button closes it,
 * and the forget button opens ResetYouthModelDialog, whose confirm also closes this dialog.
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
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.splash.cache.YouthModeTimer;
import com.obvadex.renrenplay.android.util.ActivityLifecycleTracker;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ScreenUtils;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.VerifyCodeView;

/**
 * @desc 输入密码的dialog
 */
public class InputYouthPwdDialog extends BaseDialog {

  private Activity activity;

  public interface ResultListener {
    void onResult(int result);
  }

  //1：解锁 2：添加时长
  private int type = 0;
  private ResultListener resultListener;

  public void setResultListener(ResultListener resultListener) {
    this.resultListener = resultListener;
  }

  public InputYouthPwdDialog(@NonNull Activity context, int type) {
    super(context);
    activity = context;
    this.type = type;
  }

  @Override
  public int getContentLayout() {
    return R.layout.dlg_youth_inputpwd;
  }

  @Override
  protected void initData() {
    // Back presses and outside touches do not close the dialog, so it ends only through a button
    // or a successful submit.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    Window window = getWindow();
    if (window != null) {
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      // The width is 78 percent of the screen, so a 1080 px screen gives 842 px.
      lp.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.78);
      window.setAttributes(lp);
    }
  }

  @Override
  protected void initListener() {

    // 监听验证码输入
    verifycode_youth_inputpwd.setOnCodeFinishListener(
        new VerifyCodeView.OnCodeFinishListener() {
          @Override
          public void onCodeFinished(String loginVerifyCode) {
            // 提交输入的密码
            if (type == 1) {
              submitUnlock(loginVerifyCode);
            } else {
              submitAddTime(loginVerifyCode);
            }
          }

          @Override
          public void onDelete() {
            // 隐藏错误提示
            if (tv_youth_inputpwd_error != null
                && tv_youth_inputpwd_error.getVisibility() == View.VISIBLE) {
              tv_youth_inputpwd_error.setVisibility(View.INVISIBLE);
            }
          }
        });
  }

  /** 验证添加时长 */
  private void submitAddTime(String code) {
    RoomApi.addYouthModeTime(code, new ApiClient.ResultCallback() {
      @Override
      public void onFail(int errorCode, String message, String data) {
        // On failure only the server message is shown, and the dialog stays open for another try.
        ToastUtils.showShortToast(message);
      }

      @Override
      public void onSuccess(Object object,String message) {
        ToastUtils.showShortToast("已成功添加使用时长");
        // Sets the stored duration to 0 and the foreground start time to now, then restarts the
        // youth-mode timer.
        UserSessionManager.getInstance().setYouthModeDuration(0);
        ActivityLifecycleTracker.foregroundStartTime = System.currentTimeMillis();
        YouthModeTimer.getInstance().startTimer(activity);
        cancel();
        if(resultListener != null){
          resultListener.onResult(2);
        }
      }
    });
  }

  /**验证解锁*/
  private void submitUnlock(String code){
    RoomApi.closeYouthMode(code, new ApiClient.ResultCallback() {
      @Override
      public void onFail(int errorCode, String message, String data) {
        // Error code 419 shows the inline error text. Every other failure shows the server message
        // as a toast.
        if(errorCode == 419){
          if(tv_youth_inputpwd_error != null){
            tv_youth_inputpwd_error.setVisibility(View.VISIBLE);
          }
        }else{
          ToastUtils.showShortToast(message);
        }
      }

      @Override
      public void onSuccess(Object object,String message) {
        ToastUtils.showShortToast("解锁成功\n现在将为您重新启动爱玩APP");
        UserSessionManager.getInstance().setOpenYouthMode(0);
        UserSessionManager.getInstance().setYouthModeDuration(0);
        // The dialog closes before the restart, and the listener is notified after restartApp
        // returns.
        cancel();
        UserSessionManager.getInstance().restartApp();
        if(resultListener != null){
          resultListener.onResult(1);
        }
      }
    });
  }

  @Override
  protected void initView(View dialogView) {}

  @BindView(R.id.verifycode_youth_inputpwd)
  VerifyCodeView verifycode_youth_inputpwd;

  @BindView(R.id.tv_youth_inputpwd_error)
  TextView tv_youth_inputpwd_error;

  @OnClick({R.id.tv_youth_inputpwd_cancel, R.id.tv_youth_inputpwd_forget})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_youth_inputpwd_cancel:
        cancel();
        break;
      case R.id.tv_youth_inputpwd_forget:
        // Confirming the reset dialog closes this dialog as well.
        ResetYouthModelDialog dialog = new ResetYouthModelDialog(getContext(),
                new ResetYouthModelDialog.OnResetConfirmedListener() {
                  @Override
                  public void onConfirm() {
                    cancel();
                  }
                });
        dialog.show();
        break;
      default:
        break;
    }
  }
}
