/*
 * Drives a phone-number login screen. Tapping send-code validates the typed number, shows a
 * loading dialog and asks LoginPresenter for a code. The QQ, WeChat and Weibo icons start
 * authorization through the same presenter. The presenter then answers through the LoginView
 * callbacks below. Each of them dismisses the shared loadingDialog and either opens the next
 * screen (code entry, profile setup, desktop) or shows a ban dialog. The phone field is written on
 * the send-code click and read again in onSendCodeSuccess.
 */
package com.obvadex.renrenplay.android.login.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.imsdk.nets.listeners.CommonResponseListener;
import com.obvadex.imsdk.util.NetUtils;
import com.obvadex.renren.android.lib.base.activitys.BaseActivity;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.profile.presenter.LoginPresenter;
import com.obvadex.renrenplay.android.account.AgreementTextHelper;
import com.obvadex.renrenplay.android.account.AppHelper;
import com.obvadex.renrenplay.android.account.InputValidator;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.account.view.LoginView;
import com.obvadex.renrenplay.android.desktop.activitys.DesktopActivity;
import com.obvadex.renrenplay.android.friend.data.FriendCache;
import com.obvadex.renrenplay.android.login.bean.AccountBannedBean;
import com.obvadex.renrenplay.android.login.views.AccountBanDialog;
import com.obvadex.renrenplay.android.util.ActivityStack;
import com.obvadex.renrenplay.android.util.ToastUtils;
import com.obvadex.renrenplay.android.views.LoadingDialog;

/**
 * 介绍: 校验登录验证码 <br>
 */
