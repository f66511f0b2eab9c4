/*
 * Screen callbacks that LoginPresenter invokes: results of sending the SMS code and of logging in,
 * banned and unregistered-phone cases, third-party profile prefill, and the QQ and WeChat bind
 * prompts.
 */
package com.obvadex.renrenplay.android.account.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.login.bean.AccountBannedBean;

public interface LoginView extends IBaseView {
    void showPhoneNotRegistered(String phone);
    void showAccountBanned(AccountBannedBean bean);
    void onSendCodeFailed();
    void onLoginSuccess();
    void onSendCodeSuccess();
    void onLoginFailed();
    void showOauthUserInfo(String account, String openId, String nickname, int sex, String province, String city, String headUrl);
    /**
     * The token arguments are the values kept from the authorization that came before this login.
     */
    void showQqBindPrompt(String openId, String token, String expiresIn);
    void showWechatBindPrompt(String token, String openId);
}
