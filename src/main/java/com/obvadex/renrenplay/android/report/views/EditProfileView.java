/*
 * Callbacks for a profile editing screen: display updates for each field, and the phone binding
 * steps (code sent, phone verified, number bound). It also receives saved nickname and avatar
 * results, the full UserBean, and an error code with its message.
 */
package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.login.bean.UserBean;

public interface EditProfileView extends IBaseView {

    void showError(int code, String errorMsg);

    void showNickname(String nickName);

    void showSex(String sex);

    void showPhoneBound(String mobile);

    void showAutograph(String autograph);

    void showBirthday(String birthday);

    void onPhoneVerified();

    void clearEditState();

    void showLocation(String province, String city);


    void onCodeSent();
    void showNicknameSaved(String nickname);
    void updateHeadSuccess(String url);
    void showUserInfo(UserBean user);

}
