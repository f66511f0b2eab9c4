package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

/**
 * Profile screen callbacks that also carry block state and the user's dynamic list.
 */
public interface ProfileView2 extends IBaseView {
    void noUser();

    void getUserInfo(ProfileBean profileBean, boolean isblack);

    void getUserInfoFail();

    void updateUserCharmScore(long uid, ProfileBean.CharmBean charmBean);

    void showSoundCount(int count);

    /**
     * Argument order differs from ProfileView: the room id is a String and comes before the
     * password, which is a long.
     */
    void enterGameRoomSuccess(long showUser, String room_id, long password, String role, String gift_code, int roomType);

    void likeUserSuccess(boolean like);

    void blackUser(ProfileBean profileBean, boolean isblack);

    void getDynamicListSuccess(DynamicListBean rooms);

    void getDynamicListFail();

    void updateHeadSuccess(String headImg);
}
