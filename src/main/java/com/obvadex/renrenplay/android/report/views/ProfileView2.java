/*
 * Profile screen callbacks that share several methods with ProfileView. They add a missing-user
 * signal, a block flag passed alongside the loaded profile, a load failure, and charm score
 * updates keyed by user id. They also cover loading the user's feed page, with its success and
 * failure.
 */
package com.obvadex.renrenplay.android.report.views;

import com.obvadex.renren.android.lib.base.presenters.IBaseView;
import com.obvadex.renrenplay.android.find.beans.DynamicListBean;
import com.obvadex.renrenplay.android.mine.beans.ProfileBean;

public interface ProfileView2 extends IBaseView {
    void noUser();

    void getUserInfo(ProfileBean profileBean, boolean isblack);

    void getUserInfoFail();

    void updateUserCharmScore(long uid, ProfileBean.CharmBean charmBean);

    void showSoundCount(int count);

    /**
     * The same arguments, in the same order, as ProfileView.enterGameRoomSuccess.
     */
    void enterGameRoomSuccess(long roomId, String href, long groupId, String roomTypeName, String name, int type);

    void likeUserSuccess(boolean like);

    void blackUser(ProfileBean profileBean, boolean isblack);

    void getDynamicListSuccess(DynamicListBean rooms);

    void getDynamicListFail();

    void updateHeadSuccess(String headImg);
}
