/*
 * Walks the user through setting a youth-mode unlock code in three screens tracked by the step
 * field: 0 enters the code, 1 repeats it and 2 reports success. The code view's callbacks write
 * each entry into firstPassword or confirmPassword according to step. The next button, cancel
 * button and title bar move between screens based on those values. When both entries match, the
 * code goes to RoomApi.openYouthMode; only on success is the session's youth-mode flag set and the
 * success screen shown, and leaving that screen restarts the app.
 */
package com.obvadex.renrenplay.android.desktop.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.net.api.RoomApi;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.TitleLayout;
import com.obvadex.renrenplay.android.views.VerifyCodeView;
import com.obvadex.renrenplay.android.views.floating.FloatViewManager;

public class YouthSettingActivity extends BaseActivity {


    /**
     * Defaults to 0, so the first screen is active without calling showSetPasswordStep; each show
     * method sets it before changing the texts.
     */
    private int step;


    @BindView(R.id.titleview_youthsetting)
    TitleLayout titleview_youthsetting;
    @BindView(R.id.tv_youthsetting_title)
    TextView tv_youthsetting_title;
    @BindView(R.id.tv_youthsetting_tip)
    TextView tv_youthsetting_tip;
    @BindView(R.id.verifycode_youthsetting)
    VerifyCodeView verifycode_youthsetting;
    @BindView(R.id.tv_youthsetting_next)
    TextView tv_youthsetting_next;
    @BindView(R.id.tv_youthsetting_cancel)
    TextView tv_youthsetting_cancel;
    @BindView(R.id.iv_youthsetting_success)
    ImageView iv_youthsetting_success;

    /**
     * Both start null; TextUtils.isEmpty treats null and empty alike, so an untouched entry counts
     * as missing.
     */
    private String firstPassword;
    private String confirmPassword;

    @Override
    public void initData(Bundle savedInstanceState) {

        initListeners();
    }


    /**
     * 设置密码第一步
     */
    private void showSetPasswordStep() {
        step = 0;
        // Going back refills the view with the first entry and clears the confirmation, so a
        // return from step 1 keeps what was typed at step 0.
        verifycode_youthsetting.setCode(firstPassword);
        tv_youthsetting_title.setText("设置解锁密码");
        tv_youthsetting_tip.setText("输入青少年模式解锁密码。");
        tv_youthsetting_next.setText("下一步");
        confirmPassword = "";
    }

    /**
     * 确认密码
     */
    private void showResetPasswordStep() {
        step = 1;
        verifycode_youthsetting.clearCode();
        tv_youthsetting_title.setText("确认解锁密码");
        tv_youthsetting_tip.setText("设置成功后，\n您必须再次输入该密码才能离开青少年模式。");
        tv_youthsetting_next.setText("完成");
    }

    /**
     * 完成 显示
     */
    private void showSuccessStep() {
        step = 2;
        iv_youthsetting_success.setVisibility(View.VISIBLE);
        tv_youthsetting_title.setText("设置成功！");
        tv_youthsetting_tip.setText("您的帐号将在APP重启后进入青少年模式。");
        tv_youthsetting_next.setText("立即重启");
        verifycode_youthsetting.setVisibility(View.GONE);
        tv_youthsetting_cancel.setVisibility(View.GONE);
    }

    private void initListeners() {
        titleview_youthsetting.setOnTitleBarClickListener(new TitleLayout.TitleLayoutListener() {
            @Override
            public void onSave() {

            }

            @Override
            public void onCancel() {
                // Title-bar back: at step 2 it leaves and restarts the app, at step 0 it just
                // leaves, and at step 1 it returns to the first screen.
                if (step == 2) {
                    onBackPressed();
                    UserSessionManager.getInstance().restartApp();
                } else if (step == 0 || step == 2) {
                    onBackPressed();
                } else {
                    showSetPasswordStep();
                }
            }
        });


        verifycode_youthsetting.setOnCodeFinishListener(new VerifyCodeView.OnCodeFinishListener() {
            @Override
            public void onDelete() {
                // A deletion clears the stored entry for the current step, so next treats a partly
                // edited code as not entered.
                if (step == 0) {
                    firstPassword = "";
                } else if (step == 1) {
                    confirmPassword = "";
                }
            }

            @Override
            public void onCodeFinished(String code) {
                if (step == 0) {
                    firstPassword = code;
                } else if (step == 1) {
                    confirmPassword = code;
                }
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_youth_setting;
    }


    /**
     * 打开青少年模式设置页
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, YouthSettingActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_youthsetting_next, R.id.tv_youthsetting_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_youthsetting_next:
                // For example, 1234 at step 0 moves to step 1 with a cleared view; 1243 there
                // gives the mismatch toast and stays on step 1; 1234 then submits. An empty entry
                // at step 0 or 1 falls through to the enter-password toast below.
                if (step == 0) {
                    if (!TextUtils.isEmpty(firstPassword)) {
                        showResetPasswordStep();
                        return;
                    }
                } else if (step == 1) {
                    if (!TextUtils.isEmpty(confirmPassword)) {
                        if (!TextUtils.equals(firstPassword, confirmPassword)) {
                            ToastUtils.showShortToast("请输入相同的密码");
                            return;
                        } else {
                            // 两次密码一致，提交数据
                            submitPassword();
                            return;
                        }
                    }
                } else {
                    // Before restarting, a floating view shown while in a voice room is given
                    // state 5 and refreshed.
                    if (step == 2) {
                        // 打开成功重启APP
                        if (PlayApplication.getInVoiceRoom()) {
                            if (FloatViewManager.getInstance().getFloatView() != null) {
                                FloatViewManager.getInstance().getFloatView().state = 5;
                                FloatViewManager.getInstance().getFloatView().refresh();
                            }
                        }
                        UserSessionManager.getInstance().restartApp();
                    }
                    return;
                }
                ToastUtils.showShortToast("请输入密码");
                break;

            case R.id.tv_youthsetting_cancel:
                // Cancel leaves from the first and last screens but returns from the confirmation
                // screen to the first.
                if (step == 0 || step == 2) {
                    finish();
                } else {
                    showSetPasswordStep();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 开启青少年模式
     */
    private void submitPassword() {
        // Sends the confirmed entry, which equals firstPassword at this point. On failure step
        // stays 1, so the user can press next again with the same entries.
        RoomApi.openYouthMode(confirmPassword, new ApiClient.ResultCallback() {

            @Override
            public void onSuccess(Object result, String msg) {
                UserSessionManager.getInstance().setOpenYouthMode(1);
                // Posting to the main handler runs showSuccessStep on the main thread, whatever
                // thread delivers the callback; the session flag is already set by then.
                PlayApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // 显示成功界面
                        showSuccessStep();
                    }
                });
            }

            @Override
            public void onFail(int resultCode, String message, String detailMessage) {
                ToastUtils.showShortToast(message);
            }
        });
    }
}
