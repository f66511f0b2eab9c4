package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.login.bean.UserBean;

/**
 * Callbacks an edit-profile screen implements for loaded fields, save results and avatar changes.
 */
public interface EditProfileView extends IBaseView {

    void showError(int code, String errorMsg);

    void showNickname(String nickName);

    void showSignature(String signature);

    void showBirthday(String birthday);

    void showAutograph(String autograph);

    void showVoiceSignature(String voice);

    void showEditSuccess();

    void clearEditState();

    void showLocation(String province, String city);


    void onSaveFinished();
    void showAvatar(String avatarUrl);
    void updateHeadSuccess(String url);
    void showUserInfo(UserBean user);

}
