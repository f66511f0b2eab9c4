package com.obvadex.renrenplay.android.account.view;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;

/**
 * View for completing a new profile: avatar, nickname, city and sex, and the end of registration.
 */
public interface VerifyView extends IBaseView {
    void showAvatar(String avatarUrl);
    void showNickName(String nickName);
    void showCity(String city);
    void showSex(int sex);
    void onProfileSaved();
}