public class VerifyLoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    /**
     * Package-private so VerifyLoginActivity_ViewBinding can assign it. Its unbind sets it back to
     * null.
     */
    @BindView(R.id.et_verifylogin_phone)
    EditText et_verifylogin_phone;

    //手机号码
    private String phone;
    //等待dialog
    private LoadingDialog loadingDialog;

    /**
     * 跳转Activity
     *
     * @param context
     */
    public static void show(Context context) {
        // With a null context nothing is started and no exception is thrown.
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, VerifyLoginActivity.class));
    }


    @Override
    public int getContentLayout() {
        return R.layout.act_verify_code;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this, initTag());
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        AgreementTextHelper.setUserAgreementText(this, findViewById(R.id.tv_verifylogin_protocal));
        // Registers the 11-digit length limit on the phone input.
        addPhoneTextWatcher();
        AppHelper.checkUpgrade(this);

    }

    /**
     * 监听输入手机号
     */
    private void addPhoneTextWatcher() {

        // Only onTextChanged does any work. The other two callbacks are intentionally empty.
        et_verifylogin_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable mEditable = et_verifylogin_phone.getText();
                String inputStr = mEditable.toString();
                // Spaces are stripped before counting, so "138 0013 8000" counts as 11 digits and
                // passes. On 12 or more digits the last character of the whole string is removed,
                // wherever the cursor is. The setText below fires this watcher again, so a pasted
                // 15-digit number is trimmed one character per nested call, with a toast each
                // time, until it reaches 11.
                if (inputStr.replaceAll(" ", "").length() > 11) {
                    ToastUtils.showShortToast("请输入大陆地区手机号");
                    // Read before setText, because setText replaces the text and resets the
                    // selection.
                    int selEndIndex = Selection.getSelectionEnd(mEditable);
                    //截取新字符串,使光标在正确位置
                    String subStringMobile = inputStr.substring(0, inputStr.length() - 1);
                    et_verifylogin_phone.setText(subStringMobile);
                    // Re-fetched because setText installs new text, and the old Editable no longer
                    // backs the view.
                    mEditable = et_verifylogin_phone.getText();
                    int newLen = mEditable.length();
                    // Clamps the cursor to the shorter text: a cursor at 12 after typing at the
                    // end becomes 11.
                    if (selEndIndex > newLen) {
                        selEndIndex = mEditable.length();
                    }
                    Selection.setSelection(mEditable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 关闭loadingdialog
     */
    private void dismissLoading() {
        // The null check lets this be called from every callback and from onDestroy without harm.
        // Clearing the reference makes the next send-code tap build a fresh dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onLoginFailed() {
        dismissLoading();
    }

    @Override
    public void showPhoneNotRegistered(String phone) {
        dismissLoading();

        // A number with no account goes to SelectFigureActivity instead of code entry.
        SelectFigureActivity.show(this);
    }

    @Override
    public void showAccountBanned(AccountBannedBean bannedBean) {
        dismissLoading();
        new AccountBanDialog(this, bannedBean).show();
    }

    @Override
    public void showQqBindPrompt(String openId, String token, String expiresIn) {
        if (getPresenter() != null) {
            // No prompt is shown here; the QQ credentials go straight into loginWithQq.
            getPresenter().loginWithQq(this, openId, token, expiresIn);
        }
    }


    @Override
    public void showWechatBindPrompt(String token, String openId) {
        if (getPresenter() != null) {
            getPresenter().loginWithWechat(token, openId);
        }
    }

    @Override
    public void onSendCodeSuccess() {
        dismissLoading();

        // Uses the phone saved at click time, already stripped of spaces.
        QuickLoginActivity.start(this, phone);
    }

    @Override
    public void onSendCodeFailed() {
        dismissLoading();
    }

    @Override
    public void onLoginSuccess() {
        dismissLoading();
        // The user sign is fetched asynchronously. The friend list is loaded only if that fetch
        // succeeds, and a failure is silently ignored.
        NetUtils.getUserSign(this, String.valueOf(UserSessionManager.getInstance().getUserId()), new CommonResponseListener() {
            @Override
            public void onSuccess(Object o1, String s) {
                FriendCache.getInstance().fetchFriendList(null, null);
            }

            @Override
            public void onFailure(Object o1) {
            }
        });
        // Finishes the tracked activities before opening the desktop, so back does not return to
        // the login screens.
        ActivityStack.getInstance().finishAll();
        DesktopActivity.show(this, true);
    }

    @Override
    public void showOauthUserInfo(String account, String openId, String nickname, int sex, String province,
                                  String city, String headUrl) {
        // Of the OAuth details, only the avatar URL and nickname are passed on. The other
        // parameters go unused.
        DesktopActivity.show(this, headUrl, nickname);
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a window being
        // torn down.
        dismissLoading();
        super.onDestroy();

    }


    @OnClick({R.id.tv_verifylogin_sendcode, R.id.iv_login_qq, R.id.iv_login_wx, R.id.iv_login_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verifylogin_sendcode: //发送验证码
                String inputPhone = et_verifylogin_phone.getText().toString().replaceAll(" ", "");
                // Stored before validation, so even a rejected entry overwrites the previous
                // phone.
                phone = inputPhone;
                // An invalid number just returns here. Any message to the user comes from
                // InputValidator.
                if (!InputValidator.validatePhone(inputPhone)) {
                    return;
                }
                if (getPresenter() != null) {
                    // The dialog is shown only while the activity is alive, but the code request
                    // is still sent either way.
                    if (!isFinishing() && !isDestroyed()) {
                        // Reuses a dialog that is still held, or else creates one; dismissLoading
                        // nulls it after each request.
                        if (loadingDialog == null) {
                            loadingDialog = LoadingDialog.showLoadingCancelable(this, false);
                        } else {
                            loadingDialog.show();
                        }
                    }
                    getPresenter().sendVerifyCode(inputPhone);
                }
                break;
            case R.id.iv_login_qq: //点击QQ登录
                if (getPresenter() != null) {
                    getPresenter().authorizeQq(this);
                }
                break;
            case R.id.iv_login_wx: //点击微信登录
                if (getPresenter() != null) {
                    getPresenter().authorizeWechat(this);
                }
                break;
            case R.id.iv_login_sina: //点击新浪微博登录
                if (getPresenter() != null) {
                    getPresenter().authorizeWeibo(this);
                }
                break;
        }
    }

    /**
     * Intentionally empty: this screen has no root-layout error states.
     */
    @Override
    public void showRootLayoutStatus(int errorType) {

    }
}
