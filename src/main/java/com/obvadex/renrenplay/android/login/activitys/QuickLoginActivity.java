/*
 * Login by SMS code for a given mobile number. When initData finds a number in the bundle it
 * receives, it shows a sent-code toast and starts a 30-second resend countdown. A watcher enables
 * the login button only while the code field holds non-blank text. Clicks go through onViewClicked
 * to the presenter, whose LoginView callbacks first dismiss the loading dialog shown at login. On
 * success it requests a user sign, closes every tracked activity and opens the desktop.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.imsdk.util.NetUtils;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.view.LoginView;
import com.obvadex.renrenplay.android.account.AgreementTextHelper;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.profile.presenter.LoginPresenter;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.login.bean.AccountBannedBean;
import com.obvadex.renrenplay.android.login.views.AccountBanDialog;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.LoadingDialog;

public class QuickLoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.tv_quicklogin_login)
    TextView tv_quicklogin_login;

    @BindView(R.id.et_verifylogin_code)
    EditText et_verifylogin_code;

    @BindView(R.id.v_verifycode_line)
    View v_verifycode_line;

    @BindView(R.id.tv_verifylogin_sendcode)
    TextView tv_verifylogin_sendcode;

    @BindView(R.id.iv_login_back)
    ImageView iv_login_back;

    @BindView(R.id.tv_quicklogin_protocal)
    TextView tv_quicklogin_protocal;

    private CountDownTimer countDownTimer;

    private LoadingDialog loadingDialog;

    /**
     * Stays null when initData finds no number, and is then passed as-is to sendVerifyCode and
     * loginWithVerifyCode.
     */
    private String mobile;//手机号

    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, QuickLoginActivity.class);
        // The number travels under the key "mobile", which initData reads back.
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this, initTag());
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_quicklogin;
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtils.showShortToast("验证码已发送到" + mobile);
    }

    @Override
    public void onSendCodeFailed() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = savedInstanceState;
        if (extras != null) {
            mobile = extras.getString("mobile");
            if (!TextUtils.isEmpty(mobile)) {
                // The toast is posted 500 ms later on the main handler, while the countdown starts
                // right away.
                PlayApplication.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast("验证码已发送到" + mobile);
                    }
                },500);
                startCountDown();
            }
        }
        AgreementTextHelper.setUserAgreementText(this, findViewById(R.id.tv_quicklogin_protocal));
        bindCodeInputWatcher();
    }

    private void startCountDown() {
        // Login stays disabled until the code watcher sees non-blank text.
        tv_quicklogin_login.setEnabled(false);
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_verifylogin_sendcode.setEnabled(false);
                // Integer division truncates, so 12400 ms left shows 12.
                tv_verifylogin_sendcode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, resending is allowed again.
                tv_verifylogin_sendcode.setEnabled(true);
                tv_verifylogin_sendcode.setText("再次发送");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onLoginSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        //获取好友信息
        NetUtils.getUserSign(this, String.valueOf(UserSessionManager.getInstance().getUserId()), new CommonResponseListener() {
            @Override
            public void onSuccess(Object responseObj, String header) {
                FriendCache.getInstance().fetchFriendList(null, null);
            }

            @Override
            public void onFailure(Object error) {

            }
        });
        // finishAll closes the tracked activities before the desktop opens, so back from the
        // desktop does not return to login.
        ActivityStack.getInstance().finishAll();
        DesktopActivity.show(this, true);
    }

    @Override
    public void onLoginFailed() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showOauthUserInfo(String account, String openId, String nickname, int sex, String province, String city, String headUrl) {
        DesktopActivity.show(this, headUrl, nickname);
    }

    @Override
    public void showQqBindPrompt(String openId, String token, String expiresIn) {

    }

    @Override
    public void showWechatBindPrompt(String token, String openId) {

    }

    @Override
    public void showPhoneNotRegistered(String mobile) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // An unregistered number leads to figure selection instead of the desktop.
        SelectFigureActivity.show(this);
    }

    @Override
    public void showAccountBanned(AccountBannedBean bean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        AccountBanDialog banDialog = new AccountBanDialog(this, bean);
        banDialog.show();
        // This screen closes on dismissal only while the code field is visible; otherwise it stays
        // after the ban dialog is dismissed.
        if (et_verifylogin_code.getVisibility() == View.VISIBLE) {
            banDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
        }
    }

    private void bindCodeInputWatcher() {
        et_verifylogin_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Text that is blank after trimming counts as empty, so spaces alone keep login
                // disabled.
                if (sequence.toString().trim().length() > 0) {
                    tv_quicklogin_login.setEnabled(true);
                } else {
                    tv_quicklogin_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void showRootLayoutStatus(int type) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer so its ticks no longer update views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.tv_quicklogin_login, R.id.tv_quicklogin_other, R.id.tv_verifylogin_sendcode, R.id.iv_login_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With no number, this case opens code login and returns. With a number it falls
            // through into the back case and just finishes.
            case R.id.tv_quicklogin_other:
                if (TextUtils.isEmpty(mobile)) {
                    VerifyLoginActivity.show(this);
                    return;
                }
            case R.id.iv_login_back:
                finish();
                return;
            case R.id.tv_verifylogin_sendcode:
                // Restarts the existing 30-second countdown. If no timer was ever started, the
                // code is still requested, just without a countdown.
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                if (getPresenter() != null) {
                    getPresenter().sendVerifyCode(mobile);
                }
                return;
            case R.id.tv_quicklogin_login:
                String code = et_verifylogin_code.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    if (getPresenter() != null) {
                        // Shows the loading dialog that every login result callback dismisses and
                        // nulls.
                        loadingDialog = LoadingDialog.showLoadingCancelable(this, false);
                        getPresenter().loginWithVerifyCode(mobile, code);
                    }
                } else {
                    ToastUtils.showShortToast("请输入验证码");
                }
                return;
        }
    }

}
